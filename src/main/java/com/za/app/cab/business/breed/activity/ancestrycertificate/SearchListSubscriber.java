/*
 * Receives one page of the pedigree certificate search results, ten rows a page, and merges it
 * into the activity's shared dataList, pageIndex, refresh view and adapter.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import com.za.app.cab.R;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.AncestryrCertificateListAdapter;
import com.za.app.cab.business.breed.bean.NewBornDogRegisterListModel;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;

import java.util.List;

class SearchListSubscriber extends BaseSubscriber<List<NewBornDogRegisterListModel>> {

    final AncestryrCertificateSearchActivity activity;

    SearchListSubscriber(AncestryrCertificateSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<List<NewBornDogRegisterListModel>> baseModel) {
        activity._uiObject.hideLoading();
        ToastUtils.showCenter(errorMsg);
        // A failed load-more steps pageIndex back, so the next load asks for the same page again;
        // a failed first page leaves the list as it was.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
            activity.refreshView.finishLoading(0);
        }
    }

    @Override
    public void onSuccess(BaseModel<List<NewBornDogRegisterListModel>> t) {
        activity._uiObject.hideLoading();
        List<NewBornDogRegisterListModel> list = t.getData();
        if (activity.pageIndex == 1) {
            activity.dataList.clear();
        }
        activity.dataList.addAll(list);
        // Fewer rows than pageIndex times ten means the last page was short: at page 2, 10 + 7 =
        // 17 < 20 gives finishLoading(1), while 20 rows give finishLoading(2).
        if (activity.dataList.size() < activity.pageIndex * 10) {
            activity.refreshView.finishLoading(1);
        } else {
            activity.refreshView.finishLoading(2);
        }
        // The adapter is made on the first success with the search row layout, whose button ids
        // the child-click listener checks.
        if (activity.adapter == null) {
            activity.adapter = new AncestryrCertificateListAdapter(R.layout.item_ancestryr_certificate_list, activity.dataList);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.setOnItemChildClickListener(new SearchItemChildClickListener(this));
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
