/*
 * Collects a training school for a grooming exam entry and submits it. The school is either picked
 * from a server-loaded list or typed in by hand, and the amount and code come from the launching
 * intent. A tap on the school field opens the picker and fetches the list on demand. A tap on
 * submit builds the exam record, posts it, and opens a confirmation screen with request code 101.
 * When that screen returns RESULT_OK, this screen passes RESULT_OK on to its own caller and
 * closes.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.bean.GroomAndTrainSchoolModel;
import com.za.app.cab.business.groom.bean.GroomPostExamInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class GroomChairInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private LinearLayout contentLayout;
    private TextView schoolText;
    private LinearLayout levelLayout;
    private EditText schoolInput;
    private RelativeLayout submitLayout;
    private TextView tipText;

    /**
     * Set only by the picker callback, so it stays null until a school is picked from the list.
     */
    private String schoolName;
    /**
     * Read from the "showCode" intent extra in onCreate and copied into each submitted record.
     */
    private String showCode;
    private String money;

    /**
     * Starts empty and is filled by loadSchools. The same list object is passed to the picker
     * dialog when the dialog is first built.
     */
    private List<String> schoolNames = new ArrayList<>();
    private SchoolPickerDialog dialog;
    /**
     * One record is reused across submits, so each submit overwrites the fields set on the
     * previous attempt.
     */
    private GroomPostExamInfoModel examInfo = new GroomPostExamInfoModel();
    /**
     * Not used here except to forward it to the confirmation screen.
     */
    private String showType;

    /**
     * Forwarded to the confirmation screen to tell it which screen launched it.
     */
    private String fromPage = "groomChair";

    /**
     * A school picked from the list wins over typed text. The typed name is used only when nothing
     * was picked, and it is read afresh on each submit.
     */
    private void submit(){
        String chosenName = schoolName;
        if (TextUtils.isEmpty(schoolName) && TextUtils.isEmpty(schoolInput.getText().toString().trim())){
            ToastUtils.showCenter("请选择培训机构或其他学校");
            return;
        }else if (TextUtils.isEmpty(schoolName) && !TextUtils.isEmpty(schoolInput.getText().toString().trim())){
            //选择了其他学校
            chosenName = schoolInput.getText().toString().trim();
        }

        // This call writes the picked name, which may be null. The chosen name is therefore set
        // after it, or a typed-in school would be lost.
        fillExamInfo();
        examInfo.setSchoolNameCn(chosenName);
        postExamInfo(examInfo);
    }

    private void fillExamInfo(){
        examInfo.setSchoolNameCn(schoolName);
        examInfo.setShowCode(showCode);
        examInfo.setMoney(money);
    }

    private void loadSchools(){
        // The "1" and "" arguments are passed through unchanged; the result fills the picker list.
        ApiWrapper.getGroomAndTrainSchoolData(this,"1","")
                .subscribe(new BaseSubscriber<List<GroomAndTrainSchoolModel>>() {
                    @Override
                    public void onFailure(Throwable ex, int errorCode, String msg, BaseModel<List<GroomAndTrainSchoolModel>> response) {
                        // On failure the list stays empty, so the next tap on the school field
                        // fetches it again.
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<GroomAndTrainSchoolModel>> response) {
                        // Blank names are skipped. If every name is blank, the list stays empty
                        // and the picker is not refreshed.
                        if (response.getData() != null && response.getData().size()>0){
                            for (GroomAndTrainSchoolModel temp : response.getData()){
                                if (!TextUtils.isEmpty(temp.getSchoolNameCn())){
                                    schoolNames.add(temp.getSchoolNameCn());
                                }
                            }
                        }
                        if (schoolNames.size()>0){
                            // The dialog is non-null here because onClick always opens the picker
                            // before calling this method.
                            dialog.refresh();
                        }
                    }
                });
    }

    private void initData(){
        titleBar.setCenterText(getResources().getString(R.string.groom_chair_stage));
    }

    private void initListener(){
        schoolText.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                GroomChairInfoActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }

    private void initView(){
        titleBar = findViewById(R.id.title_bar);
        contentLayout = findViewById(R.id.content);
        schoolText = findViewById(R.id.schoolText);
        levelLayout = findViewById(R.id.select_level_layout);
        schoolInput = findViewById(R.id.schoolInput);
        submitLayout = findViewById(R.id.top);
        tipText = findViewById(R.id.textview_wawlong_tip);
    }

    /**
     * The dialog is built once and then reused. Each pick updates both the visible text and
     * schoolName, which is what submit checks.
     */
    private void showSchoolPicker(){
        if (dialog == null){
            (dialog = new SchoolPickerDialog(this, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String schoolName) {
                    schoolText.setText(schoolName);
                    GroomChairInfoActivity.this.schoolName = schoolName;
                }
            },schoolNames)).setTitle("培训机构");
        }
        // The text currently shown is passed in, so the picker can open on the current choice.
        dialog.show(schoolText,schoolText.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when postExamInfo opens the confirmation screen.
        if (resultCode == RESULT_OK && requestCode == 101){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.schoolText: {
                showSchoolPicker();
                // The fetch runs only while no names are loaded, so after one successful load,
                // later taps just reopen the picker.
                if (schoolNames != null && schoolNames.size()<=0){
                    loadSchools();
                }
                break;
            }
            case R.id.top: {
                submit();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_chair);
        // Extras are read before the views are set up. A missing extra stays null and is passed
        // along as null.
        showType = getIntent().getStringExtra("showType");
        showCode = getIntent().getStringExtra("showCode");
        money = getIntent().getStringExtra("money");
        initView();
        initData();
        initListener();
    }

    private void postExamInfo(GroomPostExamInfoModel examInfo){
        // A show level of "无" is sent to the server as "none". Any other level is sent unchanged.
        if ("无".equals(examInfo.getShowLevel())){
            examInfo.setShowLevel("none");
        }
        _uiObject.showLoading();
        ApiWrapper.postGroomExamInfo(this,examInfo)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable ex, int errorCode, String msg, BaseModel<String> response) {
                        // For error codes 1001 and -30 the server's own message is shown. Every
                        // other failure shows a generic failure string.
                        if (1001 == errorCode || -30 == errorCode){
                            ToastUtils.showCenter(msg);
                        }else {
                            ToastUtils.showCenter(getString(R.string.msg_submit_data_failed));
                        }
                        _uiObject.dismissLoading();
                    }

                    @Override
                    public void onSuccess(BaseModel<String> response) {
                        _uiObject.dismissLoading();
                        // The order id returned by the server is stored on the record before the
                        // record is handed to the confirmation screen.
                        examInfo.setOrderId(response.getData());
                        GroomInfoConfirmActivity.startWithType(GroomChairInfoActivity.this,examInfo,showType,101,fromPage);
                    }
                });
    }
}
