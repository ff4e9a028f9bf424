/*
 * Lets the user pick a coupon for the shopping-cart items passed in by intent, then returns the
 * chosen coupon to the calling screen. onCreate binds the views, starts the first fetch and then
 * wires the listeners. Each fetch posts the cart ids and refills one shared list from either the
 * available or the unavailable part of the response, as couponType decides. The two tabs reset
 * couponType and pageIndex and fetch again. The adapter is built on the first successful fetch and
 * reused after that.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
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

public class AgencySelectCouponActivity extends SwipeBackActivity implements RefreshListener, View.OnClickListener, SelectCouponAdapter.CouponSelectListener {
    private TitleBar2ButtonsView titleBar;
    private TextView availableTab;
    private TextView unavailableTab;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;
    private View emptyView;
    private SelectCouponAdapter couponAdapter;
    /**
     * Cleared and refilled in place on every fetch, and handed to the adapter on the first
     * success; later refills are announced with notifyDataSetChanged.
     */
    private List<SelectCouponBean.AvailableListBean> coupons = new ArrayList<>();
    SelectCouponBean couponData;

    /**
     * Starts at 1, is reset to 1 on a tab switch and grows by one after each successful fetch; it
     * only sets the threshold for ending load-more.
     */
    private int pageIndex = 1;
    // "0" shows the available coupons, "1" the unavailable ones
    private String couponType = "0";
    private String shopCartIds;
    private String selectedCouponId;

    private void initData() {
        // Must be present: getStringExtra returns null for a missing extra, and the split below
        // would then throw.
        shopCartIds = getIntent().getStringExtra("shopCarId");
        selectedCouponId = getIntent().getStringExtra("couponId");
        _uiObject.showLoading();
        ShopCartToOrderRequestModel requestModel = new ShopCartToOrderRequestModel();
        // The ids arrive comma-separated, so "a,b" becomes the list [a, b] and a single id becomes
        // a one-element list.
        requestModel.setCarts(Arrays.asList(shopCartIds.split(",")));

        ApiWrapper.getAgencySelectCouponList(this, requestModel).subscribe(new BaseSubscriber<SelectCouponBean>() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<SelectCouponBean> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(s);
            }

            @Override
            public void onSuccess(BaseModel<SelectCouponBean> baseModel) {
                _uiObject.hideLoading();
                couponData = baseModel.getData();
                couponData.getAvailableList();
                coupons.clear();

                // Only "0" selects the available list; any other value falls through to the
                // unavailable one.
                if ("0".equals(couponType)) {
                    coupons.addAll(couponData.getAvailableList());
                } else {
                    coupons.addAll(couponData.getUnavailableList());
                }

                // The threshold is 10 per page, so with pageIndex 1 a list of 7 gives
                // finishLoading(1) and a list of 12 gives finishLoading(2). A second fetch without
                // a tab switch compares against 20.
                if (coupons.size() < pageIndex * 10) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }
                pageIndex++;

                // A new adapter is built only once; later fetches reuse it so the view keeps the
                // same list.
                if (couponAdapter == null) {
                    couponAdapter = new SelectCouponAdapter(mContext, coupons);
                    couponAdapter.setCouponSelectListener(AgencySelectCouponActivity.this);
                    couponAdapter.setStatusAndCouponId(couponType, selectedCouponId);
                    recyclerView.setAdapter(couponAdapter);
                } else {
                    // Reapplied on each fetch because a tab switch changes couponType.
                    couponAdapter.setStatusAndCouponId(couponType, selectedCouponId);
                    couponAdapter.notifyDataSetChanged();
                }

                // Shows the empty view instead of the list when nothing came back. Each VdsAgent
                // call mirrors the visibility change just made for GrowingIO tracking.
                if (coupons.size() == 0) {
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

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback refreshCallback) {
        // Refetches the whole list whichever way the refresh was triggered.
        initData();
    }

    @Override
    public void onLoadMore(RefreshCallback refreshCallback) {
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Closes without calling setResult, so the caller gets the default cancelled
                // result.
                AgencySelectCouponActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {
            }

        });
        availableTab.setOnClickListener(this);
        unavailableTab.setOnClickListener(this);
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        availableTab = findViewById(R.id.tv_coupon_available);
        unavailableTab = findViewById(R.id.tv_coupon_unavailable);
        refreshView = findViewById(R.id.refresh_view_coupon);
        recyclerView = findViewById(R.id.rv_coupon);
        emptyView = findViewById(R.id.rl_empty);
        titleBar.setCenterText("我的优惠券");
        // Passes this activity, which implements RefreshListener, to the refresh view.
        refreshView.setDataSupport(this);
        // Pull-down refresh is turned off, so fetches come from onCreate and the tabs.
        refreshView.setPullRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to GrowingIO before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_coupon_available:
                // Recolours the tabs, switches the list type and resets paging before refetching,
                // so the page threshold starts again at 10.
                updateTabColors(0);
                couponType = "0";
                pageIndex = 1;
                initData();
                break;
            case R.id.tv_coupon_unavailable:
                updateTabColors(1);
                couponType = "1";
                pageIndex = 1;
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        initView();
        initData();
        initListener();
    }

    /**
     * Only 0 and 1 change anything; the selected tab turns red and the other grey.
     */
    private void updateTabColors(int selectedIndex) {
        if (selectedIndex == 0) {
            availableTab.setTextColor(getResources().getColor(R.color.font_red));
            unavailableTab.setTextColor(getResources().getColor(R.color.font_grey));
        } else if (selectedIndex == 1) {
            availableTab.setTextColor(getResources().getColor(R.color.font_grey));
            unavailableTab.setTextColor(getResources().getColor(R.color.font_red));
        }
    }

    @Override
    public void onCouponSelected(int position, SelectCouponBean.AvailableListBean coupon) {
        Intent intent = new Intent();
        intent.putExtra("Coupon", coupon);
        // The caller must match result code 103 and read the coupon from the "Coupon" extra.
        setResult(103, intent);
        finish();
    }

}
