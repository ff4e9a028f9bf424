/*
 * Builds the order confirmation screen for shopping-cart items: it reads cart ids, tag and type
 * from the launching intent, then starts two separate requests, one for the order lines and one
 * for the member's delivery details. The member request builds the request model that the submit
 * button, the coupon result and the pay-total refresh all depend on. Until that request succeeds
 * with a member, submit clicks send nothing and coupon results are ignored. The shown total starts
 * as the adapter's sum and is replaced by the server's pay total once a coupon is chosen. A
 * successful submit passes the new order id, price, tag and type to PayInformationActivity.
 */
package com.za.app.cab.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SelectCouponBean;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.personal.OrderInformationBean;
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.ViewUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class OrderInformationActivity extends SwipeBackActivity {

    private TitleBar2ButtonsView titleBar;

    private TextView submitButton;

    private TextView receiverNameText;

    private TextView receiverMobileText;

    private TextView receiverPhoneText;

    private TextView addressText;

    private TextView postcodeText;

    private ListView orderListView;

    private TextView totalPriceText;

    /**
     * Backing list shared with the adapter: the order-load success appends to this same instance
     * and then notifies the adapter, so it must never be reassigned.
     */
    private List<OrderInformationBean> orderList;

    private OrderListAdapter orderAdapter;

    /**
     * Null until member info succeeds with a non-null member; the submit stream and the coupon
     * result both check for null before using it.
     */
    private ShopCartToOrderRequestModel orderRequest;

    /**
     * Comma-separated cart ids from the intent, passed whole to the order list and coupon screen
     * and split into a list for the request.
     */
    private String shopCartIds;

    private LinearLayout contactLayout;

    private LinearLayout addressLayout;

    /**
     * Empty until a coupon is chosen, so the coupon screen always receives a non-null value on
     * every launch.
     */
    private String couponId;

    private RelativeLayout couponLayout;

    /**
     * Forwarded to the pay screen; when it equals fromShopCar this screen also finishes once the
     * order is created.
     */
    private String fromTag;

    private TextView couponText;

    /**
     * Amount handed to payment: first the adapter sum, then the parsed server total after a coupon
     * is applied; a negative value stops the submit success from going on.
     */
    private double orderPrice;

    private String payType;

    private TextView certifiedText;

    /**
     * Set after member info succeeds even when the member is null; submit success does not open
     * payment before this is true.
     */
    private boolean memberLoaded;

    /**
     * Resetting the adapter to null lets the first order load create it; the empty coupon id is
     * what the coupon screen gets before any pick.
     */
    public OrderInformationActivity() {
        orderRequest = null;
        couponId = "";
        orderAdapter = null;
    }

    /**
     * Must run after bindViews, since it wires the title bar, coupon row and submit button that
     * bindViews looks up.
     */
    private void initListener() {
        titleBar.setCenterText("订单信息");
        titleBar.refresh();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Request code 102 is what onActivityResult matches, together with result code
                // 103.
                Intent intent = new Intent(OrderInformationActivity.this, SelectCouponActivity.class);
                intent.putExtra("shopCarId", shopCartIds);
                intent.putExtra("couponId", couponId);
                startActivityForResult(intent, 102);
            }
        });
        // One subscriber serves the whole click stream and is also called directly from the error
        // handler below, so every request reports through the same onFailure and onSuccess.
        final BaseSubscriber<SingleStringModel> submitSubscriber = new BaseSubscriber<SingleStringModel>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, BaseModel<SingleStringModel> data) {
                ToastUtils.showCenter(strMsg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<SingleStringModel> data) {
                _uiObject.hideLoading();
                // Loading is already hidden at this point, so a negative price or unloaded member
                // ends the flow silently.
                if (orderPrice < 0) {
                    return;
                }
                if (!memberLoaded) {
                    return;
                }
                String orderId = data.getData().getString();
                Intent intent = new Intent(OrderInformationActivity.this, PayInformationActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderPrice", orderPrice);
                intent.putExtra("tag", fromTag);
                intent.putExtra("type", payType);
                // Finishing before startActivity still launches the pay screen; in the cart flow
                // this screen simply leaves the back stack.
                if ("fromShopCar".equals(fromTag)) {
                    finish();
                }
                startActivity(intent);
            }
        };
        // 2 秒内只响应一次提交点击
        com.jakewharton.rxbinding.view.RxView.clicks(submitButton).throttleFirst(2L, TimeUnit.SECONDS).flatMap(new Func1<Void, Observable<BaseModel<SingleStringModel>>>() {
            @Override
            public Observable<BaseModel<SingleStringModel>> call(Void aVoid) {
                // No request model yet, so the click yields an empty observable: nothing is sent
                // and no loading indicator appears.
                if (orderRequest == null) {
                    return Observable.<BaseModel<SingleStringModel>>empty();
                }
                // Loading is shown here and hidden in both subscriber callbacks. A failed request
                // goes to onFailure here, so it does not end the stream of clicks.
                _uiObject.showLoading();
                return ApiWrapper.shopCartToOrder(mContext, orderRequest).onErrorResumeNext(new Func1<Throwable, Observable<BaseModel<SingleStringModel>>>() {
                    @Override
                    public Observable<BaseModel<SingleStringModel>> call(Throwable throwable) {
                        submitSubscriber.onError(throwable);
                        return Observable.<BaseModel<SingleStringModel>>empty();
                    }
                });
            }
        }).subscribe(submitSubscriber);
    }

    /**
     * Applies a coupon picked on the coupon screen: only request 102 with result 103 and non-null
     * data counts, and only once the request model exists; it stores the id, shows the face value
     * and asks the server for the new total.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 103 && data != null) {
            if (orderRequest == null) {
                return;
            }
            // The Coupon extra is cast to AvailableListBean; its id feeds both the next coupon
            // screen launch and the submit request.
            SelectCouponBean.AvailableListBean selectCouponBean = (SelectCouponBean.AvailableListBean) data.getSerializableExtra("Coupon");
            couponId = selectCouponBean.getId();
            orderRequest.setCouponId(couponId);
            couponText.setText("¥" + CommonUtils.formatToTwoDecimals(selectCouponBean.getFacePrice()));
            loadPayTotal();
        }
    }

    /**
     * Order matters here: views are bound before visibility and listeners are set, and orderList
     * exists before loadOrderList appends to it; the two loads finish in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_information);
        Intent intent = getIntent();
        boolean isNeedAddress = intent.getBooleanExtra("isNeedAddress", false);
        shopCartIds = intent.getStringExtra("shopCarId");
        fromTag = intent.getStringExtra("tag");
        payType = intent.getStringExtra("type");
        bindViews();
        setAddressVisible(isNeedAddress);
        orderList = new ArrayList<>();
        initListener();
        loadMemberInfo();
        loadOrderList(shopCartIds);
    }

    /**
     * Toggles the address block, contact block, address text and postcode together; each VdsAgent
     * call repeats the value just given to setVisibility.
     */
    private void setAddressVisible(boolean isVisible) {
        if (isVisible) {
            addressLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressLayout, View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contactLayout, View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressText, View.VISIBLE);
            postcodeText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(postcodeText, View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressLayout, View.GONE);
            contactLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contactLayout, View.GONE);
            addressText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressText, View.GONE);
            postcodeText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(postcodeText, View.GONE);
        }
    }

    /**
     * Fetches the order lines for the comma-separated cart ids, appends them, creates or refreshes
     * the adapter, stretches the list to fit every row and sets orderPrice from the adapter sum.
     */
    private void loadOrderList(String shopIds) {
        _uiObject.showLoading();
        ApiWrapper.getOrderInformationList(this, shopIds).subscribe(new BaseSubscriber<List<OrderInformationBean>>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, BaseModel<List<OrderInformationBean>> data) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<List<OrderInformationBean>> data) {
                _uiObject.hideLoading();
                // Appends rather than replaces, so rows already in the list stay.
                orderList.addAll(data.getData());
                if (orderAdapter == null) {
                    orderAdapter = new OrderListAdapter(mContext, orderList);
                    orderListView.setAdapter(orderAdapter);
                } else {
                    orderAdapter.notifyDataSetChanged();
                }
                // Gives the ListView the combined height of its rows, measured against the screen
                // width, so it shows every row at once.
                ViewUtils.setListViewHeightByChildren(orderListView, UserManager.getInstance().getScreenWidth());
                // Example: lines summing to 128.5 give orderPrice 128.5, and the label shows its
                // two-decimal form followed by 元.
                orderPrice = orderAdapter.calculateTotal();
                totalPriceText.setText(CommonUtils.formatToTwoDecimals(String.valueOf(orderPrice)) + "元");
            }
        });
    }

    private void bindViews() {
        certifiedText = findViewById(R.id.tv_certified);
        titleBar = findViewById(R.id.top_bar);
        contactLayout = findViewById(R.id.contact_layout);
        couponLayout = findViewById(R.id.rl_coupon);
        totalPriceText = findViewById(R.id.tv_total_price);
        addressLayout = findViewById(R.id.layout_address);
        orderListView = findViewById(R.id.lv_order_lists);
        submitButton = findViewById(R.id.tv_submit_order);
        addressText = findViewById(R.id.tv_address);
        postcodeText = findViewById(R.id.tv_postcode);
        receiverNameText = findViewById(R.id.tv_name);
        receiverMobileText = findViewById(R.id.tv_mobile_number);
        receiverPhoneText = findViewById(R.id.tv_phone_number);
        couponText = findViewById(R.id.tv_right);
    }

    /**
     * Asks the server to price the current request, coupon id included; success sets both label
     * and orderPrice, failure clears the label and leaves orderPrice at its previous value.
     */
    private void loadPayTotal() {
        ApiWrapper.getPayTotal(this, orderRequest).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, BaseModel<String> data) {
                _uiObject.hideLoading();
                totalPriceText.setText("");
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
                _uiObject.hideLoading();
                totalPriceText.setText(CommonUtils.formatToTwoDecimals(data.getData()) + "元");
                // Example: a returned "98.5" sets orderPrice to 98.5, which submit later passes to
                // the pay screen.
                orderPrice = Double.parseDouble(data.getData());
            }
        });
    }

    /**
     * Builds the submit request from the member's delivery details and fills the receiver views;
     * with a null member nothing is built, so submit stays inert, yet memberLoaded is still set.
     */
    private void loadMemberInfo() {
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, BaseModel<MemberAndKennelInformation> data) {
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> result) {
                MemberAndKennelInformation.MemberBean member = result.getData().getMember();
                if (member != null) {
                    orderRequest = new ShopCartToOrderRequestModel();
                    // Example: "12,15" gives carts ["12", "15"]; a single id gives a one-element
                    // list.
                    List<String> carts = Arrays.asList(shopCartIds.split(","));
                    orderRequest.setCarts(carts);
                    orderRequest.setDel(member.getMobile());
                    orderRequest.setPostcode(member.getPostcode());
                    orderRequest.setReceiver(member.getName());
                    orderRequest.setReceiverAddress(member.getStreet());
                    orderRequest.setReceiverArea(member.getArea());
                    orderRequest.setReceiverCity(member.getCity());
                    orderRequest.setReceiverProvince(member.getProvince());
                    orderRequest.setToken(UserManager.getInstance().getUser().getToken());

                    receiverNameText.setText(member.getName());
                    receiverMobileText.setText(member.getMobile());
                    receiverPhoneText.setText(member.getPhone());
                    // Province, city and street are joined with no separator; area is sent in the
                    // request but not shown.
                    addressText.setText(member.getProvince() + member.getCity() + member.getStreet());
                    // An empty postcode hides its field; this runs after setAddressVisible, so it
                    // overrides an earlier visible state.
                    if (!TextUtils.isEmpty(member.getPostcode())) {
                        postcodeText.setText(member.getPostcode());
                    } else {
                        postcodeText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(postcodeText, View.GONE);
                    }
                    certifiedText.setText(member.getDeliveryCertified());
                }
                memberLoaded = true;
            }
        });
    }

    /**
     * Puts no tag extra, so fromTag is null and a successful submit leaves this screen open
     * beneath the pay screen.
     */
    public static void start(Context context, boolean isNeedAddress, String shopCartIds, String type) {
        Intent intent = new Intent(context, OrderInformationActivity.class);
        intent.putExtra("isNeedAddress", isNeedAddress);
        intent.putExtra("shopCarId", shopCartIds);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
