/*
 * Shows the user's groom certificates in a paged list and lets them claim one. Rows load ten per
 * page into certificationList, which the adapter also reads; refresh, load-more and a free claim
 * only set the page counter and call the same loader, which replaces the list on page 1 and
 * appends otherwise. Claiming an item either calls the free endpoint and reloads page 1, or
 * requests an order id and opens GroomInfoConfirmActivity with request code 101. A RESULT_OK back
 * from that page is passed on to this screen's caller and closes it.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.adapter.GroomGetCertificationAdapter;
import com.za.app.cab.business.groom.bean.GroomGetCertificationModel;
import com.za.app.cab.business.groom.bean.GroomPostExamInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：获取资格证书
 * 重庆地区学员（showCode后两位为CQ）直接跳转报名确认页，不设置orderId
 */
public class GroomGetCertificationActivity extends SwipeBackActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These views are bound in initView, which onCreate runs before initData and initListener use
     * them.
     */
    private TitleBar2ButtonsView titleBar;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    //列表适配器
    private GroomGetCertificationAdapter adapter;
    //证书类型
    private String certificateType = "groomCertificate";
    //资格证书列表数据集合
    private List<GroomGetCertificationModel> certificationList = new ArrayList<>();
    //数据初始加载页码
    private int page = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code openConfirmPage uses for GroomInfoConfirmActivity; only a
        // successful return from there closes this list with RESULT_OK, and any other result keeps
        // it open.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_certification_groom);
        initView();
        initData();
        initListener();
    }

    //初始化组件
    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        //刷新布局
        refreshLayout = findViewById(R.id.layout_refresh);
        //列表
        recyclerView = findViewById(R.id.recycler_view);
        //无数据视图
        noDataView = findViewById(R.id.no_data_view);
    }

    //初始化数据列表
    private void initData() {
        titleBar.setCenterText("领取资格证书");
        titleBar.hideRightButton();
        //列表布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置列表布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //适配器初始化
        adapter = new GroomGetCertificationAdapter(R.layout.item_award_certificate_groom, certificationList);
        // Load-more calls onLoadMoreRequested, which increments page before loading; the
        // loadMoreEnd, loadMoreComplete or loadMoreFail call in the loader decides whether it can
        // fire again.
        adapter.setOnLoadMoreListener(this, recyclerView);
        //设置适配器
        recyclerView.setAdapter(adapter);
        //加载证书列表
        loadCertificationList();
    }

    //加载证书列表
    private void loadCertificationList() {
        // The request reads the shared page field, so page must already hold the page wanted; the
        // size 10 here must match the 10 checked in onSuccess.
        _uiObject.showLoading();
        ApiWrapper.getGroomCertificationList(this,page,10).subscribe(new BaseSubscriber<List<GroomGetCertificationModel>>(){

            @Override
            public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<List<GroomGetCertificationModel>> listBaseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errMsg);
                // A failed later page rolls page back, e.g. page 3 failing returns it to 2 so the
                // next load-more asks for 3 again; a page-1 failure keeps the current rows and
                // load-more state as they were.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<GroomGetCertificationModel>> listBaseModel) {
                _uiObject.hideLoading();
                // Page 1 means first load, pull-to-refresh or reload after a free claim, so old
                // rows are dropped instead of duplicated.
                if (page == 1){
                    certificationList.clear();
                }
                certificationList.addAll(listBaseModel.getData());
                adapter.notifyDataSetChanged();
                //空列表处理
                if (certificationList.size() == 0){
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
                //是否可以加载更多
                if (listBaseModel.getData().size() < 10){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    //点击事件监听
    private void initListener() {
        //刷新事件
        refreshLayout.setOnRefreshListener(this);
        //title栏动作监听
        titleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        //列表项点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the apply button inside a row starts a claim; other child clicks are ignored.
            if (view.getId() == R.id.btn_apply) {
                if (certificationList != null) applyCertification(certificationList.get(position), position);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadCertificationList();
    }

    /**
     * The swipe spinner is stopped at once, and the loading overlay opened by
     * loadCertificationList shows progress instead.
     */
    @Override
    public void onRefresh() {
        //刷新布局状态修正为未刷新状态
        refreshLayout.setRefreshing(false);
        //从第一页加载数据
        page = 1;
        //刷新证书列表数据
        loadCertificationList();
    }

    /**
     * The path depends on getIsFree(): for "0" it calls the free claim endpoint with the item id
     * and on success reloads from page 1; any other value requests with id and certificate type
     * and passes the returned data string on as the order id.
     */
    private void applyCertification(GroomGetCertificationModel info, int position) {
        _uiObject.showLoading();
        if ("0".equals(info.getIsFree())) {
            ApiWrapper.getGroomCertificationFree(this, info.getId())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<String> stringBaseModel) {
                            // Error codes 1001 and -30 show the server's message; every other
                            // failure shows the generic request_failure text, and the overlay is
                            // hidden either way.
                            if (1001 == errCode || -30 == errCode) {
                                ToastUtils.showCenter(errMsg);
                            } else {
                                ToastUtils.showCenter(getString(R.string.request_failure));
                            }
                            _uiObject.hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseModel<String> stringBaseModel) {
                            _uiObject.hideLoading();
                            page = 1;
                            loadCertificationList();
                        }
                    });
        } else {
            ApiWrapper.getGroomCertification(this, info.getId(), info.getQualificationCertificateType())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable throwable, int errCode, String errMsg, BaseModel<String> stringBaseModel) {
                            if (1001 == errCode || -30 == errCode) {
                                ToastUtils.showCenter(errMsg);
                            } else {
                                ToastUtils.showCenter(getString(R.string.request_failure));
                            }
                            _uiObject.hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseModel<String> stringBaseModel) {
                            _uiObject.hideLoading();
                            openConfirmPage(info, stringBaseModel.getData(), position);
                        }
                    });
        }
    }

    /**
     * Copies the display fields of the claimed item into a new GroomPostExamInfoModel, which the
     * confirm page receives with certificateType and request code 101.
     */
    private void openConfirmPage(GroomGetCertificationModel info, String orderId, int position) {
        GroomPostExamInfoModel examInfo = new GroomPostExamInfoModel();
        if (info != null) {
            examInfo.setId(info.getId());
            examInfo.setShowLevel(info.getShowLevel());
            examInfo.setSchoolNameCn(info.getSchoolNameCn());
            examInfo.setShortName(info.getShortName());
            examInfo.setQualificationCertificateType(info.getQualificationCertificateType());
            examInfo.setShowCategory(info.getRestGroomerShow().getShowCategory());
        }
        String showCode = certificationList.get(position).getShowCode();
        // The code must be longer than two characters and end in CQ, e.g. "A01CQ" matches while
        // "CQ" alone or null does not; showCode is read from the list at position, not from info.
        if(!TextUtils.isEmpty(showCode) && showCode.length()>2 && "CQ".equals(showCode.substring(showCode.length()-2,showCode.length())))
            GroomInfoConfirmActivity.startWithCertFlag(this, true, examInfo, "获取资格证书", 101, certificateType);
        else{
            examInfo.setOrderId(orderId); // 只有非重庆报名有orderId
            GroomInfoConfirmActivity.startWithType(this, examInfo, "获取资格证书", 101, certificateType);
        }
    }
}
