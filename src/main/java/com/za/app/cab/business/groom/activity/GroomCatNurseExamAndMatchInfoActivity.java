/*
 * Collects a cat-nurse registration (ID photo, level, breed and school), posts it, and then opens
 * a confirmation screen. onCreate reads the intent extras. initData switches to edit mode when an
 * existing application with show data is passed in, and starts two background loads: the member's
 * avatar and the level choices. On submit, validateAndSubmit checks the form and fillExamInfo
 * copies it into the shared examInfo. The code then either uploads a newly picked photo first or
 * reuses the avatar id already stored for the member. In edit mode only a new avatar is sent,
 * after which the screen returns OK and closes.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.groom.adapter.SelectGroomerNurseLevelAdapter;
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
import com.app.cab.utils.FlowLayoutManager;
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

public class GroomCatNurseExamAndMatchInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Image URLs are this prefix followed by a file id; loadAvatar appends the member's avatar id
     * and a token query parameter to it.
     */
    public static final String IMAGE_BASE_URL = AppConfig.baseUrl + "oa-web/api/v1/file/image/";

    private TitleBar2ButtonsView titleBar;
    private ImageView photoImage;
    private TextView photoPlaceholderText;
    private ImageView clearPhotoButton;
    private RecyclerView levelRecyclerView;
    private EditText dogBreedEdit;
    private TextView schoolText;
    private EditText schoolEdit;
    private TextView submitButton;

    /**
     * showType, level, showCode and money come from the launching intent; in edit mode showType
     * and level are replaced with values from applyModel.
     */
    private String showType;
    private String showCode;
    private String money;
    private GroomApplyModel applyModel;
    /**
     * Each level dictionary item is tested by substring against this string, on both its value and
     * its label, to decide whether the item can be picked.
     */
    private String level;

    private SchoolPickerDialog schoolDialog;
    private ImageCropHelper photoPicker;
    private SelectGroomerNurseLevelAdapter levelAdapter;

    private List<String> schoolNames = new ArrayList<>();
    private List<DictTypesModel> levelItems = new ArrayList<>();

    /**
     * Request body built up step by step: a level tap sets the level value and clears the breed,
     * the school dialog sets the school, fillExamInfo fills the rest, and the upload chain sets
     * the avatar. Its showLevel holds a value before posting and is switched to the label after a
     * successful post.
     */
    private GroomPostExamInfoModel examInfo = new GroomPostExamInfoModel();

    /**
     * Set only by the picker callback, so an avatar preloaded from the server leaves this false
     * and submission reuses the stored avatar id instead of uploading.
     */
    private boolean photoSelected = false;
    /**
     * Holds whichever image is on screen, picked or preloaded; clearPhoto nulls it, and
     * validateAndSubmit refuses to continue while it is null.
     */
    private Bitmap photoBitmap;
    private boolean isEditMode = false;
    private String groomId;
    private String avatar;

    /**
     * Dictionary key sent to the server to fetch the level choices.
     */
    private String levelDictType = "groomer_cat_nurse_level";
    /**
     * Type string passed along to the confirmation screen.
     */
    private String catNurseType = "groomer_cat_nurse";
    private String selectedLevelLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_cat_nurse_exam_and_match_info);

        showType = getIntent().getStringExtra("showType");
        level = getIntent().getStringExtra("level");
        showCode = getIntent().getStringExtra("showCode");
        money = getIntent().getStringExtra("money");
        applyModel = getIntent().getParcelableExtra("model");

        // initView must run first because the other two use the views, and initData creates
        // levelAdapter before initListener attaches its item listener.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPicker != null) {
            // The picker sees every result first, so crop results reach its callback; the two
            // fixed numbers are passed through unchanged.
            photoPicker.handleResult(requestCode, resultCode, data, 413, 626);
        }
        // A successful result for request code 101 is forwarded to this screen's caller, and this
        // screen closes.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Analytics hook called before the click is dispatched.
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.iv_photo) {
            openPhotoPicker();
        } else if (viewId == R.id.bt_clear) {
            clearPhoto();
        } else if (viewId == R.id.bt_submit) {
            validateAndSubmit();
        } else if (viewId == R.id.tv_select_school) {
            // The dialog is created before the list is requested so that loadSchoolList always has
            // a dialog to refresh. The list is fetched only while it is still empty.
            showSchoolDialog();
            if (schoolNames != null && schoolNames.size() <= 0) {
                loadSchoolList();
            }
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        photoImage = findViewById(R.id.iv_photo);
        photoPlaceholderText = findViewById(R.id.tv_photo_placeholder);
        clearPhotoButton = findViewById(R.id.bt_clear);
        levelRecyclerView = findViewById(R.id.rv_level);
        dogBreedEdit = findViewById(R.id.et_dog_breed);
        schoolText = findViewById(R.id.tv_select_school);
        schoolEdit = findViewById(R.id.et_school);
        submitButton = findViewById(R.id.bt_submit);
        // The clear button stays hidden until a photo is shown.
        clearPhotoButton.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        levelAdapter = new SelectGroomerNurseLevelAdapter(R.layout.item_groomer_level_name, levelItems);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        levelRecyclerView.setLayoutManager(flowLayoutManager);
        levelRecyclerView.setNestedScrollingEnabled(false);
        levelRecyclerView.setAdapter(levelAdapter);

        // Edit mode requires both an application and its show record; otherwise the intent extras
        // stay in effect.
        if (applyModel != null && applyModel.getRestGroomerShow() != null) {
            showType = applyModel.getRestGroomerShow().getShowType();
            level = applyModel.getShowLevel();
            groomId = applyModel.getId();
            avatar = applyModel.getAvatar();
            isEditMode = true;
        }

        // The title is changed only for these two show-type literals; any other value keeps the
        // layout's title.
        switch (showType) {
            case "考试":
            case "比赛":
                titleBar.setCenterText("报名信息");
                break;
        }

        // In edit mode the school and breed are shown read-only, because only the avatar can be
        // changed.
        if (isEditMode) {
            schoolText.setText(applyModel.getSchoolNameCn());
            dogBreedEdit.setText(applyModel.getShowDogBreed());
            schoolText.setEnabled(false);
            dogBreedEdit.setEnabled(false);
            schoolEdit.setEnabled(false);
        }

        // Both loads run asynchronously and may finish in either order.
        loadMemberKennelInfo();
        loadLevelTypes();
    }

    private void initListener() {
        schoolText.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        clearPhotoButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing in edit mode or on disabled items. Clearing every item before
                // checking the tapped one keeps the choice single.
                if (!isEditMode && levelItems.get(position).isEnabled()) {
                    for (DictTypesModel levels : levelItems) {
                        levels.setChecked(false);
                    }
                    levelItems.get(position).setChecked(true);
                    selectedLevelLabel = levelItems.get(position).getLabel();
                    adapter.notifyDataSetChanged();
                    // The value is what gets posted. The breed is reset on each level change, so
                    // it must be entered again for the new level.
                    examInfo.setShowLevel(levelItems.get(position).getValue());
                    examInfo.setShowDogBreed("");
                    dogBreedEdit.setText("");
                }
            }
        });
    }


    private void submitWithPhoto(Bitmap bitmap) {
        // Loading is shown before branching. When no new photo was picked and there is no stored
        // avatar id, the method stops here.
        _uiObject.showLoading();
        if (photoSelected) {
            uploadPhotoAndSubmit(bitmap);
        } else {
            if (TextUtils.isEmpty(avatar)) {
                return;
            }
            submitWithoutPhoto();
        }
    }

    /**
     * Uploads the bitmap, takes the returned file id from the response data, and chains the
     * application post on it, so the post runs only after the upload succeeds.
     */
    private void uploadPhotoAndSubmit(Bitmap bitmap) {
        ApiWrapper.uploadFile(this, createImagePart(bitmap))
                .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                    @Override
                    public IDCardBean call(BaseModel<IDCardBean> input) {
                        return input.getData();
                    }
                })
                .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                    @Override
                    public Observable<BaseModel<String>> call(IDCardBean idCardBean) {
                        // The uploaded file's id becomes the avatar reference in the posted data.
                        examInfo.setAvatar(idCardBean.getId());
                        return ApiWrapper.postGroomExamInfo(GroomCatNurseExamAndMatchInfoActivity.this, examInfo);
                    }
                })
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> data) {
                        _uiObject.hideLoading();
                        // For error codes 1001 and -30 the server's own message is shown; any
                        // other failure shows the generic error text.
                        if (1001 == errorCode || -30 == errorCode) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter(getString(R.string.default_error_text));
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        _uiObject.hideLoading();
                        // The returned data is the order id. showLevel is switched from value to
                        // label so the confirmation screen can show the readable name, and that
                        // screen is started with request code 200.
                        examInfo.setOrderId(data.getData());
                        examInfo.setShowLevel(selectedLevelLabel);
                        GroomInfoConfirmActivity.startWithType(GroomCatNurseExamAndMatchInfoActivity.this, examInfo, showType, 200, catNurseType);
                    }
                });
    }

    /**
     * Returns true when the caller must stop, whether because a message was shown or because an
     * upload was started; returns false outside edit mode.
     */
    private boolean updateAvatarIfNeeded() {
        if (isEditMode) {
            if (!photoSelected) {
                // Edit mode needs a freshly picked photo; the preloaded avatar alone is not
                // accepted.
                ToastUtils.showCenter("请重新更换证件照");
                return true;
            } else {
                MultipartBody.Part body = createImagePart(photoBitmap);

                _uiObject.showLoading();
                ApiWrapper.uploadFile(this, body)
                        .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                            @Override
                            public IDCardBean call(BaseModel<IDCardBean> response) {
                                return response.getData();
                            }
                        })
                        .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                            @Override
                            public Observable<BaseModel<String>> call(IDCardBean idCardBean) {
                                // Sends the new file id together with the existing application id
                                // to replace the avatar on that application.
                                return ApiWrapper.changeGroomAvatar(GroomCatNurseExamAndMatchInfoActivity.this, idCardBean.getId(), groomId);
                            }
                        })
                        .subscribe(new BaseSubscriber<String>() {
                            @Override
                            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> data) {
                                ToastUtils.showCenter(msg);
                                _uiObject.hideLoading();
                            }

                            @Override
                            public void onSuccess(BaseModel<String> data) {
                                _uiObject.hideLoading();
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                // Returns as soon as the request is started; the screen closes later, in
                // onSuccess.
                return true;
            }
        }
        return false;
    }

    private void validateAndSubmit() {
        // A photo is required in both modes, whether it was picked or preloaded.
        if (photoBitmap == null) {
            ToastUtils.showCenter("请上传证件照片");
            return;
        }
        if (updateAvatarIfNeeded()) return;
        // The breed passes if examInfo already holds one or the text field is non-blank.
        if (TextUtils.isEmpty(examInfo.getShowDogBreed()) && TextUtils.isEmpty(dogBreedEdit.getText().toString().trim())) {
            ToastUtils.showCenter("请输入比赛品种");
            return;
        }
        // The school passes if one was chosen in the dialog or typed into the free-text field.
        if (TextUtils.isEmpty(examInfo.getSchoolNameCn()) && TextUtils.isEmpty(schoolEdit.getText().toString().trim())) {
            ToastUtils.showCenter("请选择培训机构或其他学校");
            return;
        }

        // Copies the form into examInfo before submitting, because both submit paths post examInfo
        // as it stands.
        fillExamInfo();
        submitWithPhoto(photoBitmap);
    }

    private void clearPhoto() {
        photoImage.setImageDrawable(null);
        photoPlaceholderText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(photoPlaceholderText, View.VISIBLE);
        photoImage.setClickable(true);
        clearPhotoButton.setVisibility(View.INVISIBLE);
        photoBitmap = null;
    }

    private void loadLevelTypes() {
        ApiWrapper.getDictTypesList(this, levelDictType).subscribe(new BaseSubscriber<List<DictTypesModel>>() {
            @Override
            public void onSuccess(BaseModel<List<DictTypesModel>> data) {
                // The list is emptied before it is refilled, so repeated loads do not duplicate
                // items; the adapter shares this same list.
                levelItems.clear();
                if (data.getData() != null && data.getData().size() > 0) {
                    for (DictTypesModel item : data.getData()) {
                        // For example, a level string containing an item's value or its label
                        // enables that item; items that don't match stay in the list but cannot be
                        // picked.
                        if (level.contains(item.getValue()) || level.contains(item.getLabel())) {
                            item.setEnabled(true);
                        }
                        levelItems.add(item);
                    }

                    if (levelItems != null && levelItems.size() > 0) {
                        for (DictTypesModel item : levelItems) {
                            // In edit mode the first enabled item is pre-checked, and its value
                            // becomes the level to post.
                            if (item.isEnabled() && isEditMode) {
                                item.setChecked(true);
                                selectedLevelLabel = item.getLabel();
                                examInfo.setShowLevel(item.getValue());
                                break;
                            }
                        }
                    }

                    levelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable err, int errCode, String msg, BaseModel<List<DictTypesModel>> data) {
            }
        });
    }

    private void fillExamInfo() {
        if (isEditMode) {
            // Edit mode posts the level stored on the existing application rather than a
            // selection.
            examInfo.setShowLevel(applyModel.getShowLevel());
        } else {
            // Maps the selected label back to its value. There is no break, so if several items
            // share the label, the last one wins.
            for (DictTypesModel item : levelItems) {
                if (TextUtils.equals(item.getLabel(), selectedLevelLabel)) {
                    examInfo.setShowLevel(item.getValue());
                }
            }
        }
        examInfo.setShowCode(showCode);
        // Text typed in the fields is used only when examInfo has no breed or school yet; a school
        // picked in the dialog takes precedence over typed text.
        if (TextUtils.isEmpty(examInfo.getShowDogBreed()) && !TextUtils.isEmpty(dogBreedEdit.getText().toString().trim())) {
            examInfo.setShowDogBreed(dogBreedEdit.getText().toString().trim());
        }
        if (TextUtils.isEmpty(examInfo.getSchoolNameCn()) && !TextUtils.isEmpty(schoolEdit.getText().toString().trim())) {
            examInfo.setSchoolNameCn(schoolEdit.getText().toString().trim());
        }
        // The fee is the fixed amount when the selected label equals this literal, and the
        // intent's money otherwise.
        examInfo.setMoney(TextUtils.equals(selectedLevelLabel, "教师级") ? "500.00" : money);
    }

    private void submitWithoutPhoto() {
        // Reuses the member's existing avatar id instead of uploading a file.
        examInfo.setAvatar(avatar);
        ApiWrapper.postGroomExamInfo(this, examInfo).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> data) {
                _uiObject.hideLoading();
                if (1001 == errorCode || -30 == errorCode) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(getString(R.string.default_error_text));
                }
            }

            @Override
            public void onSuccess(BaseModel<String> data) {
                _uiObject.hideLoading();
                examInfo.setOrderId(data.getData());
                examInfo.setShowLevel(selectedLevelLabel);
                GroomInfoConfirmActivity.startWithType(GroomCatNurseExamAndMatchInfoActivity.this, examInfo, showType, 200, catNurseType);
            }
        });
    }

    private void loadMemberKennelInfo() {
        // Loading is hidden on failure, when the response has no member, or later in loadAvatar on
        // each of its outcomes.
        _uiObject.showLoading();
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<MemberAndKennelInformation> data) {
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> data) {
                if (data.getData() != null && data.getData().getMember() != null) {
                    // The member's avatar replaces any avatar id taken from applyModel, whichever
                    // was set first.
                    avatar = data.getData().getMember().getAvatar();
                    loadAvatar();
                } else {
                    _uiObject.hideLoading();
                }
            }
        });
    }

    private void openPhotoPicker() {
        // A new helper is created on each tap; onActivityResult routes results to the most recent
        // one.
        photoPicker = new ImageCropHelper(this, new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                photoImage.setImageBitmap(bitmap);
                clearPhotoButton.setVisibility(View.VISIBLE);
                photoPlaceholderText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(photoPlaceholderText, View.GONE);
                photoImage.setClickable(false);
                photoBitmap = bitmap;
                photoSelected = true;
            }
        });
        photoPicker.showSelectDialog(0);
    }

    private void loadSchoolList() {
        ApiWrapper.getGroomAndTrainSchoolData(this, "1", "")
                .subscribe(new BaseSubscriber<List<GroomAndTrainSchoolModel>>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<GroomAndTrainSchoolModel>> data) {
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<GroomAndTrainSchoolModel>> data) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            // The names are cleared only when the response has data, so an empty
                            // response keeps any names loaded earlier.
                            schoolNames.clear();
                            for (GroomAndTrainSchoolModel school : data.getData()) {
                                if (!TextUtils.isEmpty(school.getSchoolNameCn())) {
                                    schoolNames.add(school.getSchoolNameCn());
                                }
                            }
                        }
                        // The list is filled in place rather than replaced, then the dialog is
                        // asked to redraw.
                        if (schoolNames.size() > 0) {
                            schoolDialog.refresh();
                        }
                    }
                });
    }

    private void loadAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            _uiObject.hideLoading();
            return;
        }
        // For an avatar id "abc", the request goes to the base URL plus "abc?token=" followed by
        // the current user's token.
        String avatarUrl = IMAGE_BASE_URL + avatar;
        ImageLoadUtils.preload(mContext,
                avatarUrl + "?token=" + UserManager.getInstance().getUser().getToken(),
                new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        _uiObject.hideLoading();
                        photoImage.setImageBitmap(bitmap);
                        clearPhotoButton.setVisibility(View.VISIBLE);
                        photoPlaceholderText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(photoPlaceholderText, View.GONE);
                        photoImage.setClickable(false);
                        // The preloaded image counts as a photo for validation, but photoSelected
                        // stays false, so submission posts the stored avatar id.
                        photoBitmap = bitmap;
                    }

                    @Override
                    public void onLoadFailed() {
                        _uiObject.hideLoading();
                    }
                });
    }

    private void showSchoolDialog() {
        // The dialog is built once and given the same schoolNames list that loadSchoolList later
        // fills.
        if (schoolDialog == null) {
            schoolDialog = new SchoolPickerDialog(this, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String school) {
                    schoolText.setText(school);
                    // Storing the picked name in examInfo makes it take precedence over the
                    // free-text school field.
                    examInfo.setSchoolNameCn(school);
                }
            }, schoolNames);
            schoolDialog.setTitle("培训机构");
        }
        // The dialog is anchored to the school text view and receives that view's current text.
        schoolDialog.show(schoolText, schoolText.getText().toString().trim());
    }

    @NonNull
    private MultipartBody.Part createImagePart(Bitmap bitmap) {
        // Every call writes to the same temp path, so each upload replaces the previous file.
        File imageFile = BitmapUtils.saveBitmapToFile(
                bitmap,
                AppConfig.TEMP_DIR,
                AppConfig.TEMP_FILE_NAME
        );
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The server receives the image in the multipart field named "file", under the temp file's
        // name.
        return MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);
    }
}
