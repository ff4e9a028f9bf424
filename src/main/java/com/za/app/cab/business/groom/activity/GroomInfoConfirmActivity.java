/*
 * Shows a read-only confirmation screen for a groomer exam, competition, lecture or
 * qualification-certificate application before the user moves on to the order page. onCreate reads
 * the model, business key, type and pass flag from the Intent and binds the views. initData then
 * picks a payment item key from the business key (for certificates, also from the model's level,
 * certificate type and the pass flag), starts the payment-item and cart-count requests, and fills
 * the member and model fields. The content layout stays invisible until the payment-item request
 * returns, whether it succeeds or fails. The back key is swallowed, so leaving goes through the
 * title bar's close dialog or the confirm button.
 */
package com.za.app.cab.business.groom.activity;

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
import com.za.app.cab.business.groom.bean.GroomPostExamInfoModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

/**
 * 信息确认：考试、比赛、讲座报名及获取资格证书
 */
public class GroomInfoConfirmActivity extends BaseActivity implements View.OnClickListener {


    private TitleBar2ButtonsView titleBar;//titleBar布局
    private TextView vipNumView; //会员号
    private TextView memberNameView; //真实姓名
    private TextView paymentItemNameView; // 支付项目名称
    private TextView priceView; //支付项目价格
    private Button confirmButton; //确认按钮
    private TextView cartCountView; //右上角的商品数量

    /**
     * Supplied by the caller as a Parcelable under "model"; it provides the order id, level,
     * breed, school, money and certificate fields used below.
     */
    private GroomPostExamInfoModel model;

    //报名
    private TextView levelView; //参赛级别
    private TextView competitionTypeView; //参赛类型

    /**
     * Compared against "groomer_cat_nurse" to relabel the competition type row, and passed on to
     * OrderInformationActivity and the main screen; startWithCertFlag does not put it in the
     * Intent, so it is null on that path.
     */
    private String type;//判断参赛类型  幼猫护理
    /**
     * Key sent to the payment-item API; it is set only in initData's switch, so that switch has to
     * run before loadPaymentItem.
     */
    private String paymentItemKey;
    /**
     * Overwritten in onCreate by the "key" extra; its value selects the visible sections, the
     * payment item key, where the price comes from, and the flag passed when the order page
     * starts.
     */
    private String businessKey = "tag";
    /**
     * Read from the "CQ" extra; for level-based certificates (certificate type 1), true selects
     * the certificate one level above the current one.
     */
    private boolean qualifiedFlag; //资格证书是否合格


    private TextView dogBreedView; //参赛品种
    private TextView schoolView; //院校
    private RelativeLayout cartLayout;//购物车菜单布局


    private LinearLayout contentLayout; //整个内容布局
    private LinearLayout registerLayout; // 报名布局
    private LinearLayout extraLayout; // 继续教育学分布局
    private LinearLayout certificateLayout; //资格布局
    private LinearLayout tagLayout;  //标题Label


