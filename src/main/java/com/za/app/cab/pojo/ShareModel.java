/*
 * Carries the inputs for one share action: a title, text, description, link, image and an int
 * type. toString prints only shareUrl and shareText.
 */
package com.za.app.cab.pojo;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareModel implements Serializable
{
	/**
	 * Fixing the stream id at 1L keeps previously serialized instances readable after compatible
	 * changes such as added fields.
	 */
	private static final long	serialVersionUID	= 1L;
	

	private Bitmap				bitmap;// 分享的图片
	private String				description;// 分享的描述
	private String				shareText;// 分享文本
	private String				shareTitle;// 分享标题
	private String				shareUrl;// 分享链接
	/**
	 * The class gives type no meaning of its own; callers decide what each value selects.
	 */
	private int					type;
	public Bitmap getBitmap()
	{
		return bitmap;
	}
	public String getDescription()
	{
		return description;
	}
	public String getShareText()
	{
		return shareText;
	}
	public String getShareTitle()
	{
		return shareTitle;
	}
	public String getShareUrl()
	{
		return shareUrl;
	}
	public int getType()
	{
		return type;
	}
	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public void setShareText(String shareText)
	{
		this.shareText = shareText;
	}
	public void setShareTitle(String shareTitle)
	{
		this.shareTitle = shareTitle;
	}
	public void setShareUrl(String shareUrl)
	{
		this.shareUrl = shareUrl;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	@Override
	public String toString()
	{
		return "ShareModel [shareUrl=" + shareUrl + ", shareText=" + shareText + "]";
	}
	
	

}
