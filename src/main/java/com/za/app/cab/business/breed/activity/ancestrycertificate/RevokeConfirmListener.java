package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.ui.dialog.ConfirmDialog4;

/**
 * Runs a revoke after the user confirms in the dialog; cancelling does nothing. The id is read
 * from dataList at confirm time, using the position captured when the dialog opened. The reply
 * goes to RevokeSuccessAction or RevokeErrorAction.
 */
class RevokeConfirmListener implements ConfirmDialog4.ConfirmCallback {

    final ItemChildClickListener itemListener;
    final int position;
    final BaseQuickAdapter adapter;

    RevokeConfirmListener(ItemChildClickListener itemListener, int position, BaseQuickAdapter adapter) {
        this.itemListener = itemListener;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {
        String id = itemListener.subscriber.activity.dataList.get(position).getId();
        ApiWrapper.putMyApplyRevoke(itemListener.subscriber.activity.mContext, id)
                .subscribe(new RevokeSuccessAction(RevokeConfirmListener.this), new RevokeErrorAction(RevokeConfirmListener.this));
    }

    @Override
    public void onCancel() {
    }
}
