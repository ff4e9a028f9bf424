/*
 * Shows a read-only confirmation of a trainer or handler application before payment. The launching
 * intent carries the application model, a page key and a business type. onCreate binds the views
 * and fills them from the model and the logged-in user. The page key picks which rows stay visible
 * and which handlerKey is used to request the payment item. Two requests then run: one fills the
 * cart-count bubble, and the other names the payment item and reveals the bottom pay bar. Pay
 * opens the order screen; the title-bar close button asks through a dialog before leaving to the
 * main screen.
 */
package com.za.app.cab.business.train.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.groom.bean.GroomAndTrainPaymentModel;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.Navigator;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

/**
 * 训练师报考信息确认
 */
public class TrainInfoConfirmActivity extends BaseActivity implements View.OnClickListener {
    //titleBar
    private TitleBar2ButtonsView titleBar;
    //级别
    private TextView levelText;
    //作品犬种
    private TextView breedText;
    //作品犬说明
    private TextView breedSubText;
    //台面犬
    private TextView desktopReviewerText;
    //地面犬
    private TextView floorReviewerText;
    //会员姓名
    private TextView memberNameText;
    //VIP号
    private TextView vipNumText;
    //裁判
    private TextView judgeText;
    //培训地点
    private TextView schoolNameText;
    //缴费项名称
    private TextView paymentNameText;
    //缴费金额
    private TextView moneyText;
    //购物车
    private RelativeLayout shopCartLayout;
    //购物车商品数量
    private TextView shopCartCountText;
    //去支付
    private Button payButton;
    //底部布局
    private LinearLayout bottomLayout;
    //页面key
    private String pageKey;
    //处理的方法key
    private String handlerKey;
    //级别
    private String showLevel;
    //确认取消
    private TwoButtonDialog confirmDialog;
    //业务类型
    private String businessType;

