package com.za.app.cab.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.WxPayStateBean;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ToastUtils;

/**
 * Receives WeChat pay results. A success reported by the client is confirmed with the server
 * before the listener is told.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	// The server's payment notice can lag behind the client's result, so each check waits this long after an unpaid answer.
	private static final long RETRY_DELAY_MS = 2000;

	private IWXAPI api;
	private ShareCallback wxListener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay_result);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored and leave this activity open.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			wxListener = UserManager.getInstance().getShareCallback();
			// Codes other than 0 are reported to the listener as errors and finish.
			if(resp.errCode==BaseResp.ErrCode.ERR_OK){
                requestWxPayState(1,UserManager.getInstance().getOrderNo(),resp);

			}else if(resp.errCode==BaseResp.ErrCode.ERR_COMM){
				ToastUtils.showCenter("微信支付失败，请重新支付");
				if(wxListener!=null){
                    wxListener.onError(resp.errCode);
				}
				finish();
			}else if(resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
				ToastUtils.showCenter("取消支付，请重新支付");
                if(wxListener!=null){
                    wxListener.onError(resp.errCode);
                }
				finish();
			}else{
				if(wxListener!=null){
					wxListener.onError(resp.errCode);
				}
				finish();
			}
		}
	}

	// Polls the payment state up to three times before giving up
	private void requestWxPayState(int times, String orderNo, BaseResp resp) {
		// times is the attempt number, from 1 to 3. Each retry reads the order number from
		// UserManager again instead of reusing orderNo. It starts RETRY_DELAY_MS after the previous
		// answer arrives.
		ApiWrapper.getWxPayState(this, orderNo)
				.subscribe(new BaseSubscriber<WxPayStateBean>() {
					@Override
					public void onFailure(Throwable e, int errorCode, String msg,
										   BaseModel<WxPayStateBean> model) {
						// A failed request ends polling at once and reports the request's
						// errorCode.
						if(wxListener!=null){
							wxListener.onError(errorCode);
						}
						finish();
					}

					@Override
					public void onSuccess(BaseModel<WxPayStateBean> model) {
						// Only a paymentState of "2" counts as paid.
						if(model.getData().getPaymentState().equals("2")){
							if(wxListener!=null){
								wxListener.onSuccess(resp);
							}
							finish();
						}else{
							if(times==1){
								handler.postDelayed(() -> requestWxPayState(2,UserManager.getInstance().getOrderNo(),resp), RETRY_DELAY_MS);
							}else if(times==2){
								handler.postDelayed(() -> requestWxPayState(3,UserManager.getInstance().getOrderNo(),resp), RETRY_DELAY_MS);
							}else{
								// After a third unpaid answer the listener is told the payment
								// failed and the activity closes.
								if(wxListener!=null){
									wxListener.onError(-1);
								}
								finish();
							}
						}
					}
				});
	}
}
