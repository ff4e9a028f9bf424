/*
 * Shows the order confirmation for entering the current game: it loads the priced list of child
 * shows for the age group passed in, offers a single coupon when the server allows one, and
 * forwards the total to the payment screen. onCreate copies the intent extras into fields, then
 * initView, initData and initListener run in that order; initData starts the first loadSubList,
 * whose first success triggers loadCoupon. Toggling the coupon calls loadSubList again with one or
 * zero tickets, which replaces subListModel and couponNum together, so the pay button sends the
 * last priced list. A cancelled payment finishes this screen with result 101.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.adapter.CouponAdapter;
import com.za.app.cab.business.game.adapter.GameJoinedOrderRecyclerViewAdapter;
import com.za.app.cab.business.game.bean.Coupon;
import com.za.app.cab.business.game.bean.GameOrderSubListModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class GameOrderEnsureActivity extends SwipeBackActivity implements View.OnClickListener {

    private RelativeLayout emptyLayout;
    private RelativeLayout orderLayout;
    private TextView statusText;
    private RecyclerView joinedOrderRecycler;
    private RecyclerView couponRecycler;
    private LinearLayout couponLayout;
    private TextView totalPriceText;
    private RelativeLayout payButton;
    private TitleBar2ButtonsView titleBar;

    private GameJoinedOrderRecyclerViewAdapter joinedOrderAdapter;
    private GameViewModel gameModel;
    /**
     * Last successfully loaded priced list; stays null until the first non-empty load, and
     * startPayment does nothing while it is null.
     */
    private GameOrderSubListModel subListModel;

    private String ageGroup; //年龄组
    private String showNum; //场次
    /**
     * Holds the canUseTicket value, "0" or "1", of the last successful load and is passed on to
     * payment.
     */
    private String couponNum = "0"; //优惠券数量
    private String stickerFlag;
    private String isOwner = "0";
    private String showCodes;
    private String pedigreeCode;//用户血统认证编码
    private String identificationFlag;//身份证

    /**
     * Forwards the price, the order parameters and the number of child shows to payment, e.g.
     * three child shows give totalGameNum 3; request code 101 ties the reply to onActivityResult.
     */
    private void startPayment() {
        if (subListModel == null) {
            return;
        }
        Intent intent = new Intent(this, GameOrderPaymentActivity.class);
        intent.putExtra("money", subListModel.getPrice());
        intent.putExtra("ageGroup", ageGroup);
        intent.putExtra("showNum", showNum);
        intent.putExtra("couponNum", couponNum);
        intent.putExtra("stickerFlag", stickerFlag);
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("totalGameNum", subListModel.getChildShowsArray().size());
        startActivityForResult(intent, 101); // 要取得支付返回的结果
    }

    private void initData() {
        joinedOrderRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Without a current game the screen stays on its initial layout and no order is loaded.
        gameModel = UserManager.getInstance().getCurrentGame();
        if (gameModel == null) {
            return;
        }
        gameModel.getShow_location();
        PrefsUtils.getString(GameOrderEnsureActivity.this, "choice", "");
        // The first load asks for zero tickets and passes isFirst true, so the coupon lookup
        // follows once the list arrives.
        loadSubList(ageGroup, true, "0");
    }

    private void initListener() {
        payButton.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar_game_order_ensure);
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.icon_back));
        titleBar.hideRightButton();
        titleBar.setCenterText(getResources().getString(R.string.Orderconfirm));

        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        orderLayout = (RelativeLayout) findViewById(R.id.rl_order_data);
        statusText = (TextView) findViewById(R.id.tv_status_text);
        joinedOrderRecycler = (RecyclerView) this.findViewById(R.id.joined_order_recycler);
        couponRecycler = (RecyclerView) this.findViewById(R.id.coupon_recycler);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon_layout);
        totalPriceText = (TextView) this.findViewById(R.id.total_price_text);
        payButton = (RelativeLayout) this.findViewById(R.id.pay_button);
    }

    /**
     * Only a cancelled payment is handled here: it passes code 101 up to this screen's caller and
     * closes; any other result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_CANCELED) {
                    setResult(101);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_empty:
                loadSubList(ageGroup, true, "0");
                break;
            case R.id.pay_button:
                startPayment();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_order_ensure);
        // All order parameters come from the launching intent and must be read before initData,
        // because it starts loadSubList with ageGroup and loadCoupon later uses showCodes,
        // identificationFlag and pedigreeCode.
        Intent intent = getIntent();
        isOwner = intent.getStringExtra("isOwner");
        ageGroup = intent.getStringExtra("ageGroup"); // 年龄组
        showNum = intent.getStringExtra("showNum");  // 场次
        stickerFlag = intent.getStringExtra("stickerFlag");
        showCodes = intent.getStringExtra("showCodes");
        pedigreeCode = intent.getStringExtra("pedigreeCertifiedCode"); // 血统证书的编码
        identificationFlag = intent.getStringExtra("identificationFlag"); // 是否传身份证

        initView();
        initData();
        initListener();
    }

    /**
     * Runs only after the first successful list load, so subListModel is already set when the
     * no-coupon branch prints its price.
     */
    private void loadCoupon() {
        ApiWrapper.getCouponInfo(this, showCodes, identificationFlag, pedigreeCode).subscribe(new BaseSubscriber<Coupon>() {
            @Override
            public void onSuccess(BaseModel<Coupon> couponBaseModel) {
                Coupon coupon = couponBaseModel.getData();
                // The coupon count arrives as text; "0" or a negative value hides the coupon area,
                // resets couponNum and reprints the total from the current list, while e.g. "2"
                // still shows just this one coupon entry.
                if (coupon == null || Integer.parseInt(coupon.getUseCoupony()) <= 0) {
                    couponLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(couponLayout, View.GONE);
                    couponNum = "0";
                    totalPriceText.setText("合计：" + CommonUtils.formatToTwoDecimals(subListModel
                            .getPrice()) + "元");
                } else {
                    // Each lookup creates a fresh, unchecked coupon in a new adapter; the first
                    // list load ran with zero tickets, so the unchecked state matches the price
                    // shown.
                    coupon.setPedigreeCertifiedCode(pedigreeCode); // 设置血统认证编码
                    coupon.setCheked(false);
                    List<Coupon> coupons = new ArrayList<Coupon>();
                    coupons.add(coupon);
                    couponLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(couponLayout, View.VISIBLE);
                    CouponAdapter adapter = new CouponAdapter(coupons);
                    couponRecycler.setLayoutManager(new LinearLayoutManager
                            (GameOrderEnsureActivity.this));
                    couponRecycler.setAdapter(adapter); // 给优惠券设置RecyclerView适配器
                    // 监听优惠券选择事件
                    adapter.setOnCouponCheckedListener(new CouponAdapter.OnCouponCheckedListener() {
                        @Override
                        public void onCouponChecked(Coupon coupon) {
                            // Toggling reprices by reloading with isFirst=false. The coupon is not
                            // fetched again, so this adapter and its check state survive.
                            // showOrderList refreshes the total.
                            // couponNum is updated by loadSubList once the repriced list arrives.
                            if (coupon.isCheked()) {
                                loadSubList(ageGroup, false, "1"); // 1张优惠券
                            } else {
                                loadSubList(ageGroup, false, "0"); // 0张优惠券
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<Coupon>
                    baseModel) {
                // 优惠券接口获取失败时不做处理
            }
        });
    }

    /**
     * Swaps to the empty layout only when it is hidden, but always sets the empty status text and
     * disables the pay button.
     */
    private void showEmptyOrder() {
        if (emptyLayout.getVisibility() == View.INVISIBLE || emptyLayout.getVisibility() == View
                .GONE) {
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            orderLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(orderLayout, View.GONE);
        }
        statusText.setText(getResources().getString(R.string.empty));
        payButton.setEnabled(false);
    }

    /**
     * Requests the priced list for the age group with the given ticket count and the "cku" value
     * stored in preferences; the loading indicator is hidden on both success and failure.
     */
    public void loadSubList(final String ageGroup, final boolean isFirst, final String canUseTicket) {
        _uiObject.showLoading();
        ApiWrapper.getSubListOrder(this, ageGroup, canUseTicket, PrefsUtils.getString(this, "cku", "")).subscribe
                (new BaseSubscriber<GameOrderSubListModel>() {
            @Override
            public void onFailure(Throwable e, final int errorCode, String message, BaseModel<GameOrderSubListModel> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
                // Error code -30 only shows the message and keeps the current view; any other code
                // switches to the empty state.
                if (errorCode != -30) {
                    showEmptyOrder();
                }
            }

            @Override
            public void onSuccess(BaseModel<GameOrderSubListModel> baseModel) {
                GameOrderSubListModel subListModel = baseModel.getData();
                // A missing list, or one without child shows, counts as empty and leaves
                // subListModel and couponNum at their previous values.
                if (subListModel == null || subListModel.getChildShowsArray().size() <= 0) {
                    showEmptyOrder();
                } else {
                    GameOrderEnsureActivity.this.subListModel = subListModel;
                    // couponNum is set from the ticket count of this same response, so payment
                    // receives the count its price was computed with.
                    couponNum = canUseTicket;
                    showOrderList(subListModel); // 显示列表
                    if (isFirst) { // 第一次加载
                        loadCoupon();
                    }
                }
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * Reveals the order layout if the empty one is showing, then builds a new adapter for the list
     * and prints the total through formatToTwoDecimals; this is how a coupon toggle updates the
     * total.
     */
    private void showOrderList(GameOrderSubListModel subModel) {
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
            orderLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(orderLayout, View.VISIBLE);
        }
        joinedOrderAdapter = new GameJoinedOrderRecyclerViewAdapter(this, subModel);
        joinedOrderRecycler.setAdapter(joinedOrderAdapter);
        String totalPrice = CommonUtils.formatToTwoDecimals(subModel.getPrice());
        totalPriceText.setText("合计：" + totalPrice + "元");
    }
}
