/*
 * Shows the dog-owner-change requests that the user reviews, with list type "myReview", 10 per
 * page and with only load-more in use. Here pageNo advances in onLoadMore before initData runs and
 * is stepped back when a later page fails. The adapter's reload callback resets to page 1 and
 * calls initData, which clears and refills dataList. getAdapter exposes the adapter, which stays
 * null until the first successful load.
 */
package com.za.app.cab.business.breed.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.DogOwnerChangMyreviewListAdapter;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DogOwnerChangeHandleFragment extends BaseFragment implements RefreshListener {
    private RecyclerView recyclerView;
    private TextView tipView;
    private XRefreshView2 refreshView;
    private DogOwnerChangMyreviewListAdapter adapter;

    private String reviewType = "myReview";
    private int pageNo = 1;
    private List<DogOwnerChangeListModel> dataList = new ArrayList<>();

    /**
     * Returns null until the first successful load has created the adapter.
     */
    public DogOwnerChangMyreviewListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {
        super.initData();
        ((BaseActivity) getActivity())._uiObject.showLoading();
        ApiWrapper.getDogOwnerChangeList(getActivity(), pageNo, 10, reviewType).subscribe(new BaseSubscriber<List<DogOwnerChangeListModel>>() {
            @Override
            public void onFailure(Throwable t, int code, String message, BaseModel<List<DogOwnerChangeListModel>> model) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                // Example: page 3 fails, pageNo drops back to 2, and the next load-more asks for
                // page 3 again; a first-page failure only shows the toast.
                if (pageNo > 1) {
                    pageNo--;
                    refreshView.finishLoading(0);
                }
                ToastUtils.showCenter(message);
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
                if (dataList.size() < pageNo * 10) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }
                if (adapter == null) {
                    // Created once, on the first success; later loads only notify, and the adapter
                    // may call back to reload.
                    adapter = new DogOwnerChangMyreviewListAdapter(getActivity(), dataList, new DogOwnerChangMyreviewListAdapter.ReloadListener() {
                        @Override
                        public void onReload() {
                            // Resetting to page 1 makes the success path clear dataList before
                            // refilling it.
                            pageNo = 1;
                            initData();
                        }
                    });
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
        recyclerView = rootView.findViewById(R.id.recylerview_myreviewlist);
        tipView = rootView.findViewById(2131299543);
        refreshView = rootView.findViewById(2131300081);
        refreshView.setDataSupport(this);
        refreshView.setPullRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public int getLayoutId() {
        return 2131493084;
    }

    @Override
    public void onRefresh(boolean isRefresh, RefreshCallback callback) {

    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // Incremented before the request; the failure path undoes it.
        pageNo++;
        initData();
    }
}
