/*
 * Handles the revoke confirmation dialog for a row. On confirm it finds the row's id in the
 * activity's list and sends a revoke request, with separate success and error actions; cancelling
 * does nothing.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.ui.dialog.ConfirmDialog4;

class RevokeDialogListener implements ConfirmDialog4.ConfirmCallback {

    final SearchItemChildClickListener itemListener;
    final int position;
    final BaseQuickAdapter adapter;

    RevokeDialogListener(SearchItemChildClickListener itemChildClickListener, int position, BaseQuickAdapter adapter) {
        itemListener = itemChildClickListener;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {
        // Reaches the activity through the item listener's subscriber. The position must still be
        // a valid index into dataList when the dialog is confirmed.
        String id = itemListener.subscriber.activity.dataList.get(position).getId();
        ApiWrapper.putMyApplyRevoke(itemListener.subscriber.activity.mContext, id)
            .subscribe(new SearchRevokeSuccessAction(this), new SearchRevokeErrorAction(this));
    }

    @Override
    public void onCancel() {
    }
}
