/*
 * Shows the details of one event and routes the user into the registration flow that fits the
 * event's kind. The caller uses start to pass a type string and a Parcelable model. onCreate reads
 * both, and initData casts the model to the class for that type and copies the fields the later
 * steps need. A tap on the bottom bar reaches onClick, which checks eligibility from a model flag
 * or a server call and then opens a follow-up screen with request code 101 or 102. A RESULT_OK
 * from either code closes this screen with RESULT_OK, so the success reaches whoever called start.
 */
package com.za.app.cab.business.groom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.StatusBarUtil;
import com.za.app.cab.R;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.activity.ExaminerExamFirstActivity;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.groom.bean.GroomApplyVerifyModel;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.partnertrainer.activity.PartnerTrainerExamActivity;
import com.za.app.cab.business.train.activity.TrainExamActivity;
import com.za.app.cab.business.train.activity.TrainMatchActivity;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.CommonDialog;
import com.za.app.cab.ui.view.GameContentMenuView;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.Serializable;
import java.util.List;

public class GroomAndTrainContentActivity extends SwipeBackActivity implements View.OnClickListener, GameContentMenuView.OnMenuItemClickListener {
    /**
     * TAG is also the intent extra key for the activity type, so start and onCreate must use it in
     * the same way.
     */
    public static final String TAG = GroomAndTrainContentActivity.class.getSimpleName();
    private String activityType;
    private GameContentMenuView menuView;
    private RelativeLayout bottomLayout;
    /**
     * The concrete class depends on activityType, and initData casts it accordingly; menuView also
     * receives it uncast for the header and the tab fragments.
     */
    private Parcelable model;
    private TitleBar2ButtonsView titleBar;
    /**
     * Along with the fields below, this is copied from the model in initData; which fields get
     * filled depends on the branch taken there.
     */
    private String showCode;
    private String showType;
    private String testLevel;
    private String referee;
    private String fee;
    private String dictType;
    /**
     * showTime and showAddress are filled only in the examiner branch and read only by
     * startExaminerExam.
     */
    private String showTime;
    private String showAddress;
    private String handlerShowTypeCode;

    /**
     * At most one of these three models is set, matching activityType, and onClick reads only the
     * one for its own type.
     */
    private ExaminerEventListModel examinerModel;
    private TrainEventListModel trainModel;
    private TrainerListBean trainerModel;

