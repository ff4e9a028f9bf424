/*
 * Lists the registration cards bought or received by the member, fetched 10 at a time. The layout
 * is built in initViews, the first page is loaded in initData, and each load-more request bumps
 * page before calling loadData. Successful answers fill the shared dataList; failed later pages
 * restore the previous page number.
 */
package com.za.app.cab.business.breed.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.BuyRegistrationCardFragmentAdapter;
import com.za.app.cab.business.breed.bean.BuyRegistrationCardBean;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Second page of the newborn registration card screen: the cards the member bought or received,
 * 10 per page.
 */
public class BuyRegistrationCardFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Shared with the adapter; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private final List<BuyRegistrationCardBean> dataList = new ArrayList<>();
    private BuyRegistrationCardFragmentAdapter adapter;
    /**
     * Page being fetched, counted from 1. It moves forward on load-more and back when that load
     * fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_breed_list;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BuyRegistrationCardFragmentAdapter(R.layout.item_identification_card_search, dataList);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadData();
    }

    private void loadData() {
        getBaseActivity()._uiObject.showLoading();
        // 10 rows per page; the end-of-list test below relies on the same number.
        ApiWrapper.getBuyRegistrationCardList(activity, page, 10, "").subscribe(new BaseSubscriber<List<BuyRegistrationCardBean>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<BuyRegistrationCardBean>> model) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.showCenter(msg);
                // Only later pages roll back. If page 1 fails, page stays 1 and the list keeps
                // what it had.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<BuyRegistrationCardBean>> model) {
                getBaseActivity()._uiObject.hideLoading();
                // Clearing only on page 1 keeps earlier pages when more rows arrive.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(model.getData());
                adapter.notifyDataSetChanged();
                // A page shorter than 10 ends loading. A full page of 10 leaves load-more enabled
                // even when it happens to be the last.
                if (model.getData().size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }
}
