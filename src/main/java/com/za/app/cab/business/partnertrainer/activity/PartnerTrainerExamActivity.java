/*
 * Collects a trainer exam application made of an ID photo, a breed and a training school. It
 * either submits the application as new, or, when an existing application arrives in the "model"
 * extra, only replaces that application's photo. onCreate reads the launch extras, binds the views
 * and fills the form, then fetches the member profile, whose avatar becomes the initial photo.
 * Photo, breed and school state live in fields shared by the click handlers and the network
 * callbacks. submit checks the photo first and then takes the photo-change path in edit mode.
 * Otherwise it validates the form, copies the extras into applyInfo, posts the application and
 * opens the confirm screen with the returned order id.
 */
package com.za.app.cab.business.partnertrainer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.activity.GroomExamAndMatchInfoActivity;
import com.za.app.cab.business.groom.bean.GroomAndTrainSchoolModel;
import com.za.app.cab.business.member.bean.IDCardBean;
import com.za.app.cab.business.train.activity.TrainInfoConfirmActivity;
import com.za.app.cab.business.train.bean.TrainApplyModel;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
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

import rx.Observable;
import rx.functions.Func1;

/**
 * 上传证件照并把信息提交给后台
 */
public class PartnerTrainerExamActivity extends SwipeBackActivity implements View.OnClickListener {

    private String avatarUrl;
    private String showCode;
    private String money;
    private String shortName;
    /**
     * Request body built up over the screen's life. The picker sets the school, fillApplyInfo sets
     * level, code, money, short name and breed, and the submit chain sets avatar and order id. The
     * same object is then handed to the confirm screen.
     */
    private TrainPostApplyInfoModel applyInfo = new TrainPostApplyInfoModel();
    /**
     * Created anew on each photo tap; until the first tap it is null and onActivityResult forwards
     * nothing.
     */
    private ImageCropHelper imagePicker;
    private String level;
    private String showType;
    /**
     * Non-null only when launched with the "model" extra; initData turns its presence into
     * isEditing, which switches submit to the photo-change path.
     */
    private TrainApplyModel applyModel;
    private String trainId;
    /**
     * Sent with the school-list request in loadSchools.
     */
    private String handlerShowTypeCode;

    private TitleBar2ButtonsView titleBar;
    private ImageView photoImage;
    private TextView photoHint;
    private ImageView deleteImage;
    private CheckBox levelCheckBox;
    private EditText breedEdit;
    private TextView schoolText;
    private RelativeLayout submitLayout;

    private SchoolPickerDialog schoolPicker;
    /**
     * Shared with the picker dialog by reference. loadSchools appends into this same list and then
     * calls refresh, so the dialog sees the names without being rebuilt.
     */
    private List<String> schoolNames = new ArrayList<>();
    /**
     * Guards against a second school fetch starting while one is still in flight.
     */
    private boolean loadingSchools = false;
    /**
     * The photo currently shown, from a crop or from the loaded avatar; it is null after delete,
     * and submit refuses to proceed while it is null.
     */
    private Bitmap photoBitmap;
    /**
     * Set only by a new crop; a loaded profile avatar leaves it false. It chooses between upload
     * and reusing avatarUrl in submitApply, and edit mode requires it.
     */
    private boolean photoChanged = false;
    private boolean isEditing = false;
    private String examType = "typeExam";

    /**
     * Fills the form from the launch extras; in edit mode the stored level, id, avatar, school and
     * breed override them and school and breed are locked. It ends by starting the profile fetch,
     * which later replaces avatarUrl, so an avatar taken from applyModel is overwritten once that
     * fetch returns a member.
     */
    private void initData() {

        if (applyModel != null) {
            level = applyModel.getShowLevel();
            trainId = applyModel.getId();
            avatarUrl = applyModel.getAvatar();
            isEditing = true;
        }

        // The title depends on whether showType equals this fixed string; any other value,
        // including null, gets the generic exam title.
        if ("家庭伴侣犬训练师资格考试".equals(showType)) {
            titleBar.setCenterText(getResources().getString(R.string.pet_trainer_certification));
        } else {
            titleBar.setCenterText(getResources().getString(R.string.trainer_exam));
        }
        levelCheckBox.setPadding(10, 0, 0, 0);
        levelCheckBox.setText(level);
        if (isEditing) {
            schoolText.setText(applyModel.getSchoolNameCn());
            // The groomer breed is preferred, and the any-breed value is used only when it is
            // empty.
            breedEdit.setText(TextUtils.isEmpty(applyModel.getGroomerBreed())
                    ? applyModel.getAnyBreed() : applyModel.getGroomerBreed());
            schoolText.setEnabled(false);
            breedEdit.setEnabled(false);
        }
        loadMemberInfo();
    }

