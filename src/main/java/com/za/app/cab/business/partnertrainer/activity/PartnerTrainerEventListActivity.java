/*
 * Pages through partner-trainer training events, 10 per request, with pageIndex shared by refresh,
 * load-more and the response handlers. Pull-to-refresh resets pageIndex to 1 so the next success
 * replaces the list. Load-more raises pageIndex before requesting, so a success appends and a
 * failure steps it back. The title bar's right button opens the user's own application list.
 * Tapping a row opens the event content only while its registration is open.
 */
package com.za.app.cab.business.partnertrainer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity;
import com.za.app.cab.business.partnertrainer.adapter.PartnerTrainerListAdapter;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class PartnerTrainerEventListActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private TitleBar2ButtonsView titleBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private PartnerTrainerListAdapter adapter;
    private NoDataView noDataView;
    private List<TrainEventListModel> eventList;
    /**
     * One-based number of the page being requested; it is raised before a load-more request, so
     * while a request runs it names the page in flight.
     */
    private int pageIndex = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_trainer_list);
        this.initView();
        this.initData();
        this.initListener();
    }

    private void loadEventList() {
        _uiObject.showLoading();
        // The page size of 10 here matches the size-10 check in onSuccess that decides whether
        // more pages remain.
        ApiWrapper.getPartnerTrainerApplyListData(10,pageIndex,null,false,this)
                .subscribe(new BaseSubscriber<List<TrainEventListModel>>() {
            @Override
            public void onSuccess(BaseModel<List<TrainEventListModel>> baseModel) {
                _uiObject.dismissLoading();
                // Only the first page clears the list; later pages append. E.g. page 1 returns 10
                // rows and page 2 returns 4: the list holds 14 rows and loadMoreEnd is called.
                if(pageIndex == 1){
                    eventList.clear();
                    adapter.notifyDataSetChanged();
                }
                if(baseModel.getData()!=null && baseModel.getData().size()>0){
                    eventList.addAll(baseModel.getData());
                    adapter.notifyDataSetChanged();
                }
                // The empty view shows only when the whole list is empty, so an empty later page
                // keeps the earlier rows visible.
                if(eventList.size()==0){
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // less than a full page of 10 means there is nothing more to load
                if(baseModel.getData() == null || baseModel.getData().size() < 10){
                    adapter.loadMoreEnd();
                }
                else{
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<TrainEventListModel>> baseModel) {
                // On failure the rows already loaded stay as they are, the error text is shown, and
                // a failed later page is stepped back so it can be requested again.
                _uiObject.dismissLoading();
                ToastUtils.showCenter(errorMsg);
                // A failed first page leaves pageIndex at 1; e.g. page 3 failing sets it back to
                // 2, so the next load-more asks for page 3 again.
                if(pageIndex > 1){
                    pageIndex -= 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void initData() {
        eventList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PartnerTrainerListAdapter(R.layout.partner_trainer_list_item, eventList);
        // Registers this activity so the adapter calls onLoadMoreRequested when the list scrolls
        // to its end.
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(adapter);
        titleBar.setCenterText("训练活动报名");
        titleBar.setRightText("我的报名");
        loadEventList();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Started without a result, so coming back from the application list does not
                // reload this screen.
                Intent intent = new Intent(PartnerTrainerEventListActivity.this, PartnerTrainerApplyListActivity.class);
                startActivity(intent);
            }
        });
        // Any child click in a row, whatever its view id, checks isCanRegister; open events start
        // the content screen with the "partnerTrainer" tag, closed ones only show a toast that
        // registration has ended.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (eventList.get(position).isCanRegister()) {
                GroomAndTrainContentActivity.start(this, "partnerTrainer", eventList.get(position), 1);
            } else {
                ToastUtils.showCenter("此活动报名已结束，请报名其他活动。");
            }
        });
    }

    private void initView() {
        titleBar = findViewById(R.id.et_title_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setDisplayImage(R.drawable.ic_no_data);
        noDataView.setTextContent("暂无数据");
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the loading indicator from loadEventList shows
        // progress instead.
        swipeRefreshLayout.setRefreshing(false);
        // Resetting to 1 before loading makes onSuccess clear the old rows instead of appending to
        // them.
        this.pageIndex = 1;
        loadEventList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; onFailure lowers it again so the same page can be
        // retried.
        this.pageIndex += 1;
        loadEventList();
    }
}
