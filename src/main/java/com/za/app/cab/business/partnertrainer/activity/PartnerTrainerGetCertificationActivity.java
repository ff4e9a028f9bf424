/*
 * Shows a paged list of partner trainer certifications and lets the user claim one. Pages of 10
 * are requested by page number; refresh resets to page 1 and load-more advances it. The
 * certifications list both backs the adapter and accumulates results. Tapping an item child copies
 * its school and level into applyInfo, requests the certification by id and opens the confirm
 * screen with the returned order id.
 */
package com.za.app.cab.business.partnertrainer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.partnertrainer.adapter.PartnerTrainerGetCertificationAdapter;
import com.za.app.cab.business.train.activity.TrainInfoConfirmActivity;
import com.za.app.cab.business.train.bean.TrainGetCertificationModel;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取资格证书
 */

public class PartnerTrainerGetCertificationActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Reused across taps; each claim overwrites school, level, order id and short name before the
     * confirm screen opens.
     */
    private TrainPostApplyInfoModel applyInfo = new TrainPostApplyInfoModel();

    private TitleBar2ButtonsView titleBar;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PartnerTrainerGetCertificationAdapter adapter;
    private NoDataView noDataView;
    /**
     * The same list instance is given to the adapter, so rows change by mutating it and then
     * calling notifyDataSetChanged.
     */
    private List<TrainGetCertificationModel> certifications;
    /**
     * One-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    private String certificateType = "partnerTrainerCertificate";

    /**
     * Creates the list and adapter that initListener attaches its item listener to, which is why
     * onCreate calls it first.
     */
    private void initData() {
        certifications = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        adapter = new PartnerTrainerGetCertificationAdapter(R.layout.item_partner_trainer_certification, certifications);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        titleBar.setCenterText("领取资格证书");
        titleBar.hideRightButton();
        loadCertifications();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                finish();
            }
        });
        // position indexes certifications directly, since the adapter shows that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            applyInfo.setSchoolNameCn(certifications.get(position).getSchoolNameCn());
            applyInfo.setShowLevel(certifications.get(position).getShowLevel());
            applyCertification(certifications.get(position).getId(),certifications.get(position).getShortName());
        });
    }

    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        noDataView = (NoDataView) findViewById(R.id.noData);
        noDataView.setDisplayImage(R.drawable.no_data_1);
        noDataView.setTextContent("暂无数据");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_info_confirm_xl);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadCertifications();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the loading dialog shown by loadCertifications
        // indicates progress instead.
        refreshLayout.setRefreshing(false);
        page = 1;
        loadCertifications();
    }

    private void loadCertifications() {
        _uiObject.showLoading();
        ApiWrapper.getPartnerTrainerCertificationList(this, 10, page)
                .subscribe(new BaseSubscriber<List<TrainGetCertificationModel>>() {
                    @Override
                    public void onFailure(Throwable error, int errorCode, String errorMsg, BaseModel<List<TrainGetCertificationModel>> baseModel) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter(errorMsg);
                        // A failed later page steps back so the next load-more retries the same
                        // page; a failed first page only shows the toast.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<List<TrainGetCertificationModel>> baseModel) {
                        _uiObject.dismissLoading();
                        // The first page replaces the list instead of appending, so a refresh
                        // drops older rows even when the response is empty.
                        if (page == 1) {
                            certifications.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                            certifications.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                        }
                        if (certifications.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // A short page ends paging. With 23 items the pages hold 10, 10 and 3, and
                        // the third calls loadMoreEnd. With exactly 20 items, one more empty
                        // request is needed to end it.
                        if (baseModel.getData() == null || baseModel.getData().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * The returned data becomes the order id, and shortNmae is stored with it before the confirm
     * screen opens with request code 100 and certificateType.
     */
    private void applyCertification(String id,String shortNmae){
        _uiObject.showLoading();
        ApiWrapper.getTrainCertification(this, id).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String errorMsg, BaseModel<String> baseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                _uiObject.dismissLoading();
                applyInfo.setOrderId(baseModel.getData());
                applyInfo.setShortName(shortNmae);
                TrainInfoConfirmActivity.start(PartnerTrainerGetCertificationActivity.this, applyInfo, "获取资格证书_XL", 100, certificateType);
            }
        });
    }
}
