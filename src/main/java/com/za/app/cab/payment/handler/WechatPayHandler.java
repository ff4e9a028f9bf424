/*
 * Starts a WeChat payment: it stores the callback and order number in UserManager, fetches the
 * prepay order for orderId, copies it field by field into a PayReq and sends it to the WeChat app.
 * A sent request's result does not come back here; onError is called directly only when the server
 * call fails or sendReq returns false.
 */
package com.za.app.cab.payment.handler;

import android.content.Context;

import com.app.cab.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.WxPayBean;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.wxapi.WeiXinUtils;

/**
 * Pays an order with WeChat: the server returns the prepay order, the WeChat app pays it and
 * WXPayEntryActivity hands the result to the callback kept in UserManager.
 */
public class WechatPayHandler implements PayHandler {

    private final Context context;
    private final String orderId;
    private final ShareCallback callback;

    public WechatPayHandler(Context context, String orderId, ShareCallback callback) {
        this.context = context;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void pay() {
        // Stored before the request goes out, because the result arrives in another activity,
        // which finds the callback and the order only through UserManager.
        UserManager.getInstance().setShareCallback(callback);
        UserManager.getInstance().setOrderNo(orderId);
        ApiWrapper.getWxPay(context, orderId).subscribe(new BaseSubscriber<WxPayBean>() {
            @Override
            public void onSuccess(BaseModel<WxPayBean> model) {
                WxPayBean bean = model.getData();
                PayReq req = new PayReq();
                req.appId = bean.getAppid();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                req.packageValue = bean.getPackageValue();
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                req.sign = bean.getSign();
                // A false return means the request was not sent, so no pay result will follow and
                // ERR_SENT_FAILED is reported here instead.
                if (!WeiXinUtils.getInstance(context).getIwxapi().sendReq(req)) {
                    ToastUtils.showCenter("未安装微信客户端，无法支付");
                    callback.onError(BaseResp.ErrCode.ERR_SENT_FAILED);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<WxPayBean> cacheResult) {
                ToastUtils.showCenter(message);
                // code is the failed request's code, not a WeChat error code.
                callback.onError(code);
            }
        });
    }
}
