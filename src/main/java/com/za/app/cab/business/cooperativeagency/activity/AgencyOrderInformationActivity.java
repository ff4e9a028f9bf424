/*
 * Shows an order confirmation screen for a set of cart items on behalf of a member, then submits
 * the order and opens the payment screen. onCreate reads the intent extras and binds the views. It
 * then starts two independent requests: loadMemberAddress builds the shared orderRequest from the
 * member's address, and loadOrderList fills the list and sets orderPrice from the adapter total. A
 * coupon picked on the coupon screen comes back through onActivityResult, which writes its id into
 * orderRequest and calls loadPayTotal so the server total replaces orderPrice. Submitting sends
 * orderRequest and, on success, hands the new order id, orderPrice, tag and type to
 * AgencyPayInformationActivity.
 */
package com.za.app.cab.business.cooperativeagency.activity;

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
import com.jakewharton.rxbinding.view.RxView;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.OrderListAdapter;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SelectCouponBean;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.personal.OrderInformationBean;
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ViewUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 订单信息Activity
 */
public class AgencyOrderInformationActivity extends SwipeBackActivity {

    /**
     * 配送认证控件
     */
    private TextView deliveryCertifiedText;

    /**
     * 标题栏
     */
    private TitleBar2ButtonsView titleBar;

    /**
     * 地址布局
     */
    private LinearLayout addressLayout;

    /**
     * 优惠券布局
     */
    private RelativeLayout couponLayout;

    /**
     * 支付金额控件
     */
    private TextView totalPriceText;

    /**
     * 配送布局
     */
    private LinearLayout deliveryLayout;

    /**
     * 订单列表控件
     */
    private ListView orderListView;

    /**
     * 提交订单按钮
     */
    private TextView submitButton;

    /**
     * 地址控件
     */
    private TextView addressText;

    /**
     * 邮编控件
     */
    private TextView postcodeText;

    /**
     * 姓名控件
     */
    private TextView nameText;

    /**
     * 电话控件
     */
    private TextView mobileText;

    /**
     * 备注控件
     */
    private TextView remarkText;

    /**
     * 优惠券控件
     */
    private TextView couponText;

    /**
     * 购物车id
     */
    private String shopCartIds;

    /**
     * 订单列表
     */
    private List<OrderInformationBean> orderList;

    /**
     * 订单提交请求对象
     */
    private ShopCartToOrderRequestModel orderRequest = null;

    /**
     * 优惠券id
     */
    private String couponId = "";

    /**
     * 开单入口
     */
    private String tag;

    /**
     * 开单类型
     */
    private String type;

    /**
     * 订单列表适配器
     */
    private OrderListAdapter orderAdapter = null;

    /**
     * 订单总金额
     */
    private double orderPrice;

    /**
     * 客户编码
     */
    private String memberCode;