    //申请信息
    private TrainPostApplyInfoModel applyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_info_confirm_for_volunteer_trainer);
        // A missing or empty "key" extra becomes "show". That value matches no case in initData's
        // switch, so handlerKey stays null and every row stays visible.
        pageKey = TextUtils.isEmpty(getIntent().getStringExtra("key")) ? "show" : getIntent().getStringExtra("key");
        applyInfo = getIntent().getParcelableExtra("model");
        businessType = getIntent().getStringExtra("type");
        // initView must run first because initData writes into the bound views. initData also
        // assigns handlerKey before it starts the payment-item request.
        initView();
        initData();
        initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, so the key is consumed and the screen stays open. Leaving
        // goes through the title-bar close dialog or the pay flow; other keys go to the default
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.view_title_bar);
        levelText = (TextView) findViewById(R.id.tv_level);
        breedText = (TextView) findViewById(R.id.tv_breed);
        breedSubText = (TextView) findViewById(R.id.tv_breed_desc);
        desktopReviewerText = (TextView) findViewById(R.id.tv_table_reviewer);
        floorReviewerText = (TextView) findViewById(R.id.tv_floor_reviewer);
        memberNameText = (TextView) findViewById(R.id.tv_vip_member_name);
        vipNumText = (TextView) findViewById(R.id.tv_vip_num);
        judgeText = (TextView) findViewById(R.id.tv_judge);
        schoolNameText = (TextView) findViewById(R.id.tv_training_address);
        paymentNameText = (TextView) findViewById(R.id.tv_payment_item_name);
        moneyText = (TextView) findViewById(R.id.tv_money_number);
        shopCartLayout = (RelativeLayout) findViewById(R.id.layout_shop_cart);
        shopCartCountText = (TextView) findViewById(R.id.btn_shop_cart_discount_bubble);
        payButton = (Button) findViewById(R.id.btn_pay);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
    }

    private void initData() {
        titleBar.setCenterText("确认信息");
        titleBar.setRightText("关闭");
        titleBar.setRightTextColor(getResources().getColor(R.color.red_drawer_font));
        titleBar.hideLeftButton();
        titleBar.setRightTextBackground(R.drawable.btn_continue_pay_shape);
        titleBar.setRightTextColor(getResources().getColor(R.color.red_drawer_font));
        // Without a model, the application rows keep their layout text; only the member rows below
        // and the network loads still fill in.
        if (applyInfo != null) {
            // An empty level is replaced with the literal "showLevel" so that the contains check
            // and the later string switches get a non-null value. That placeholder matches none of
            // their level cases.
            showLevel = TextUtils.isEmpty(applyInfo.getShowLevel()) ? "showLevel" : applyInfo.getShowLevel();
            // This tests the raw model value, not the substituted showLevel. "none" shows as 无.
            if ("none".equals(applyInfo.getShowLevel())) {
                levelText.setText(getString(R.string.text_show_level, "无"));
            } else {
                // Master is recognised by "MASTER", any casing of "Master", "M", or any level
                // containing 教师, and shown as 教师. Any other level gets 级 appended, so "B" shows as
                // "B级".
                if ("MASTER".equals(showLevel) || "Master".equalsIgnoreCase(showLevel) || "M".equals(showLevel) || showLevel.contains("教师")) {
                    levelText.setText(getString(R.string.text_show_level, "教师"));
                } else {
                    levelText.setText(getString(R.string.text_show_level, applyInfo.getShowLevel() + "级"));

                }
            }
            breedText.setText(getString(R.string.text_register_breed, applyInfo.getAnyBreed()));
            breedSubText.setText(getString(R.string.text_work_dog_desc, applyInfo.getAnyBreed()));
            desktopReviewerText.setText(getString(R.string.text_table_reviewer_dog, applyInfo.getDesktopReviewerDog()));
            floorReviewerText.setText(getString(R.string.text_floor_reviewer_dog, applyInfo.getFloorReviewerDog()));
            judgeText.setText(getString(R.string.text_judge_pre, applyInfo.getJudge()));
            schoolNameText.setText(getString(R.string.text_training_address_pre, applyInfo.getSchoolNameCn()));
            // Formats the model's amount to two decimals and appends the yuan suffix.
            // loadPaymentItem may replace this text once the payment item arrives.
            moneyText.setText(getString(R.string.text_money_pre, CommonUtils.formatToTwoDecimals(applyInfo.getMoney()) + getString(R.string.text_yuan_suffix)));
        }
        // The VIP number and member name come from the current session user, not the application
        // model, and are skipped when no user is logged in.
        if (UserManager.getInstance().getUser() != null) {
            vipNumText.setText(getString(R.string.text_vip_code, UserManager.getInstance().getUser().getVipNum()));
            memberNameText.setText(getString(R.string.text_vip_member_name, UserManager.getInstance().getUser().getMemberName()));
        }

        // Each page key sets handlerKey, which is the key sent to the payment-item request, and
        // hides the rows that do not apply to that business. Several branches take handlerKey from
        // the model's short name instead of a fixed string.
        switch (pageKey) {
            case "训犬师考试":
                handlerKey = applyInfo.getShortName();
                desktopReviewerText.setVisibility(View.GONE);
                floorReviewerText.setVisibility(View.GONE);
                breedSubText.setVisibility(View.GONE);
                break;
            case "牵犬师考试":
                // For handler exams the level selects the key. For example, level "B" gives
                // "handler_register@B" and hides both breed rows. A level other than A, B or C
                // leaves handlerKey unset and hides nothing.
                switch (showLevel) {
                    case "A":
                        handlerKey = "handler_register@A";
                        breedText.setVisibility(View.GONE);
                        break;
                    case "B":
                        handlerKey = "handler_register@B";
                        breedText.setVisibility(View.GONE);
                        breedSubText.setVisibility(View.GONE);
                        break;
                    case "C":
                        handlerKey = "handler_register@C";
                        breedSubText.setVisibility(View.GONE);
                        desktopReviewerText.setVisibility(View.GONE);
                        floorReviewerText.setVisibility(View.GONE);
                        break;
                }
                break;
            case "训犬师比赛":
                handlerKey = applyInfo.getShortName();
                judgeText.setVisibility(View.GONE);
                breedSubText.setVisibility(View.GONE);
                desktopReviewerText.setVisibility(View.GONE);
                floorReviewerText.setVisibility(View.GONE);
                break;
            case "牵犬师大赛":
                handlerKey = "handler_register@YAZHOU";
                judgeText.setVisibility(View.GONE);
                breedSubText.setVisibility(View.GONE);
                desktopReviewerText.setVisibility(View.GONE);
                floorReviewerText.setVisibility(View.GONE);
                break;
            case "家庭伴侣犬训练师资格考试":
            case "家庭伴侣犬训练师大赛":
                handlerKey = applyInfo.getShortName();
                judgeText.setVisibility(View.GONE);
                desktopReviewerText.setVisibility(View.GONE);
                floorReviewerText.setVisibility(View.GONE);
                breedSubText.setVisibility(View.GONE);
                break;
            case "精英大赛":
            case "精英大赛-无级别":
                handlerKey = "handler_register@show";
                judgeText.setVisibility(View.GONE);
                breedSubText.setVisibility(View.GONE);
                desktopReviewerText.setVisibility(View.GONE);
                floorReviewerText.setVisibility(View.GONE);
                break;
            case "获取资格证书":
                // Only the exact levels A, B, C, "MASTER" or 教师 set a certificate key here.
                // Whatever the level, the block after this switch hides every application row
                // except school, payment and money.
                switch (showLevel) {
                    case "A":
                        handlerKey = "handler_qualification_certificate@A";
                        break;
                    case "B":
                        handlerKey = "handler_qualification_certificate@B";
                        break;
                    case "C":
                        handlerKey = "handler_qualification_certificate@C";
                        break;
                    case "MASTER":
                    case "教师":
                        handlerKey = "handler_qualification_certificate@M";
    
                        break;
                }
                levelText.setVisibility(View.GONE);
                judgeText.setVisibility(View.GONE);
                breedSubText.setVisibility(View.GONE);
                breedText.setVisibility(View.GONE);
                desktopReviewerText.setVisibility(View.GONE);
                floorReviewerText.setVisibility(View.GONE);
                break;
            case "获取资格证书_XL":
                handlerKey = applyInfo.getShortName();
                levelText.setVisibility(View.GONE);
                judgeText.setVisibility(View.GONE);
                breedSubText.setVisibility(View.GONE);
                breedText.setVisibility(View.GONE);
                desktopReviewerText.setVisibility(View.GONE);
                floorReviewerText.setVisibility(View.GONE);
                break;
    
        }

        // Both loads run after the switch, so the payment request carries whatever handlerKey the
        // switch chose.
        loadShopCartCount();
        loadPaymentItem();
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                // The dialog is created once and reused on later presses. Title, message and
                // button labels are applied after each display call.
                if (confirmDialog == null) {
                    confirmDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {

                        @Override
                        public void onConfirm() {
                            // Confirm only closes the dialog, so the user stays on this screen.
                            confirmDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            // Cancel is the path that leaves to the main screen with businessType.
                            Navigator.startMainActivity(TrainInfoConfirmActivity.this, businessType);
                        }
                    });
                }
                // displayDialog runs before the text setters, so the labels are set on every
                // press, not just when the dialog is first built.
                confirmDialog.displayDialog();
                confirmDialog.setTitleAndMessage("提示", "当前业务已添加至购物车，请稍后办理！");
                confirmDialog.setLabelsSwapped("取消", "确认");
            }
        });
        shopCartLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.layout_shop_cart) {
            Intent intent = new Intent(this, PersonalShopCartActivity.class);
            // The cart screen receives the application's order id under the "shopId" extra.
            intent.putExtra("shopId", applyInfo.getOrderId());
            startActivity(intent);

        } else if (i == R.id.btn_pay) {
            
            // The boolean passed to OrderInformationActivity.start is true only for the two
            // certificate page keys and false for every exam or contest key. The order id and
            // business type are passed along in both cases.
            if ("获取资格证书".equals(pageKey) || "获取资格证书_XL".equals(pageKey)) {
                OrderInformationActivity.start(TrainInfoConfirmActivity.this, true, applyInfo.getOrderId(), businessType);
            } else {
                OrderInformationActivity.start(TrainInfoConfirmActivity.this, false, applyInfo.getOrderId(), businessType);
            }

        }
    }

    /**
     * 加载购物车内的商品数量
     */
    private void loadShopCartCount() {
        // The bubble shows the number of cart entries, not the sum of their quantities. For
        // example, three entries show "3".
        ApiWrapper.getShopCartList(this).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> json) {
                // An empty or null list leaves the bubble text as the layout set it, and onFailure
                // does nothing, so a failed request leaves the count unchanged.
                if (json.getData() != null && json.getData().size() > 0) {
                    String count = json.getData().size() + "";
                    shopCartCountText.setText(count);
                }
            }

            @Override
            public void onFailure(Throwable error, int responseCode, String msg, BaseModel<List<PersonalShopCartModel>> json) {

            }
        });
    }

    /**
     * 加载缴费项
     */
    private void loadPaymentItem() {
        // The loading indicator is shown before the request. Both onSuccess and onFailure hide it
        // and reveal the bottom bar, so the pay button appears only after the request finishes.
        _uiObject.showLoading();
        ApiWrapper.getGroomOrTrainPaymentItem(this, handlerKey).subscribe(new BaseSubscriber<GroomAndTrainPaymentModel>() {
            @Override
            public void onSuccess(BaseModel<GroomAndTrainPaymentModel> json) {
                if (json.getData() != null) {
                    // The payment-item name is filled only when the response has data; otherwise
                    // the row keeps its layout text.
                    paymentNameText.setText(getString(R.string.text_payment_item_name, json.getData().getName()));
                }
                // When pageKey equals one of these two handler_register keys, the amount is
                // rewritten from the application model rather than the response.
                if ("handler_register@canshai".equals(pageKey) || "handler_register@kaoshi".equals(pageKey)) {
                    moneyText.setText(getString(R.string.text_money_pre, CommonUtils.formatToTwoDecimals(applyInfo.getMoney()) + getString(R.string.text_yuan_suffix)));
                } else if (("获取资格证书".equals(pageKey) || "获取资格证书_XL".equals(pageKey)) && json.getData() != null) {
                    // Certificate pages show the price returned for the payment item, replacing
                    // the amount from initData when data is present.
                    moneyText.setText(getString(R.string.text_money_pre, CommonUtils.formatToTwoDecimals(json.getData().getPrice()) + getString(R.string.text_yuan_suffix)));
                }
                // The bar is revealed even when the response has no data, so pay stays reachable.
                bottomLayout.setVisibility(View.VISIBLE);
                _uiObject.hideLoading();

            }

            @Override
            public void onFailure(Throwable error, int responseCode, String msg, BaseModel<GroomAndTrainPaymentModel> json) {
                _uiObject.hideLoading();
                // Failure also reveals the bar, so the user can still press pay or open the cart
                // after a failed request. The amount then keeps the model value set in initData.
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * context must be an Activity, since it is cast to start for a result. The business type is
     * stored under the "type" extra, apart from "model" and "key".
     */
    public static void start(Context context, TrainPostApplyInfoModel applyInfo, String pageKey, int requestCode, String businessType) {
        // The three extras written here are the ones onCreate reads back. The model must be
        // Parcelable because onCreate reads it with getParcelableExtra. Any result is delivered to
        // the caller under requestCode.
        Intent intent = new Intent(context, TrainInfoConfirmActivity.class);
        intent.putExtra("model", applyInfo);
        intent.putExtra("key", pageKey);
        intent.putExtra("type", businessType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

}
