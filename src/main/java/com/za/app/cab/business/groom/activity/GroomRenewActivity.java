/*
 * Shows a member renewal summary and lets the user go on to the order page or open the shopping
 * cart. onCreate reads the member code, name, cart order id, end date, explanation and apply type
 * from the Intent, binds the views and fills the fixed fields. It then requests the renewal price
 * for the apply type and the cart item count. The submit button passes the cart order id and the
 * fixed order type "member" to OrderInformationActivity.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.kennel.bean.KennelRigisterPriceBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class GroomRenewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent to the price API to fetch the renewal item's price and name.
     */
    private String memberApplyType;//会员申请类型
    private TextView memberCodeView;//会员号
    private TextView memberNameView;//会员名字
    private TextView productNameView;//续费项目
    private TextView priceView;//价格
    private TextView endDateView; //截止日期
    private TextView cartCountView;
    private RelativeLayout cartLayout;
    private TitleBar2ButtonsView titleBar;
    private TextView explainView; //说明
    private TextView explainLabel;//说明label
    //提交按钮
    private TextView renewButton; //提交
    private String memberCode;//会员号
    private String memberName;//会员名字
    /**
     * Used both as the order id for OrderInformationActivity and as the "shopId" extra for the
     * cart screen.
     */
    private String shopCarId;//购物车订单id
    private String groomerEndDate;//截止日期
    /**
     * Rendered as HTML; when it is empty or missing, the explanation row is hidden.
     */
    private String giveExplain;//说明
    /**
     * Fixed order type handed to OrderInformationActivity on submit.
     */
    private String orderType = "member"; // 订单类型

    //生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cab_activity_group_continue_fee);
        Intent intent = getIntent();
        memberApplyType = intent.getStringExtra("memberApplyType");
        memberCode = intent.getStringExtra("memberCode");
        memberName = intent.getStringExtra("memberName");
        shopCarId = intent.getStringExtra("shopCarId");
        groomerEndDate = intent.getStringExtra("groomerEndDate");
        giveExplain = intent.getStringExtra("giveExplain");
        // bindViews must run before initView and initListeners touch any view, and the extras
        // above must be read before initView copies them into the views.
        bindViews();
        initView();
        initListeners();
        loadRegisterPrice(memberApplyType);
        loadShopCartCount();
    }

    //视图绑定
    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(2131298440);
        memberCodeView = (TextView) findViewById(R.id.code_view);
        memberNameView = (TextView) findViewById(R.id.vip_name_view);
        productNameView = (TextView) findViewById(2131299440);
        priceView = (TextView) findViewById(R.id.price_product_view);
        endDateView = (TextView) findViewById(R.id.date_view);
        cartCountView = (TextView) findViewById(2131297197);
        cartLayout = (RelativeLayout) findViewById(2131298164);
        //动态说明
        explainView = (TextView) findViewById(R.id.explain_view);
        explainLabel = (TextView) findViewById(R.id.explain_label_view);
        //提交按钮
        renewButton = (TextView) findViewById(R.id.order_next_step_button);
    }


    /**
     * 设置事件
     */
    private void initListeners() {
        renewButton.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        titleBar.setCenterText("会员续费");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // The left title button closes the screen; the right button has no action.
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

    }


    /**
     * Shows the count of cart entries on the badge, so a 2-entry list shows "2". An empty or null
     * list, or a failed request, hides the badge, and a failure also toasts the server message.
     * The loading indicator is hidden in both callbacks.
     */
    private void loadShopCartCount() {
        _uiObject.showLoading();
        ApiWrapper.getShopCartList(this).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
                                               @Override
                                               public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<List<PersonalShopCartModel>> model) {
                                                   _uiObject.hideLoading();
                                                   cartCountView.setVisibility(View.INVISIBLE);
                                                   ToastUtils.showCenter(strMsg);
                                               }

                                               @Override
                                               public void onSuccess(BaseModel<List<PersonalShopCartModel>> model) {
                                                   _uiObject.hideLoading();
                                                   if (model.getData() != null && model.getData().size() > 0) {
                                                       String countStr = model.getData().size() + "";
                                                       cartCountView.setText(countStr);
                                                   } else {
                                                       cartCountView.setVisibility(View.INVISIBLE);
                                                   }
                                               }
                                           }
        );
    }


    private void initView() {
        memberCodeView.setText(memberCode);
        memberNameView.setText(memberName);
        endDateView.setText(groomerEndDate);
        // The label and the text are shown or hidden together, so an empty explanation leaves no
        // bare label.
        if (TextUtils.isEmpty(giveExplain)) {
            //隐藏说明
            explainView.setVisibility(View.GONE);
            explainLabel.setVisibility(View.GONE);
        } else {
            // Html.fromHtml turns markup in the explanation into styled text instead of showing
            // raw tags.
            explainView.setText(Html.fromHtml(giveExplain));
            explainView.setVisibility(View.VISIBLE);
            explainLabel.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.order_next_step_button: //提交
                // Submit always opens the order page with false, the cart order id and the member
                // order type.
                OrderInformationActivity.start(GroomRenewActivity.this, false, shopCarId, orderType);
                break;
            // This case uses the same numeric id that was passed to findViewById for cartLayout,
            // so taps on the cart row land here and open the cart with the cart order id.
            case 2131298164: //查看购物车
                Intent intent = new Intent(GroomRenewActivity.this, PersonalShopCartActivity.class);
                intent.putExtra("shopId", shopCarId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void loadRegisterPrice(String memberApplyType) {
        // Fills the price and item name from the response, with the price formatted to two
        // decimals and followed by a string resource. On failure only a toast appears, and both
        // fields keep the layout's text.
        ApiWrapper.getRigisterPrice(this, memberApplyType).subscribe(new BaseSubscriber<KennelRigisterPriceBean>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<KennelRigisterPriceBean> model) {
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<KennelRigisterPriceBean> model) {
                KennelRigisterPriceBean priceBean = model.getData();
                priceView.setText(CommonUtils.formatToTwoDecimals(String.valueOf(priceBean.getPrice())) + getString(2131756567));
                productNameView.setText(priceBean.getName());
            }
        });
    }

}
