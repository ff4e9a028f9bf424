package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.ui.dialog.ConfirmDialog4;

/**
 * Dispatches taps inside a list row by view id: revoke opens a confirmation dialog, the details
 * button opens the details screen, and the check-in button starts a nose check-in. The position
 * indexes the activity's dataList directly, which works because the adapter renders that same
 * list.
 */
class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final ListSubscriber subscriber;

    ItemChildClickListener(ListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.revokeButton) {
            Dialog dialog = new ConfirmDialog4(subscriber.activity.mContext, R.style.CommonDialog, new RevokeConfirmListener(ItemChildClickListener.this, position, adapter));
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else if (view.getId() == R.id.showDogInfoButton) {
            Intent intent = new Intent(subscriber.activity.mContext, AncestryrCertificateListDetailsActivity.class);
            intent.putExtra("id", subscriber.activity.dataList.get(position).getId());
            intent.putExtra("isAll", subscriber.activity.dataList.get(position).getIsAll());
            intent.putExtra("canEdit", subscriber.activity.dataList.get(position).isCanEdit());
            // Request code 200 is the value onActivityResult checks before it reloads.
            subscriber.activity.startActivityForResult(intent, 200);
        } else if (view.getId() == R.id.telNoseCheckin) {
            // A check-in starts only for items without a nose record and only when
            // canCollectNose() returns true. Otherwise the tap does nothing.
            if (!subscriber.activity.dataList.get(position).isDogNose()) {
                if (subscriber.activity.canCollectNose()) {
                    subscriber.activity.requestNoseCheckin(subscriber.activity.dataList.get(position).getBirthCode(), position);
                }
            }
        }
    }
}
