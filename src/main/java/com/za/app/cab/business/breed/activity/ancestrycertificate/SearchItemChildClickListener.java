/*
 * Routes taps on a search-result row's three buttons. Revoke asks for confirmation in a dialog
 * whose listener gets this object, the row position and the adapter. View opens the application's
 * details. Nose starts a nose-print collection for the row's dog.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.ui.dialog.ConfirmDialog4;

class SearchItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final SearchListSubscriber subscriber;

    SearchItemChildClickListener(SearchListSubscriber listSubscriber) {
        subscriber = listSubscriber;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_revoke) {
            Dialog confirmDialog = new ConfirmDialog4(subscriber.activity.mContext, R.style.dialog_center,
                new RevokeDialogListener(this, position, adapter));
            confirmDialog.show();
            VdsAgent.showDialog(confirmDialog);
        } else if (view.getId() == R.id.tv_view) {
            Intent intent = new Intent(subscriber.activity.mContext, AncestryrCertificateListDetailsActivity.class);
            intent.putExtra("id", subscriber.activity.dataList.get(position).getId());
            intent.putExtra("isAll", subscriber.activity.dataList.get(position).getIsAll());
            intent.putExtra("canEdit", subscriber.activity.dataList.get(position).isCanEdit());
            // The detail screen's result comes back to the search activity under request code 200.
            subscriber.activity.startActivityForResult(intent, 200);
        } else if (view.getId() == R.id.tv_nose) {
            // Only dogs without a nose print are collected, and canCollectNose refuses a second
            // start within 2 seconds of one that is still starting; the collection is keyed by the
            // row's birth code and position.
            if (subscriber.activity.dataList.get(position).isDogNose() == false) {
                if (subscriber.activity.canCollectNose()) {
                    subscriber.activity.startNoseCollect(subscriber.activity.dataList.get(position).getBirthCode(), position);
                }
            }
        }
    }
}
