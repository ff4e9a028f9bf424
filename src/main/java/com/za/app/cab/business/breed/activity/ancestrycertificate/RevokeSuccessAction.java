/*
 * After a successful revoke, updates the row locally instead of reloading. It stores the position
 * in selectedPosition, sets the item's cancel flag to "false" and redraws only that row with
 * notifyItemChanged.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.pojo.BaseModel;

import rx.functions.Action1;

class RevokeSuccessAction implements Action1<BaseModel> {

    final RevokeConfirmListener confirmListener;

    RevokeSuccessAction(RevokeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void call(BaseModel baseModel) {
        RevokeConfirmListener listener = confirmListener;
        listener.itemListener.subscriber.activity.selectedPosition = listener.position;
        confirmListener.itemListener.subscriber.activity.dataList.get(confirmListener.position).setCanCanceled("false");
        listener.adapter.notifyItemChanged(listener.position);
    }
}
