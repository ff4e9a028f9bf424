/*
 * Lists the user's welfare items page by page in a load-more list. pageNum starts at 1 and each
 * load-more increments it before requesting ten items; every response is appended to welfareList
 * and a fresh copy of the whole accumulated list goes to the adapter. Pull-to-refresh is disabled
 * and onRefresh does nothing, so the list only grows while the activity lives.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.adapter.personal.PersonalWelfareAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalWelfareBean;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class PersonalWelfareActivity extends BaseActivity implements RefreshListener{

    /**
     * Holds every page loaded so far, in request order.
     */
    private List<PersonalWelfareBean> welfareList = new ArrayList<>();

    private PersonalWelfareAdapter adapter;
    /**
     * 1-based page index sent to getPersonalWelfareList; advanced only by onLoadMore.
     */
    private int pageNum = 1;

    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;

    private void loadWelfareList() {
        _uiObject.showLoading();

        // Page size is fixed at 10, matching the full-page check in onSuccess.
        ApiWrapper.getPersonalWelfareList(mContext, pageNum, 10).subscribe(new BaseSubscriber<List<PersonalWelfareBean>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<PersonalWelfareBean>> errorModel) {
                ToastUtils.showCenter(msg);
                refreshView.finishLoading(1);

                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<List<PersonalWelfareBean>> responseModel) {
                _uiObject.hideLoading();

                // This response's page is appended to the items already loaded; it may be null,
                // which the size check allows for.
                List<PersonalWelfareBean> pageData = responseModel.getData();
                if (pageData != null) {
                    welfareList.addAll(pageData);
                }
                // A new list is passed each time, so the adapter never holds welfareList itself.
                adapter.setData(new ArrayList<>(welfareList));
                // Finishes with 2 when the page came back full, ten or more items, and with 1 for
                // a short, empty or null page, as in onFailure.
                if (pageData != null && pageData.size() >= 10) {
                    refreshView.finishLoading(2);
                }else {
                    refreshView.finishLoading(1);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_welfare);

        // initView binds the views, so it has to run before initListener and initData use titleBar
        // and refreshView.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        refreshView.setDataSupport(this);
        // Turns off pull-to-refresh, matching the empty onRefresh.
        refreshView.setPullRefreshEnable(false);
        adapter = new PersonalWelfareAdapter(mContext, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadWelfareList();
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                PersonalWelfareActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        refreshView = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.my_recycler_view);

        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.nav_back_ffffff));

        titleBar.setCenterText("我的福利");
    }

    @Override
    public void onRefresh(boolean pullToRefresh, RefreshCallback callback) {

    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // The page advances before loading; e.g. after the first load, the first load-more
        // requests page 2.
        pageNum++;
        loadWelfareList();
    }
}
