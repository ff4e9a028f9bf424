package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.R;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.AncestryrCertificateListAdapter;
import com.za.app.cab.business.breed.bean.NewBornDogRegisterListModel;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;

import java.util.List;

/**
 * Handles each list-page reply: it merges the rows into the activity's dataList and sets up the
 * adapter on the first success.
 */
class ListSubscriber extends BaseSubscriber<List<NewBornDogRegisterListModel>> {
    final AncestryrCertificateListActivity activity;

    ListSubscriber(AncestryrCertificateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<NewBornDogRegisterListModel>> model) {
        activity._uiObject.hideLoading();
        ToastUtils.showCenter(message);
        // A failed first page leaves page at 1. A failed later page steps back so the next
        // load-more requests the same page again.
        if (activity.page > 1) {
            activity.page--;
            activity.refreshView.finishLoading(0);
        }
    }

    @Override
    public void onSuccess(BaseModel<List<NewBornDogRegisterListModel>> model) {
        activity._uiObject.hideLoading();
        List<NewBornDogRegisterListModel> modelList = model.getData();
        if (activity.page == 1) {
            activity.dataList.clear();
        }
        // Appending keeps earlier pages, so the total is compared with page * 10. For example,
        // with page 2 and 7 new rows after 10 kept, 17 < 20 calls finishLoading(1), while a total
        // of 20 calls finishLoading(2).
        activity.dataList.addAll(modelList);
        // 不足整页说明没有更多数据
        if (activity.dataList.size() < activity.page * 10) {
            activity.refreshView.finishLoading(1);
        } else {
            activity.refreshView.finishLoading(2);
        }

        // The adapter wraps dataList itself, so later pages only need notifyDataSetChanged. The
        // child click listener is attached just once, here.
        if (activity.adapter == null) {
            activity.adapter = new AncestryrCertificateListAdapter(R.layout.item_ancestry_certificate_list, activity.dataList);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.setOnItemChildClickListener(new ItemChildClickListener(ListSubscriber.this));
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
