/*
 * Collects a groomer's exam or match application (ID photo, level, dog breed and training school),
 * posts it, and opens the confirmation screen with the returned order id. It runs in one of two
 * modes. A new application is built from intent extras. An existing one comes from the parcelable
 * "model" extra, which locks every input so that only the photo can be replaced and uploaded as a
 * new avatar. onCreate reads the extras and must then call initView, initData and initListener in
 * that order. The check listeners, the school picker and fillExamInfo all write into the shared
 * examInfo request object before it is posted.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.bean.GroomAndTrainSchoolModel;
import com.za.app.cab.business.groom.bean.GroomApplyModel;
import com.za.app.cab.business.groom.bean.GroomPostExamInfoModel;
import com.za.app.cab.business.member.bean.IDCardBean;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Func1;

/**
 * The activity is its own listener for both the radio buttons' check changes and the clicks on the
 * school, photo, delete and submit views.
 */
public class GroomExamAndMatchInfoActivity extends SwipeBackActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * loadMemberAvatar appends a stored file id and a "?token=" query to this prefix to fetch the
     * avatar image.
     */
    public static final String imageUrlPrefix = AppConfig.baseUrl + "oa-web/api/v1/file/image/";

    private TitleBar2ButtonsView titleBar;

    private ImageView photoView;
    private TextView photoHint;
    private ImageView deletePhotoButton;

    private RadioButton levelRadio;      // 考证级别
    private RadioButton spareLevelRadio; // 考证副级
    private LinearLayout spareLayout;
    /**
     * The second entry of the spare-level list, set only for category "3". When it is empty, the
     * spare radio stays hidden and the model/spare conflict checks in onCheckedChanged are
     * skipped.
     */
    private String spareLevel;
    private RadioButton otherBreedRadio;
    private RadioButton poodleRadio;
    private RadioButton bichonRadio;
    private RadioButton schnauzerRadio;
    private RadioButton modelRadio;       // 模型
    private LinearLayout modelLayout;      // 模型布局
    private boolean showModel;             // 是否展示模型布局

    private EditText breedInput;           // 其他犬种
    private TextView schoolText;           // 选择培训机构
    private EditText schoolInput;          // 其他学校

    private TextView submitButton;

    /**
     * The breed radios, filled once by initRadioGroup. onCheckedChanged walks this list to uncheck
     * the other breeds, so adding a breed radio means adding it here too.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * The same list object is handed to the picker when it is built. loadTrainSchools later
     * refills it in place and then calls refresh.
     */
    private List<String> schoolNames = new ArrayList<>();
    private SchoolPickerDialog schoolPicker;

    /**
     * The request body, built up piece by piece by the radio handlers, the school picker,
     * fillExamInfo and the avatar upload before it is posted.
     */
    private GroomPostExamInfoModel examInfo = new GroomPostExamInfoModel();
    private String showType;          // 考试类型
    private String showCategory;      // 等级类型
    private String showCode;
    private String showLevel;         // 展示等级
    private String money;
    private String intentLevel;       // 传入的等级
    private ImageCropHelper imagePicker;
    private Bitmap photoBitmap;
    /**
     * Becomes true only when the crop helper returns an image. An avatar loaded from the server
     * leaves it false, so submitWithPhoto posts the existing avatar id instead of uploading again.
     */
    private boolean photoSelected = false;
    /**
     * Set by initData when groomApplyModel and its RestGroomerShow are both present; it switches
     * the screen into edit-avatar-only mode.
     */
    private boolean hasGroomInfo = false;
    private String groomId;
    private String avatarUrl;
    /**
     * Passed to GroomInfoConfirmActivity together with the request.
     */
    private String sourceTag = "groomMatchAndExam";

    /**
     * When this model and its RestGroomerShow are both non-null, initData replaces the level,
     * category and model flag taken from the intent extras with the model's values.
     */
    private GroomApplyModel groomApplyModel;

    /**
     * Decodes the level choices by category: "1" or any unknown category uses the single level;
     * "2" uses the first spare entry; "3" uses the first and second entries. For example, category
     * "3" with spare list ["A","B"] gives showLevel "A" and spareLevel "B". It needs initView to
     * have run first.
     */
    private void initData() {
        if (groomApplyModel != null && groomApplyModel.getRestGroomerShow() != null) {
            showType = groomApplyModel.getRestGroomerShow().getShowType();
            showCategory = groomApplyModel.getShowCategory();
            showModel = groomApplyModel.isShowModel();

            if (TextUtils.equals("1", showCategory)) {
                showLevel = groomApplyModel.getShowLevel();
            } else if (TextUtils.equals("2", showCategory)) {
                if (groomApplyModel.getShowTypeSpare() != null && groomApplyModel.getShowTypeSpare().size() > 0) {
                    showLevel = groomApplyModel.getShowTypeSpare().get(0);
                }
            } else if (TextUtils.equals("3", showCategory)) {
                if (groomApplyModel.getShowTypeSpare() != null && groomApplyModel.getShowTypeSpare().size() > 0) {
                    showLevel = groomApplyModel.getShowTypeSpare().get(0);
                    if (groomApplyModel.getShowTypeSpare().size() > 1) {
                        spareLevel = groomApplyModel.getShowTypeSpare().get(1);
                    }
                }
            } else {
                showLevel = groomApplyModel.getShowLevel();
            }

            groomId = groomApplyModel.getId();
            avatarUrl = groomApplyModel.getAvatar();

            hasGroomInfo = true;
        }

        // Only the two show types matched here set a title; any other value leaves the layout's
        // default title text.
        switch (showType) {
            case "考试":
                titleBar.setCenterText(getResources().getString(R.string.exam_info));
                break;
            case "比赛":
                titleBar.setCenterText(getResources().getString(R.string.match_info));
                break;
        }
        // The level "none" is shown to the user as "无". fillExamInfo turns "无" back into "none"
        // before the request is posted.
        if ("none".equals(showLevel)) {
            showLevel = "无";
        }
        // The radio texts and the breed list must exist before the checks below. No listener is
        // attached yet, so these setChecked calls do not update examInfo; fillExamInfo takes the
        // level from groomApplyModel instead.
        initRadioGroup();
        if (hasGroomInfo) {
            schoolText.setText(groomApplyModel.getSchoolNameCn());

            // The spare radio is pre-selected only when the stored level equals the spare level;
            // otherwise the main level radio is.
            if (TextUtils.equals("3", showCategory) && !TextUtils.isEmpty(spareLevel)
                    && TextUtils.equals(groomApplyModel.getShowLevel(), spareLevel)) {
                spareLevelRadio.setChecked(true);
            } else {
                levelRadio.setChecked(true);
            }
            otherBreedRadio.setChecked(true);
            breedInput.setText(groomApplyModel.getShowDogBreed());

            // An existing application cannot change its school, breed or level here. Only the
            // photo row stays usable.
            schoolText.setEnabled(false);
            breedInput.setEnabled(false);
            schoolInput.setEnabled(false);
            otherBreedRadio.setEnabled(false);
            bichonRadio.setEnabled(false);
            schnauzerRadio.setEnabled(false);
            poodleRadio.setEnabled(false);
            modelRadio.setEnabled(false);
            levelRadio.setEnabled(false);
            spareLevelRadio.setEnabled(false);
        }
        // VdsAgent is told of each visibility change made through setVisibility here and below.
        int modelVisibility = showModel ? View.VISIBLE : View.GONE;
        modelLayout.setVisibility(modelVisibility);
        VdsAgent.onSetViewVisibility(modelLayout, modelVisibility);

        // Categories "2" and "3" make the level radios clickable and give them the blue check
        // icon. Other categories keep the layout's settings.
        if (TextUtils.equals("2", showCategory)) {
            levelRadio.setClickable(true);
            levelRadio.setButtonDrawable(R.drawable.icon_check_normal_blue);
        } else if (TextUtils.equals("3", showCategory)) {
            // With a single level in category "3" there is no spare choice, so the spare row is
            // hidden.
            int spareVisibility = TextUtils.isEmpty(spareLevel) ? View.GONE : View.VISIBLE;
            spareLayout.setVisibility(spareVisibility);
            VdsAgent.onSetViewVisibility(spareLayout, spareVisibility);
            levelRadio.setClickable(true);
            levelRadio.setButtonDrawable(R.drawable.icon_check_normal_blue);
            spareLevelRadio.setClickable(true);
            spareLevelRadio.setButtonDrawable(R.drawable.icon_check_normal_blue);
        }
        // The loading indicator shown by loadKennelInfo is hidden by whichever of its callbacks,
        // or loadMemberAvatar's, finishes last.
        loadKennelInfo();
    }

    /**
     * Attaching the listeners before the default checks below makes those checks go through
     * onCheckedChanged. For a new application that seeds examInfo with a null breed and the chosen
     * level text. For example, in category "3" with intentLevel equal to spareLevel, the spare
     * radio is checked and examInfo's level becomes the spare level text.
     */
    private void initListener() {
        levelRadio.setOnCheckedChangeListener(this);
        spareLevelRadio.setOnCheckedChangeListener(this);
        otherBreedRadio.setOnCheckedChangeListener(this);
        bichonRadio.setOnCheckedChangeListener(this);
        poodleRadio.setOnCheckedChangeListener(this);
        schnauzerRadio.setOnCheckedChangeListener(this);
        modelRadio.setOnCheckedChangeListener(this);

        if (!hasGroomInfo) {
            otherBreedRadio.setChecked(true);
            if (TextUtils.equals("3", showCategory) && !TextUtils.isEmpty(spareLevel)
                    && TextUtils.equals(intentLevel, spareLevel)) {
                spareLevelRadio.setChecked(true);
            } else {
                levelRadio.setChecked(true);
            }
        }

        schoolText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        deletePhotoButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The left title button closes the screen; the right one does nothing.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        photoView = findViewById(R.id.image_photo);
        photoHint = findViewById(R.id.tv_photo_hint);
        deletePhotoButton = findViewById(R.id.iv_photo_delete);
        levelRadio = findViewById(R.id.radioButton_0);
        spareLevelRadio = findViewById(R.id.radioButton_10);
        spareLayout = findViewById(R.id.spare_layout);
        otherBreedRadio = findViewById(R.id.radioButton_4);
        poodleRadio = findViewById(R.id.radioButton_7);
        bichonRadio = findViewById(R.id.radioButton_1);
        schnauzerRadio = findViewById(R.id.radioButton_5);
        modelRadio = findViewById(R.id.horseButton);
        modelLayout = findViewById(R.id.model_layout);
        breedInput = findViewById(R.id.et_input);
        schoolText = findViewById(R.id.tv_school);
        schoolInput = findViewById(R.id.et_input_2);
        submitButton = findViewById(R.id.tv_submit);

        // The delete button stays invisible but keeps its space until a photo is shown.
        deletePhotoButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Used when no new photo was picked: the avatar id already on the server goes into the
     * request. On success the returned data becomes the order id and the confirmation screen is
     * opened.
     */
    private void submitExamInfo() {
        examInfo.setAvatar(avatarUrl);
        ApiWrapper.postGroomExamInfo(this, examInfo).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                // Only codes 1001 and -30 show the server's message; every other failure shows the
                // kickOutMsg string.
                if (1001 == code || -30 == code) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(getString(R.string.kickOutMsg));
                }
            }

            @Override
            public void onSuccess(BaseModel<String> examInfoModel) {
                _uiObject.hideLoading();
                examInfo.setOrderId(examInfoModel.getData());
                GroomInfoConfirmActivity.startWithType(GroomExamAndMatchInfoActivity.this, examInfo, showType, 200, sourceTag);
            }
        });
    }

    /**
     * Fetches the member record. When it has a member, its avatar id replaces any avatar taken
     * from groomApplyModel and loading continues in loadMemberAvatar. A missing member or a failed
     * call only hides the loading indicator.
     */
    private void loadKennelInfo() {
        _uiObject.showLoading();
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<MemberAndKennelInformation> model) {
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> model) {
                if (null == model.getData() || null == model.getData().getMember()) {
                    _uiObject.hideLoading();
                    return;
                }
                avatarUrl = model.getData().getMember().getAvatar();
                loadMemberAvatar();
            }
        });
    }

    /**
     * Each call builds a new helper, and onActivityResult forwards results to the most recent one.
     */
    private void openImagePicker() {
        imagePicker = new ImageCropHelper(this, new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap croppedBitmap) {
                photoView.setImageBitmap(croppedBitmap);
                deletePhotoButton.setVisibility(View.VISIBLE);
                photoHint.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(photoHint, View.GONE);
                // Once a photo is shown, the photo view ignores taps, so choosing another photo
                // first requires deleting this one through clearPhoto.
                photoView.setClickable(false);
                photoBitmap = croppedBitmap;
                photoSelected = true;
            }
        });
        imagePicker.showSelectDialog(0);
    }

    /**
     * On failure the server message is shown and the school list stays as it was, so the next tap
     * on the school field loads again.
     */
    private void loadTrainSchools() {
        ApiWrapper.getGroomAndTrainSchoolData(this, "1", "").subscribe(new BaseSubscriber<List<GroomAndTrainSchoolModel>>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<List<GroomAndTrainSchoolModel>> model) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<GroomAndTrainSchoolModel>> res) {

                // Names replace the list, so a second overlapping load adds no copies, and blank
                // names are skipped. The picker already exists here because onClick creates it
                // before starting this load.
                if (null != res.getData() && res.getData().size() > 0) {
                    schoolNames.clear();
                    for (GroomAndTrainSchoolModel m : res.getData()) {
                        if (!TextUtils.isEmpty(m.getSchoolNameCn()))
                            schoolNames.add(m.getSchoolNameCn());
                    }
                }
                if (schoolNames.size() > 0)
                    schoolPicker.refresh();
            }
        });
    }

    /**
     * Builds the file URL as prefix, then avatar id, then "?token=" and the user's token; an id
     * "abc" gives ".../oa-web/api/v1/file/image/abc?token=" followed by the token. A loaded image
     * fills photoBitmap, which passes submitForm's photo check, but photoSelected stays false.
     */
    private void loadMemberAvatar() {
        if (TextUtils.isEmpty(avatarUrl)) {
            _uiObject.hideLoading();
            return;
        }
        String fileUrl = imageUrlPrefix + avatarUrl + "?token=" + UserManager.getInstance().getUser().getToken();
        ImageLoadUtils.preload(mContext, fileUrl, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap resource) {
                _uiObject.hideLoading();
                photoView.setImageBitmap(resource);
                deletePhotoButton.setVisibility(View.VISIBLE);
                photoHint.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(photoHint, View.GONE);
                photoView.setClickable(false);
                photoBitmap = resource;
            }

            @Override
            public void onLoadFailed() {
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * The picker is created once and reused. A selection writes the school into examInfo, where it
     * takes precedence over the free-text school input in fillExamInfo.
     */
    private void showSchoolDialog() {
        if (null == schoolPicker) {
            schoolPicker = new SchoolPickerDialog(this, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String selectSchool) {
                    schoolText.setText(selectSchool);
                    examInfo.setSchoolNameCn(selectSchool);// 学校、机构
                }
            }, schoolNames);
            schoolPicker.setTitle("培训机构");
        }
        schoolPicker.show(schoolText, schoolText.getText().toString().trim());
    }

    /**
     * Handles both the crop helper's camera and gallery results and the result of a follow-up
     * screen. An OK for request 101 closes this screen and reports OK to its caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.handleResult(requestCode, resultCode, data, 413, 626);
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Enforces two exclusive groups by hand: one of the breed radios, and either the level or the
     * spare-level radio. It also keeps examInfo's breed and level in step with what is checked.
     */
    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
        if (isChecked) {
            // The loop also unchecks the button that fired, and the matching case below re-checks
            // it. While a CompoundButton is broadcasting its own change it does not call the
            // listener again for itself, so this does not recurse. For the two level radios the
            // loop only clears the other level radio and resets the level to "none" until the case
            // below sets it.
            for (RadioButton radioButton : radioButtons) {
                if (compoundButton.getId() == R.id.radioButton_0) {
                    spareLevelRadio.setChecked(false);
                    examInfo.setShowLevel("none");
                } else if (compoundButton.getId() == R.id.radioButton_10) {
                    levelRadio.setChecked(false);
                    examInfo.setShowLevel("none");
                } else {
                    radioButton.setChecked(false);
                }
            }
        }
        final int viewId = compoundButton.getId();
        switch (viewId) {
            case R.id.radioButton_4:
                if (isChecked) {
                    // The "other breed" choice clears the breed, so submitForm then needs the
                    // free-text breed input.
                    otherBreedRadio.setChecked(true);
                    examInfo.setShowDogBreed(null);
                }
                break;

            case R.id.radioButton_7:
                if (isChecked) {
                    poodleRadio.setChecked(true);
                    examInfo.setShowDogBreed(poodleRadio.getText().toString().trim());
                }
                break;
            case R.id.radioButton_1:
                if (isChecked) {
                    bichonRadio.setChecked(true);
                    examInfo.setShowDogBreed(bichonRadio.getText().toString().trim());
                }
                break;
            case R.id.radioButton_5:
                if (isChecked) {
                    schnauzerRadio.setChecked(true);
                    examInfo.setShowDogBreed(schnauzerRadio.getText().toString().trim());
                }
                break;
            case R.id.horseButton: // 模型
                if (isChecked) {

                    // A model entry cannot be combined with the spare level. The choice falls back
                    // to "other breed", whose own handler unchecks the model radio.
                    if (!TextUtils.isEmpty(spareLevel) && spareLevelRadio.isChecked()) {
                        ToastUtils.showCenter(spareLevel + "级别不支持模型报名!");
                        otherBreedRadio.setChecked(true);
                        examInfo.setShowDogBreed(null);
                    } else {
                        modelRadio.setChecked(true);
                        examInfo.setShowDogBreed(modelRadio.getText().toString().trim());
                        // Choosing the model also forces the main level radio and writes its text
                        // as the level.
                        levelRadio.setChecked(true);
                        examInfo.setShowLevel(levelRadio.getText().toString().trim());
                    }
                }
                break;

            case R.id.radioButton_0: // 按照考证等级报名
                if (isChecked) {
                    levelRadio.setChecked(true);
                    examInfo.setShowLevel(levelRadio.getText().toString().trim());
                }
                break;

            case R.id.radioButton_10: // 按照考证副级报名
                if (isChecked) {
                    // This is the mirror of the model case: picking the spare level while the
                    // model is chosen switches back to the main level.
                    if (!TextUtils.isEmpty(spareLevel) && modelRadio.isChecked()) {
                        ToastUtils.showCenter(spareLevel + "级别不支持模型报名!");
                        levelRadio.setChecked(true);
                        examInfo.setShowLevel(levelRadio.getText().toString().trim());
                    } else {
                        spareLevelRadio.setChecked(true);
                        examInfo.setShowLevel(spareLevelRadio.getText().toString().trim());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Routes the four clickable views. The school picker is shown before the load starts, so
     * loadTrainSchools can call refresh on it.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_school:  // 点击选择学校
                showSchoolDialog();

                // Schools are fetched only while the list is empty, so after one successful load
                // they are not requested again.
                if (null != schoolNames && schoolNames.size() <= 0) {
                    loadTrainSchools();
                }

                break;
            case R.id.image_photo: // 点击上传证件照
                openImagePicker();
                break;

            case R.id.iv_photo_delete: // 点击删除证件照
                clearPhoto();
                break;

            case R.id.tv_submit: //点击下一步
                submitForm();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the extras, then wires the views. initData may replace the level, category and model
     * flag read here with groomApplyModel's values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_exam_and_match_info);

        showType = getIntent().getStringExtra("showType");
        showCategory = getIntent().getStringExtra("showCategory");
        // The spare list arrives as a Serializable extra and is cast without checking its element
        // type.
        List<String> showLevelList = (List<String>) getIntent().getSerializableExtra("showTypeSpare");
        intentLevel = getIntent().getStringExtra("level");
        showModel = getIntent().getBooleanExtra("isShowModel", false);

        // Uses the same category rules as initData, applied to the intent extras.
        if (TextUtils.equals("1", showCategory)) {
            showLevel = intentLevel;
        } else if (TextUtils.equals("2", showCategory)) {
            if (null != showLevelList && showLevelList.size() > 0) {
                showLevel = showLevelList.get(0);
            }
        } else if (TextUtils.equals("3", showCategory)) {
            if (null != showLevelList && showLevelList.size() > 0) {
                showLevel = showLevelList.get(0);
                if (showLevelList.size() > 1) {
                    spareLevel = showLevelList.get(1);
                }
            }
        } else {
            showLevel = intentLevel;
        }
        showCode = getIntent().getStringExtra("showCode");
        money = getIntent().getStringExtra("money");
        groomApplyModel = getIntent().getParcelableExtra("model");
        initView();
        initData();
        initListener();
    }

    /**
     * A newly cropped photo is uploaded first and its id is posted. Otherwise the existing
     * avatarUrl is reused, and nothing is posted when it is empty.
     */
    private void submitWithPhoto(Bitmap bitmap) {
        _uiObject.showLoading();

        if (photoSelected) {
            uploadPhotoAndSubmit(bitmap);
        } else {
            if (TextUtils.isEmpty(avatarUrl)) {
                return;
            }
            submitExamInfo();
        }
    }

    /**
     * Writes the bitmap to the configured upload directory and file name, then wraps it as a
     * multipart part under the form name "file".
     */
    @NonNull
    private MultipartBody.Part buildAvatarPart(Bitmap bitmap) {
        File avatarFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.UPLOAD_IMAGE_DIR, AppConfig.UPLOAD_IMAGE_NAME);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        return MultipartBody.Part.createFormData("file", avatarFile.getName(), requestBody);
    }

    /**
     * Chains the upload and the post: the upload's data id becomes examInfo's avatar before the
     * post is sent. A failure at either step reaches the single onFailure below.
     */
    private void uploadPhotoAndSubmit(Bitmap bitmap) {
        ApiWrapper.uploadFile(this, buildAvatarPart(bitmap))
                .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                    @Override
                    public IDCardBean call(BaseModel<IDCardBean> res) {
                        return res.getData();
                    }
                })
                .flatMap(new Func1<IDCardBean, rx.Observable<BaseModel<String>>>() {
                    @Override
                    public rx.Observable<BaseModel<String>> call(IDCardBean res) {
                        examInfo.setAvatar(res.getId());
                        return ApiWrapper.postGroomExamInfo(GroomExamAndMatchInfoActivity.this, examInfo);
                    }
                })
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<String> model) {
                        _uiObject.hideLoading();
                        if (1001 == errorCode || -30 == errorCode) {
                            ToastUtils.showCenter(errorMessage);
                        } else {
                            ToastUtils.showCenter(getString(R.string.kickOutMsg));
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();
                        examInfo.setOrderId(model.getData());
                        GroomInfoConfirmActivity.startWithType(GroomExamAndMatchInfoActivity.this, examInfo, showType, 200, sourceTag);
                    }
                });
    }

    /**
     * Returns true when submitForm must stop. For new applications it returns false and the form
     * goes on. For existing ones it requires a newly picked photo, uploads it, and points the
     * groomer record at the new file through groomId. On success it closes the screen with OK, so
     * an existing application is never posted again.
     */
    private boolean uploadAvatarIfNeeded() {
        if (!hasGroomInfo) {
            return false;
        }

        if (!photoSelected) {
            ToastUtils.showCenter("请重新更换证件照");
            return true;
        }
        MultipartBody.Part filePart = buildAvatarPart(photoBitmap);
        _uiObject.showLoading();
        ApiWrapper.uploadFile(this, filePart)
                .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                    @Override
                    public IDCardBean call(BaseModel<IDCardBean> res) {
                        return res.getData();
                    }
                })
                .flatMap(new Func1<IDCardBean, rx.Observable<BaseModel<String>>>() {
                    @Override
                    public rx.Observable<BaseModel<String>> call(IDCardBean res) {
                        return ApiWrapper.changeGroomAvatar(GroomExamAndMatchInfoActivity.this, res.getId(), groomId);
                    }
                })
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable throwable, int code, String msg, BaseModel<String> model) {
                        ToastUtils.showCenter(msg);
                        _uiObject.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseModel<String> res) {
                        _uiObject.hideLoading();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        return true;
    }

    /**
     * Checks run in this order: a photo is present, then the existing-application branch, then
     * breed, then school. Each check stops at the first failure with a toast.
     */
    private void submitForm() {
        if (photoBitmap == null) {
            ToastUtils.showCenter("请上传证件照片");
            return;
        }

        if (uploadAvatarIfNeeded()) {
            return;
        }

        // Either a checked breed radio or the free-text breed is enough; the same rule applies to
        // the school just below.
        if (TextUtils.isEmpty(examInfo.getShowDogBreed()) && TextUtils.isEmpty(breedInput.getText().toString().trim())) {
            ToastUtils.showCenter("请选择比赛犬种或其他犬种");
            return;
        }

        if (TextUtils.isEmpty(examInfo.getSchoolNameCn()) && TextUtils.isEmpty(schoolInput.getText().toString().trim())) {
            ToastUtils.showCenter("请选择培训机构或其他学校");
            return;
        }
        fillExamInfo();

        submitWithPhoto(photoBitmap);
    }

    /**
     * Returns the photo row to its empty state and makes the photo view tappable again. The null
     * bitmap blocks submitForm until a new photo is shown.
     */
    private void clearPhoto() {

        photoView.setImageDrawable(null);
        photoHint.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(photoHint, View.VISIBLE);
        photoView.setClickable(true);
        deletePhotoButton.setVisibility(View.INVISIBLE);
        photoBitmap = null;
    }

    /**
     * Values chosen by radio or picker win, and the free text is used only when examInfo's field
     * is still empty. For example, a level radio reading "无" is stored as "无" and sent as "none".
     */
    private void fillExamInfo() {

        if (hasGroomInfo) {
            // For an existing application the level comes from the stored model, because the
            // radios were checked before their listeners existed.
            examInfo.setShowLevel(groomApplyModel.getShowLevel());
        }
        examInfo.setShowCode(showCode);

        if (TextUtils.isEmpty(examInfo.getShowDogBreed()) && !TextUtils.isEmpty(breedInput.getText().toString().trim())) {
            examInfo.setShowDogBreed(breedInput.getText().toString().trim());  // 默认犬种或其他犬种
        }
        if (TextUtils.isEmpty(examInfo.getSchoolNameCn()) && !TextUtils.isEmpty(schoolInput.getText().toString().trim())) {
            examInfo.setSchoolNameCn(schoolInput.getText().toString().trim());  // 默认学校、机构或其他学校
        }

        if ("无".equals(examInfo.getShowLevel())) {
            examInfo.setShowLevel("none");
        }
        examInfo.setMoney(money);
    }

    /**
     * Sets the level radio texts and fills the breed list used by onCheckedChanged. It is called
     * once from initData, before any listener is attached.
     */
    private void initRadioGroup() {
        levelRadio.setText(showLevel);

        if (!TextUtils.isEmpty(spareLevel)) {
            spareLevelRadio.setText(spareLevel);
        }
        levelRadio.setPadding(10, 0, 0, 0);

        radioButtons.add(otherBreedRadio);
        radioButtons.add(bichonRadio);
        radioButtons.add(poodleRadio);
        radioButtons.add(schnauzerRadio);
        radioButtons.add(modelRadio);          // 模型
    }
}