    /**
     * One dialog is shared by both dialog helpers; it is created on first use and reused, and each
     * call overwrites its title text.
     */
    private CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_activity_groom_train);
        activityType = getIntent().getStringExtra(TAG);
        model = getIntent().getParcelableExtra("model");

        // initView must run first because initData writes to titleBar and menuView.
        initView();
        initData();
        bindListeners();
        StatusBarUtil.setTransparent(this);
    }

    private void initView() {
        menuView = (GameContentMenuView) findViewById(R.id.groom_and_train_menu_container);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_layout);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.utv);
        titleBar.hideRightButton();
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.back_btn_select));
    }

    private void bindListeners() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // The back button in the title bar reports a cancel, so the caller does not treat
                // the exit as a completed registration.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // The bottom layout acts as the register button, and its taps reach onClick through a
        // DebouncedClickListener built with 1000 as its second argument.
        bottomLayout.setOnClickListener(new DebouncedClickListener(this,1000));
        menuView.setOnItemClickListener(this);
    }

    private void initData() {
        // Each branch sets the same title and menu labels but casts the model to a different
        // class; partnerTrainer and train share one branch and both use TrainEventListModel. If
        // the type matches no case, the fields stay null but the header and first tab are still
        // bound.
        switch (activityType) {
            case "trainer":
                titleBar.setCenterText(getResources().getString(R.string.train_event_title));
                menuView.setMenuOneText("活动简介");
                menuView.setMenuThreeText("审查员");
                menuView.setMenuSixText("活动规范");
                trainerModel = (TrainerListBean) model;
                showCode = trainerModel.getShowCode();
                showType = trainerModel.getShowType();
                handlerShowTypeCode = trainerModel.getHandlerShowTypeCode();
                testLevel = trainerModel.getTestLevel();
                referee = trainerModel.getReferee();
                fee = trainerModel.getFee();
                break;
            case "examiner":
                titleBar.setCenterText(getResources().getString(R.string.train_event_title));
                menuView.setMenuOneText("活动简介");
                menuView.setMenuThreeText("审查员");
                menuView.setMenuSixText("活动规范");
                examinerModel = (ExaminerEventListModel) model;
                showCode = examinerModel.getShowCode();
                // For examiner events, showType holds the model's show name, and that value is
                // later sent as the "showType" extra.
                showType = examinerModel.getShowName();
                testLevel = examinerModel.getTestLevel();
                dictType = examinerModel.getDictType();
                // Both dates are turned into millisecond strings and formatted as month-day, then
                // joined with "-", giving a range such as start-end for the examiner flow.
                String mStartTime = CommonUtils.dateStringToMillis(examinerModel.getStartTime());
                String mEndTime = CommonUtils.dateStringToMillis(examinerModel.getEndTime());
                showTime = CommonUtils.formatMonthDay(mStartTime) + "-" + CommonUtils.formatMonthDay(mEndTime);
                showAddress = examinerModel.getShowAddress();
                // An empty level becomes "none", and verifyTrainApply treats "none" and empty as
                // the same case.
                if (TextUtils.isEmpty(testLevel)) {
                    testLevel = "none";
                }
                referee = examinerModel.getReferee();
                fee = examinerModel.getFee();
                break;
            case "partnerTrainer":
            case "train":
                titleBar.setCenterText(getResources().getString(R.string.train_event_title));
                menuView.setMenuOneText("活动简介");
                menuView.setMenuThreeText("审查员");
                menuView.setMenuSixText("活动规范");
                trainModel = (TrainEventListModel) model;
                showCode = trainModel.getShowCode();
                showType = trainModel.getShowType();
                handlerShowTypeCode = trainModel.getHandlerShowTypeCode();
                testLevel = trainModel.getTestLevel();
                if (TextUtils.isEmpty(testLevel)) {
                    testLevel = "none";
                }
                referee = trainModel.getReferee();
                fee = trainModel.getFee();
                break;
            case "groom":
                titleBar.setCenterText(getResources().getString(R.string.train_event_title));
                menuView.setMenuOneText("活动简介");
                menuView.setMenuThreeText("审查员");
                menuView.setMenuSixText("活动规范");
                GroomEventListModel groomModel = (GroomEventListModel) model;
                showCode = groomModel.getShowCode();
                showType = groomModel.getShowType();
                referee = groomModel.getReferee();
                fee = groomModel.getFee();
                break;
        }
        menuView.bindHeaderData(activityType, model);
        // Index 0 is shown first; onMenuSelected later swaps in other indexes using the same type
        // and model.
        menuView.showFragment(0, activityType, model, false);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; the result comes back to
     * the caller's onActivityResult under the given code.
     */
    public static void start(Context context, String type, Parcelable model, int code) {
        Intent intent = new Intent(context, GroomAndTrainContentActivity.class);
        intent.putExtra(TAG, type);
        intent.putExtra("model", model);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Groom events always go to the server check; the other types first test a registration
        // flag on their model and show a toast instead when it is false.
        switch (activityType) {
            case "groom":
                verifyGroomApply(showCode);
                break;
            case "train":
            case "partnerTrainer":
                if (trainModel.isCanRegister()) {
                    verifyTrainApply(showCode);
                } else {
                    ToastUtils.showCenter("活动已结束，无法报名");
                }
                break;
            case "trainer":
                if (trainerModel.isFlag()) {
                    sendTrainerApply(trainerModel.getId());
                } else {
                    ToastUtils.showCenter("活动已结束，无法报名");
                }
                break;
            case "examiner":
                if (examinerModel.isCanRegister()) {
                    startExaminerExam();
                } else {
                    ToastUtils.showCenter("活动已结束，无法报名");
                }
                break;
            default:
                break;
        }
    }

    //训犬师报名审查
    private void sendTrainerApply(String trainerId) {
        // On success this opens startTrainerMatch; on failure it dismisses the loading indicator
        // and shows the server's message as it is.
        ApiWrapper.sendTrainerApplyVerify(this, trainerId)
                .subscribe(new BaseSubscriber<GroomApplyVerifyModel>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<GroomApplyVerifyModel> model) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter(errMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<GroomApplyVerifyModel> model) {
                        startTrainerMatch();
                    }
                });
    }

    //报名审查
    private void verifyTrainApply(final String showCode) {
        ApiWrapper.getTrainApplyVerifyData(this, showCode)
                .subscribe(new BaseSubscriber<GroomApplyVerifyModel>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<GroomApplyVerifyModel> model) {
                        _uiObject.dismissLoading();
                        // The server's own message is shown only for these three codes; any other
                        // code shows the generic unknown-error string.
                        if (1001 == errCode || -1 == errCode || -30 == errCode) {
                            ToastUtils.showCenter(errMsg);
                        } else {
                            ToastUtils.showCenter(getString(R.string.toast_err_unknown));
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<GroomApplyVerifyModel> model) {
                        // The level is read from this activity's model, not from the response; the
                        // cast holds because this method runs only for train and partnerTrainer,
                        // whose model is a TrainEventListModel.
                        String testLevelLabel = ((TrainEventListModel) GroomAndTrainContentActivity.this.model).getTestLevel();
                        if ("教师".equals(testLevelLabel) || "MASTER".equals(testLevelLabel)) {
                            showOnlineRegisterForbidden(false);
                        } else {
                            // For these four show types with no level ("none" or empty), a tip
                            // dialog is shown and no screen is opened.
                            if (("牵犬师考试".equals(showType) || "训犬师考试".equals(showType) || "家庭伴侣犬训练师资格考试".equals(showType)
                                    || "家庭伴侣犬训练师大赛".equals(showType))
                                    && ("none".equals(testLevelLabel) || TextUtils.isEmpty(testLevelLabel))) {
                                showRegisterTipDialog();
                            } else {
                                // The two partner-trainer show types take their level and short
                                // name from the server response, and that level is checked again
                                // for the two blocked labels before the exam screen opens.
                                if ("家庭伴侣犬训练师资格考试".equals(showType)
                                        || "家庭伴侣犬训练师大赛".equals(showType)) {
                                    String showLevel = model.getData().getShowLevel();
                                    String shortName = model.getData().getShortName();

                                    if (TextUtils.equals("教师", showLevel) || TextUtils.equals("MASTER", showLevel)) {
                                        showOnlineRegisterForbidden(false);
                                    } else {
                                        startPartnerTrainerExam(showLevel, shortName);
                                    }
                                } else {
                                    // Here the field testLevel is passed, which may be "none"
                                    // after initData substituted it.
                                    startTrainActivity(testLevel);
                                }
                            }
                        }
                    }
                });
    }

    //报名审查
    private void verifyGroomApply(final String showCode) {
        // Loading is shown before the request, and both the success and failure paths dismiss it.
        _uiObject.showLoading();
        ApiWrapper.getGroomApplyVerifyData(this, showCode)
                .subscribe(new BaseSubscriber<GroomApplyVerifyModel>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<GroomApplyVerifyModel> model) {
                        _uiObject.dismissLoading();
                        if (1001 == errCode || -1 == errCode || -30 == errCode) {
                            ToastUtils.showCenter(errMsg);
                        } else {
                            ToastUtils.showCenter(getString(R.string.toast_err_unknown));
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<GroomApplyVerifyModel> model) {
                        String testLevelLabel = model.getData().getShowLevel();
                        String showCategory = model.getData().getShowCategory();
                        List<String> showTypeSpare = model.getData().getShowTypeSpare();
                        boolean isShowModel = model.getData().isShowModel();

                        // The two blocked level labels stop online registration unless
                        // showCategory is "8"; in category "8" those levels still go on to
                        // startGroomInfo.
                        if (!TextUtils.equals(showCategory, "8")
                                && ("教师".equals(testLevelLabel) || "MASTER".equals(testLevelLabel))) {
                            showOnlineRegisterForbidden(true);
                            _uiObject.dismissLoading();
                        } else {
                            startGroomInfo(testLevelLabel, showCategory, showTypeSpare, isShowModel);
                            _uiObject.dismissLoading();
                        }
                    }
                });
    }

    //显示在线报名禁止提示框
    private void showOnlineRegisterForbidden(boolean groom) {
        // The dialog is shown before its text is set; the groom flag only picks which of the two
        // fixed texts appears.
        if (dialog == null) {
            dialog = new CommonDialog(GroomAndTrainContentActivity.this);
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
        if (groom) {
            dialog.setTitleText("教师级不能在线报名，请致电美容部。 4001234567");
        } else {
            dialog.setTitleText("教师级不能在线报名，请致电: 4001234567");
        }

        // The close control is hidden on the dialog.
        dialog.setCloseVisible(false);
    }

    // 显示报名提示框
    private void showRegisterTipDialog() {
        if (dialog == null) {
            dialog = new CommonDialog(this);
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setTitleText(getResources().getString(R.string.tip_register));
        dialog.setCloseVisible(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes end this screen with RESULT_OK, passing success up to the caller; any
        // other result leaves the screen open.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press sets RESULT_CANCELED before default handling, so a system back finish
        // reports a cancel unless a later success sets OK.
        setResult(Activity.RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

    private void startGroomInfo(String testLevelLabel, String showCategory, List<String> showTypeSpare, boolean isShowModel) {
        Intent intent;

        // Checks run in this order: a lecture show type wins over category; otherwise category "4"
        // and "8" pick their own screens, and every other category gets the default screen. For
        // example, a non-lecture show with category "8" opens
        // GroomCatNurseExamAndMatchInfoActivity.
        if ("讲座".equals(showType)) {
            intent = new Intent(this, GroomChairInfoActivity.class);
        } else if (TextUtils.equals(showCategory, "4")) {
            intent = new Intent(this, GroomNurseExamAndMatchInfoActivity.class);
        } else if (TextUtils.equals(showCategory, "8")) {
            intent = new Intent(this, GroomCatNurseExamAndMatchInfoActivity.class);
        } else {
            intent = new Intent(this, GroomExamAndMatchInfoActivity.class);
        }

        intent.putExtra("showType", showType);
        intent.putExtra("level", testLevelLabel);
        intent.putExtra("showCategory", showCategory);
        // The cast selects the Serializable overload of putExtra, so the list's runtime class must
        // implement Serializable or a ClassCastException is thrown.
        intent.putExtra("showTypeSpare", (Serializable) showTypeSpare);
        intent.putExtra("isShowModel", isShowModel);
        intent.putExtra("showCode", showCode);
        intent.putExtra("money", fee);
        // Code 101 is one of the two codes onActivityResult treats as completion.
        startActivityForResult(intent, 101);
    }

    private void startTrainerMatch() {
        Intent intent = null;
        // Only these two show types lead to a screen; for any other, a successful server check
        // ends with nothing opened.
        if ("训犬师比赛".equals(showType) || "训犬师考试".equals(showType)) {
            intent = new Intent(this, TrainMatchActivity.class);
        }

        if (intent == null) return;

        intent.putExtra("showType", showType);
        intent.putExtra("handlerShowTypeCode", handlerShowTypeCode);
        intent.putExtra("level", testLevel);
        intent.putExtra("showCode", showCode);
        intent.putExtra("ids", referee);
        // trainerModel is set only in the trainer branch of initData, and this method is reached
        // only from sendTrainerApply, which only the trainer case of onClick calls.
        intent.putExtra("id", trainerModel.getId());
        intent.putExtra("money", fee);
        intent.putExtra("shortName", trainerModel.getShortName());
        startActivityForResult(intent, 102);
    }


    private void startTrainActivity(String testLevelLabel) {
        // A lecture show type returns early, so passing the server check opens nothing.
        if ("讲座(审查员)".equals(showType)) return;

        Intent intent = null;
        // Match show types go to TrainMatchActivity and exam show types go to TrainExamActivity;
        // an unrecognised type leaves intent null and the method returns.
        if ("训犬师比赛".equals(showType)
                || "精英大赛".equals(showType)
                || "牵犬师大赛".equals(showType)) {
            intent = new Intent(this, TrainMatchActivity.class);
        } else if ("牵犬师考试".equals(showType)
                || "训犬师考试".equals(showType)) {
            intent = new Intent(this, TrainExamActivity.class);
        } else if ("精英大赛-无级别".equals(showType)) {
            intent = new Intent(this, TrainMatchActivity.class);
        }

        if (intent == null) return;

        intent.putExtra("showType", showType);
        intent.putExtra("handlerShowTypeCode", handlerShowTypeCode);
        intent.putExtra("level", testLevelLabel);
        intent.putExtra("showCode", showCode);
        intent.putExtra("ids", referee);
        intent.putExtra("money", fee);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onMenuSelected(int position) {
        // Switching tabs renders the fragment for the new index with the same type and model that
        // the header was bound with.
        menuView.showFragment(position, activityType, model, false);
    }

    /**
     * The examiner flow has no server check; onClick opens this directly once the model's
     * registration flag allows it.
     */
    private void startExaminerExam() {
        Intent intent = new Intent(this, ExaminerExamFirstActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("showCode", showCode);
        intent.putExtra("level", testLevel);
        intent.putExtra("dictType", dictType);
        intent.putExtra("showTime", showTime);
        intent.putExtra("showAddress", showAddress);
        intent.putExtra("money", fee);
        startActivityForResult(intent, 102);
    }

    private void startPartnerTrainerExam(String level, String shortName) {
        Intent intent = new Intent(this, PartnerTrainerExamActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("handlerShowTypeCode", handlerShowTypeCode);
        intent.putExtra("level", level);
        intent.putExtra("showCode", showCode);
        intent.putExtra("ids", referee);
        intent.putExtra("money", fee);
        intent.putExtra("shortName", shortName);
        startActivityForResult(intent, 102);
    }
}
