/*
 * Shows the entry page for the current show, with a menu that switches fragments, and runs a chain
 * of checks when the apply area is clicked. A click first requires a login and open entries, then
 * fetches member and kennel information. When that response holds a member and the user has a VIP
 * number, the apply verification is requested. handleVerifyResult then turns the verification into
 * a toast, the order dialog or the next screen. The dog-choice screen (request 100) and the notice
 * screen (request 99) close this page when they return their own request code as the result.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jaeger.library.StatusBarUtil;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalMyOrderActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.bean.GameApplyVerifyModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.listener.OnConfirmListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.ClickableImageDialog;
import com.za.app.cab.ui.view.GameContentMenuView;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 报名单页
 */
public class GameContentActivity extends SwipeBackActivity implements View.OnClickListener, GameContentMenuView.OnMenuItemClickListener {

    private GameContentMenuView menuView;
    private TitleBar2ButtonsView titleBar;
    private RelativeLayout applyLayout;
    /**
     * onCreate reads this from the isAsianCup extra, and menuNumber from the menuNum extra
     * (default 0), before initData uses them to show the first fragment.
     */
    private boolean asianCup;
    private int menuNumber = 0;


    private void requestApplyVerify() {
        _uiObject.showLoading();
        ApiWrapper.getGameApplyVerifyResult(this).subscribe(new BaseSubscriber<GameApplyVerifyModel>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<GameApplyVerifyModel> model) {
                _uiObject.hideLoading();
                // Code 105 gets a fixed message, while 106 and every other code show the server's
                // message.
                if (code == 105) {
                    ToastUtils.showCenter("犬主人会员无效");
                } else if (code == 106) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onSuccess(BaseModel<GameApplyVerifyModel> data) {
                // The result is handled before the loader is hidden.
                handleVerifyResult(data.getData());
                _uiObject.hideLoading();
            }
        });
    }

    private void bindListeners() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Both the left button and any key report RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        applyLayout.setOnClickListener(this);
        menuView.setOnItemClickListener(this);
    }

    private void showMyOrderDialog() {
        // The dialog is shown before its listener is set; confirming dismisses it and opens the
        // personal orders screen.
        final ClickableImageDialog dialog = new ClickableImageDialog(this, R.style.ClickableImageDialog);
        dialog.show();
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent(GameContentActivity.this, PersonalMyOrderActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // menuNumber picks the starting fragment; onMenuSelected repeats this call with the index
        // the user chose.
        menuView.showFragment(menuNumber, "game", null, asianCup);
        menuView.bindHeaderData("game", null);
    }

    private void initView() {
        menuView = findViewById(R.id.ll_game_content_top_sample);
        applyLayout = findViewById(R.id.rl_content_send_apply);
        titleBar = findViewById(R.id.title_bar_game);
        titleBar.hideRightButton();
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_left));
        titleBar.setCenterText(getResources().getString(R.string.game_input_dog_title));
    }



    /**
     * 打开犬展选择
     */
    private void openDogChoice() {
        Intent intent = new Intent(GameContentActivity.this, GameDogChoiceActivity.class);
        // Request 100; onActivityResult finishes this page only when the result is also 100.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onMenuSelected(int i) {
        menuView.showFragment(i, "game", null, asianCup);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes mirror the request codes: 100 from dog choice and 99 from the notice screen
        // each finish this page, and anything else keeps it open.
        if (requestCode == 100 && resultCode == 100) {
            finish();
        }
        if (requestCode == 99 && resultCode == 99) {
            finish();
        }
    }

    @Override
    public void onClick(final View v) {

        // When the user is not logged in, the login screen is opened and the click stops before
        // any loader is shown.
        if (!UserManager.getInstance().isLogin()) {
            Navigator.startReactActivity(this, "Login");
            return;
        }
        // An ended entry period stops the click before any network request is made.
        if (UserManager.getInstance().getCurrentGame().getClosingEntries()){
            ToastUtils.showCenter("此犬展报名已结束，请报名其他犬展。");
            return;
        }

        _uiObject.showLoading();
        ApiWrapper.getMemberKennelInformation(mContext).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<MemberAndKennelInformation> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> data) {
                _uiObject.hideLoading();
                // Verification runs only when the response holds a member and the session user has
                // a non-empty VIP number; otherwise the click ends after the loader is hidden,
                // with no message.
                if (data.getData().getMember() != null && UserManager.getInstance().getUser() != null && !TextUtils.isEmpty(UserManager.getInstance().getUser().getVipNum())) {
                    requestApplyVerify();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_game_content_view);
        asianCup = getIntent().getBooleanExtra("isAsianCup", false);
        menuNumber = getIntent().getIntExtra("menuNum", 0);
        initView();
        initData();
        bindListeners();
        // The status bar is made transparent after the content view and listeners are in place.
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置报名按钮是否可被点击
     */
    public void setApplyClickable(boolean flag) {
        // Turns click delivery for the apply area on or off, and with it whether onClick's checks
        // can start.
        applyLayout.setClickable(flag);
    }

    /**
     * 处理验证结果
     */
    private void handleVerifyResult(GameApplyVerifyModel model) {
        // The checks run in a fixed order, and the first one that fails decides the outcome.
        // rightVip must be exactly "yes", order exactly "no", and the current game's enroll status
        // exactly "false"; any other value, null included, counts as failed. Example: rightVip
        // "yes" with order null opens the order dialog.
        if (model == null) {
            return;
        } else {
            if (!"yes".equals(model.getRightVip())) {
                ToastUtils.showCenter("您的会员已失效，无法报名");
            } else if (!"no".equals(model.getOrder())) {
                showMyOrderDialog();
            } else if (!"false".equals(UserManager.getInstance().getCurrentGame().getEnrollStatus())) {
                ToastUtils.showCenter("犬只报名数量已达上线，无法报名");
            } else {
                // Once all checks pass, newVip "no" goes straight to dog choice; any other value,
                // null included, first opens the notice screen with request 99.
                if ("no".equals(model.getNewVip())) {
                    openDogChoice();
                } else {
                    Intent intent = new Intent(GameContentActivity.this, GameJoinAttentionActivity.class);
                    startActivityForResult(intent, 99);
                }
            }
        }
    }
}
