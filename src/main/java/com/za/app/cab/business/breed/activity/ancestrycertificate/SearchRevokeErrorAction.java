/*
 * Shows a failed revoke as a centred toast with the message ApiWrapper derives from the error; the
 * context is reached through the dialog listener, the item listener and the list subscriber.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.api.base.ApiWrapper;
import com.app.cab.utils.ToastUtils;

import rx.functions.Action1;

class SearchRevokeErrorAction implements Action1<Throwable> {

    final RevokeDialogListener dialogListener;

    SearchRevokeErrorAction(RevokeDialogListener revokeDialogListener) {
        dialogListener = revokeDialogListener;
    }

    @Override
    public void call(Throwable e) {
        ToastUtils.showCenter(ApiWrapper.getErrorMsg(dialogListener.itemListener.subscriber.activity.mContext, e));
    }
}
