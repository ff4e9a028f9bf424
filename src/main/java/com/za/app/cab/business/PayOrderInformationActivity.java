/*
 * Shows an order confirmation screen for a set of shopping-cart ids, creates the order, and then
 * either leads to payment or deletes the order. onCreate reads the launch extras and calls
 * loadMemberInfo, which fills in the receiver details and the request model and then calls
 * loadOrderList. loadOrderList fills the adapter, computes orderPrice and calls
 * submitOrder(false), so the order is created in the background. This happens when the items fail
 * to load as well. The pay button goes to payment if orderId is set, and otherwise submits the
 * order first. Back, the title-bar back button and a 501 result from payment all open the cancel
 * dialog.
 */
package com.za.app.cab.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.za.app.cab.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.personal.OrderInformationBean;
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.ConfirmDialog4;
import com.za.app.cab.ui.dialog.ImageToast;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.ViewUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:订单信息页面
 */
public class PayOrderInformationActivity extends SwipeBackActivity {
    private TitleBar2ButtonsView titleBar;
    private LinearLayout addressLayout;
    private TextView receiverNameText;
    private TextView mobileText;
    private TextView phoneText;
    private TextView totalPriceText;
    private TextView payButton;
    private LinearLayout addressContainer;
    /**
     * Built only when the member lookup returns a member; otherwise it stays null, and submitOrder
     * sends it as it is.
     */
    private ShopCartToOrderRequestModel orderRequest = null;
    private String shopCartId;
    /**
     * Empty until submitOrder succeeds. Whether it is set decides between paying and submitting,
     * and between deleting the order and deleting the cart entries.
     */
    private String orderId;
    private TextView addressText;
    private TextView postcodeText;
    private OrderListAdapter orderAdapter = null;
    private List<OrderInformationBean> orderList;
    /**
     * Sum of the line totals, 0 until loadOrderList succeeds; it is passed on to the payment
     * screen.
     */
    private double orderPrice;
    /**
     * Set once member info loads, whether or not a member came back; submitOrder ignores its
     * response while this is false.
     */
    private boolean memberLoaded;
    /**
     * The value "fromShopCar" makes this screen finish as payment starts.
     */
    private String tag;

    /**
     * The value "hybridizationInformationBlood" makes the payment screen start for a result and
     * makes both delete paths set result 501.
     */
    private String type;
    private ListView listView;
    private TextView deliveryCertifiedText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the payment screen started in goToPay. Result 500 is passed up and this
        // screen closes; result 501 reopens the cancel dialog.
        if (requestCode == 200 && resultCode == 500) {
            setResult(500);
            finish();
        } else if (requestCode == 200 && resultCode == 501) {
            showCancelDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the cancel dialog decides what happens.
        showCancelDialog();
    }

