/*
 * Creates a game entry order as soon as the page opens and then lets the user pay for it from
 * their balance. onCreate reads the entry options from the intent, and loadPreferences reads the
 * cached game and the pedigree and handler strings saved in preferences. submitOrder sends these
 * to the server. The content area stays invisible until that request answers. Success fills in the
 * order details and keeps the returned order id. Failure shows a status message, and only errors
 * outside four fixed codes make the retry area re-run the same request. The pay button asks for
 * confirmation, then pays the kept order id. The close button, any key press and a successful
 * payment all set RESULT_CANCELED.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.bean.GameGeneraterOrderBean;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.payment.handler.BalancePayHandler;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalOrderPaymentModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.PrefsUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 赛事订单支付界面
 */
public class GameOrderPaymentActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Starts INVISIBLE in initView and is revealed by the first server answer, whether success or
     * failure.
     */
    private LinearLayout contentLayout;
    private TitleBar2ButtonsView titleBar;
    private TextView gameNameText;
    private TextView orderTimeText;
    private TextView ticketCountText;
    private TextView moneyText; // 实际支付价格
    private TextView payButton;
    private TextView statusText;
    private RelativeLayout retryLayout;

    private GameViewModel gameViewModel;
    /**
     * Defaults to 0 when the extra is missing; it is shown only as a count after the entry-number
     * label.
     */
    private int totalGameNum;
    /**
     * The amount comes from the intent, not from the order response, so the shown price is
     * whatever the previous page passed in.
     */
    private String money;
    /**
     * Set only by a successful order response with non-null data; while empty, showConfirmDialog
     * does nothing.
     */
    private String orderId;
    private String showNum;
    private String stickerFlag;
    /**
     * Read from the preference key "cku"; an empty value stops submitOrder before any request.
     */
    private String pedigreeCode;
    /**
     * Read from the preference key "info", which GamePersonInfoActivity writes as
     * "memberCode,name,mobile".
     */
    private String ownerInfo;
    private String ageGroup;
    private String isOwner;
    private String couponNum;
    /**
     * Built once on the first pay tap and reused for later taps.
     */
    private TwoButtonDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity_order_payment);
        Intent intent = getIntent();
        // Any of these extras may be null. submitOrder checks only showNum and ageGroup;
        // stickerFlag, isOwner and couponNum are sent as they are.
        isOwner = intent.getStringExtra("isOwner");
        ageGroup = intent.getStringExtra("ageGroup");
        showNum = intent.getStringExtra("showNum");
        stickerFlag = intent.getStringExtra("stickerFlag");
        couponNum = intent.getStringExtra("couponNum");
        totalGameNum = intent.getIntExtra("totalGameNum", 0);
        // Must run before submitOrder, because the order request needs the pedigreeCode and owner info
        // stored in preferences.
        loadPreferences();
        initView();
        // The order is created as soon as the page opens. If showNum, pedigreeCode, ownerInfo or
        // ageGroup is empty, submitOrder returns at once and the content stays hidden.
        submitOrder(stickerFlag, showNum, pedigreeCode, ownerInfo, ageGroup, isOwner);
        initListeners();
    }

    private void initListeners() {
        titleBar.setAction(new TitleBarActionListener() {

            // The right button shows the close icon set in initView, so closing always reports a
            // cancelled result.
            @Override
            public void onRightButtonClick() {
                setResult(RESULT_CANCELED);
                GameOrderPaymentActivity.this.finish();
            }

            // Left button is hidden in initView, so this handler is left empty.
            @Override
            public void onLeftButtonClick() {
            }
        });
        payButton.setOnClickListener(this);
        retryLayout.setOnClickListener(this);
    }

    /**
     * 加载支付数据
     */
    private void initData() {
        // 赛事数据
        if (gameViewModel != null) {
            String gameName = gameViewModel.getMain_game_name();
            gameNameText.setText(gameName);
            // 组装日期
            String gameOrderTime = CommonUtils.formatMonthDay(gameViewModel.getStarting_data()) + "-"
                    + CommonUtils.formatMonthDay(gameViewModel.getEnding_data());
            if (!TextUtils.isEmpty(gameViewModel.getShows_detail())) {
                gameOrderTime += "(" + gameViewModel.getShows_detail() + ")";
            }
            orderTimeText.setText(gameOrderTime);
        }
        // 报名数量
        String orderNum = getResources().getString(R.string.game_order_num) + totalGameNum;
        ticketCountText.setText(orderNum);
        // 支付金额
        moneyText.setText(CommonUtils.formatToTwoDecimals(money));
    }

    private void initView() {
        // 主内容包裹布局
        contentLayout = (LinearLayout) findViewById(R.id.ll_content_layout);
        // title
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar_s);
        titleBar.setRightImage(getResources().getDrawable(R.drawable.close_placeholder_icon));
        titleBar.setCenterText(getResources().getString(R.string.game_order_payment_title));
        titleBar.hideLeftButton();
        // 赛事名称
        gameNameText = (TextView) findViewById(R.id.tv_game_name);
        // 赛事时间
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        // 报名数量
        ticketCountText = (TextView) findViewById(R.id.tv_ticket_count);
        // 支付金额
        moneyText = (TextView) findViewById(R.id.tv_money);
        // 确认支付按钮
        payButton = (TextView) findViewById(R.id.tv_payment);
        // Kept hidden so that half-filled order details are not shown before the order request
        // answers.
        contentLayout.setVisibility(View.INVISIBLE);
        // 状态显示
        statusText = (TextView) findViewById(R.id.tv_status);
        // 重试
        retryLayout = (RelativeLayout) findViewById(R.id.rl_retry_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_payment:
                // The amount text is written only by initData after a successful order;
                // showConfirmDialog also checks orderId.
                if (TextUtils.isEmpty(moneyText.getText().toString())) {
                    return;
                }
                showConfirmDialog();
                break;
            case R.id.rl_retry_layout:
                // Reached only while the retry area is clickable. setOnClickListener makes it
                // clickable, and onFailure turns that off for the four fixed error codes.
                submitOrder(stickerFlag, showNum, pedigreeCode, ownerInfo, ageGroup, isOwner);
                break;
        }
    }

    /**
     * Besides preferences, this loads the cached current game and the intent amount, all needed
     * before submitOrder and initData.
     */
    private void loadPreferences() {
        gameViewModel = UserManager.getInstance().getCurrentGame();
        pedigreeCode = PrefsUtils.getString(this, "cku", "");
        ownerInfo = PrefsUtils.getString(this, "info", "");
        money = getIntent().getStringExtra("money");
    }

    private void submitOrder(String stickerFlag, String showNum, String pedigreeCode, String ownerInfo, String ageGroup, String isOwner) {
        // With any required value empty, no loading is shown and no callback runs, so the content
        // stays invisible.
        if (TextUtils.isEmpty(showNum) || TextUtils.isEmpty(pedigreeCode) || TextUtils.isEmpty(ownerInfo) || TextUtils.isEmpty(ageGroup)) {
            return;
        }
        // Both callbacks hide the loading again.
        _uiObject.showLoading();
        // Arguments follow the bean constructor's order; couponNum comes straight from the field.
        GameGeneraterOrderBean bean = new GameGeneraterOrderBean(stickerFlag, showNum, ageGroup, pedigreeCode, ownerInfo, "0", couponNum);
        bean.setIsOwner(isOwner);
        ApiWrapper.getGameGenerateOrder(this, bean).subscribe(new BaseSubscriber<PersonalOrderPaymentModel>() {

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<PersonalOrderPaymentModel> data) {
                _uiObject.hideLoading();
                // Content is revealed on failure too, so the retry area and status are shown with
                // it.
                if (contentLayout.getVisibility() == View.INVISIBLE) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
                if (retryLayout.getVisibility() == View.INVISIBLE || retryLayout.getVisibility() == View.GONE) {
                    retryLayout.setVisibility(View.VISIBLE);
                }
                titleBar.setCenterText(getResources().getString(R.string.game_order_title));
                // Codes -41004 to -41007 are treated as final: retry is made unclickable and the
                // failure icon is shown. -41007 shows the server's own message. Any other code
                // shows the retry text with the refresh icon and lets a tap resend.
                if (code == -41004) {
                    statusText.setText(getResources().getString(R.string.game_order_game_null));
                    retryLayout.setClickable(false);
                    setTopDrawable(statusText, R.drawable.game_order_payment_failed);
                } else if (code == -41005) {
                    statusText.setText(getResources().getString(R.string.game_order_over_time));
                    retryLayout.setClickable(false);
                    setTopDrawable(statusText, R.drawable.game_order_payment_failed);
                } else if (code == -41006) {
                    statusText.setText(getResources().getString(R.string.game_order_empty_state));
                    retryLayout.setClickable(false);
                    setTopDrawable(statusText, R.drawable.game_order_payment_failed);
                } else if (code == -41007) {
                    statusText.setText(message);
                    retryLayout.setClickable(false);
                    setTopDrawable(statusText, R.drawable.game_order_payment_failed);
                } else {
                    statusText.setText(getResources().getString(R.string.game_order_retry));
                    retryLayout.setClickable(true);
                    setTopDrawable(statusText, R.drawable.game_payment_refresh_icon);
                }
            }

            @Override
            public void onSuccess(BaseModel<PersonalOrderPaymentModel> result) {
                if (contentLayout.getVisibility() == View.INVISIBLE) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
                // After a successful retry the retry area is removed and the payment title
                // replaces the failure title.
                if (retryLayout.getVisibility() == View.VISIBLE) {
                    retryLayout.setVisibility(View.GONE);
                }
                titleBar.setCenterText(getResources().getString(R.string.game_order_payment_title));
                // initData does not read orderId, so filling the views before storing the id is
                // harmless.
                initData();
                if (result.getData() != null) {
                    orderId = result.getData().getId();
                }
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * 设置不同状态对应的顶部图标
     */
    private void setTopDrawable(TextView textView, int drawableRes) {
        // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with the drawable's current bounds. The icon is placed above the text.
        Drawable drawable = getResources().getDrawable(drawableRes);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.margin_normal));
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    private void showConfirmDialog() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // 提示是否确认支付
        if (confirmDialog == null) {
            // The confirm listener reads the orderId field when it runs, so the reused dialog
            // always pays the latest order.
            confirmDialog = new TwoButtonDialog(mContext, new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // 余额支付
                    new BalancePayHandler(GameOrderPaymentActivity.this, orderId, new BalancePayHandler.BalancePaymentCallback() {
                        @Override
                        public void onSuccess() {
                            // A successful payment reports the same cancelled result as closing
                            // the page.
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }).pay();
                }

                @Override
                public void onCancel() {
                    confirmDialog.cancel();
                }
            });
        }
        // Title and labels are set again each time, after the dialog is displayed.
        confirmDialog.displayDialog();
        confirmDialog.setTitleAndMessage("是否确认支付？", "");
        confirmDialog.setLabels("取消", "确认");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, sets the cancelled result before default handling, which
        // finishes the page on back.
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }
}