    //提示弹窗
    private TwoButtonDialog cartDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cab_activity_groom_pre_exam_info);
        // Extras are read before initView and initData because initData branches on type,
        // businessKey, qualifiedFlag and model.
        model = getIntent().getParcelableExtra("model");
        type = getIntent().getStringExtra("type");
        businessKey = getIntent().getStringExtra("key");
        qualifiedFlag = getIntent().getBooleanExtra("CQ", false);
        // Views must be bound before initData writes to them and before initListener attaches
        // handlers.
        initView();
        initData();
        initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key entirely, so the hardware back button never closes this screen;
        // all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        titleBar = findViewById(R.id.order_title_bar);
        cartLayout = (RelativeLayout) findViewById(R.id.layout_cart);
        vipNumView = findViewById(R.id.user_vip_view);
        memberNameView = findViewById(R.id.user_name_view);
        levelView = findViewById(R.id.level_view);
        competitionTypeView = findViewById(R.id.competition_view);
        dogBreedView = findViewById(R.id.product_name_view);
        schoolView = findViewById(R.id.schoolName_view);
        paymentItemNameView = findViewById(R.id.order_name_view);
        priceView = findViewById(R.id.price_view);
        confirmButton = findViewById(R.id.order_pre_info_confirm_button);
        cartCountView = findViewById(R.id.cart_count_view);
        registerLayout = findViewById(R.id.layout_register);
        extraLayout = findViewById(R.id.layout_continued_education);
        certificateLayout = findViewById(R.id.layout_qualification_certificate);
        tagLayout = findViewById(R.id.layout_tag);
        contentLayout = findViewById(R.id.layout_content);
        // Stays hidden until a loadPaymentItem callback makes it visible, so the page is not shown
        // before the payment item name (and, for certificates, the price) can be filled.
        contentLayout.setVisibility(View.INVISIBLE);
    }


    private void initData() {

        titleBar.setCenterText("确认信息");
        titleBar.setRightText("关闭");
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.showRightButton();
        titleBar.setRightTextBackground(R.drawable.shape_groom_btn_white);
        // For the cat-nursing type, the type row is relabelled as a breed label; other types keep
        // the layout's text.
        if (TextUtils.equals(type, "groomer_cat_nurse")) { //幼猫护理
            competitionTypeView.setText("比赛品种：");
        }
        // 获取资格证书时不显示标题Label
        tagLayout.setVisibility(TextUtils.equals(businessKey, "获取资格证书") ? View.GONE : View.VISIBLE);
        // Each business key decides which sections show and which payment item is priced: lectures
        // show only the certificate section, while exams and competitions also show the register
        // and continuing-education sections.
        switch (businessKey) {
            case "考试":  //考试
                paymentItemKey = "groomer_register@10";
                registerLayout.setVisibility(View.VISIBLE);
                extraLayout.setVisibility(View.VISIBLE);
                certificateLayout.setVisibility(View.VISIBLE);
                break;
            case "比赛": //比赛
                paymentItemKey = "groomer_register@12";
                registerLayout.setVisibility(View.VISIBLE);
                extraLayout.setVisibility(View.VISIBLE);
                certificateLayout.setVisibility(View.VISIBLE);
                break;
            case "讲座":  //讲座
                paymentItemKey = "groomer_register@11";
                certificateLayout.setVisibility(View.VISIBLE);
                break;
            case "获取资格证书": //获取资格证书
                certificateLayout.setVisibility(View.VISIBLE);
                // 确定支付的项目，A、B、C、M、教师、（学员）
                String showLevel = model.getShowLevel() == null ? "" : model.getShowLevel();
                int certType = model.getQualificationCertificateType();
                String category = model.getShowCategory();
                // Certificate types other than 1 are not level-based and use the model's short
                // name directly as the payment item key.
                if (certType != 1) {
                    paymentItemKey = model.getShortName();
                } else {
                    // After passing, the key targets the next level up: a B-level holder gets the
                    // @A item and a C-level holder gets the @B item.
                    if (qualifiedFlag) {
                        // 合格后晋升一级：B级申请A级证书，C级申请B级证书
                        switch (showLevel) {
                            case "B":
                                paymentItemKey = "groomer_qualification_certificate@A";
                                break;
                            case "C":
                                paymentItemKey = "groomer_qualification_certificate@B";
                                break;
                        }

                    } else {
                        // Without a pass, the key matches the current level: "C" gives @C and
                        // "MASTER" gives @M. The teacher level uses @M unless the category is "8",
                        // and unlisted levels fall back to the short name.
                        switch (showLevel) {
                            case "C":
                                paymentItemKey = "groomer_qualification_certificate@C";
                                break;
                            case "B":
                                paymentItemKey = "groomer_qualification_certificate@B";
                                break;
                            case "A":
                                paymentItemKey = "groomer_qualification_certificate@A";
                                break;
                            case "MASTER":
                                paymentItemKey = "groomer_qualification_certificate@M";
                                break;
                            case "教师":
                                if (!TextUtils.equals(category, "8")) {
                                    paymentItemKey = "groomer_qualification_certificate@M";
                                } else {
                                    paymentItemKey = model.getShortName();
                                }
                                break;
                            default:
                                paymentItemKey = model.getShortName();
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The payment item and cart count come from API calls whose callbacks fill the item name,
        // the certificate price, the cart badge and the content visibility; the fields below come
        // from the user session and the model.
        loadPaymentItem();
        loadShopCartCount();
        if (model != null) {
            vipNumView.setText(UserManager.getInstance().getUser().getVipNum());
            memberNameView.setText(UserManager.getInstance().getUser().getMemberName());
            if (model.getShowLevel() != null) {
                if ("none".equals(model.getShowLevel())) {
                    levelView.setText("无");// 比赛级别 ，等级
                } else {
                    // Adds the level suffix unless it is already there: "B" shows as "B级" and "A级"
                    // stays "A级"; the value "none" is shown as 无 by the branch above.
                    levelView.setText(model.getShowLevel() + (model.getShowLevel().endsWith("级") ? "" : "级"));
                }
            }
            dogBreedView.setText(model.getShowDogBreed());//比赛品种
            schoolView.setText(model.getSchoolNameCn());//院校
            // For certificates the price comes from the payment item response instead, so the
            // model's money is shown only for the other business keys, formatted to two decimals
            // with the RMB mark appended.
            if (!"获取资格证书".equals(businessKey)) {
                String priceShow = CommonUtils.formatToTwoDecimals(model.getMoney()) + getString(R.string.mark_for_rmb);
                priceView.setText(priceShow); // 支付项目的价格
            }
        }
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() { //右上角的关闭操作
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                // The dialog is created once and reused on later taps; its title, message and
                // labels are set again after each display call.
                if (cartDialog == null) {
                    cartDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Dismisses the dialog and stays on this screen.
                            cartDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            // Returns to the main screen, passing type along.
                            Navigator.startMainActivity(GroomInfoConfirmActivity.this, type);
                        }
                    });
                }
                cartDialog.displayDialog();
                cartDialog.setTitleAndMessage("提示", "当前业务已添加至购物车，请稍后办理！");
                cartDialog.setLabelsSwapped("取消", "确认");
            }
        });
        // Clicks on the confirm button and on the cart row both go to onClick below.
        confirmButton.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The boolean passed to OrderInformationActivity is true only for the certificate
            // business key; in both cases the order id comes from the model.
            case R.id.order_pre_info_confirm_button:
                if ("获取资格证书".equals(businessKey)) {
                    OrderInformationActivity.start(this, true, model.getOrderId(), type);
                } else {
                    OrderInformationActivity.start(this, false, model.getOrderId(), type);
                }
                break;
            case R.id.layout_cart:
                // Opens the shopping cart, passing the model's order id under "shopId".
                Intent intent = new Intent(GroomInfoConfirmActivity.this, PersonalShopCartActivity.class);
                intent.putExtra("shopId", model.getOrderId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the number of cart entries on the badge, so a 3-item list shows "3". An empty or null
     * list, or a failed request, hides the badge, and a failure also toasts the server message.
     */
    private void loadShopCartCount() {
        ApiWrapper.getShopCartList(GroomInfoConfirmActivity.this).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<List<PersonalShopCartModel>> model) {
                cartCountView.setVisibility(View.INVISIBLE);
                ToastUtils.showCenter(strMsg);
            }

            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> model) {
                if (model.getData() != null && model.getData().size() > 0) {
                    String countStr = model.getData().size() + "";
                    cartCountView.setText(countStr);
                } else {
                    cartCountView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * 获取支付项目和价格
     */
    private void loadPaymentItem() {
        // The loading indicator shown here is hidden in both callbacks, which also reveal the
        // content layout.
        _uiObject.showLoading();
        ApiWrapper.getGroomOrTrainPaymentItem(this, paymentItemKey).subscribe(new BaseSubscriber<GroomAndTrainPaymentModel>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, BaseModel<GroomAndTrainPaymentModel> model) {
                _uiObject.hideLoading();
                // On failure the page is still revealed, with the item name and the certificate
                // price left unset.
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(BaseModel<GroomAndTrainPaymentModel> model) {
                if (model.getData() != null) {
                    paymentItemNameView.setText(model.getData().getName());  //支付项目的名称
                }
                // Only the certificate flow takes its price from this response; the other flows
                // already set it from the model in initData.
                if ("获取资格证书".equals(businessKey) && model.getData() != null) {
                    String priceShow = CommonUtils.formatToTwoDecimals(model.getData().getPrice()) + getString(R.string.mark_for_rmb);
                    priceView.setText(priceShow); // 支付项目的价格
                }
                contentLayout.setVisibility(View.VISIBLE);
                _uiObject.hideLoading();
            }
        });
    }


    /**
     * 以业务类型和是否合格启动，type 不传递
     */
    public static void startWithCertFlag(Context context, boolean certFlag, GroomPostExamInfoModel model, String businessKey,
                                         int code, String type) {
        // The caller must be an Activity because the start uses startActivityForResult with the
        // given request code. The type argument is not added to the Intent, so the screen reads
        // type as null.
        Intent intent = new Intent(context, GroomInfoConfirmActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("key", businessKey);
        intent.putExtra("CQ", certFlag);
        ((Activity) context).startActivityForResult(intent, code);
    }


    /**
     * 以业务类型和参赛类型启动
     */
    public static void startWithType(Context context, GroomPostExamInfoModel model, String businessKey,
                                     int code, String type) {
        // Works like startWithCertFlag but passes type instead of the pass flag, so "CQ" reads as
        // false in onCreate.
        Intent intent = new Intent(context, GroomInfoConfirmActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("key", businessKey);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, code);
    }


}
