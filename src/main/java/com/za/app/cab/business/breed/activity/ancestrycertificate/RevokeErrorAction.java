/*
 * Handles a failed revoke request: it turns the throwable into a message with
 * ApiWrapper.getErrorMsg, shows it centred and leaves the row unchanged.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.api.base.ApiWrapper;
import com.app.cab.utils.ToastUtils;

import rx.functions.Action1;

class RevokeErrorAction implements Action1<Throwable> {

    final RevokeConfirmListener confirmListener;

    RevokeErrorAction(RevokeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void call(Throwable throwable) {
        ToastUtils.showCenter(ApiWrapper.getErrorMsg(confirmListener.itemListener.subscriber.activity.mContext, throwable));
    }
}
