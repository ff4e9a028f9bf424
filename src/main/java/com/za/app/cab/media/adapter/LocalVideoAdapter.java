package com.za.app.cab.media.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.media.entity.impl.VideoMediaEntity;

import java.io.File;
import java.util.List;

/**
 * The grid of the device's videos: a still of each video and its pick mark, which is tapped to
 * pick it.
 */
public class LocalVideoAdapter extends BaseQuickAdapter<VideoMediaEntity, BaseViewHolder> {

    public LocalVideoAdapter(int layoutResId, List<VideoMediaEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMediaEntity item) {
        Glide.with(mContext).load(Uri.fromFile(new File(item.getPath()))).centerCrop()
                .into((ImageView) helper.getView(R.id.iv_video));
        helper.getView(R.id.iv_select).setSelected(item.getSelected());
        helper.addOnClickListener(R.id.iv_select);
    }
}
