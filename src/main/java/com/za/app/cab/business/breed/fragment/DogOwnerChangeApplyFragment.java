/*
 * Shows the user's own dog-owner-change applications, with list type "myApply", loaded 10 per
 * page, with pull-to-refresh turned off and only load-more in use. initViews sets up the list and
 * the refresh view, and initData requests page pageNo and appends the result to dataList.
 * onLoadMore just calls initData again, and pageNo advances only after a successful response, so a
 * failed load retries the same page.
 */
package com.za.app.cab.business.breed.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.DogOwnerChangMyapplyListAdapter;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DogOwnerChangeApplyFragment extends BaseFragment implements RefreshListener {
    private RecyclerView recyclerView;
    private TextView tipView;
    private XRefreshView2 refreshView;
    private DogOwnerChangMyapplyListAdapter adapter;

    private String applyType = "myApply";
    private int pageNo = 1;
    /**
     * Shared with the adapter by reference, so updates clear or add to this list and then notify.
     */
    private List<DogOwnerChangeListModel> dataList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        ((BaseActivity) getActivity())._uiObject.showLoading();
        ApiWrapper.getDogOwnerChangeList(getActivity(), pageNo, 10, applyType).subscribe(new BaseSubscriber<List<DogOwnerChangeListModel>>() {
            @Override
            public void onFailure(Throwable t, int code, String message, BaseModel<List<DogOwnerChangeListModel>> model) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                ToastUtils.showCenter(message);
                // Failure leaves pageNo unchanged, so the next load-more asks for the same page
                // again.
                refreshView.finishLoading(0);
            }

            @Override
            public void onSuccess(BaseModel<List<DogOwnerChangeListModel>> model) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                List<DogOwnerChangeListModel> data = model.getData();
                if (pageNo == 1) {
                    dataList.clear();
                }
                if (data != null) {
                    dataList.addAll(data);
                }
                // 1: no more pages, 2: more pages can be loaded
                if (data == null || dataList.size() < pageNo * 10) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }
                // Advancing here means onLoadMore needs no page arithmetic of its own.
                pageNo++;
                // The adapter is created on the first successful load; later loads only notify it.
                if (adapter == null) {
                    adapter = new DogOwnerChangMyapplyListAdapter(DogOwnerChangeApplyFragment.this.context, dataList);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void setListeners() {
        super.setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = rootView.findViewById(R.id.recylerview_myapplylist);
        tipView = rootView.findViewById(2131299543);
        refreshView = rootView.findViewById(2131300080);
        // Registers this fragment so the refresh view's load-more reaches onLoadMore.
        refreshView.setDataSupport(this);
        refreshView.setPullRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutId() {
        return 2131493083;
    }

    @Override
    public void onRefresh(boolean isRefresh, RefreshCallback callback) {

    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // pageNo already points at the next page, because the previous success advanced it.
        initData();
    }
}
