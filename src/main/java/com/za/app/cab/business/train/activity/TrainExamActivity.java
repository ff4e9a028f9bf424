/*
 * Runs the form for applying to a training exam: the user supplies an ID photo, dog and breed
 * fields that depend on the level, and a training school, then submits to create an order.
 * onCreate reads the intent extras, binds the views, and shows the rows that level A, B or C
 * needs. If a TrainApplyModel extra is present, the fields are filled from it and locked, and only
 * a new photo can be sent. Otherwise the examiner names are loaded. Both paths pre-load the
 * member's avatar. On submit, the photo is uploaded if a new one was picked, applyInfo is posted,
 * and TrainInfoConfirmActivity opens with the returned order id.
 */
package com.za.app.cab.business.train.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.za.app.cab.R;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.activity.GroomExamAndMatchInfoActivity;
import com.za.app.cab.business.groom.bean.GroomAndTrainSchoolModel;
import com.za.app.cab.business.groom.bean.GroomExaminerModel;
import com.za.app.cab.business.member.bean.IDCardBean;
import com.za.app.cab.business.train.bean.TrainApplyModel;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * 参加考试
 */
public class TrainExamActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private RelativeLayout contentLayout;
    private ImageView avatarView, clearAvatarButton;
    private TextView avatarHint;
    private CheckBox levelCheckBox;
    private TextView judgeText;
    private LinearLayout anyBreedRow;
    private EditText anyBreedInput;
    private LinearLayout desktopReviewerRow;
    private EditText desktopReviewerInput;
    private LinearLayout floorReviewerRow;
    private EditText floorReviewerInput;
    private LinearLayout competitionBreedRow;
    private EditText competitionBreedInput;
    private TextView schoolText;
    private TextView submitButton;
    private ImageCropHelper imagePicker;
    private SchoolPickerDialog schoolPicker;
    /**
     * Filled in stages: the school name when picked in the dialog, the form fields in
     * fillApplyInfo, the avatar id in submitApply, and the order id and judge text after a
     * successful post.
     */
    private TrainPostApplyInfoModel applyInfo = new TrainPostApplyInfoModel();
    /**
     * showLevel is expected to be "A", "B" or "C" and drives which rows are visible, which are
     * validated and which breed field is sent. ids selects the examiners, and handlerShowTypeCode
     * filters the school list.
     */
    private String showLevel, ids, showCode, money,showType,handlerShowTypeCode;
    /**
     * The same list instance is handed to SchoolPickerDialog, so loadSchoolNames can refill it in
     * place and then refresh the dialog.
     */
    private List<String> schoolNames = new ArrayList<>();
    /**
     * Set only when the user picks a new image. It decides whether submitApply uploads a file or
     * reuses avatarUrl.
     */
    private boolean avatarChanged = false;
    /**
     * avatarUrl comes from the model in edit mode and is replaced by the member's avatar once
     * loadKennelInfo succeeds.
     */
    private String applyId, avatarUrl;
    private Bitmap avatarBitmap;
    private boolean editMode = false;
    private TrainApplyModel applyModel;
    private String examType = "typeExam";
    private TextView editHint;

    /**
     * 初始化数据
     */
    private void initData() {
        // When the "model" extra exists, its level replaces the "level" extra and the screen
        // switches to edit mode.
        if (applyModel != null) {
            showLevel = applyModel.getShowLevel();
            applyId = applyModel.getId();
            avatarUrl = applyModel.getAvatar();
            editMode = true;
        }

        titleBar.setCenterText(getResources().getString(R.string.train_exam_str));
        levelCheckBox.setPadding(10, 0, 0, 0);
        levelCheckBox.setText(showLevel);

        //根据展示等级隐藏不需要的模块
        if ("A".equals(showLevel)) {
            // Level A keeps the any-breed, desktop and floor rows, B keeps desktop and floor, and
            // C keeps only competition breed. Any other level leaves every row visible.
            // validateInput checks the same rows per level.
            competitionBreedRow.setVisibility(View.GONE);
        } else if ("B".equals(showLevel)) {
            anyBreedRow.setVisibility(View.GONE);
            competitionBreedRow.setVisibility(View.GONE);
        } else if ("C".equals(showLevel)) {
            anyBreedRow.setVisibility(View.GONE);
            floorReviewerRow.setVisibility(View.GONE);
            desktopReviewerRow.setVisibility(View.GONE);
        }

        if (editMode) {

            schoolText.setText(applyModel.getSchoolNameCn());
            // Falls back to anyBreed because fillApplyInfo stores the level C competition breed in
            // the anyBreed field.
            competitionBreedInput.setText(TextUtils.isEmpty(applyModel.getGroomerBreed()) ? applyModel.getAnyBreed() : applyModel.getGroomerBreed());
            anyBreedInput.setText(applyModel.getAnyBreed());
            desktopReviewerInput.setText(applyModel.getDesktopReviewerDog());
            floorReviewerInput.setText(applyModel.getFloorReviewerDog());

            // The fields are locked because in edit mode onSubmit stops inside
            // uploadChangedAvatar, which never reads these inputs.
            schoolText.setEnabled(false);
            competitionBreedInput.setEnabled(false);
            anyBreedInput.setEnabled(false);
            desktopReviewerInput.setEnabled(false);
            floorReviewerInput.setEnabled(false);

            editHint.setVisibility(View.GONE);

        } else {
            // Judge names are only loaded for a new application. In edit mode judgeText keeps its
            // layout value.
            loadExaminers(ids);
        }


        // Runs in both modes and shows the loading indicator until loadAvatar or a failure hides
        // it.
        loadKennelInfo();

    }

    private void initListener() {
        schoolText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        clearAvatarButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The right button has no action on this screen.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                finish();
            }
        });
    }

    private void initView() {
        editHint = findViewById(R.id.edit_hint);
        titleBar = findViewById(R.id.title_bar);
        contentLayout = findViewById(R.id.layout_content);
        avatarView = findViewById(R.id.iv_avatar);
        avatarHint = findViewById(R.id.upload_avatar_layout_tip);
        clearAvatarButton = findViewById(R.id.remove_avatar_button);
        levelCheckBox = findViewById(R.id.cb_level);
        judgeText = findViewById(R.id.tv_judge_level_value);
        desktopReviewerInput = findViewById(R.id.et_desktop_reviewer);
        floorReviewerInput = findViewById(R.id.et_floor_reviewer);
        competitionBreedInput = findViewById(R.id.et_competition_breed);
        schoolText = findViewById(R.id.tv_school);
        submitButton = findViewById(R.id.btn_submit);
        anyBreedRow = findViewById(R.id.any_breed_row);
        anyBreedInput = findViewById(R.id.et_any_breed);
        desktopReviewerRow = findViewById(R.id.desktop_reviewer_row);
        floorReviewerRow = findViewById(R.id.floor_reviewer_row);
        competitionBreedRow = findViewById(R.id.competition_breed_row);
        // The clear button stays hidden until a photo is shown, either picked by the user or
        // loaded in loadAvatar.
        clearAvatarButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_exam);

        showType = getIntent().getStringExtra("showType");
        handlerShowTypeCode = getIntent().getStringExtra("handlerShowTypeCode");
        showLevel = getIntent().getStringExtra("level");
        showCode = getIntent().getStringExtra("showCode");
        ids = getIntent().getStringExtra("ids");
        money = getIntent().getStringExtra("money");
        applyModel = getIntent().getParcelableExtra("model");

        // initView must come first because initData writes to the views it binds.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_school:
                // The dialog is shown first so it exists before loadSchoolNames calls
                // schoolPicker.refresh(). The list is fetched only while it is still empty, so
                // later taps reuse the loaded names.
                showSchoolPicker();
                if (schoolNames != null && schoolNames.size() <= 0) {
                    loadSchoolNames();
                }
                break;
            case R.id.btn_submit:
                onSubmit();
                break;
            case R.id.iv_avatar:
                // A new helper is made on each tap, and onActivityResult forwards results to
                // whichever helper is current.
                imagePicker = new ImageCropHelper(this, new ImageCropHelper.ImageResultCallback() {
                    @Override
                    public void onImageReady(Bitmap bitmap) {
                        avatarView.setImageBitmap(bitmap);
                        clearAvatarButton.setVisibility(View.VISIBLE);
                        avatarHint.setVisibility(View.GONE);
                        // The avatar stops responding to taps while a photo is shown. The remove
                        // button makes it tappable again.
                        avatarView.setClickable(false);
                        avatarBitmap = bitmap;
                        // Marks that a new file must be uploaded, both in edit mode and on first
                        // submission.
                        avatarChanged = true;
                    }
                });
                imagePicker.showSelectDialog(0);
                break;
            case R.id.remove_avatar_button:
                avatarView.setImageDrawable(null);
                // A null avatarBitmap makes onSubmit stop with a toast until another photo is
                // chosen.
                avatarBitmap = null;
                avatarHint.setVisibility(View.VISIBLE);
                avatarView.setClickable(true);
                clearAvatarButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void showSchoolPicker() {
        // The dialog is built once and keeps a reference to schoolNames. A selection updates both
        // the visible text, which validateInput checks, and applyInfo.
        if (schoolPicker == null) {
            (schoolPicker = new SchoolPickerDialog(this, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String schoolName) {
                    schoolText.setText(schoolName);
                    applyInfo.setSchoolNameCn(schoolName);
                }
            }, schoolNames))
                    .setTitle("培训机构");
        }
        schoolPicker.show(schoolText, schoolText.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // imagePicker is null until the avatar is tapped, so results arriving before that are
        // ignored here.
        if (imagePicker != null) {
            imagePicker.handleResult(requestCode, resultCode, data,
                    413,
                    626);
        }
    }

    /**
     * The steps run in order: a photo must exist, edit mode stops after the photo swap, then
     * validation runs, then the fields are copied into applyInfo before posting.
     */
    public void onSubmit() {
        if (avatarBitmap == null) {
            ToastUtils.showCenter("请上传证件照");
            return;
        }

        // Returns true for every edit-mode submission, so edit mode never reaches validation or a
        // new application.
        if (uploadChangedAvatar()) return;

        // True means a field failed validation and a toast has already been shown.
        if (validateInput()) return;

        fillApplyInfo();

         submitApply(avatarBitmap);
    }

    /**
     * 填充申请信息
     */
    private void fillApplyInfo() {
        applyInfo.setShowLevel(showLevel);
        applyInfo.setShowCode(showCode);
        applyInfo.setMoney(money);
        applyInfo.setDesktopReviewerDog(desktopReviewerInput.getText().toString().trim());
        applyInfo.setFloorReviewerDog(floorReviewerInput.getText().toString().trim());
        // For level C the competition breed input is sent as anyBreed. For example, level C with
        // "Poodle" typed there posts anyBreed = "Poodle", and the hidden any-breed input is
        // ignored.
        if ("C".equals(showLevel)) {
            applyInfo.setAnyBreed(competitionBreedInput.getText().toString().trim());
        } else {
            applyInfo.setAnyBreed(anyBreedInput.getText().toString().trim());
        }
    }

    /**
     * 校验输入
     */
    private boolean validateInput() {

        // The checks stop at the first failure. For example, level B with an empty desktop field
        // skips this A-only check and fails on the next one.
        if ("A".equals(showLevel) && TextUtils.isEmpty(anyBreedInput.getText().toString().trim())) {
            ToastUtils.showCenter("请输入任意犬种");
            return true;
        }

        if (("A".equals(showLevel) || "B".equals(showLevel)) && TextUtils.isEmpty(desktopReviewerInput.getText().toString().trim())) {
            ToastUtils.showCenter("请输入桌面审查犬");
            return true;
        }

        if (("A".equals(showLevel) || "B".equals(showLevel)) && TextUtils.isEmpty(floorReviewerInput.getText().toString().trim())) {
            ToastUtils.showCenter("请输入地面审查犬");
            return true;
        }

        if ("C".equals(showLevel) && TextUtils.isEmpty(competitionBreedInput.getText().toString().trim())) {
            ToastUtils.showCenter("请输入比赛犬种");
            return true;
        }

        // The school is required at every level, and the check reads the text view rather than
        // applyInfo.
        if (TextUtils.isEmpty(schoolText.getText().toString().trim())) {
            ToastUtils.showCenter("请选择培训机构");
            return true;
        }

        return false;
    }

    /**
     * 上传修改过的证件照
     */
    private boolean uploadChangedAvatar() {
        // Edit mode only replaces the photo of the existing application identified by applyId.
        if (editMode) {
            if (!avatarChanged) {
                ToastUtils.showCenter("请重新更换证件照");
                return true;
            }

            MultipartBody.Part avatarBody = buildAvatarPart(avatarBitmap);

            _uiObject.showLoading();

            // The photo is uploaded, the file id is taken from the response, and changeTrainAvatar
            // links it to applyId. Success returns RESULT_OK to the caller and closes the screen.
            ApiWrapper.uploadFile(this, avatarBody)
                    .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                        @Override
                        public IDCardBean call(BaseModel<IDCardBean> idCardBeanBaseModel) {
                            return idCardBeanBaseModel.getData();
                        }
                    })
                    .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                        @Override
                        public Observable<BaseModel<String>> call(IDCardBean idCardBean) {
                            return ApiWrapper.changeTrainAvatar(TrainExamActivity.this, idCardBean.getId(), applyId);
                        }
                    })
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<String> baseModel) {
                            ToastUtils.showCenter(failureMessage);
                            _uiObject.hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseModel<String> baseModel) {
                            _uiObject.hideLoading();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });

            // Returns as soon as the request is started, so onSubmit does not wait for the result.
            return true;
        }
        return false;
    }

    /**
     * 提交报名申请
     */
    private void submitApply(Bitmap bitmap) {

        _uiObject.showLoading();

        // A newly picked photo is uploaded first and its returned id becomes the avatar. Otherwise
        // avatarUrl is sent as the avatar as it is.
        if (avatarChanged) {
            ApiWrapper.uploadFile(this, buildAvatarPart(bitmap))
                    .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                        @Override
                        public IDCardBean call(BaseModel<IDCardBean> baseModel) {
                            return baseModel.getData();
                        }
                    })
                    .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                        @Override
                        public Observable<BaseModel<String>> call(IDCardBean idCardBean) {
                            applyInfo.setAvatar(idCardBean.getId());
                            return ApiWrapper.postTrainApplyInfo(TrainExamActivity.this, applyInfo);
                        }
                    })
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<String> baseModel) {
                            _uiObject.hideLoading();
                            // Only error types 1001 and -30 show the server's message. Any other
                            // failure shows the generic connection-error string.
                            if (1001 == errorType || -30 == errorType) {
                                ToastUtils.showCenter(failureMessage);
                            } else {
                                ToastUtils.showCenter(getString(R.string.field_connect_error));
                            }
                        }

                        @Override
                        public void onSuccess(BaseModel<String> baseModel) {
                            _uiObject.hideLoading();
                            // The response data is the order id. It is passed with the judge text
                            // and examType to the confirmation screen, started with request code
                            // 100.
                            applyInfo.setOrderId(baseModel.getData());
                            applyInfo.setJudge(judgeText.getText().toString().trim());
                            TrainInfoConfirmActivity.start(TrainExamActivity.this, applyInfo, showType, 100, examType);
                        }
                    });
        } else {

            // Without a new photo the avatar must already be known from the model or the member
            // info. If it is not, nothing is posted.
            if (TextUtils.isEmpty(avatarUrl)) {
                return;
            }

            applyInfo.setAvatar(avatarUrl);

            ApiWrapper.postTrainApplyInfo(this, applyInfo)
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<String> baseModel) {
                            _uiObject.hideLoading();
                            if (1001 == errorType || -30 == errorType) {
                                ToastUtils.showCenter(failureMessage);
                            } else {
                                ToastUtils.showCenter(getString(R.string.field_connect_error));
                            }
                        }

                        @Override
                        public void onSuccess(BaseModel<String> baseModel) {
                            _uiObject.hideLoading();
                            applyInfo.setOrderId(baseModel.getData());
                            applyInfo.setJudge(judgeText.getText().toString().trim());
                            TrainInfoConfirmActivity.start(TrainExamActivity.this, applyInfo, showType, 100, examType);
                        }
                    });
        }
    }

    @NonNull
    private okhttp3.MultipartBody.Part buildAvatarPart(Bitmap bitmap) {
        // Every upload writes to the same cache file name, so each call overwrites the previous
        // image. The multipart field is named "file".
        File file = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_CACHE_DIR, AppConfig.IMAGE_FILE_NAME);
        RequestBody avatarRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), avatarRequestBody);
    }

    private void loadKennelInfo() {
        _uiObject.showLoading();
        ApiWrapper.getMemberKennelInformation(this)
                .subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                    @Override
                    public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<MemberAndKennelInformation> baseModel) {
                        _uiObject.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseModel<MemberAndKennelInformation> baseModel) {
                        // With member data, hiding the loading indicator is left to loadAvatar.
                        // Without it, the indicator is hidden here.
                        if (baseModel.getData() != null && baseModel.getData().getMember() != null) {
                            avatarUrl = baseModel.getData().getMember().getAvatar();
                            loadAvatar();
                        } else {
                            _uiObject.hideLoading();
                        }
                    }
                });
    }

    /**
     * 加载头像
     */
    private void loadAvatar() {

        // An empty path ends loading without showing a photo, so the user must pick one before
        // submitting.
        if (TextUtils.isEmpty(avatarUrl)) {
            _uiObject.hideLoading();
            return;
        }

        String imageUrl = GroomExamAndMatchInfoActivity.imageUrlPrefix + avatarUrl;

        // The full URL is the shared prefix plus the stored path, with the user's token appended
        // as a query parameter.
        ImageLoadUtils.preload(mContext, imageUrl + "?token=" + UserManager.getInstance().getUser().getToken(), new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                _uiObject.hideLoading();
                avatarView.setImageBitmap(bitmap);
                clearAvatarButton.setVisibility(View.VISIBLE);
                avatarHint.setVisibility(View.GONE);
                avatarView.setClickable(false);
                // Setting avatarBitmap lets onSubmit pass its photo check. avatarChanged stays
                // false, so submitApply posts avatarUrl instead of uploading.
                avatarBitmap = bitmap;
            }

            @Override
            public void onLoadFailed() {
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * 加载学校名称列表
     */
    private void loadSchoolNames() {
        // Requests schools for the exam handler's show type code.
        ApiWrapper.getGroomAndTrainSchoolData(this, "2", handlerShowTypeCode)
                .subscribe(new BaseSubscriber<List<GroomAndTrainSchoolModel>>() {
                    @Override
                    public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<List<GroomAndTrainSchoolModel>> baseModel) {
                        ToastUtils.showCenter(failureMessage);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<GroomAndTrainSchoolModel>> baseModel) {
                        // The list is replaced only when the response is non-empty, and entries
                        // with a blank name are skipped. An empty response keeps the current
                        // names.
                        if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                            schoolNames.clear();
                            for (GroomAndTrainSchoolModel schoolModel : baseModel.getData()) {
                                if (!TextUtils.isEmpty(schoolModel.getSchoolNameCn())) {
                                    schoolNames.add(schoolModel.getSchoolNameCn());
                                }
                            }
                        }
                        if (schoolNames.size() > 0) {
                            // schoolPicker is not null here because onClick shows the dialog
                            // before starting this request.
                            schoolPicker.refresh();
                        }
                    }
                });
    }

    /**
     * 加载裁判名称
     */
    private void loadExaminers(String ids) {
        ApiWrapper.getGroomAndTrainExaminer(this, ids)
                .subscribe(new BaseSubscriber<List<GroomExaminerModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<GroomExaminerModel>> baseModel) {
                        if (baseModel.getData() != null && baseModel.getData().size() > 0) {

                            // Non-empty names are joined with "、". For example, "A", null and "B"
                            // give "A、B".
                            StringBuilder judges = new StringBuilder();
                            for (int i = 0; i < baseModel.getData().size(); i++) {
                                GroomExaminerModel model = baseModel.getData().get(i);
                                if (model != null && !TextUtils.isEmpty(model.getRefereeNameCn())) {
                                    if (judges.length() > 0) {
                                        judges.append("、");
                                    }
                                    judges.append(model.getRefereeNameCn());
                                }
                            }
                            judgeText.setText(judges);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<List<GroomExaminerModel>> baseModel) {

                    }
                });
    }
}