    /**
     * 地址是否请求成功
     */
    private boolean addressLoaded;

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 设置标题
        titleBar.setCenterText("订单信息");
        titleBar.refresh();
        // 设置按钮监听
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // The left button only closes this screen; the right button has no action on this
                // screen.
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // 给优惠券布局设置监听
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(AgencyOrderInformationActivity.this
                        , AgencySelectCouponActivity.class);
                // The cart ids go on as the same comma-joined string this screen received, under
                // the same "shopCarId" key, together with the currently chosen coupon id.
                intent.putExtra("shopCarId", shopCartIds);
                intent.putExtra("couponId", couponId);
                // Request code 102 is the one onActivityResult matches, and it only accepts result
                // code 103 from the coupon screen.
                startActivityForResult(intent, 102);
            }
        });
        // 给提交订单按钮设置监听(1秒内只响应一次)
        RxView.clicks(
                submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // orderRequest is only built in loadMemberAddress once the server returns
                        // a member, so nothing is sent until that has happened.
                        if (orderRequest == null) {
                            return;
                        }
                        // Each accepted click sends the same orderRequest object, so the member
                        // fields and coupon id are whatever has been set on it by the time of the
                        // click.
                        ApiWrapper.agencyShopCartDataToOrder(mContext, orderRequest)
                .subscribe(new BaseSubscriber<SingleStringModel>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<SingleStringModel> data) {
                        // On failure only the server message is shown and the user stays on this
                        // screen.
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<SingleStringModel> data) {
                        // The pay screen opens only when orderPrice is not negative and the member
                        // request has replied with success. In any other case nothing more happens
                        // here after the order call succeeds.
                        if (orderPrice < 0) {
                            return;
                        }
                        if (!addressLoaded) {
                            return;
                        }
                        // 拿到订单Id
                        String orderId = data.getData().getString();
                        // 开始跳转支付信息界面
                        Intent intent = new Intent(
                                AgencyOrderInformationActivity.this
                                , AgencyPayInformationActivity.class);
                        intent.putExtra("orderId", orderId);
                        // Read back with getDoubleExtra, whose default is 0. It is either the
                        // list total or the last server total from loadPayTotal.
                        intent.putExtra("orderPrice", orderPrice);
                        intent.putExtra("tag", tag);
                        intent.putExtra("type", type);
                        // Opened from the shopping cart (tag "fromShopCar"), this screen closes
                        // itself before the pay screen starts, so it is not on the back stack.
                        // start() never sets a tag, so screens opened through it stay open
                        // underneath.
                        if ("fromShopCar".equals(tag)) {
                            finish();
                        }
                        startActivity(intent);
                    }
                });
                    }
                });
    }

    /**
     * 选择优惠券返回
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon screen's reply is handled: request 102 with result 103 and non-null
        // data. Any other result, such as leaving without a pick, keeps the current coupon.
        if (requestCode == 102 && resultCode == 103 && data != null) {
            // 反序列化数据
            SelectCouponBean.AvailableListBean coupon
                    = (SelectCouponBean.AvailableListBean) data
                    .getSerializableExtra("Coupon");
            // A pick that arrives before loadMemberAddress has built orderRequest is ignored, so
            // couponId and the label stay unchanged.
            if (orderRequest == null) {
                return;
            }
            // Keeping couponId lets the next trip to the coupon screen pass the current choice
            // back to it.
            couponId = coupon.getId();
            // 设置优惠券id
            orderRequest.setCouponId(couponId);
            // Only the label changes here; orderPrice and the total text change only when
            // loadPayTotal gets the server's reply.
            couponText.setText("¥" + CommonUtils
                    .formatToTwoDecimals(coupon.getFacePrice()));
            // 重新请求支付总额
            loadPayTotal();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_order_information);
        // A missing string extra reads as null, and a missing isNeedAddress defaults to false,
        // which hides the delivery and address views.
        Intent intent = getIntent();
        // 是否显示地址以及配送等
        boolean isNeedAddress = intent.getBooleanExtra("isNeedAddress", false);
        // 购物车ID
        shopCartIds = intent.getStringExtra("shopCarId");
        // 其他入口(如购物车)
        tag = intent.getStringExtra("tag");
        // 开单类型
        type = intent.getStringExtra("type");
        // 获取会员编码
        memberCode = intent.getStringExtra("memberCode");

        // bindViews must run first, because setAddressVisible, initListener and both request
        // callbacks use the view fields it fills.
        bindViews();
        setAddressVisible(isNeedAddress);

        // The list must exist before loadOrderList, since its success callback appends into it and
        // the adapter wraps this same list object.
        orderList = new ArrayList<>();
        // Listeners are set before the requests start. The member request and the order-list
        // request then run independently, and their callbacks may arrive in either order.
        initListener();
        // 加载会员地址
        loadMemberAddress();
        // 购物车id加载订单列表
        loadOrderList(shopCartIds);
    }

    /**
     * 设置地址可见性
     *
     * @param isNeedAddress 是否需要显示地址
     */
    private void setAddressVisible(boolean isNeedAddress) {
        // All four views switch together. loadMemberAddress may still hide postcodeText later when
        // the member has no postcode. Each change is also reported to VdsAgent.
        if (isNeedAddress) {
            deliveryLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(deliveryLayout, View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressLayout, View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressText, View.VISIBLE);
            postcodeText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(postcodeText, View.VISIBLE);
        }else {
            deliveryLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(deliveryLayout, View.GONE);
            addressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressLayout, View.GONE);
            addressText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressText, View.GONE);
            postcodeText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(postcodeText, View.GONE);
        }
    }

    /**
     * 加载订单列表
     *
     * @param shopCartIds 购物车id集, ,拼接
     */
    private void loadOrderList(String shopCartIds) {
        _uiObject.showLoading();
        // The cart lines are requested by the comma-joined id string, with the fixed value
        // "cooperator" and the agency user's token, so getAgencyUser() must not return null here.
        ApiWrapper.getAgencyOrderInformationList(this, shopCartIds,
                "cooperator", UserManager.getInstance().getAgencyUser().getToken())
                .subscribe(new BaseSubscriber<List<OrderInformationBean>>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<List<OrderInformationBean>> data) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<OrderInformationBean>> data) {
                        // The loading indicator shown above is hidden in both callbacks, so it
                        // never stays up after a reply.
                        _uiObject.hideLoading();
                        // 添加数据
                        orderList.addAll(data.getData());
                        // 创建适配器
                        if (orderAdapter == null) {
                            // The adapter is created once around orderList. Later successes append
                            // to the same list and only notify the adapter, so earlier rows are
                            // kept.
                            orderAdapter = new OrderListAdapter(
                                    mContext
                                    , orderList);
                            orderListView.setAdapter(orderAdapter);
                        }else {
                            orderAdapter.notifyDataSetChanged();
                        }
                        // 设置高度
                        ViewUtils.setListViewHeightByChildren(orderListView
                                , UserManager.getInstance().getScreenWidth());
                        // 设置总额
                        orderPrice = orderAdapter.calculateTotal();
                        // Both orderPrice and the shown total keep the fraction. A later
                        // loadPayTotal replaces orderPrice with the server's figure.
                        totalPriceText.setText(CommonUtils
                                .formatToTwoDecimals(
                                        String.valueOf(orderPrice)) + "元");
                    }
                });
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        // Each cast expects the layout to hold a view of this id and type. A view of another type
        // throws ClassCastException as soon as the screen is created.
        deliveryCertifiedText = (TextView) findViewById(R.id.tv_delivery_certified);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.tbtv_order_info_title_bar);
        addressLayout = (LinearLayout) findViewById(R.id.ll_order_address_container);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_order_coupon_container);
        totalPriceText = (TextView) findViewById(R.id.tv_order_info_total_price);
        deliveryLayout = (LinearLayout) findViewById(R.id.ll_order_info_delivery_container);
        orderListView = (ListView) findViewById(R.id.lv_order_info_list);
        submitButton = (TextView) findViewById(R.id.tv_order_info_submit_btn);
        addressText = (TextView) findViewById(R.id.tv_order_info_address);
        postcodeText = (TextView) findViewById(R.id.tv_order_info_postcode);
        nameText = (TextView) findViewById(R.id.tv_order_info_name);
        mobileText = (TextView) findViewById(R.id.tv_order_info_mobile);
        remarkText = (TextView) findViewById(R.id.tv_order_info_remark);
        couponText = (TextView) findViewById(R.id.tv_order_info_coupon);
    }

    /**
     * 加载总额信息
     */
    private void loadPayTotal() {
        // The whole orderRequest is sent, including the coupon id just set, and the reply carries
        // the payable total as a string. It is only called from onActivityResult after
        // orderRequest has been checked to be non-null.
        ApiWrapper.getAgencyPayTotal(this, orderRequest)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<String> data) {
                        _uiObject.hideLoading();
                        // On failure the total text is cleared, but orderPrice keeps its last
                        // value, and that value is what the submit handler passes on to the pay
                        // screen.
                        totalPriceText.setText("");
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        _uiObject.hideLoading();
                        // The server string is shown as it is, without the two-decimal formatting
                        // used for the list total.
                        totalPriceText.setText(data.getData() + "元");
                        // The parsed value, for example 12.5 from the text "12.50", becomes the
                        // orderPrice that the submit handler sends to the pay screen.
                        orderPrice = Double.parseDouble(data.getData());
                    }
                });
    }

    /**
     * 加载会员地址
     */
    private void loadMemberAddress() {
        // memberCode comes straight from the intent and is null if the caller put none.
        ApiWrapper.getAgencyMemberAddress(this, memberCode)
                .subscribe(new BaseSubscriber<MemberAndKennelInformation.MemberBean>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<MemberAndKennelInformation.MemberBean> data) {
                        ToastUtils.showCenter(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<MemberAndKennelInformation.MemberBean> data) {
                        // 存储到请求对象
                        MemberAndKennelInformation.MemberBean memberData = data.getData();
                        // With no member data, orderRequest stays null, so submit clicks and
                        // coupon results do nothing. addressLoaded is still set below.
                        if (memberData != null) {
                            // 创建请求对象
                            orderRequest = new ShopCartToOrderRequestModel();
                            // 设置购物车
                            List<String> shopCartIdList = Arrays.asList(shopCartIds.split(","));
                            orderRequest.setCarts(shopCartIdList);
                            // 设置会员编码
                            orderRequest.setMemberCode(memberCode);
                            // 设置手机号
                            orderRequest.setDel(memberData.getMobile());
                            // 设置邮编
                            orderRequest.setPostcode(memberData.getPostcode());
                            // 设置收货人
                            orderRequest.setReceiver(memberData.getName());
                            // 设置地址
                            orderRequest.setReceiverAddress(memberData.getStreet());
                            // 设置地区
                            orderRequest.setReceiverArea(memberData.getArea());
                            // 设置城市
                            orderRequest.setReceiverCity(memberData.getCity());
                            // 设置省份
                            orderRequest.setReceiverProvince(memberData.getProvince());
                            // 设置token
                            orderRequest.setToken(UserManager.getInstance().getAgencyUser().getToken());
                            // 展示各个会员信息
                            nameText.setText(memberData.getName());
                            mobileText.setText(memberData.getMobile());
                            // The remark always starts empty; nothing in this screen writes it
                            // into orderRequest.
                            remarkText.setText("");
                            // Only the area is checked for emptiness, so a missing area adds ""
                            // instead of the text "null". Province "P", city "C", no area and
                            // street "S" show as "PCS".
                            String area = "";
                            if (!TextUtils.isEmpty(memberData.getArea())) {
                                area = memberData.getArea();
                            }
                            addressText.setText(memberData.getProvince()
                                    + memberData.getCity() + area
                                    + memberData.getStreet());
                            // An empty postcode hides its view even when setAddressVisible showed
                            // it. A non-empty one leaves the visibility as it was.
                            if (!TextUtils.isEmpty(memberData.getPostcode())) {
                                postcodeText.setText(memberData.getPostcode());
                            }else {
                                postcodeText.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(postcodeText, View.GONE);
                            }
                            deliveryCertifiedText.setText(memberData.getDeliveryCertified());
                        }
                        // This is set on every successful reply, with or without member data, and
                        // the submit success handler requires it.
                        addressLoaded = true;
                    }
                });
    }


    /**
     * 跳转到代理订单信息界面
     *
     * @param ctx         上下文
     * @param isNeedAddress 是否需要显示地址
     * @param shopCarId   购物车id项
     * @param type        开单类型
     * @param memberCode  会员编号
     */
    public static void start(Context ctx, boolean isNeedAddress, String shopCarId,
                             String type, String memberCode) {
        Intent intent = new Intent(ctx, AgencyOrderInformationActivity.class);
        // The caller's isNeedAddress flag is stored under "isNeedAddress", the key onCreate reads.
        // No "tag" is put, so tag is null in the opened screen.
        intent.putExtra("isNeedAddress", isNeedAddress);
        intent.putExtra("shopCarId", shopCarId);
        intent.putExtra("memberCode", memberCode);
        intent.putExtra("type", type);
        // Because no tag reaches the pay screen, its close button and success dialog both lead to
        // AgencyMainActivity and not back to the calling screen.
        ctx.startActivity(intent);
    }
}
