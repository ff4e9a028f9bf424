/*
 * Lists the user's applications in a RecyclerView, reusing the partner-trainer list layout and
 * MyPartnerTrainerListAdapter. onCreate wires the views and calls loadApplyList, and each
 * pull-to-refresh calls it again. Every load shows the loading dialog, replaces the rows with the
 * server data and switches between the list and noDataView.
 */
package com.za.app.cab.business.train.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.partnertrainer.adapter.MyPartnerTrainerListAdapter;
import com.za.app.cab.business.train.bean.TrainApplyModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's handler ("train") applications with their review state, fetched in one request.
 */
public class TrainApplyActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private MyPartnerTrainerListAdapter adapter;
    /**
     * Final because the adapter holds this same list; loads clear and refill it instead of
     * assigning a new one.
     */
    private final List<TrainApplyModel> applyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_trainer_list);
        TitleBar2ButtonsView titleBar = findViewById(R.id.et_title_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setDisplayImage(R.drawable.ic_no_data);
        noDataView.setTextContent("暂无数据");
        titleBar.setCenterText("我的报名");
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
        adapter = new MyPartnerTrainerListAdapter(R.layout.my_partner_trainer_item, applyList);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadApplyList();
    }

    private void loadApplyList() {
        _uiObject.showLoading();
        ApiWrapper.getTrainApplyInfo(this).subscribe(new BaseSubscriber<List<TrainApplyModel>>() {
            @Override
            public void onSuccess(BaseModel<List<TrainApplyModel>> baseModel) {
                // Dismissed first, as in onFailure, so both outcomes close the loading dialog.
                _uiObject.dismissLoading();
                applyList.clear();
                // Null data is treated as no applications, which shows noDataView.
                if (baseModel.getData() != null) {
                    applyList.addAll(baseModel.getData());
                }
                // The two views are toggled together so that exactly one of them is visible.
                recyclerView.setVisibility(applyList.isEmpty() ? View.GONE : View.VISIBLE);
                noDataView.setVisibility(applyList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<TrainApplyModel>> baseModel) {
                // On failure the previous list and visibility stay as they were; only the error
                // message is shown.
                _uiObject.dismissLoading();
                ToastUtils.showCenter(errorMsg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown instead by the loading dialog
        // that loadApplyList opens.
        swipeRefreshLayout.setRefreshing(false);
        loadApplyList();
    }
}
