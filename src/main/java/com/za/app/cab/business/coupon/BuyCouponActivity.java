/*
 * Coupon purchase screen with two vertical lists, register-card coupons and certificate coupons,
 * both filled from one server call. onCreate runs initView, initData and initListener in that
 * order: initData needs the views, and it creates the adapters that initListener attaches click
 * handlers to. A buy button opens a confirmation dialog only when the stored sell_coupon_switch
 * preference is true. Confirming posts the coupon id to create an order, and on success opens the
 * payment activity with type "buy_coupon" and the returned order. A description link opens a
 * reused dialog with the title and text for its list.
 */
package com.za.app.cab.business.coupon;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.adapter.BuyCouponAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.newpay.activity.NewPayProActivity;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.coupon.BuyCouponBean;
import com.za.app.cab.pojo.coupon.OrderCouponBean;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class BuyCouponActivity extends SwipeBackActivity {

    private TitleBar2ButtonsView titleBar;
    private LinearLayout contentLayout;
    private RecyclerView registerRecycler;
    private LinearLayout showLayout;
    private RecyclerView certificateRecycler;

    /**
     * Last server reply; it stays null until the coupon list loads, and may be null even after a
     * successful load.
     */
    private BuyCouponBean couponBean;
    private BuyCouponAdapter registerAdapter;
    private BuyCouponAdapter certificateAdapter;
    /**
     * These are the same list objects handed to the adapters, so adding to them and then notifying
     * refreshes the rows; they are never reassigned after initData.
     */
    private List<BuyCouponBean.CouponTypeBean> registerList;
    private List<BuyCouponBean.CouponTypeBean> certificateList;

    /**
     * Both dialogs are created on first use and reused by later taps, so each kind of dialog
     * exists at most once per activity.
     */
    private MessageDialog registerDialog = null;
    private MessageDialog knownDialog = null;

    private void initData() {
        titleBar.setCenterText("购券中心");
        titleBar.setCenterTextSize(18.0F);

        registerList = new ArrayList<>();
        certificateList = new ArrayList<>();

        registerAdapter = new BuyCouponAdapter(R.layout.a_coupon_center_item_view, registerList);
        registerRecycler.setLayoutManager(new LinearLayoutManager(this));
        registerRecycler.setAdapter(registerAdapter);

        certificateAdapter = new BuyCouponAdapter(R.layout.a_coupon_center_item_view, certificateList);
        certificateRecycler.setLayoutManager(new LinearLayoutManager(this));
        certificateRecycler.setAdapter(certificateAdapter);

        // Loading starts only after both adapters exist, because onSuccess writes into their lists
        // and notifies them.
        loadCouponList();
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // Position indexes registerList, which is the register adapter's own data, so the id
        // matches the tapped row.
        registerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.id_item_buy_coupon_btn) {
                confirmBuy(registerList.get(position).getId());
            } else if (view.getId() == R.id.id_item_view_desc) {
                // Both lists share one item layout and therefore the same child ids; only the
                // handler that is attached tells the lists apart, giving each its own title and
                // string resource.
                showDescDialog("新生犬登记卡抵扣券使用说明", R.string.buy_coupon_desc_1_info);
            }
        });

        certificateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.id_item_buy_coupon_btn) {
                confirmBuy(certificateList.get(position).getId());
            } else if (view.getId() == R.id.id_item_view_desc) {
                showDescDialog("血统证书抵扣券使用说明", R.string.buy_coupon_desc_2_info);
            }
        });
    }

    private void initView() {
        titleBar = findViewById(R.id.a_buy_coupon_titleBar);
        contentLayout = findViewById(R.id.a_buy_coupon_content_layout);
        registerRecycler = findViewById(R.id.a_buy_coupon_register_recycler);
        showLayout = findViewById(R.id.a_buy_coupon_show_layout);
        certificateRecycler = findViewById(R.id.a_buy_coupon_certificate_recycler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coupon_center);
        initView();
        initData();
        initListener();
    }

    /**
     * 调用生成订单接口
     */
    private void createOrder(String couponId) {
        // Both callbacks hide the loading indicator, so it is cleared whether the order call
        // succeeds or fails.
        _uiObject.showLoading();

        SingleStringModel model = new SingleStringModel();
        model.setString(couponId);
        ApiWrapper.postCouponCompose(this, model).subscribe(new BaseSubscriber<OrderCouponBean>() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<OrderCouponBean> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(s);
            }

            @Override
            public void onSuccess(BaseModel<OrderCouponBean> baseModel) {
                _uiObject.hideLoading();
                Intent intent = new Intent(mContext, NewPayProActivity.class);
                // The payment screen gets "buy_coupon" under "type" and the returned order under
                // "OrderCouponInfo"; the order is passed even if the reply data is null.
                intent.putExtra("type", "buy_coupon");
                intent.putExtra("OrderCouponInfo", baseModel.getData());
                startActivity(intent);
            }
        });
    }

    /**
     * 购买确认
     */
    private void confirmBuy(String couponId) {
        // The default is false, so when the preference was never stored, tapping buy does nothing
        // and gives no feedback.
        if (!PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false)) {
            return;
        }

        if (registerDialog == null)
            registerDialog = new MessageDialog(mContext, R.style.Dialog_Fullscreen, "我已了解，继续购买", R.string.ewit_server_color_2280e6, true);
        // Prevents a second show call while the dialog is already open.
        if (!registerDialog.isShowing()) {
            registerDialog.show();
            VdsAgent.showDialog(registerDialog);
        }

        registerDialog.setTitleText("购券说明");
        registerDialog.setTitleTextSize(18.0F);// 设置title字体大小
        registerDialog.setTitleTypeface(null, Typeface.BOLD);  //设置title字体
        registerDialog.setMessageTextSize(16.0F);// 设置内容字体大小
        registerDialog.setDrawable(mContext.getResources().getDrawable(R.drawable.a_title_bar_left_back));
        registerDialog.setMessageTypeface(null, Typeface.BOLD);
        // The listener is replaced on every tap, so confirming always orders the most recently
        // tapped coupon. Example: tap coupon A, then coupon B, then confirm, and an order for B is
        // created.
        registerDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                createOrder(couponId);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 加载购券列表
     */
    private void loadCouponList() {
        _uiObject.showLoading();
        // Runs once per activity, since only initData calls it, so the lists it fills with addAll
        // are never cleared or refilled.
        ApiWrapper.getCouponComposeList(this, "").subscribe(new BaseSubscriber<BuyCouponBean>() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<BuyCouponBean> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(s);
            }

            @Override
            public void onSuccess(BaseModel<BuyCouponBean> baseModel) {
                _uiObject.hideLoading();
                couponBean = baseModel.getData();

                // The content becomes visible only after a successful reply, even if the data is
                // null; each visibility change is repeated to VdsAgent with the same value.
                contentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
                // The extra section is shown only when a bean arrived and its isShow is true; in
                // every other case it is GONE, so it takes no space.
                int showVisibility = couponBean != null && couponBean.isShow() ? View.VISIBLE : View.GONE;
                showLayout.setVisibility(showVisibility);
                VdsAgent.onSetViewVisibility(showLayout, showVisibility);

                if (couponBean != null && couponBean.getRegisters() != null && couponBean.getRegisters().size() > 0) {
                    // The first item is marked as recommended before the items are copied in, and
                    // the same objects go into the adapter list. Example: registers [a, b, c]
                    // shows a as the recommended item.
                    couponBean.getRegisters().get(0).setRecommend(true);
                    registerList.addAll(couponBean.getRegisters());
                    registerAdapter.notifyDataSetChanged();
                }

                if (couponBean != null && couponBean.getCertificates() != null && couponBean.getCertificates().size() > 0) {
                    couponBean.getCertificates().get(0).setRecommend(true);
                    certificateList.addAll(couponBean.getCertificates());
                    certificateAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 显示不同类券的具体描述对话
     */
    private void showDescDialog(String title, int message) {
        // The dialog is built with the message of the first call; setMessage below changes it on
        // later calls, so one dialog serves both lists.
        if (knownDialog == null)
            knownDialog = new MessageDialog(mContext, R.style.Dialog_Fullscreen, "知道了", message, true);
        if (!knownDialog.isShowing()) {
            knownDialog.show();
            VdsAgent.showDialog(knownDialog);
        }

        knownDialog.setTitleText(title);
        knownDialog.setMessage(message);
        knownDialog.setTitleTextSize(18.0F);// 设置title字体大小
        knownDialog.setTitleTypeface(null, Typeface.BOLD);  //设置title字体
        knownDialog.setMessageTextSize(16.0F);// 设置内容字体大小
        knownDialog.setDrawable(mContext.getResources().getDrawable(R.drawable.a_title_bar_left_back));
        knownDialog.setMessageTypeface(null, Typeface.BOLD);
        // Both callbacks are empty, so neither button starts anything beyond what MessageDialog
        // itself does.
        knownDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

}
