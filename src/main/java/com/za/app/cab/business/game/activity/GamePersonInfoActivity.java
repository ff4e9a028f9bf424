/*
 * Collects the dog handler for a game entry and then opens the order confirmation page. A handler
 * is found in one of two ways: by member code, typed in and looked up with the search icon, or by
 * choosing from the handlers under the logged-in account, which come back through
 * onActivityResult. A successful lookup fills in the name and mobile, stores memberCode, marks the
 * page verified, and asks the server whether this is a dog owner group case, whose dialog sets
 * isOwner. Submit needs a verified lookup whose code matches the input. It saves
 * "code,name,mobile" under the preference "info", which the payment page reads, and forwards the
 * entry extras. When the order page returns 101, this page returns 101 and closes.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.bean.GameDogPersonModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.business.game.bean.HandlerBean;
import com.za.app.cab.business.passportdecals.bean.PassportDecalsInfo;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.za.app.cab.ui.weight.FirstLineAlignedCheckBox;
import com.app.cab.utils.LogUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 填写人员信息
 */
public class GamePersonInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Request code for the handler choice page. It is also the result code expected back from both
     * child pages.
     */
    private static final int REQUEST_CODE1 = 101;
    /**
     * Request code for GameOrderEnsureActivity; a 101 result from it closes this page with 101.
     */
    private static final int REQUEST_CODE2 = 102;
    private TitleBar2ButtonsView titleBar;

    private String ageGroup;
    private String showNum;
    /**
     * Code from the last successful lookup, cleared by clearFields. goToOrderEnsure requires it to
     * be non-empty and equal to the typed code.
     */
    private String memberCode = "";
    private String mainShowId;  //赛事id
    private String showCodes;
    private String pedigreeCertifiedCode;
    /**
     * Forwarded to the order page and used as the key for the passport decal check.
     */
    private String identificationFlag;
    /**
     * Sent to the order page as-is. The dog owner group dialog sets it: confirm sets "1", cancel
     * sets "0". A lookup that the server says is not an owner-group case resets it to "0".
     */
    private String isOwner = "0";

    private LinearLayout headerLayout;
    private RelativeLayout queryOwnLayout;
    private RelativeLayout submitLayout;
    private RelativeLayout verifyLayout;
    private EditText memberCodeInput;
    private TextView nameText;
    private ImageView searchIcon;
    private TextView mobileText;
    private EditText phoneInput;
    private FirstLineAlignedCheckBox needBillCheckBox;
    private FirstLineAlignedCheckBox agreementCheckBox;
    private CheckBox stickerCheckBox;
    /**
     * Set true by a successful handler lookup; submit taps are ignored until then.
     */
    private boolean verified;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity_person_info);
        Intent intent = getIntent();
        ageGroup = intent.getStringExtra("ageGroup");
        showNum = intent.getStringExtra("showNum");
        mainShowId = intent.getStringExtra("mainShowId");
        showCodes = intent.getStringExtra("showCodes");
        pedigreeCertifiedCode = intent.getStringExtra("pedigreeCertifiedCode");
        identificationFlag = intent.getStringExtra("identificationFlag");
        initView();
        initListener();
    }


    /**
     * 初始化事件
     */
    private void initListener() {
        // Both boxes start checked; after this they change only through the manual toggles in
        // onClick.
        needBillCheckBox.setChekced(true);
        agreementCheckBox.setChekced(true);
        searchIcon.setOnClickListener(this);
        needBillCheckBox.setOnClickListener(this);
        agreementCheckBox.setOnClickListener(this);
        queryOwnLayout.setOnClickListener(this);
        agreementCheckBox.setCkeckBoxClickble(false);
        submitLayout.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // The right button shows the underlined notice text, and it opens the notice page
                // at pageNum 1.
                Intent intent = new Intent(GamePersonInfoActivity.this, GameJoinAttentionActivity.class);
                intent.putExtra("pageNum", 1);
                startActivity(intent);
            }
        });
        stickerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking the box starts the server check. A failed check unchecks it, which
                // calls back here with false and so starts no further request.
                if (isChecked) {
                    checkPassportDecals(identificationFlag);
                }
            }
        });

        // 添加手机号
        if (UserManager.getInstance().getUser() != null) {
            // Phone is prefilled from the logged-in user; clearFields empties it and
            // fillHandlerInfo fills it again.
            phoneInput.setText(UserManager.getInstance().getUser().getPhone());
        }
    }


    /**
     * 初始化View
     */
    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar_s);
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.back_icon));
        GameViewModel gameViewModel = UserManager.getInstance().getCurrentGame();
        // Falls back to the notice title when no current game is cached.
        String title = (gameViewModel != null) ? gameViewModel.getMain_game_name() : getResources().getString(R.string.notice_title);
        titleBar.setCenterText(title);
        Spanned html = Html.fromHtml("<u>参展<br>须知</u>");
        titleBar.setRightText(html);

        headerLayout = (LinearLayout) findViewById(R.id.ll_header_layout);
        // 查询本人信息布局
        queryOwnLayout = (RelativeLayout) findViewById(R.id.rl_query_own_layout);
        // 用户信息录入（需要输入）
        memberCodeInput = (EditText) findViewById(R.id.et_reception_code);
        // 搜索图标
        searchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        // 姓名Text
        nameText = (TextView) findViewById(R.id.tv_name);
        verifyLayout = (RelativeLayout) findViewById(R.id.rl_verify_layout);
        // 手机号码
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        // 手机号（需要输入）
        phoneInput = (EditText) findViewById(R.id.et_phone);
        needBillCheckBox = (FirstLineAlignedCheckBox) findViewById(R.id.fcb_need_bill);
        // 协议内容
        agreementCheckBox = (FirstLineAlignedCheckBox) findViewById(R.id.fcb_agreement);
        // 确认按钮Layout
        submitLayout = (RelativeLayout) findViewById(R.id.rl_submit_layout);
        // 护照领取确认
        stickerCheckBox = (CheckBox) findViewById(R.id.cb_passport);

        needBillCheckBox.setDrawableButton(R.drawable.game_apply_status_selector);
        agreementCheckBox.setDrawableButton(R.drawable.game_apply_status_selector);
        needBillCheckBox.setTextColor(getResources().getColor(R.color.color_black));
        agreementCheckBox.setTextColor(getResources().getColor(R.color.color_black));
        needBillCheckBox.setText(getString(R.string.apply_need_bill_info));
        agreementCheckBox.setText(getString(R.string.apply_agreement_yes));
    }

    /**
     * Both outcomes clear the name, mobile, phone and memberCode first, so a failed lookup leaves
     * no stale handler behind. The typed code stays.
     */
    public void queryHandler(String memberCode) {
        _uiObject.showLoading();
        ApiWrapper.getHandlerCheck(mContext, memberCode, mainShowId).subscribe(new BaseSubscriber<HandlerBean>() {
            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<HandlerBean> data) {
                _uiObject.hideLoading();
                clearFields();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<HandlerBean> result) {
                // Marks the page verified even when the response has no data.
                verified = true;
                clearFields();
                if (result.getData() != null) {
                    fillHandlerInfo(result.getData());
                }
                _uiObject.hideLoading();
            }
        });
    }


    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 查询护照是否领取
     */
    private void checkPassportDecals(String identificationFlag) {
        _uiObject.showLoading();
        ApiWrapper.checkPassportDecalsApply(this, identificationFlag).subscribe(new BaseSubscriber<PassportDecalsInfo>() {
            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<PassportDecalsInfo> data) {
                _uiObject.hideLoading();
                stickerCheckBox.setChecked(false);
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<PassportDecalsInfo> result) {
                // The returned data is not used; a successful check just leaves the box checked.
                result.getData();
                _uiObject.hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The choice page must finish with result 101. "自己" picks the logged-in account's member
        // number, and any other name uses the "num" extra. An empty number clears the fields and
        // skips the lookup.
        if (requestCode == REQUEST_CODE1 && resultCode == REQUEST_CODE1) {
            String name = data.getStringExtra("name");
            String num = "";
            if ("自己".equals(name) && UserManager.getInstance().getUser() != null) {
                //自己则使用登录账号的会员号
                num = UserManager.getInstance().getUser().getVipNum();
            } else if (name != null && !name.equals("自己")) {
                num = data.getStringExtra("num");
            }
            clearFields();
            if (TextUtils.isEmpty(num)) {
                return;
            }
            queryHandler(num);
        }
        // The order page finishing with 101 is passed up with the same code, and this page closes.
        if (requestCode == REQUEST_CODE2 && resultCode == REQUEST_CODE1) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_query_own_layout:
                //查询登录账号名下的牵犬师
                if (UserManager.getInstance().getUser() != null) {
                    queryDogPersons(UserManager.getInstance().getUser().getVipNum());
                }
                break;
            case R.id.iv_search_icon:
                // Local variable that hides the memberCode field; the field is set only by
                // fillHandlerInfo or clearFields.
                String memberCode = memberCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(memberCode)) {
                    ToastUtils.showCenter("请输入牵犬师会员号");
                    return;
                }
                queryHandler(memberCode);
                break;
            case R.id.rl_submit_layout:
                // Taps before a successful lookup are silently ignored.
                if (!verified) {
                    return;
                }
                //下一步
                goToOrderEnsure();
                break;
            case R.id.fcb_need_bill:
                // Toggled by hand because the view's own click listener handles the state.
                if (needBillCheckBox.isChecked()) {
                    needBillCheckBox.setChekced(false);
                } else {
                    needBillCheckBox.setChekced(true);
                }
                break;
            case R.id.fcb_agreement:
                // Unchecking the agreement disables the submit layout, and a disabled view does
                // not deliver clicks, so submit is blocked until it is checked again.
                if (agreementCheckBox.isChecked()) {
                    agreementCheckBox.setChekced(false);
                    submitLayout.setEnabled(false);
                } else {
                    agreementCheckBox.setChekced(true);
                    submitLayout.setEnabled(true);
                }
                break;
        }
    }

    private void goToOrderEnsure() {
        // Three checks in order: input filled, lookup done, codes equal. For example, after
        // looking up "A1" and then editing the input to "A2", the third check fails and asks for a
        // new lookup.
        if (TextUtils.isEmpty(memberCodeInput.getText().toString().trim())) {
            ToastUtils.showCenter("请填写牵犬师信息");
            return;
        }
        if (TextUtils.isEmpty(getMemberCode())) {
            ToastUtils.showCenter("请查询牵犬师信息");
            return;
        }
        if (!getMemberCode().trim().equals(memberCodeInput.getText().toString().trim())) {
            ToastUtils.showCenter("信息不匹配，请重新查询");
            return;
        }
        // 保存
        PrefsUtils.putString(GamePersonInfoActivity.this, "info", getMemberCode() + "," +
                nameText.getText().toString().trim() + "," + mobileText.getText().toString().trim());
        Intent intent = new Intent(GamePersonInfoActivity.this, GameOrderEnsureActivity.class);
        //传入ageGroup组别 showNum号码
        intent.putExtra("ageGroup", ageGroup);
        intent.putExtra("showNum", showNum);

        // Passport pickup is sent as "1" when checked and "0" when not.
        if (stickerCheckBox.isChecked()) {
            intent.putExtra("stickerFlag", "1");
        } else {
            intent.putExtra("stickerFlag", "0");
        }

        intent.putExtra("showCodes", showCodes);
        intent.putExtra("pedigreeCertifiedCode", pedigreeCertifiedCode);
        intent.putExtra("identificationFlag", identificationFlag);
        intent.putExtra("isOwner", isOwner);
        // The order page is started before the bill-info step below, so that save request runs
        // while navigation is already under way.
        startActivityForResult(intent, REQUEST_CODE2);

        // With the bill box unchecked, the handler is not saved to the account.
        if (!needBillCheckBox.isChecked()) {
            return;
        }
        //检查备选人是否为本人
        if (UserManager.getInstance().getUser() != null && !TextUtils.isEmpty(UserManager.getInstance().getUser().getVipNum()) && !TextUtils.isEmpty(UserManager.getInstance().getUser().getVipNum().trim()) && !getMemberCode().trim().equals(UserManager.getInstance().getUser().getVipNum().trim())) {
            keepDogPersonInfo(getMemberCode(), nameText.getText().toString(), mobileText.getText().toString(), UserManager.getInstance().getUser().getVipNum());
        }
    }

    /**
     * Does not touch memberCodeInput, so a typed code survives; the verified flag is also left as
     * it is.
     */
    public void clearFields() {
        nameText.setText("");
        mobileText.setText("");
        phoneInput.setText("");
        setMemberCode("");
    }

    public void queryDogPersons(String mobile) {
        _uiObject.showLoading();
        ApiWrapper.getGameDogPersons(this, mobile).subscribe(new BaseSubscriber<List<GameDogPersonModel>>() {
            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<List<GameDogPersonModel>> data) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<List<GameDogPersonModel>> result) {
                // The choice page opens only when the server returns a non-null list.
                if (result.getData() != null) {
                    openDogPersonChoice((ArrayList<GameDogPersonModel>) result.getData());
                }
                _uiObject.hideLoading();
            }
        });
    }

    private void openDogPersonChoice(ArrayList<GameDogPersonModel> modelList) {
        Intent intent = new Intent(this, GameDogPersonChoiceActivity.class);
        // The list goes under the "dog" key; the choice result comes back with REQUEST_CODE1.
        intent.putParcelableArrayListExtra("dog", modelList);
        startActivityForResult(intent, REQUEST_CODE1);
    }

    public void keepDogPersonInfo(String memberCode, String name, String phone, String loginMemberNum) {
        // The request runs without waiting: success is ignored and errors are only logged.
        ApiWrapper.getGameKeepDogPersonInfo(this, memberCode, name, phone, loginMemberNum).subscribe(new Action1<BaseModel>() {
            @Override
            public void call(BaseModel result) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e("11111", throwable.toString());
            }
        });
    }

    private void fillHandlerInfo(HandlerBean info) {
        // The input is overwritten with the returned code, so the match check in goToOrderEnsure
        // passes until the user edits it.
        setMemberCode(info.getMemberCode());
        nameText.setText(info.getName());
        mobileText.setText(info.getMobile());
        memberCodeInput.setText(info.getMemberCode());
        if (UserManager.getInstance().getUser() != null) {
            phoneInput.setText(UserManager.getInstance().getUser().getPhone());
        }
        // Each successful lookup with data triggers a new owner-group check for that handler.
        checkDogOwner(info.getMemberCode());
    }

    private void checkDogOwner(String memberCode) {
        _uiObject.showLoading();
        ApiWrapper.checkDogOwnerGroup(this, memberCode, pedigreeCertifiedCode, mainShowId, showNum).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<Boolean> data) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<Boolean> result) {
                _uiObject.hideLoading();
                // True shows the dialog, which decides isOwner. False or null resets it to "0". A
                // failed request leaves isOwner unchanged.
                if (result.getData() != null && result.getData()) {
                    showDogOwnerGroupDialog();
                } else {
                    isOwner = "0";
                }
            }
        });
    }

    private void showDogOwnerGroupDialog() {
        // The dialog sets isOwner. A later lookup that is not an owner-group case resets it to
        // "0".
        final MessageDialog messageDialog = new MessageDialog(mContext, R.style.CommonDialogStyle, "报名犬主人组", R.string.game_dog_owner_group_message, true);
        messageDialog.show();
        messageDialog.setTitleText("犬主人组说明");
        // The listener is attached after show(); only its two buttons change isOwner.
        messageDialog.setListener(new DialogActionListener() {
            @Override
            public void onCancel() {
                isOwner = "0";
            }

            @Override
            public void onConfirm() {
                isOwner = "1";
            }
        });
    }
}
