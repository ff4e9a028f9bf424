/*
 * Sends requests to WeChat: web page, text-link and image shares, mini-program launches and
 * authorization login, plus a share intent sent straight to the WeChat app. getInstance stores the
 * application context and creates the shared IWXAPI once. sendText, sendImage, sendLoginRequest
 * and unRegWx use that shared object, while sendUrl and launchMiniProgram build a fresh one from
 * the stored context. Replies come back through the entry activities, which read the ShareCallback
 * from UserManager.
 */
package com.za.app.cab.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.za.app.cab.R;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Static holder for one WeChat API object and the application Context of the last Context
 * passed in. Most methods need
 * getInstance to have run first.
 */
public class WeiXinUtils {
    /**
     * Replaced on every getInstance call. launchMiniProgram, sendUrl and originalShareImage read
     * it directly, so they need getInstance to have run.
     */
    private static Context mContext;
    private static WeiXinUtils weiXinUtils;

    private static IWXAPI iwxapi;

    public static WeiXinUtils getInstance(Context context) {
        // Only the application context is kept, so the static field never holds an Activity. It is
        // refreshed even when the instance already exists.
        mContext=context.getApplicationContext();
        if (weiXinUtils == null) {
            weiXinUtils = new WeiXinUtils();
            // The shared API object is made only once, with the first instance; false is the SDK's
            // signature-check flag.
            iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        }

        return weiXinUtils;
    }

    public void doShare(String title,String content,byte[] thumbData,String url, boolean toSession){
       sendUrl(title,content,thumbData,url,toSession);
    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    private static String buildTransaction(final String type) {
        // For example, type "webpage" at 12345 ms gives "webpage12345", and a null type gives
        // "12345". Two calls with the same type in the same millisecond give equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Static, so it needs no instance, but it still depends on mContext. It builds its own API
     * object and does not call registerApp.
     */
    public static void launchMiniProgram(String origId, String path) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

        if(msgApi.isWXAppInstalled()){
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = origId; // 填小程序原始id
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            msgApi.sendReq(req);
        }else{
            ToastUtils.showCenter( "未安装微信客户端，无法打开小程序！");
        }

    }

    //分享链接
    public void sendUrl(String title, String content, byte[] thumbData, String url, boolean toSession) {
        // A new API object is created and registered on every call instead of using iwxapi.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        webPage.extInfo = content;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = content;
        // When no thumbnail is given, the launcher icon is decoded and compressed to JPEG bytes.
        if(thumbData!= null){
            msg.thumbData = thumbData;
        }else {

            Bitmap thumb= BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            msg.thumbData= BitmapUtils.compressToJpegBytes(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // true sends to a chat, false to the timeline.
        req.scene = toSession  ?  SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * The same text fills both title and description. The page is always posted to the timeline.
     */
    public void sendText(String text, String url){
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title=text;
        msg.description=text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }




    public void sendImage(boolean share2Fri, Bitmap bmp, Bitmap thumb) {
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // thumb must not be null; it is encoded as JPEG at quality 100, separate from the full
        // bitmap.
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, output);
        msg.thumbData = output.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = share2Fri ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    // 分享原图
    public void originalShareImage(Boolean session) {
        // Skips the SDK and sends ACTION_SEND straight to a WeChat activity. The image must
        // already be written to this file.
        File file = new File(AppConfig.SHARE_DIR,"share_temp.jpg");
        Uri uri;
        Intent intent = new Intent();
        ComponentName comp;
        intent.setAction(Intent.ACTION_SEND);
        // The context is an application context, so starting an activity from it needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT>=24) {
            uri = FileProvider.getUriForFile(mContext, "com.za.app.cab.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            uri = Uri.fromFile(file);

        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        if (session) {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        }
        intent.setComponent(comp);
        mContext.startActivity(intent);
    }

    //授权登录
    public boolean sendLoginRequest() {
        ShareCallback callback = UserManager.getInstance().getShareCallback();
        // Both failure paths show a toast, report code 0 to the callback and return false. A true
        // result only means the request was sent.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showCenter("请先安装微信应用");
            if(callback!=null){
                callback.onError(0);
            }
            return false;
        } else if (iwxapi.getWXAppSupportAPI() < 0x22000001) {
            ToastUtils.showCenter("请先更新微信应用");
            if(callback!=null){
                callback.onError(0);
            }
            return false;
        } else {
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "cab_wx_login";
            iwxapi.sendReq(req);
            return true;
        }
    }

    public void unRegWx(){
        // The null check lets this run safely before getInstance has ever created the API object.
        if(iwxapi!=null)
            iwxapi.unregisterApp();
    }

}
