/*
 * Collects an application for a training exam or match (ID photo, breed, training school, show
 * level) and submits it to the server. onCreate reads the intent extras, binds the views and then
 * initData picks a mode: when a "model" extra is present the form opens in edit mode with school
 * and breed locked; otherwise the examiners are fetched for a new application. Both modes fetch
 * the member profile, whose avatar fills photoBitmap and avatarUrl. submit checks the photo. In
 * edit mode it only replaces the avatar. Otherwise it uploads or reuses the avatar, posts
 * applyInfo and opens TrainInfoConfirmActivity with the returned order id.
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
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.dogtrainer.bean.MyTrainerBean;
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
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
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

import rx.Observable;
import rx.functions.Func1;

/**
 * Handles its own clicks: onClick switches on the clicked view's id, and initListener registers
 * only the photo, clear, school and submit views.
 */
public class TrainMatchActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;

    private ImageView photoView;

    private TextView photoHint;

    private ImageView clearPhotoView;

    private EditText breedEdit;

    private TextView schoolText;

    private RelativeLayout submitLayout;

    /**
     * Created anew on each photo tap so onActivityResult forwards results to the helper of the
     * latest pick; null until the first pick.
     */
    private ImageCropHelper photoPicker;

    private SchoolPickerDialog schoolDialog;

    /**
     * The same list instance is handed to the school dialog, and loadSchools clears and refills it
     * in place before asking the dialog to refresh.
     */
    private List<String> schoolNames = new ArrayList<>();

    /**
     * Passed unchanged to the examiner query when no model extra is present.
     */
    private String ids;

    private String showType;

    /**
     * Sent to the school query together with the fixed "2" argument.
     */
    private String handlerShowTypeCode;

    /**
     * Starts as the "level" extra, is replaced by the model's level in edit mode, and is rewritten
     * to "none" in fillApplyInfo when it is empty or the no-level label.
     */
    private String level;

    private String showCode;

    private String applyId;

    private String money;

    /**
     * Server-side avatar path. It is appended to the image prefix in loadAvatar, and it is sent
     * unchanged as the avatar value when no new photo was picked.
     */
    private String avatarUrl;

    private String shortName;

    /**
     * Request body built up over several steps: fillApplyInfo sets the form fields, the upload
     * path adds the avatar and shortName, and a successful post adds the order id and judge text.
     */
    private TrainPostApplyInfoModel applyInfo = new TrainPostApplyInfoModel();

    private LinearLayout judgeLayout;

    private LinearLayout levelLayout;

    private CheckBox levelCheckBox;

    private TextView judgeText;

    private TrainApplyModel trainApply;

    /**
     * Read from the same "model" extra as trainApply, but as a Serializable; only used for the
     * four show types checked in initData.
     */
    private MyTrainerBean trainerModel;

    private boolean isEditMode = false;//是否编辑模式   true时为编辑 false为新申请

    private String trainerId;
    /**
     * Set only in onImageReady. In edit mode it gates the avatar change; in new mode it decides
     * between uploading the bitmap and reusing avatarUrl.
     */
    private boolean hasNewPhoto = false;
    private String sourceTag = "trainMatch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView and initData run, because initData branches on
        // showType and level; initView must run before initData, which writes into the views.
        setContentView(R.layout.activity_train_match);
        level = getIntent().getStringExtra("level");

        showType = getIntent().getStringExtra("showType");
        handlerShowTypeCode = getIntent().getStringExtra("handlerShowTypeCode");
        showCode = getIntent().getStringExtra("showCode");
        ids = getIntent().getStringExtra("ids");
        applyId = getIntent().getStringExtra("id");
        shortName = getIntent().getStringExtra("shortName");
        money = getIntent().getStringExtra("money");
        trainApply = getIntent().getParcelableExtra("model");
        initView();
        initData();
        initListener();
    }

    private void initData() {
        if ("训犬师考试".equals(showType)) {
            titleBar.setCenterText(getResources().getString(R.string.train_test_apply));
        } else {
            titleBar.setCenterText(getResources().getString(R.string.train_match_apply));
        }
        // For show types outside these four, the "model" extra is read as a Parcelable
        // TrainApplyModel; for the four it is read as a Serializable MyTrainerBean. If either is
        // present, the form switches to edit mode and the judge row is hidden.
        if (!"训犬师考试".equals(showType) && !"训犬师比赛".equals(showType) && !"精英大赛".equals(showType) && !"牵犬师大赛".equals(showType)) {
            if (trainApply != null) {
                level = trainApply.getShowLevel();
                trainerId = trainApply.getId();
                avatarUrl = trainApply.getAvatar();
                isEditMode = true;
                judgeLayout.setVisibility(View.GONE);
                schoolText.setText(trainApply.getSchoolNameCn());
                // Uses the groomer breed when it is non-empty and falls back to anyBreed
                // otherwise.
                breedEdit.setText(TextUtils.isEmpty(trainApply.getGroomerBreed()) ? trainApply.getAnyBreed() : trainApply.getGroomerBreed());
                schoolText.setEnabled(false);
                breedEdit.setEnabled(false);
            } else {
                loadExaminers(this.ids);
            }
        } else {
            trainerModel = (MyTrainerBean) getIntent().getSerializableExtra("model");
            if (trainerModel != null) {
                level = trainerModel.getShowLevel();
                trainerId = trainerModel.getId();
                avatarUrl = trainerModel.getAvatar();
                isEditMode = true;
                judgeLayout.setVisibility(View.GONE);
                schoolText.setText(trainerModel.getSchoolNameCn());
                breedEdit.setText(TextUtils.isEmpty(trainerModel.getAnyBreed()) ? "" : trainerModel.getAnyBreed());
                schoolText.setEnabled(false);
                breedEdit.setEnabled(false);
                levelLayout.setVisibility(View.VISIBLE);
                levelCheckBox.setPadding(10, 0, 0, 0);
                // Maps the level to its label: "none" becomes the no-level text; "MASTER", any
                // casing of "Master", "M" or a value containing the teacher word becomes the
                // teacher text; anything else is shown raw. For example, "m" matches no case here
                // and is displayed as "m".
                if ("none".equals(level)) {
                    levelCheckBox.setText("无");
                } else if ("MASTER".equals(level) || "Master".equalsIgnoreCase(level) || "M".equals(level) || (level != null && level.contains("教师"))) {
                    levelCheckBox.setText("教师");
                } else {
                    levelCheckBox.setText(level);
                }
            } else {
                loadExaminers(this.ids);
            }
        }
        // Runs in both modes, and on success replaces the avatarUrl set from the model above with
        // the member profile's avatar.
        loadKennelInfo();
    }

    private void initListener() {
        schoolText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        clearPhotoView.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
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
        judgeLayout = (LinearLayout) findViewById(R.id.judgeLayout);
        levelLayout = (LinearLayout) findViewById(R.id.levelLayout);
        levelCheckBox = (CheckBox) findViewById(R.id.levelCheckBox);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        photoView = (ImageView) findViewById(R.id.photoView);
        photoHint = (TextView) findViewById(R.id.photoHint);
        clearPhotoView = (ImageView) findViewById(R.id.clearPhotoView);
        judgeText = (TextView) findViewById(R.id.judgeText);
        breedEdit = (EditText) findViewById(R.id.breedEdit);
        schoolText = (TextView) findViewById(R.id.schoolText);
        submitLayout = (RelativeLayout) findViewById(R.id.submitLayout);
        // Hidden until onImageReady or loadAvatar puts a photo in place; clearPhoto hides it
        // again.
        clearPhotoView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoPicker is null until the first photo tap, so results that arrive before then are
        // dropped; the fixed size values are passed to the helper as they are.
        if (photoPicker != null) {
            photoPicker.handleResult(requestCode, resultCode, data, 413, 626);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoView:
                pickPhoto();
                break;
            case R.id.clearPhotoView:
                clearPhoto();
                break;
            case R.id.schoolText:
                // The dialog opens at once with the current list. Schools are fetched only while
                // the list is empty, so a failed or empty response leaves it empty and the next
                // tap retries.
                showSchoolPicker();
                if (schoolNames != null) {
                    if (schoolNames.size() <= 0) {
                        loadSchools();
                    }
                }
                break;
            case R.id.submitLayout:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in this order: photo present, then the edit-mode path, which ends submit
        // whether it started a request or refused, then field validation. Edit mode therefore
        // never validates breed or school.
        if (photoBitmap == null) {
            ToastUtils.showCenter("请上传证件照");
            return;
        }

        if (updateTrainAvatar()) {
            return;
        }

        if (validateInput()) {
            return;
        }
        fillApplyInfo();
        uploadAndApply(photoBitmap);
    }

    /**
     * Writes the bitmap to a fixed cache file name, so each upload overwrites the previous file,
     * and wraps it as the multipart field "file".
     */
    @NonNull
    private MultipartBody.Part buildAvatarPart(Bitmap bitmap) {
        // 图片上传 parts
        File file = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_CACHE_DIR, AppConfig.AVATAR_FILE_NAME);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    /**
     * Returns true when input is invalid, so callers stop on true. Breed is checked before school,
     * and only the first failure shows a toast.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(breedEdit.getText().toString().trim())) {
            ToastUtils.showCenter("请输入比赛犬种");
            return true;
        }
        if (TextUtils.isEmpty(schoolText.getText().toString().trim())) {
            ToastUtils.showCenter("请选择培训机构");
            return true;
        }
        return false;
    }

    /**
     * Returns true whenever it has dealt with the submit, whether by refusing or by starting the
     * request. In edit mode a newly picked photo is required: it is uploaded, and the uploaded
     * file id is linked to trainerId; on success RESULT_OK is set and the screen closes.
     */
    private boolean updateTrainAvatar() {
        if (isEditMode) {
            if (!hasNewPhoto) {
                ToastUtils.showCenter("请重新更换证件照");
                return true;
            }
            MultipartBody.Part part = buildAvatarPart(photoBitmap);
            _uiObject.showLoading();
            ApiWrapper.uploadFile(this, part)
                    .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                        @Override
                        public IDCardBean call(BaseModel<IDCardBean> response) {
                            return response.getData();
                        }
                    })
                    .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                        @Override
                        public Observable<BaseModel<String>> call(IDCardBean avatar) {
                            return ApiWrapper.changeTrainAvatar(TrainMatchActivity.this, avatar.getId(), trainerId);
                        }
                    })
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onSuccess(BaseModel<String> model) {
                            _uiObject.hideLoading();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> model) {
                            ToastUtils.showCenter(msg);
                            _uiObject.hideLoading();
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Clears the bitmap and makes the photo view tappable again, so submit refuses until another
     * photo is picked or loaded.
     */
    private void clearPhoto() {
        photoView.setImageDrawable(null);
        photoBitmap = null;
        photoHint.setVisibility(View.VISIBLE);
        photoView.setClickable(true);
        clearPhotoView.setVisibility(View.INVISIBLE);

    }

    private void fillApplyInfo() {
        // Normalizes the level before sending. For example, null, "" or the no-level label all
        // become "none"; "M" is sent as "M".
        if ("无".equals(level)||TextUtils.isEmpty(level)) {
            level = "none";
        }

        applyInfo.setId(applyId);
        applyInfo.setShowLevel(level);
        applyInfo.setShowCode(showCode);
        applyInfo.setAnyBreed(breedEdit.getText().toString().trim());
        applyInfo.setSchoolNameCn(schoolText.getText().toString().trim());
        applyInfo.setMoney(money);
    }

    /**
     * With a new photo, the upload response's file id becomes the avatar before the post is
     * chained. Only the trainer match and trainer exam types use postTrainerApplyInfo with
     * shortName; the other two show types checked in initData go through postTrainApplyInfo.
     */
    private void uploadAndApply(Bitmap bitmap) {
        if (hasNewPhoto) {
            // 图片上传 parts
            MultipartBody.Part part = buildAvatarPart(bitmap);
            _uiObject.showLoading();
            ApiWrapper.uploadFile(this, part)
                    .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                        @Override
                        public IDCardBean call(BaseModel<IDCardBean> response) {
                            return response.getData();
                        }
                    })
                    .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                        @Override
                        public Observable<BaseModel<String>> call(IDCardBean avatar) {
                            applyInfo.setAvatar(avatar.getId());
                            if (!"训犬师比赛".equals(showType) && !"训犬师考试".equals(showType)) {
                                return ApiWrapper.postTrainApplyInfo(TrainMatchActivity.this, applyInfo);
                            } else {
                                applyInfo.setShortName(shortName);
                                return ApiWrapper.postTrainerApplyInfo(TrainMatchActivity.this, applyInfo);
                            }
                        }
                    })
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onSuccess(BaseModel<String> model) {
                            _uiObject.hideLoading();
                            // The server's data string is stored as the order id and the current
                            // judge text is copied, then the confirm screen is started with
                            // request code 100 and sourceTag.
                            applyInfo.setOrderId(model.getData());
                            applyInfo.setJudge(judgeText.getText().toString().trim());
                            TrainInfoConfirmActivity.start(TrainMatchActivity.this, applyInfo, showType, 100, sourceTag);
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> model) {
                            _uiObject.hideLoading();

                            // Only error codes 1001 and -30 show the server's own message; any
                            // other failure shows the generic network error string.
                            if (1001 == errorCode || -30 == errorCode) {
                                ToastUtils.showCenter(msg);
                            } else {
                                ToastUtils.showCenter(getString(R.string.network_error));
                            }
                        }
                    });
        } else {
            // Without a new photo, the stored avatarUrl is posted as the avatar; if it is empty,
            // nothing is sent and no message is shown.
            if (TextUtils.isEmpty(avatarUrl)) {
                return;
            }
            applyInfo.setAvatar(avatarUrl);
            // Same endpoint choice as the upload branch, but without the upload step in front.
            if (!"训犬师比赛".equals(showType) && !"训犬师考试".equals(showType)) {
                ApiWrapper.postTrainApplyInfo(TrainMatchActivity.this, applyInfo)
                        .subscribe(new BaseSubscriber<String>() {
                            @Override
                            public void onSuccess(BaseModel<String> model) {
                                _uiObject.hideLoading();
                                applyInfo.setOrderId(model.getData());
                                applyInfo.setJudge(judgeText.getText().toString().trim());
                                TrainInfoConfirmActivity.start(TrainMatchActivity.this, applyInfo, showType, 100, sourceTag);
                            }

                            @Override
                            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> model) {
                                _uiObject.hideLoading();
                                if (1001 == errorCode || -30 == errorCode) {
                                    ToastUtils.showCenter(msg);
                                } else {
                                    ToastUtils.showCenter(getString(R.string.network_error));
                                }
                            }
                        });
            } else {
                applyInfo.setShortName(shortName);
                ApiWrapper.postTrainerApplyInfo(TrainMatchActivity.this, applyInfo)
                        .subscribe(new BaseSubscriber<String>() {
                            @Override
                            public void onSuccess(BaseModel<String> model) {
                                _uiObject.hideLoading();
                                applyInfo.setOrderId(model.getData());
                                applyInfo.setJudge(judgeText.getText().toString().trim());
                                TrainInfoConfirmActivity.start(TrainMatchActivity.this, applyInfo, showType, 100, sourceTag);
                            }

                            @Override
                            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> model) {
                                _uiObject.hideLoading();
                                if (1001 == errorCode || -30 == errorCode) {
                                    ToastUtils.showCenter(msg);
                                } else {
                                    ToastUtils.showCenter(getString(R.string.network_error));
                                }
                            }
                        });
            }

        }
    }

    private void loadKennelInfo() {
        // The loading indicator is hidden on failure, on a missing member, or later by loadAvatar
        // once the image load ends.
        _uiObject.showLoading();
        ApiWrapper.getMemberKennelInformation(this)
                .subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                    @Override
                    public void onSuccess(BaseModel<MemberAndKennelInformation> response) {
                        if (response.getData() == null || response.getData().getMember() == null) {
                            _uiObject.hideLoading();
                            return;
                        }
                        avatarUrl = response.getData().getMember().getAvatar();
                        loadAvatar();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<MemberAndKennelInformation> model) {
                        _uiObject.hideLoading();
                    }
                });
    }

    private Bitmap photoBitmap;

    /**
     * Selecting a photo invokes onImageReady, which stores the bitmap, shows the clear button and
     * makes the photo view untappable, so a new pick requires clearing first.
     */
    private void pickPhoto() {
        photoPicker = new ImageCropHelper(this, new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap selectedImage) {
                photoView.setImageBitmap(selectedImage);
                photoBitmap = selectedImage;
                clearPhotoView.setVisibility(View.VISIBLE);
                photoHint.setVisibility(View.GONE);
                photoView.setClickable(false);
                hasNewPhoto = true;
            }
        });
        photoPicker.showSelectDialog(0);
    }

    /**
     * 加载学校数据
     */
    private void loadSchools() {
        // Keeps only schools with a non-empty name. The list is cleared only when the response has
        // items, so an empty response keeps any earlier names, and the dialog is refreshed only
        // when names exist.
        ApiWrapper.getGroomAndTrainSchoolData(this, "2", handlerShowTypeCode)
                .subscribe(new BaseSubscriber<List<GroomAndTrainSchoolModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<GroomAndTrainSchoolModel>> model) {
                        if (model.getData() != null && model.getData().size() > 0) {
                            List<GroomAndTrainSchoolModel> lists = model.getData();
                            schoolNames.clear();
                            for (GroomAndTrainSchoolModel schoolModel : lists) {
                                if (!TextUtils.isEmpty(schoolModel.getSchoolNameCn())) {
                                    schoolNames.add(schoolModel.getSchoolNameCn());
                                }
                            }
                        }

                        if (schoolNames.size() > 0) {
                            schoolDialog.refresh();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<GroomAndTrainSchoolModel>> model) {
                        ToastUtils.showCenter(msg);
                    }
                });
    }

    private void loadAvatar() {
        // The URL is the prefix, then avatarUrl, then "?token=" and the user's token; for prefix
        // "P", avatar "a.jpg" and token "t" it is "Pa.jpg?token=t". A loaded image fills
        // photoBitmap but leaves hasNewPhoto false, so new mode reuses avatarUrl on submit and
        // edit mode still asks for a new photo.
        if (TextUtils.isEmpty(avatarUrl)) {
            _uiObject.hideLoading();
        } else {
            String url = GroomExamAndMatchInfoActivity.imageUrlPrefix + avatarUrl;
            ImageLoadUtils.preload(mContext, url + "?token=" + UserManager.getInstance().getUser().getToken(), new ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    _uiObject.hideLoading();
                    photoView.setImageBitmap(bitmap);
                    clearPhotoView.setVisibility(View.VISIBLE);
                    photoHint.setVisibility(View.GONE);
                    photoView.setClickable(false);
                    photoBitmap = bitmap;
                }

                @Override
                public void onLoadFailed() {
                    _uiObject.hideLoading();
                }
            });
        }

    }

    /**
     * 弹出学校选择框
     */
    private void showSchoolPicker() {
        // The dialog is built once and then reused; a selection writes the name into schoolText,
        // and the current trimmed text is passed on each show.
        if (schoolDialog == null) {
            schoolDialog = new SchoolPickerDialog(this, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String schoolName) {
                    schoolText.setText(schoolName);
                }
            }, schoolNames);
            schoolDialog.setTitle("培训机构");
        }
        schoolDialog.show(schoolText, schoolText.getText().toString().trim());
    }

    /**
     * Joins the non-empty referee names with "、", skipping null entries; for example, names "A",
     * empty, "B" produce "A、B". For the four show types it then reveals the judge and level rows
     * and applies the same level label mapping as initData.
     */
    private void loadExaminers(String ids) {
        ApiWrapper.getGroomAndTrainExaminer(this, ids)
                .subscribe(new BaseSubscriber<List<GroomExaminerModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<GroomExaminerModel>> response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            List<GroomExaminerModel> judgeList = response.getData();
                            StringBuilder judgeSBuilder = new StringBuilder();
                            for (int i = 0; i < judgeList.size(); i++) {
                                GroomExaminerModel judge = judgeList.get(i);
                                if (judge != null && !TextUtils.isEmpty(judge.getRefereeNameCn())) {
                                    if (judgeSBuilder.length() > 0) {
                                        judgeSBuilder.append("、");
                                    }
                                    judgeSBuilder.append(judge.getRefereeNameCn());
                                }
                            }

                            judgeText.setText(judgeSBuilder);
                            if ("训犬师考试".equals(showType) || "训犬师比赛".equals(showType) || "精英大赛".equals(showType) || "牵犬师大赛".equals(showType)) {

                                judgeLayout.setVisibility(View.VISIBLE);
                                levelLayout.setVisibility(View.VISIBLE);
                                levelCheckBox.setPadding(10, 0, 0, 0);
                                if ("none".equals(level)) {
                                    levelCheckBox.setText("无");
                                } else if ("MASTER".equals(level) || "Master".equalsIgnoreCase(level) || "M".equals(level) || (level != null && level.contains("教师"))) {
                                    levelCheckBox.setText("教师");
                                } else {
                                    levelCheckBox.setText(level);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<GroomExaminerModel>> model) {

                    }
                });
    }
}
