/*
 * After a successful revoke, marks the row's application as not cancellable ("false"), which makes
 * the adapter hide its revoke button, and redraws only that row.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.pojo.BaseModel;

import rx.functions.Action1;

class SearchRevokeSuccessAction implements Action1<BaseModel> {

    final RevokeDialogListener dialogListener;

    SearchRevokeSuccessAction(RevokeDialogListener revokeDialogListener) {
        dialogListener = revokeDialogListener;
    }

    @Override
    public void call(BaseModel t) {
        dialogListener.itemListener.subscriber.activity.dataList.get(dialogListener.position).setCanCanceled("false");
        dialogListener.adapter.notifyItemChanged(dialogListener.position);
    }
}
