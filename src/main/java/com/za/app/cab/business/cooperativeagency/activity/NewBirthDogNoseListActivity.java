/*
 * Shows the agency's newborn-dog nose records as a list paged 10 at a time under a header view
 * that carries a title and an add button. loadList is the only loader: page 1 replaces dataList,
 * later pages append to it, and the adapter, which holds that same list, is then notified.
 * Pull-to-refresh resets to page 1, and load-more moves pageIndex forward. Once the header has
 * scrolled past, the title bar shows "立即申请". Both its right button and the header's add button
 * open NewBirthDogNoseApplyActivity.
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
import com.za.app.cab.business.cooperativeagency.adapter.NewBirthDogNoseAdapter;
import com.za.app.cab.business.cooperativeagency.bean.AppraisalNoseBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新生犬识别扫描登记
 */

public class NewBirthDogNoseListActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private SubTitleBar2ButtonsView titleBar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private NewBirthDogNoseAdapter adapter;
    private View headerView;
    private ImageView addButton;
    private TextView headerTitleText;
    /**
     * The 1-based page that the next loadList fetches. onLoadMoreRequested raises it before
     * loading, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * The adapter receives this same list in initData, so loadList changes it in place and then
     * notifies the adapter.
     */
    List<AppraisalNoseBean> dataList = new ArrayList<AppraisalNoseBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_birth_dog_nose_list);
        initViews();
        initListener();
        initData();
        loadList();
    }

    private void initViews() {
        titleBar = findViewById(R.id.titleBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_newbirth_dognose_header, null);
        headerTitleText = headerView.findViewById(R.id.headerTitleText);
        addButton = (ImageView) headerView.findViewById(R.id.addButton);
    }

    private void initListener() {
        addButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            startActivity(new Intent(this, NewBirthDogNoseApplyActivity.class));
        });
        refreshLayout.setOnRefreshListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                NewBirthDogNoseListActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(NewBirthDogNoseListActivity.this, NewBirthDogNoseApplyActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is the total pixel distance scrolled. With a 300 px header, an offset
                // of 320 shows the text and 280 clears it.
                int first = recyclerView.computeVerticalScrollOffset();
                titleBar.setRightText(headerView.getHeight() < first ? "立即申请" : "");
            }
        });
    }

    private void initData() {
        titleBar.setCenterText("新生犬鼻纹登记");
        headerTitleText.setText("新生犬鼻纹登记");
        adapter = new NewBirthDogNoseAdapter(R.layout.layout_newbirth_dognose_item, dataList);
        adapter.setHeaderView(headerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadList();
    }

    private void loadList() {
        _uiObject.showLoading();
        ApiWrapper.getAppraisalNoseList(mContext, pageIndex, 10).subscribe(new BaseSubscriber<List<AppraisalNoseBean>>() {
            @Override
            public void onFailure(Throwable e, int errorType, String msg, BaseModel<List<AppraisalNoseBean>> model) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
                // A failed first page leaves pageIndex at 1 and keeps the current list, and the
                // adapter is not told. Only load-more failures are rolled back.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<AppraisalNoseBean>> model) {
                _uiObject.hideLoading();
                if (pageIndex == 1) {
                    dataList.clear();
                }
                dataList.addAll(model.getData());
                // The empty view is attached only when the combined list is empty, and
                // setHeaderAndEmpty keeps the header visible above it.
                if (dataList.size() == 0) {
                    adapter.setHeaderAndEmpty(true);
                    TextView emptyView = new TextView(mContext);
                    emptyView.setText("暂无数据");
                    emptyView.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(emptyView);
                }
                adapter.notifyDataSetChanged();
                // A page shorter than 10 ends paging. With exactly 20 records, page 2 is full,
                // page 3 returns 0 items, and only then does loadMoreEnd run.
                if (model.getData().size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is dismissed at once, and the loading dialog from loadList covers the
        // request instead.
        refreshLayout.setRefreshing(false);
        pageIndex = 1;
        loadList();
    }

}