    private void initListener() {
        schoolText.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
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
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        photoImage = (ImageView) findViewById(R.id.photoImage);
        photoHint = (TextView) findViewById(R.id.photoHint);
        deleteImage = (ImageView) findViewById(R.id.deleteImage);
        levelCheckBox = (CheckBox) findViewById(R.id.levelCheckBox);
        breedEdit = (EditText) findViewById(R.id.breedEdit);
        schoolText = (TextView) findViewById(R.id.schoolText);
        submitLayout = (RelativeLayout) findViewById(R.id.submitLayout);
        deleteImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Requests schools with the fixed type "2" and handlerShowTypeCode. It is only called from
     * onClick right after showSchoolPicker, so schoolPicker already exists when onSuccess calls
     * refresh.
     */
    private void loadSchools() {
        loadingSchools = true;
        ApiWrapper.getGroomAndTrainSchoolData(this, "2", handlerShowTypeCode).subscribe(new BaseSubscriber<List<GroomAndTrainSchoolModel>>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String errorMsg, BaseModel<List<GroomAndTrainSchoolModel>> baseModel) {
                // Clearing the flag lets the next tap on the school field retry the fetch.
                loadingSchools = false;
                ToastUtils.showCenter(errorMsg);

            }

            @Override
            public void onSuccess(BaseModel<List<GroomAndTrainSchoolModel>> baseModel) {
                loadingSchools = false;
                // Blank names are skipped, and the fixed first entry is added only when the server
                // returned a non-empty list; for example A, blank, B becomes the fixed entry, A,
                // B.
                if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                    for (GroomAndTrainSchoolModel element : baseModel.getData()) {
                        if (!TextUtils.isEmpty(element.getSchoolNameCn())) {
                            schoolNames.add(element.getSchoolNameCn());
                        }
                    }
                    schoolNames.add(0, "无");
                }
                if (schoolNames.size() > 0) {
                    schoolPicker.refresh();
                }
            }
        });
    }

    /**
     * Ends the loading dialog started by loadMemberInfo on every path. The URL is the shared
     * prefix plus avatarUrl, with the user's token appended as a query parameter. A successful
     * load puts the screen in the same state as a crop but leaves photoChanged false, so submit
     * reuses avatarUrl instead of uploading.
     */
    private void loadAvatar() {
        if (TextUtils.isEmpty(avatarUrl)) {
            _uiObject.dismissLoading();
            return;
        }

        String imageUrl = GroomExamAndMatchInfoActivity.imageUrlPrefix + avatarUrl;
        ImageLoadUtils.preload(mContext, imageUrl + "?token=" + UserManager.getInstance().getUser().getToken(), new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                _uiObject.dismissLoading();
                photoImage.setImageBitmap(bitmap);
                deleteImage.setVisibility(View.VISIBLE);
                photoHint.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(photoHint, View.GONE);
                // Photo taps are disabled while a photo is shown; delete turns them back on.
                photoImage.setClickable(false);
                photoBitmap = bitmap;
            }

            @Override
            public void onLoadFailed() {
                _uiObject.dismissLoading();
            }
        });
    }

    /**
     * Builds the dialog once, bound to schoolNames, and reuses it afterwards. A pick writes the
     * name to both the field and applyInfo, and show receives the field's current trimmed text.
     */
    private void showSchoolPicker() {
        if (schoolPicker == null) {
            schoolPicker = new SchoolPickerDialog(PartnerTrainerExamActivity.this, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String content) {
                    schoolText.setText(content);
                    applyInfo.setSchoolNameCn(content);
                }
            }, schoolNames);
            schoolPicker.setTitle("培训机构");
        }
        schoolPicker.show(schoolText, schoolText.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.handleResult(requestCode, resultCode, data, 413, 626);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.photoImage:
                // A fresh helper per tap; its callback is the only place that sets photoChanged.
                imagePicker = new ImageCropHelper(this, new ImageCropHelper.ImageResultCallback() {
                    @Override
                    public void onImageReady(Bitmap bitmap) {
                        photoImage.setImageBitmap(bitmap);
                        deleteImage.setVisibility(View.VISIBLE);
                        photoHint.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(photoHint, View.GONE);
                        photoImage.setClickable(false);
                        photoBitmap = bitmap;
                        photoChanged = true;
                    }
                });
                imagePicker.showSelectDialog(0);
                break;
            // Delete clears the bitmap and restores the placeholder, but leaves photoChanged as it
            // was.
            case R.id.deleteImage:
                photoImage.setImageDrawable(null);
                photoBitmap = null;
                photoHint.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(photoHint, View.VISIBLE);
                photoImage.setClickable(true);
                deleteImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.submitLayout:
                submit();
                break;
            case R.id.schoolText:
                // The dialog is shown before a fetch starts, which is what makes schoolPicker
                // non-null for loadSchools' refresh.
                showSchoolPicker();
                // Fetch only while the list is empty and no fetch is running; a list that already
                // holds names is not reloaded.
                if (schoolNames != null && schoolNames.size() <= 0 && !loadingSchools) {
                    loadSchools();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_exam);

        Intent intent = getIntent();
        showType = intent.getStringExtra("showType");
        handlerShowTypeCode = intent.getStringExtra("handlerShowTypeCode");
        level = getIntent().getStringExtra("level");
        showCode = getIntent().getStringExtra("showCode");
        money = getIntent().getStringExtra("money");
        shortName = getIntent().getStringExtra("shortName");
        applyModel = getIntent().getParcelableExtra("model");

        // Views must be bound before initData writes into them and before initListener attaches
        // handlers.
        initView();
        initData();
        initListener();
    }

    @NonNull
    private MultipartBody.Part createPhotoPart(Bitmap bitmap) {
        File photoFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_CACHE_DIR, AppConfig.IMAGE_FILE_NAME);
        RequestBody photoReqFile = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);
        return MultipartBody.Part.createFormData("file", photoFile.getName(), photoReqFile);
    }

    /**
     * With a new photo, it uploads first, and flatMap posts the application only after the upload
     * yields an id, which becomes the avatar. Otherwise avatarUrl itself is sent as the avatar.
     * Both routes treat errors alike and, on success, store the order id and open the confirm
     * screen with request code 100.
     */
    private void submitApply(Bitmap bitmap) {
        _uiObject.showLoading();
        if (photoChanged) {
            MultipartBody.Part photoPart = createPhotoPart(bitmap);
            ApiWrapper.uploadFile(this, photoPart)
                    .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                        @Override
                        public IDCardBean call(BaseModel<IDCardBean> idCardBeanBaseModel) {
                            return idCardBeanBaseModel.getData();
                        }
                    })
                    .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                        @Override
                        public Observable<BaseModel<String>> call(IDCardBean data) {
                            applyInfo.setAvatar(data.getId());
                            return ApiWrapper.postTrainApplyInfo(PartnerTrainerExamActivity.this, applyInfo);
                        }
                    })
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable error, int errorCode, String errorMsg, BaseModel<String> baseModel) {
                            _uiObject.dismissLoading();
                            // Codes 1001 and -30 show the server's message; any other failure
                            // shows the generic error text.
                            if (1001 == errorCode || -30 == errorCode) {
                                ToastUtils.showCenter(errorMsg);
                            } else {
                                ToastUtils.showCenter(getString(R.string.normal_error_message));
                            }
                        }

                        @Override
                        public void onSuccess(BaseModel<String> baseModel) {
                            _uiObject.dismissLoading();
                            applyInfo.setOrderId(baseModel.getData());
                            TrainInfoConfirmActivity.start(PartnerTrainerExamActivity.this, applyInfo, showType, 100, examType);
                        }
                    });
        } else {
            if (TextUtils.isEmpty(avatarUrl)) {
                return;
            }
            applyInfo.setAvatar(avatarUrl);
            ApiWrapper.postTrainApplyInfo(this, applyInfo).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(Throwable error, int errorCode, String errorMsg, BaseModel<String> baseModel) {
                    _uiObject.dismissLoading();
                    if (1001 == errorCode || -30 == errorCode) {
                        ToastUtils.showCenter(errorMsg);
                    } else {
                        ToastUtils.showCenter(getString(R.string.normal_error_message));
                    }
                }

                @Override
                public void onSuccess(BaseModel<String> baseModel) {
                    _uiObject.dismissLoading();
                    applyInfo.setOrderId(baseModel.getData());
                    TrainInfoConfirmActivity.start(PartnerTrainerExamActivity.this, applyInfo, showType, 100, examType);
                }
            });
        }
    }

    /**
     * Returns true when it has handled the submit, so submit stops. In edit mode it either toasts
     * because no new photo was cropped, or uploads the photo and calls changeTrainAvatar with the
     * upload id and trainId. On success it reports RESULT_OK and closes; form fields are not sent
     * on this path. Outside edit mode it returns false.
     */
    private boolean trySubmitAvatarChange() {
        if (isEditing) {
            if (!photoChanged) {
                ToastUtils.showCenter("请重新更换证件照");
                return true;
            }
            MultipartBody.Part photoPart = createPhotoPart(photoBitmap);
            _uiObject.showLoading();
            ApiWrapper.uploadFile(this, photoPart)
                    .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                        @Override
                        public IDCardBean call(BaseModel<IDCardBean> baseModel) {
                            return baseModel.getData();
                        }
                    }).flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                @Override
                public Observable<BaseModel<String>> call(IDCardBean idCardBean) {
                    return ApiWrapper.changeTrainAvatar(PartnerTrainerExamActivity.this, idCardBean.getId(), trainId);
                }
            }).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(Throwable error, int errorCode, String errorMsg, BaseModel<String> baseModel) {
                    ToastUtils.showCenter(errorMsg);
                    _uiObject.dismissLoading();
                }

                @Override
                public void onSuccess(BaseModel<String> baseModel) {
                    _uiObject.dismissLoading();
                    PartnerTrainerExamActivity.this.setResult(RESULT_OK);
                    PartnerTrainerExamActivity.this.finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Returns true when a check fails, after showing its toast; breed is checked before school, so
     * only the first problem is reported.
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
     * School is not copied here because the picker callback already wrote it into applyInfo.
     */
    private void fillApplyInfo() {
        applyInfo.setShowLevel(level);
        applyInfo.setShowCode(showCode);
        applyInfo.setMoney(money);
        applyInfo.setShortName(shortName);
        applyInfo.setAnyBreed(breedEdit.getText().toString().trim());
    }

    /**
     * On success with a member, dismissing the loading dialog is handed to loadAvatar; every other
     * outcome dismisses it here.
     */
    private void loadMemberInfo() {
        _uiObject.showLoading();
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable error, int errorCode, String errorMsg, BaseModel<MemberAndKennelInformation> baseModel) {
                _uiObject.dismissLoading();
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> baseModel) {
                if (baseModel.getData() != null && baseModel.getData().getMember() != null) {
                    PartnerTrainerExamActivity.this.avatarUrl = baseModel.getData().getMember().getAvatar();
                    PartnerTrainerExamActivity.this.loadAvatar();
                } else {
                    _uiObject.dismissLoading();
                }
            }
        });
    }

    /**
     * The photo check runs first, so edit mode also needs a photo. Form validation runs only for
     * new applications, because trySubmitAvatarChange returns true in edit mode.
     */
    public void submit() {
        if (photoBitmap == null) {
            ToastUtils.showCenter("请上传证件照");
            return;
        }
        if (trySubmitAvatarChange()) return;
        if (validateInput()) return;
        fillApplyInfo();
        submitApply(photoBitmap);
    }
}
