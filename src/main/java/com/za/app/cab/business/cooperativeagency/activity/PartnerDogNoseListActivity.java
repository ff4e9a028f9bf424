/*
 * Shows a paged list of companion-dog nose records, ten per request, under a header row that holds
 * an add button, with pull-to-refresh and load-more. The page and pets fields are shared:
 * onRefresh resets page to 1, onLoadMoreRequested increments it, and loadPetList fetches that
 * page, replacing the list on page 1 and appending on later pages. The header add button and the
 * title bar's right button both open PartnerDogNoseApplyActivity. The title bar's right text
 * appears only once the list has scrolled past the header's height.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.adapter.PartnerDogNoseAdapter;
import com.za.app.cab.business.cooperativeagency.bean.PartnerDogNoseBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 【功能描述】伴侣犬鼻纹列表
 */
public class PartnerDogNoseListActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SubTitleBar2ButtonsView titleBar;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private TextView headerTitle;//列表头标题
    private ImageView addButton;//添加按钮
    private View headerView;
    private PartnerDogNoseAdapter adapter;

    /**
     * One-based page index for the next request; decremented again when a later-page request
     * fails.
     */
    private int page = 1;
    /**
     * The list given to the adapter; loadPetList changes it and then calls notifyDataSetChanged.
     */
    List<PartnerDogNoseBean> pets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzg_nose_list);
        initViews();
        initListener();
        // initData and initListener depend on the views and header found in initViews, so
        // initViews must run first.
        initData();
        loadPetList();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = findViewById(R.id.bar_layout);
        swipeRefresh = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // Inflated with no parent and attached later as the adapter's header in initData.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_list_title_bar, null);
        headerTitle = headerView.findViewById(R.id.title_tv);
        addButton = headerView.findViewById(R.id.right_tv);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        titleBar.setCenterText("伴侣犬鼻纹登记");
        headerTitle.setText("伴侣犬鼻纹登记");
        adapter = new PartnerDogNoseAdapter(R.layout.pet_nose_list_item, pets);
        adapter.setHeaderView(headerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadPetList();
    }

    /**
     * 初始化事件监听器
     */
    private void initListener() {
        addButton.setOnClickListener((view -> {
            VdsAgent.lambdaOnClick(view);
            startActivity(new Intent(this, PartnerDogNoseApplyActivity.class));
        }));
        swipeRefresh.setOnRefreshListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(PartnerDogNoseListActivity.this, PartnerDogNoseApplyActivity.class);
                startActivity(intent);
            }

            @Override
            public void onLeftButtonClick() {
                PartnerDogNoseListActivity.super.finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with a 120 px header an offset of 150 shows "立即申请", while an offset
                // of 100 clears the text.
                int height = headerView.getHeight();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                titleBar.setRightText(height < verticalOffset ? "立即申请" : "");
            }
        });
    }

    /**
     * 加载宠物列表
     */
    private void loadPetList() {
        _uiObject.showLoading();
        ApiWrapper.getPartnerDogNoseList(mContext, page, 10).subscribe(new BaseSubscriber<List<PartnerDogNoseBean>>() {
            @Override
            public void onSuccess(BaseModel<List<PartnerDogNoseBean>> data) {
                _uiObject.hideLoading();
                // Page 1 clears the old items, so a refresh replaces the list instead of adding
                // duplicates.
                if (page == 1) {
                    pets.clear();
                }
                pets.addAll(data.getData());

                if (pets.size() == 0) {
                    // Keeps the header with its add button visible next to the "暂无数据" empty view
                    // when no records exist.
                    adapter.setHeaderAndEmpty(true);
                    TextView emptyTv = new TextView(mContext);
                    emptyTv.setText("暂无数据");
                    emptyTv.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(emptyTv);
                }
                adapter.notifyDataSetChanged();
                // A short page ends paging: 7 items calls loadMoreEnd, while exactly 10 calls
                // loadMoreComplete so another page can be requested.
                if (data.getData().size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<PartnerDogNoseBean>> data) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
                // A failed later page rolls page back so a retry asks for the same page; a failure
                // on page 1 leaves the list unchanged.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadPetList();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once; the loading indicator shown by loadPetList
        // covers the request instead.
        swipeRefresh.setRefreshing(false);
        page = 1;
        loadPetList();
    }

}
