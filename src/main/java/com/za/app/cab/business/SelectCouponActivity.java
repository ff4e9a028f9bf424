/*
 * Lists the coupons for a set of cart ids under an available tab and an unavailable tab, and
 * returns the chosen coupon to the caller. initData sends the cart ids from the intent and gets
 * both lists in one response. It copies the list for the current tab into availableCoupons, which
 * the adapter displays. A tab click resets status and pageIndex and fetches again; a load-more
 * fetches the same data again and advances pageIndex. Picking a coupon sets result 103 with the
 * coupon under "Coupon" and closes the screen.
 */
package com.za.app.cab.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.andview.refreshview.XRefreshView2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.adapter.SelectCouponAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SelectCouponBean;
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择优惠券页面
 */
public class SelectCouponActivity extends SwipeBackActivity implements RefreshListener, View.OnClickListener, SelectCouponAdapter.CouponSelectListener {
    private RecyclerView couponRecyclerView;
    private XRefreshView2 refreshView;
    private SelectCouponAdapter couponAdapter;
    private TitleBar2ButtonsView titleBar;
    private TextView availableTab;
    private TextView unavailableTab;
    private View emptyView;
    private String shopCarId;
    /**
     * The latest response, holding both the available and the unavailable list.
     */
    SelectCouponBean couponData;
    /**
     * Shared with the adapter and holds whichever tab's list is current; it is cleared and
     * refilled in place so the adapter sees the change.
     */
    private List<SelectCouponBean.AvailableListBean> availableCoupons = new ArrayList<>();
    /**
     * Starts at 1 and goes up after each successful fetch; the has-more check compares the list
     * size with pageIndex × 10.
     */
    private int pageIndex = 1;
    /**
     * "0" selects the available list and "1" the unavailable list.
     */
    private String status = "0";
    /**
     * The coupon id passed in by the caller, handed to the adapter along with status.
     */
    private String couponId;

    private void initData() {
        shopCarId = getIntent().getStringExtra("shopCarId");
        couponId = getIntent().getStringExtra("couponId");

        _uiObject.showLoading();
        ShopCartToOrderRequestModel orderRequest = new ShopCartToOrderRequestModel();
        // shopCarId must be non-null, or split throws; for example "a,b" becomes two cart ids.
        List<String> shopCartIds = Arrays.asList(shopCarId.split(","));
        orderRequest.setCarts(shopCartIds);
        ApiWrapper.getSelectCouponList(this, orderRequest).subscribe(new BaseSubscriber<SelectCouponBean>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<SelectCouponBean> rsp) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(strMsg);
                refreshView.finishLoading(0);
            }

            @Override
            public void onSuccess(BaseModel<SelectCouponBean> couponRsp) {
                _uiObject.hideLoading();
                couponData = couponRsp.getData();
                List<SelectCouponBean.AvailableListBean> availableList = couponData.getAvailableList();
                // The whole list is replaced on every fetch, not appended page by page.
                availableCoupons.clear();
                if ("0".equals(status)) {
                    availableCoupons.addAll(couponData.getAvailableList());
                } else {
                    availableCoupons.addAll(couponData.getUnavailableList());
                }
                // Example: with 15 coupons at pageIndex 1, 15 < 10 is false, so finishLoading(2)
                // is called. At pageIndex 2, 15 < 20 holds, so finishLoading(1) is called.
                if (availableCoupons.size() < pageIndex * 10) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }
                pageIndex++;
                // The adapter is created once; later fetches only update its status and coupon id
                // and notify it.
                if (couponAdapter == null) {
                    couponAdapter = new SelectCouponAdapter(mContext, availableCoupons);
                    couponAdapter.setCouponSelectListener(SelectCouponActivity.this);
                    couponAdapter.setStatusAndCouponId(status, couponId);
                    couponRecyclerView.setAdapter(couponAdapter);
                } else {
                    couponAdapter.setStatusAndCouponId(status, couponId);
                    couponAdapter.notifyDataSetChanged();
                }

                // An empty list shows the empty view in place of the refresh view.
                if (availableCoupons.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(refreshView, View.GONE);
                } else {
                    refreshView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(refreshView, View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                }
            }
        });
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Closes without setting a result.
                SelectCouponActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        availableTab.setOnClickListener(this);
        unavailableTab.setOnClickListener(this);
    }

    private void initView() {
        titleBar = findViewById(R.id.br_tb_select_coupon);
        availableTab = findViewById(R.id.tv_available_tab);
        unavailableTab = findViewById(R.id.tv_unavailable_tab);
        refreshView = findViewById(R.id.refresh_view);
        couponRecyclerView = findViewById(R.id.select_coupon_recycler_view);
        emptyView = findViewById(R.id.empty_layout);
        titleBar.setCenterText("我的优惠券");
        refreshView.setDataSupport(this);
        // Pull-to-refresh is off, so onRefresh is never needed; only load-more, through
        // onLoadMore, fetches again.
        refreshView.setPullRefreshEnable(false);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_available_tab:
                // pageIndex is reset so that the has-more check starts over for the new tab.
                updateTabColors(0);
                status = "0";
                pageIndex = 1;
                initData();
                break;
            case R.id.tv_unavailable_tab:
                updateTabColors(1);
                status = "1";
                pageIndex = 1;
                initData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        // Views are bound before initData, whose callbacks use refreshView, the recycler view and
        // the empty view.
        initView();
        initData();
        initListener();
    }

    /**
     * An index other than 0 or 1 leaves both colours unchanged.
     */
    private void updateTabColors(int index) {
        if (index == 0) {
            availableTab.setTextColor(getResources().getColor(R.color.br_text_green));
            unavailableTab.setTextColor(getResources().getColor(R.color.br_text_default));
        } else if (index == 1) {
            availableTab.setTextColor(getResources().getColor(R.color.br_text_default));
            unavailableTab.setTextColor(getResources().getColor(R.color.br_text_green));
        }
    }

    @Override
    public void onRefresh(boolean isRefresh, RefreshCallback callback) {
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        initData();
    }

    @Override
    public void onCouponSelected(int pos, SelectCouponBean.AvailableListBean couponData) {
        Intent data = new Intent();
        data.putExtra("Coupon", couponData);
        setResult(103, data);
        finish();
    }
}