    private void initListener() {
        titleBar.setCenterText("订单信息");
        titleBar.hideRightButton();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                showCancelDialog();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        payButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With an order already created, go straight to payment; otherwise create it
                // first, and submitOrder opens payment when it succeeds.
                if (!TextUtils.isEmpty(orderId)) {
                    goToPay();
                } else {
                    submitOrder(true);
                }
            }
        }, 1000));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        Intent intent = getIntent();
        // The cart ids arrive under "shopCarId". start() stores its type argument under "type" and
        // sets no "tag", so tag is null for launches through start().
        boolean isNeedAddress = intent.getBooleanExtra("isNeedAddress", false);
        shopCartId = intent.getStringExtra("shopCarId");
        tag = intent.getStringExtra("tag");
        type = intent.getStringExtra("type");
        // Views must be bound before setAddressVisible and initListener, because both use them.
        bindViews();
        setAddressVisible(isNeedAddress);
        // The list must exist before loadMemberInfo starts the chain that appends items to it.
        orderList = new ArrayList<>();
        initListener();
        loadMemberInfo();
    }


    /**
     * Deletes the cart entries by their comma-separated ids, shows a toast and closes. For the
     * hybridization type it sets result 501 first.
     */
    private void deleteShopCartData(String cartIds) {
        _uiObject.showLoading();
        ApiWrapper.deleteShopCartData(mContext, cartIds).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<String> rsp) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> rsp) {
                _uiObject.hideLoading();
                ImageToast toast = ImageToast.getInstance();
                toast.setMessage(getString(R.string.br_cancel_order_success));
                toast.show();
                if (TextUtils.equals("hybridizationInformationBlood", type)) {
                    setResult(501);
                }
                finish();
            }
        });
    }

    private void showCancelDialog() {
        // The dialog's cancel callback carries out the deletion; the confirm callback does
        // nothing, which leaves the screen open.
        ConfirmDialog4 cancelDialog = new ConfirmDialog4(mContext, R.style.br_dialog_no_padding, new ConfirmDialog4.ConfirmCallback() {
            @Override
            public void onCancel() {
                // Once an order exists it is the order that gets deleted; before that, the cart
                // entries are deleted.
                if (!TextUtils.isEmpty(orderId)) {
                    deleteOrder(orderId);
                } else {
                    deleteShopCartData(shopCartId);
                }
            }

            @Override
            public void onConfirm() {

            }
        });
        cancelDialog.show();
        VdsAgent.showDialog(cancelDialog);
        cancelDialog.setButtonTexts("继续支付", "删除订单");
        cancelDialog.setTitleAndContent("撤销办理", "是否要取消并删除当前订单");
    }


    private void bindViews() {
        deliveryCertifiedText = findViewById(R.id.tv_delivery_certified);
        titleBar = findViewById(R.id.br_tb_pay_order);
        addressContainer = findViewById(R.id.br_ll_address_container);
        totalPriceText = findViewById(R.id.br_tv_total_price_value);
        receiverNameText = findViewById(R.id.br_content_receiver_name);
        mobileText = findViewById(R.id.br_content_mobile_value);
        phoneText = findViewById(R.id.br_content_phone_value);
        addressLayout = findViewById(R.id.br_my_address__address_method_layout);
        listView = findViewById(R.id.list_view);
        payButton = findViewById(R.id.br_my_address_pay_button);
        addressText = findViewById(R.id.tv_address);
        postcodeText = findViewById(R.id.br_content_post_code_value);
    }

    /**
     * Hands the order id, the price, tag and type on to PayInformationActivity.
     */
    private void goToPay() {
        Intent intent = new Intent(this, PayInformationActivity.class);

        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("tag", tag);
        intent.putExtra("type", type);

        // For this tag the screen is already finishing when the payment screen starts.
        if ("fromShopCar".equals(tag)) {
            finish();
        }
        // Only this type waits for a result, which onActivityResult handles under request code
        // 200.
        if (TextUtils.equals("hybridizationInformationBlood", type)) {
            startActivityForResult(intent, 200);
        } else {
            startActivity(intent);
        }
    }

    private void loadMemberInfo() {
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<MemberAndKennelInformation> rsp) {
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> memberAndKennelInformationBaseModel) {
                // The response data must be non-null; only a null member is handled.
                MemberAndKennelInformation.MemberBean member = memberAndKennelInformationBaseModel.getData().getMember();
                if (member != null) {
                    orderRequest = new ShopCartToOrderRequestModel();
                    // For example, "a,b" becomes ["a","b"]. shopCartId must be non-null, or split
                    // throws.
                    List<String> shopCartIds = Arrays.asList(shopCartId.split(","));
                    orderRequest.setCarts(shopCartIds);
                    orderRequest.setDel(member.getMobile());
                    orderRequest.setPostcode(member.getPostcode());
                    orderRequest.setReceiver(member.getName());
                    orderRequest.setReceiverAddress(member.getStreet());
                    orderRequest.setReceiverArea(member.getArea());
                    orderRequest.setReceiverCity(member.getCity());
                    orderRequest.setReceiverProvince(member.getProvince());
                    orderRequest.setToken(UserManager.getInstance().getUser().getToken());
                    receiverNameText.setText(member.getName());
                    mobileText.setText(member.getMobile());
                    phoneText.setText(member.getPhone());
                    // The area goes into the request but not into this line, which joins province,
                    // city and street with no separators.
                    addressText.setText(member.getProvince() + member.getCity() + member.getStreet());
                    if (!TextUtils.isEmpty(member.getPostcode())) {
                        postcodeText.setText(member.getPostcode());
                    } else {
                        // An empty postcode hides its view, even after setAddressVisible has shown
                        // it.
                        postcodeText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(postcodeText, View.GONE);
                    }
                    deliveryCertifiedText.setText(member.getDeliveryCertified());
                }
                // The item list loads even when no member came back.
                memberLoaded = true;
                loadOrderList(shopCartId);
            }
        });
    }

    /**
     * Called with true from the pay button, which then opens payment after success; called with
     * false from loadOrderList, which only records the order id.
     */
    private void submitOrder(final boolean delayGotoPay) {
        _uiObject.showLoading();
        ApiWrapper.shopCartToOrder(mContext, orderRequest).subscribe(new BaseSubscriber<SingleStringModel>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<SingleStringModel> rsp) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<SingleStringModel> singleStringModelBaseModel) {
                _uiObject.hideLoading();
                // A negative total or member info that has not loaded leaves orderId empty, so the
                // next press of the pay button submits again.
                if (orderPrice < 0) {
                    return;
                }
                if (!memberLoaded) {
                    return;
                }
                // Surrounding whitespace is trimmed from the returned id before it is stored and
                // sent to payment.
                orderId = singleStringModelBaseModel.getData().getString().trim();
                if (delayGotoPay) {
                    goToPay();
                }
            }
        });
    }

    private void loadOrderList(String shopCartIds) {
        ApiWrapper.getOrderInformationList(this, shopCartIds).subscribe(new BaseSubscriber<List<OrderInformationBean>>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<List<OrderInformationBean>> rsp) {
                ToastUtils.showCenter(strMsg);
                submitOrder(false);
            }

            @Override
            public void onSuccess(BaseModel<List<OrderInformationBean>> listBaseModel) {
                _uiObject.hideLoading();
                // Items are appended to the existing list and not replaced.
                orderList.addAll(listBaseModel.getData());
                if (orderAdapter == null) {
                    orderAdapter = new OrderListAdapter(mContext, orderList);
                    listView.setAdapter(orderAdapter);
                } else {
                    orderAdapter.notifyDataSetChanged();
                }
                //按子项撑开列表高度
                ViewUtils.setListViewHeightByChildren(listView, UserManager.getInstance().getScreenWidth());
                // For example, totals "30" and "20.5" give 50.5, which is shown through the
                // formatter with "元" appended.
                orderPrice = orderAdapter.calculateTotal();
                totalPriceText.setText(CommonUtils.formatToTwoDecimals(String.valueOf(orderPrice)) + "元");
                // Submitting after the total is set means submitOrder's price check sees the
                // loaded value.
                submitOrder(false);
            }
        });

    }

    /**
     * Shows or hides the four address views together, and reports each change to VdsAgent as well.
     */
    private void setAddressVisible(boolean isVisible) {
        if (isVisible) {
            addressLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressLayout, View.VISIBLE);
            addressContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressContainer, View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addressText, View.VISIBLE);
            postcodeText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(postcodeText, View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressLayout, View.GONE);
            addressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressContainer, View.GONE);
            addressText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressText, View.GONE);
            postcodeText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(postcodeText, View.GONE);
        }
    }

    /**
     * Same flow as deleteShopCartData, but it deletes the created order by its id.
     */
    private void deleteOrder(String orderId) {
        _uiObject.showLoading();
        ApiWrapper.deleteBusinessOrder(mContext, orderId).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<String> rsp) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> rsp) {
                _uiObject.hideLoading();
                ImageToast toast = ImageToast.getInstance();
                toast.setMessage(getString(R.string.br_cancel_order_success));
                toast.show();
                if (TextUtils.equals("hybridizationInformationBlood", type)) {
                    setResult(501);
                }
                finish();
            }
        });
    }

    /**
     * The type argument is stored as "type", the extra that selects the result-code path;
     * isAddressNeedInput controls the address block.
     */
    public static void start(Context context, boolean isAddressNeedInput, String cartId, String type) {
        // The intent is launched with startActivity, so a caller using this method receives none
        // of this screen's setResult codes.
        Intent intent = new Intent(context, PayOrderInformationActivity.class);
        intent.putExtra("isNeedAddress", isAddressNeedInput);
        intent.putExtra("shopCarId", cartId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
