/*
 * Shows a paged list of talents of the type given by the "type" extra, with pull-to-refresh and
 * load-more. `pageIndex` is the shared cursor. `onRefresh` resets it to 1 and
 * `onLoadMoreRequested` advances it before calling `loadTalents`. The success callback either
 * replaces or extends `talentList`, depending on whether the page is the first. It also toggles
 * the empty view and tells the adapter whether more pages may follow. A failed later page rolls
 * the cursor back so that the same page is retried.
 */
package com.za.app.cab.business.groom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.adapter.GroomTalentRecruitmentAdapter;
import com.za.app.cab.business.groom.bean.TalentRecruitmentModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Talents of the "type" extra (dog trainers: "3"), ten a page, without the city and level
 * filters of the groomer list.
 */
public class TrainerRecruitmentListActivity extends SwipeBackActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PAGE_SIZE = 10;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private GroomTalentRecruitmentAdapter adapter;
    private final List<TalentRecruitmentModel> talentList = new ArrayList<>();
    /**
     * One-based page number of the most recent request.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the title bar, refresh layout, recycler view and no-data view
        // found below.
        setContentView(R.layout.activity_partner_trainer_list);
        TitleBar2ButtonsView titleBar = findViewById(R.id.et_title_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setDisplayImage(R.drawable.ic_no_data);
        noDataView.setTextContent("暂无数据");
        titleBar.setCenterText("人才展示");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroomTalentRecruitmentAdapter(R.layout.item_talent_recruitment, talentList);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadTalents();
    }

    private void loadTalents() {
        _uiObject.showLoading();
        // Sends the page size and the current page, and forwards the "type" extra as the last
        // argument.
        ApiWrapper.getTalentRecruitmentList(this, PAGE_SIZE, pageIndex, null, "", getIntent().getStringExtra("type"))
                .subscribe(new BaseSubscriber<List<TalentRecruitmentModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TalentRecruitmentModel>> baseModel) {
                        _uiObject.dismissLoading();
                        // Only the first page clears the list, so a refresh replaces the rows and
                        // later pages append to them.
                        if (pageIndex == 1) {
                            talentList.clear();
                        }
                        List<TalentRecruitmentModel> data = baseModel.getData();
                        if (data != null) {
                            talentList.addAll(data);
                        }
                        // The empty view replaces the list only when no rows are held at all after
                        // this page.
                        recyclerView.setVisibility(talentList.isEmpty() ? View.GONE : View.VISIBLE);
                        noDataView.setVisibility(talentList.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                        // A short page ends paging. With 7 rows, `loadMoreEnd` is called. With
                        // exactly 10, `loadMoreComplete` allows another request, and if that page
                        // comes back empty, paging ends there.
                        if (data == null || data.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<TalentRecruitmentModel>> baseModel) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter(errorMsg);
                        // The cursor is restored so the next load-more asks for the failed page
                        // again. A failed first page keeps the rows already shown.
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, because `loadTalents` shows its own loading
        // dialog.
        swipeRefreshLayout.setRefreshing(false);
        pageIndex = 1;
        loadTalents();
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor advances before the request, and `onFailure` undoes this if the request
        // fails.
        pageIndex++;
        loadTalents();
    }
}
