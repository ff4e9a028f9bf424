/*
 * Shows the user's own partner-trainer applications as one list fetched in a single request.
 * onCreate binds the views, builds the adapter over the shared applyList and starts the first
 * load. The same load runs again on pull-to-refresh, and when the exam screen opened from a row
 * returns RESULT_OK. The adapter holds the applyList instance itself, so each load changes that
 * list in place and then notifies the adapter.
 */
package com.za.app.cab.business.partnertrainer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.partnertrainer.adapter.MyPartnerTrainerListAdapter;
import com.za.app.cab.business.train.bean.TrainApplyModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class PartnerTrainerApplyListActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener {


    private TitleBar2ButtonsView titleBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MyPartnerTrainerListAdapter adapter;
    private NoDataView noDataView;
    /**
     * The adapter is built on this exact instance in initData, so it is cleared and refilled
     * rather than reassigned; a new list here would leave the adapter showing the old rows.
     */
    private List<TrainApplyModel> applyList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_trainer_list);
        // Order matters: initData uses titleBar and recyclerView found by initView, and
        // initListener registers on the adapter that initData creates.
        this.initView();
        this.initData();
        this.initListener();
    }

    /**
     * Shows the loading indicator and asks for the whole application list; each success replaces
     * the current rows with the response.
     */
    private void loadApplyList() {
        _uiObject.showLoading();
        ApiWrapper.getPartnerTrainerApplyInfo(this).subscribe(new BaseSubscriber<List<TrainApplyModel>>() {
            @Override
            public void onSuccess(BaseModel<List<TrainApplyModel>> baseModel) {
                _uiObject.dismissLoading();
                // The list is cleared before the response is checked, so a null or empty response
                // empties the screen; e.g. 3 rows shown and an empty response leaves 0 rows and
                // shows noDataView.
                applyList.clear();
                adapter.notifyDataSetChanged();
                if(baseModel.getData()!=null && baseModel.getData().size()>0){
                    applyList.addAll(baseModel.getData());
                    adapter.notifyDataSetChanged();
                }
                // The empty view and the list are shown one at a time, based on the list after
                // refilling, not on the raw response.
                if(applyList.size()==0){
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
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<TrainApplyModel>> baseModel) {
                // On failure the rows already shown stay as they are; only the error text is
                // shown.
                _uiObject.dismissLoading();
                ToastUtils.showCenter(errorMsg);
            }
        });
    }

    private void initData() {
        applyList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyPartnerTrainerListAdapter(R.layout.my_partner_trainer_item, applyList);
        recyclerView.setAdapter(adapter);
        titleBar.setCenterText("我的报名");
        loadApplyList();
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

            }
        });
        // Only the tv_submit child reacts; the row's model goes to the exam screen under the
        // "model" extra with request code 101, which onActivityResult matches to reload.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.tv_submit){
                if(applyList.get(position)!=null){
                    Intent intent = new Intent(this, PartnerTrainerExamActivity.class);
                    intent.putExtra("model",applyList.get(position));
                    startActivityForResult(intent,101);
                }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 101 reloads; a cancelled exam screen leaves the list
        // untouched.
        if(Activity.RESULT_OK == resultCode){
            switch (requestCode){
                case 101:
                    loadApplyList();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown by the loading indicator that
        // loadApplyList raises instead.
        swipeRefreshLayout.setRefreshing(false);
        loadApplyList();
    }
}
