/*
 * Runs a sign-up form for a grooming/nursing exam or show. The user picks a level from a server
 * dictionary, chooses breeds in a separate picker activity or types them, picks or types a
 * training school, and supplies a photo. onCreate reads the intent extras, then calls initView,
 * initData and initListener in that order: data setup needs the bound views, and the listeners
 * need the adapter. The fields postExamInfo, minBreedNum/maxBreedNum, selectedBreeds, photoBitmap
 * and hasNewPhoto are written by click handlers and network callbacks and read at submit. Submit
 * validates the form, copies it into postExamInfo, uploads a new photo if there is one, posts the
 * form and opens a confirmation screen with the returned order id; in edit mode, submit only
 * replaces the photo.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.groom.adapter.SelectGroomerNurseLevelAdapter;
import com.za.app.cab.business.groom.bean.GroomAndTrainSchoolModel;
import com.za.app.cab.business.groom.bean.GroomApplyModel;
import com.za.app.cab.business.groom.bean.GroomPostExamInfoModel;
import com.za.app.cab.business.groom.bean.SelectBreedGroupModel;
import com.za.app.cab.business.groom.bean.SelectBreedNumModel;
import com.za.app.cab.business.groom.bean.ViewHistoryScoresModel;
import com.za.app.cab.business.member.bean.IDCardBean;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.InputDialog;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.za.app.cab.ui.dialog.ScoreHistoryDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.za.app.cab.ui.view.roundimageveiw.Round_RoundImageView;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/*
 * 报名信息页
 */
public class GroomNurseExamAndMatchInfoActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * An avatar id appended to this prefix forms the image address; loadAvatarImage also adds a
     * token query parameter.
     */
    public static final String IMAGE_URL_PREFIX = AppConfig.baseUrl + "oa-web/api/v1/file/image/";

    private TitleBar2ButtonsView titleBar;
    private Round_RoundImageView avatarView;
    private ImageView photoHintView;
    private ImageView photoEditView;
    private RecyclerView levelList;
    private SelectGroomerNurseLevelAdapter levelAdapter;
    private TextView historyButton;
    private TextView ruleButton;
    private TextView breedText;
    private LinearLayout extraBreedLayout;
    private TextView extraBreedText;
    private TextView schoolText;
    private TextView otherSchoolText;
    private TextView submitButton;
    private SchoolPickerDialog schoolDialog;
    private InputDialog breedDialog;
    private InputDialog schoolInputDialog;
    private ScoreHistoryDialog scoreHistoryDialog;
    private ImageCropHelper photoPicker;
    /**
     * Read from the "model" extra. When it is non-null and carries a show, initData switches the
     * page into edit mode.
     */
    private GroomApplyModel applyModel;

    private List<String> schoolNames = new ArrayList<>();
    private List<DictTypesModel> levelOptions = new ArrayList<>();
    /**
     * showType and level start from intent extras, and edit mode overwrites both from applyModel.
     * level is matched with contains() against each dictionary entry's value and label to decide
     * which levels can be picked.
     */
    private String showType;
    private String level;
    private String showCode;
    private String money;
    private String avatar;
    private String selectedLevelLabel;
    private String groomId;
    /**
     * Request body filled across handlers. While the form is open, showLevel holds the dictionary
     * value; after a successful post it is replaced by the label for the confirmation screen.
     */
    private GroomPostExamInfoModel postExamInfo = new GroomPostExamInfoModel();
    /**
     * Holds either the existing avatar loaded from the server or a newly cropped image; a non-null
     * value is what lets validation pass.
     */
    private Bitmap photoBitmap;
    /**
     * Set to true only by the crop callback; it decides whether submit uploads the bitmap or
     * reuses the avatar id.
     */
    private boolean hasNewPhoto = false;
    private boolean isEditMode = false;
    /**
     * Dictionary type requested by loadLevelOptions; the next field is passed to the confirmation
     * screen.
     */
    private String levelDictType  = "groomer_nurse_level";
    private String groomerDictType  = "groomer_nurse";
    private List<ViewHistoryScoresModel> historyScores = new ArrayList<>();
    /**
     * Breeds returned by the picker activity (request 102). They are sent back to it on the next
     * open and count against maxBreedNum when breeds are typed.
     */
    private List<SelectBreedGroupModel.SelectBreedModel> selectedBreeds = new ArrayList<>();
    /**
     * Both limits stay at 1 until loadBreedNum returns the limits for the chosen level.
     */
    private int minBreedNum = 1;
    private int maxBreedNum = 1;


    /**
     * Sets up the horizontal level list, takes over the values from applyModel in edit mode, fills
     * and locks the edit-mode fields, then starts the kennel and level requests.
     */
    private void initData() {
        levelAdapter = new SelectGroomerNurseLevelAdapter(R.layout.select_groomer_level_item, levelOptions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        levelList.setLayoutManager(layoutManager);
        levelList.setAdapter(levelAdapter);

        // A non-null applyModel with a show makes this an edit of an existing sign-up, so its show
        // type, level, id and avatar replace the intent values.
        if (this.applyModel != null && this.applyModel.getRestGroomerShow() != null) {
            this.showType = this.applyModel.getRestGroomerShow().getShowType();
            this.level = this.applyModel.getShowLevel();
            this.groomId = this.applyModel.getId();
            this.avatar = this.applyModel.getAvatar();
            isEditMode = true;
        }
        // Both listed show types set the same title; any other value keeps the layout's title.
        switch (showType) {
            case "考试":
            case "比赛":
                titleBar.setCenterText("报名信息");
                break;
            default:
                break;
        }
        // Turns the stored "none" into the display value; fillPostExamInfo turns it back before
        // posting.
        if ("none".equals(this.level)) {
            this.level = "无";
        }

        // 编辑模式
        if (this.isEditMode) {
            // Edit mode pre-fills breed and school and disables those fields; level changes are
            // blocked separately in the item click listener.
            schoolText.setText(applyModel.getSchoolNameCn());
            breedText.setText(applyModel.getShowDogBreed());
            extraBreedLayout.setVisibility(!TextUtils.isEmpty(applyModel.getShowDogBreedExtra()) ? View.VISIBLE : View.GONE);
            extraBreedText.setText(!TextUtils.isEmpty(applyModel.getShowDogBreedExtra()) ? applyModel.getShowDogBreedExtra() : "");
            breedText.setEnabled(false);
            extraBreedText.setEnabled(false);
            schoolText.setEnabled(false);
            otherSchoolText.setEnabled(false);
        }

        // Both requests run at the same time. Only the kennel request shows the loading indicator,
        // which stays up until the avatar image has loaded or failed.
        loadKennelInfo();
        loadLevelOptions();
    }
    /**
     * Every clickable view goes through DebouncedClickListener with the value 1000 and ends up in
     * onClick.
     */
    private void initListener() {
        historyButton.setOnClickListener(new DebouncedClickListener(this, 1000));
        ruleButton.setOnClickListener(new DebouncedClickListener(this, 1000));
        breedText.setOnClickListener(new DebouncedClickListener(this, 1000));
        schoolText.setOnClickListener(new DebouncedClickListener(this, 1000));
        extraBreedText.setOnClickListener(new DebouncedClickListener(this, 1000));
        otherSchoolText.setOnClickListener(new DebouncedClickListener(this, 1000));
        avatarView.setOnClickListener(new DebouncedClickListener(this, 1000));
        photoHintView.setOnClickListener(new DebouncedClickListener(this, 1000));
        photoEditView.setOnClickListener(new DebouncedClickListener(this, 1000));
        submitButton.setOnClickListener(new DebouncedClickListener(this, 1000));

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // Single choice: the item is ignored in edit mode or when it is disabled; otherwise every
        // option is unchecked before the tapped one is checked.
        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) return;
                if (!levelOptions.get(position).isEnabled()) return;

                for (DictTypesModel model : levelOptions) {
                    model.setChecked(false);
                }
                levelOptions.get(position).setChecked(true);
                selectedLevelLabel = levelOptions.get(position).getLabel();
                adapter.notifyDataSetChanged();
                postExamInfo.setShowLevel(levelOptions.get(position).getValue());

                // 获取可报名血统数量
                loadBreedNum();
                selectedBreeds.clear();
                breedText.setText("");
                extraBreedText.setText("");
                extraBreedLayout.setVisibility(View.GONE);
            }
        });
    }
    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        avatarView = findViewById(R.id.avatar_riv);
        photoHintView = findViewById(R.id.photo_iv);
        photoEditView = findViewById(R.id.edit_iv);
        levelList = findViewById(R.id.level_rv);
        historyButton = findViewById(R.id.history_tv);
        ruleButton = findViewById(R.id.rule_tv);
        breedText = findViewById(R.id.dog_breed_et);
        extraBreedLayout = findViewById(R.id.extra_dog_breed_ll);
        extraBreedText = findViewById(R.id.extra_dog_breed_et);
        schoolText = findViewById(R.id.school_et);
        otherSchoolText = findViewById(R.id.other_school_et);
        submitButton = findViewById(R.id.submit_bt);
    }
    /**
     * The crop helper sees every result first, and is given the values 413 and 626. Request 101
     * with RESULT_OK passes RESULT_OK up and closes this page; request 102 is the breed picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.photoPicker != null) {
            photoPicker.handleResult(requestCode, resultCode, data, 413, 626);
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            if (data == null) return;
            selectedBreeds = (List<SelectBreedGroupModel.SelectBreedModel>)data.getSerializableExtra("SelectBreedModel");
            boolean isSelectNoBreed = data.getBooleanExtra("isSelectNoBreed", false);
            String dogBreedName = "";
            // Joins the picked names and drops the leading comma, for example A and B give ",A,B"
            // and then "A,B".
            for (SelectBreedGroupModel.SelectBreedModel model : selectedBreeds) {
                dogBreedName += "," + model.getBreedName();
            }
            dogBreedName = dogBreedName.replaceFirst(",", "");
            breedText.setText(dogBreedName);

            // If the picker reports that the "no breed" option was chosen, the typed-breed dialog
            // opens; otherwise any typed breeds are cleared. The extra row is shown only when
            // typed text is left.
            if (isSelectNoBreed){
                showBreedPicker();
            } else {
                extraBreedText.setText("");
            }
            extraBreedLayout.setVisibility(
                    TextUtils.isEmpty(extraBreedText.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_tv://历史成绩
                loadHistoryScores();
                break;
            case R.id.rule_tv://规则查看
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", AppConfig.groomRuleUrl);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.dog_breed_et:// 参赛犬种
                // Breeds need a level first because the limits sent to the picker come from it.
                if (TextUtils.isEmpty(postExamInfo.getShowLevel())) {
                    ToastUtils.showCenter("请选择报名级别");
                    break;
                }
                // Starts a refresh of the limits, but the intent below carries the values already
                // held.
                loadBreedNum();
                Intent breedIntent = new Intent(mContext, SelectBreedLabelActivity.class);
                breedIntent.putExtra("level", postExamInfo.getShowLevel());
                breedIntent.putExtra("minSelect", minBreedNum);
                breedIntent.putExtra("maxSelect", maxBreedNum);
                // Tells the picker whether typed breeds already exist, along with the current
                // selection.
                breedIntent.putExtra("isSelectNoBreed", !TextUtils.isEmpty(extraBreedText.getText().toString().trim()));
                breedIntent.putExtra("SelectBreedModel",(Serializable)selectedBreeds);
                startActivityForResult(breedIntent, 102);
                break;
            case R.id.extra_dog_breed_et:// 其他犬种
                if (TextUtils.isEmpty(postExamInfo.getShowLevel())) {
                    ToastUtils.showCenter("请选择报名级别");
                    break;
                }
                loadBreedNum();
                // Typed breeds are offered only while the picked breeds leave room under
                // maxBreedNum.
                if (selectedBreeds.size() < maxBreedNum) {
                    showBreedPicker();
                }
                break;
            case R.id.school_et:// 培训机构
                // The dialog opens with whatever names are held. Names are fetched only when the
                // list is empty, and loadSchoolNames refreshes the open dialog when they arrive.
                showSchoolPicker();
                if (schoolNames != null && schoolNames.size() <= 0) {
                    loadSchoolNames();
                }
                break;
            case R.id.other_school_et:// 其他培训机构
                showOtherSchoolDialog();
                break;
            case R.id.avatar_riv:// 上传头像
            case R.id.photo_iv:// 上传头像
            case R.id.edit_iv:// 编辑头像
                openPhotoPicker();
                break;
            case R.id.submit_bt:{
                validateAndSubmit();
                break;
            }
            default:break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_nurse_exam_and_match_info_v2_84);

        // These extras must be read before initData, which uses showType and level.
        this.showType = getIntent().getStringExtra("showType");
        this.level = getIntent().getStringExtra("level");
        this.showCode = getIntent().getStringExtra("showCode");
        this.money = getIntent().getStringExtra("money");
        this.applyModel = getIntent().getParcelableExtra("model");
        initView();
        initData();
        initListener();
    }

    /**
     * Shows loading, then either uploads a new photo and posts, or posts with the existing avatar
     * id when one is known.
     */
    private void submitExam(Bitmap photoBitmap) {
        _uiObject.showLoading();
        // 修改头像时
        if (hasNewPhoto) {
            uploadAndPostExam(photoBitmap);
        } else if (!TextUtils.isEmpty(this.avatar)) {
            postExamInfo();
        }
    }
    /**
     * Chain: upload the bitmap, take the uploaded file's data, store its id as the avatar, then
     * post the form. Only the post's result reaches the subscriber.
     */
    private void uploadAndPostExam(Bitmap photoBitmap) {
        MultipartBody.Part file = toMultipartPart(photoBitmap);
        ApiWrapper.uploadFile(this, file)
                .map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                    @Override
                    public IDCardBean call(BaseModel<IDCardBean> response) {
                        return response.getData();
                    }
                })
                .flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                    @Override
                    public Observable<BaseModel<String>> call(IDCardBean uploaded) {
                        postExamInfo.setAvatar(uploaded.getId());
                        return ApiWrapper.postGroomExamInfo(GroomNurseExamAndMatchInfoActivity.this, postExamInfo);
                    }
                })
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<String> data) {
                        _uiObject.hideLoading();
                        // For error codes -30 and 1001 the server's message is shown; every other
                        // failure shows the generic server error text.
                        if (-30 == errCode || 1001 == errCode) {
                            ToastUtils.showCenter(errMsg);
                        } else {
                            ToastUtils.showCenter(getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();
                        // The order id and level label are put on the model for display. Example:
                        // breed "A,B" and extra "C" give "A,B,C"; breed empty and extra "C" gives
                        // ",C", then "C".
                        postExamInfo.setOrderId(model.getData());
                        postExamInfo.setShowLevel(selectedLevelLabel);
                        String breed = (TextUtils.isEmpty(postExamInfo.getShowDogBreed()) ? "" : postExamInfo.getShowDogBreed())
                                       +(TextUtils.isEmpty(postExamInfo.getShowDogBreedExtra()) ? "" : ("," + postExamInfo.getShowDogBreedExtra()));
                        postExamInfo.setShowDogBreed(breed.replaceFirst(",", ""));
                        GroomInfoConfirmActivity.startWithType(GroomNurseExamAndMatchInfoActivity.this, postExamInfo, showType, 200, groomerDictType);
                    }
                });
    }
    /**
     * Returns true when it has dealt with the submit itself, so validateAndSubmit stops. This
     * happens only in edit mode, where a newly chosen photo is required. The photo is uploaded,
     * then linked to groomId through changeGroomAvatar, and success closes the page with
     * RESULT_OK.
     */
    private boolean handleAvatarChange() {
        if (isEditMode) {
            if (!hasNewPhoto) {
                ToastUtils.showCenter("请重新更换证件照");
                return true;
            }

            MultipartBody.Part file = toMultipartPart(photoBitmap);
            _uiObject.showLoading();
            ApiWrapper.uploadFile(this, file).map(new Func1<BaseModel<IDCardBean>, IDCardBean>() {
                @Override
                public IDCardBean call(BaseModel<IDCardBean> response) {
                    return response.getData();
                }
            }).flatMap(new Func1<IDCardBean, Observable<BaseModel<String>>>() {
                @Override
                public Observable<BaseModel<String>> call(IDCardBean uploaded) {
                    return ApiWrapper.changeGroomAvatar(GroomNurseExamAndMatchInfoActivity.this, uploaded.getId(), groomId);
                }
            }).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<String> data) {
                    ToastUtils.showCenter(errMsg);
                    _uiObject.hideLoading();
                }

                @Override
                public void onSuccess(BaseModel<String> model) {
                    _uiObject.hideLoading();
                    setResult(RESULT_OK);
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 校验数据
     */
    private void validateAndSubmit() {
        // photoBitmap may be the avatar loaded from the server, so an existing photo counts as
        // uploaded.
        if (this.photoBitmap == null) {
            ToastUtils.showCenter("请上传证件照片");
            return;
        }
        // 处理头像
        if (handleAvatarChange()) return;

        if (TextUtils.isEmpty(postExamInfo.getShowLevel())) {
            ToastUtils.showCenter("请选择报名级别");
            return;
        }

        // Counts comma-separated entries in both breed fields. Example: "A,B" and "C" give 2 + 1 =
        // 3, which is then checked against the limits for the level.
        int count = (TextUtils.isEmpty(breedText.getText().toString().trim()) ? 0 : breedText.getText().toString().trim().split(",").length)
                + (TextUtils.isEmpty(extraBreedText.getText().toString().trim()) ? 0 : extraBreedText.getText().toString().trim().split(",").length);
        if (count < minBreedNum) {
            ToastUtils.showCenter("犬种数量不可低于" + minBreedNum + "种");
            return;
        }
        if (maxBreedNum < count) {
            ToastUtils.showCenter("犬种数量不可超过" + maxBreedNum + "种");
            return;
        }

        // Either a picked school or a typed one is enough.
        if (TextUtils.isEmpty(schoolText.getText().toString().trim()) && TextUtils.isEmpty(otherSchoolText.getText().toString().trim())) {
            ToastUtils.showCenter("请选择培训机构或其他学校");
            return;
        }

        fillPostExamInfo();
        submitExam(photoBitmap);
    }

    /**
     * Loads the level dictionary and enables entries that match the allowed level string. In edit
     * mode it also preselects the first enabled entry.
     */
    private void loadLevelOptions() {
        // 加载报名级别
        ApiWrapper.getDictTypesList(this, levelDictType).subscribe(new BaseSubscriber<List<DictTypesModel>>() {
            @Override
            public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<List<DictTypesModel>> data) {
                ToastUtils.showCenter(TextUtils.isEmpty(errMsg) ? getString(R.string.server_error) : errMsg);
            }

            @Override
            public void onSuccess(BaseModel<List<DictTypesModel>> model) {
                levelOptions.clear();
                if (model.getData() != null && model.getData().size() > 0) {
                    List<DictTypesModel> backendLevelOptions = model.getData();

                    for (DictTypesModel tempModel : backendLevelOptions) {
                        // Substring match on value or label. Every entry is listed whether or not
                        // it matches, but only matching ones can be tapped.
                        if (level.contains(tempModel.getValue()) || level.contains(tempModel.getLabel())) {
                            tempModel.setEnabled(true);
                        }
                        levelOptions.add(tempModel);
                    }

                    if (levelOptions != null && levelOptions.size() > 0) {
                        for (DictTypesModel tempModel : levelOptions) {
                            // Only edit mode preselects; the first enabled entry becomes the level
                            // and its breed limits are fetched.
                            if (tempModel.isEnabled() && isEditMode) {
                                tempModel.setChecked(true);
                                selectedLevelLabel = tempModel.getLabel();
                                postExamInfo.setShowLevel(tempModel.getValue());
                                // 获取可报名血统数量
                                loadBreedNum();
                                break;
                            }
                        }
                    }
                    levelAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    private void loadHistoryScores() {
        _uiObject.showLoading();
        ApiWrapper.getGroomViewHistoryScoreslData(this)
                .subscribe(new BaseSubscriber<List<ViewHistoryScoresModel>>() {
                    @Override
                    public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<List<ViewHistoryScoresModel>> data) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter("当前暂无历史成绩");
                    }

                    @Override
                    public void onSuccess(BaseModel<List<ViewHistoryScoresModel>> model) {
                        _uiObject.hideLoading();
                        if (model.getData() != null && model.getData().size() > 0) {
                            historyScores.clear();
                            historyScores.addAll(model.getData());
                            showHistoryScores();
                        } else {
                            ToastUtils.showCenter("当前暂无历史成绩");
                        }
                    }
                });
    }
    /**
     * Fetches the min/max breed counts for the current level value. On failure the previous limits
     * are kept.
     */
    private void loadBreedNum() {
        ApiWrapper.getNurseGroomerShowBreedsNum(GroomNurseExamAndMatchInfoActivity.this, postExamInfo.getShowLevel())
                .subscribe(new BaseSubscriber<SelectBreedNumModel>() {
                    @Override
                    public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<SelectBreedNumModel> data) {
                    }

                    @Override
                    public void onSuccess(BaseModel<SelectBreedNumModel> model) {
                        minBreedNum = model.getData().getMinNum();
                        maxBreedNum = model.getData().getMaxNum();
                    }
                });
    }
    /**
     * Copies the form into postExamInfo. Breed fields follow the current text, and typed
     * other-school text is used only when no school was picked.
     */
    private void fillPostExamInfo() {
        // Takes the value of the checked level; in edit mode the stored level overrides it.
        for (DictTypesModel model : levelOptions) {
            if (model.isChecked()) postExamInfo.setShowLevel(model.getValue());
        }
        if (isEditMode) {
            postExamInfo.setShowLevel(this.applyModel.getShowLevel());
        }
        postExamInfo.setShowCode(this.showCode);
        String breedValue = breedText.getText().toString().trim();
        postExamInfo.setShowDogBreed(TextUtils.isEmpty(breedValue) ? null : breedValue);
        String extraBreedValue = extraBreedText.getText().toString().trim();
        postExamInfo.setShowDogBreedExtra(TextUtils.isEmpty(extraBreedValue) ? null : extraBreedValue);
        if (TextUtils.isEmpty(schoolText.getText().toString().trim()) && !TextUtils.isEmpty(otherSchoolText.getText().toString().trim())) {
            postExamInfo.setSchoolNameCn(otherSchoolText.getText().toString().trim());
        }
        // Turns the display value back into the "none" that the server stored.
        if ("无".equals(postExamInfo.getShowLevel())) {
            postExamInfo.setShowLevel("none");
        }
        postExamInfo.setMoney(this.money);
    }
    /**
     * Posts with the avatar id already held from the server or from applyModel; no upload happens
     * on this path.
     */
    private void postExamInfo() {
        postExamInfo.setAvatar(this.avatar);

        ApiWrapper.postGroomExamInfo(this, postExamInfo).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<String> data) {
                _uiObject.hideLoading();

                if (-30 == errCode || 1001 == errCode) {
                    ToastUtils.showCenter(errMsg);
                } else {
                    ToastUtils.showCenter(getString(R.string.server_error));
                }
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                // Same display preparation as in the upload path: the order id, the level label
                // and the joined breeds go to the confirmation screen.
                postExamInfo.setOrderId(model.getData());
                postExamInfo.setShowLevel(selectedLevelLabel);
                String breed =   (TextUtils.isEmpty(postExamInfo.getShowDogBreed()) ? "" : postExamInfo.getShowDogBreed())
                                + (TextUtils.isEmpty(postExamInfo.getShowDogBreedExtra()) ? "" : ("," + postExamInfo.getShowDogBreedExtra()));
                postExamInfo.setShowDogBreed(breed.replaceFirst(",", ""));
                GroomInfoConfirmActivity.startWithType(GroomNurseExamAndMatchInfoActivity.this, postExamInfo, showType, 200, groomerDictType);
            }
        });
    }
    /**
     * On success the server's member avatar replaces any value taken from applyModel, and
     * loadAvatarImage takes over hiding the loading indicator.
     */
    private void loadKennelInfo() {
        _uiObject.showLoading();
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<MemberAndKennelInformation> data) {
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> model) {
                if (model.getData() != null && model.getData().getMember() != null) {
                    avatar  = model.getData().getMember().getAvatar();
                    loadAvatarImage();
                } else {
                    _uiObject.hideLoading();
                }
            }
        });
    }
    /**
     * A new helper is made on each open; onActivityResult passes results to the latest one.
     */
    private void openPhotoPicker() {
        this.photoPicker = new ImageCropHelper(this, new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap finalBitmap) {
                // The cropped image replaces the shown photo, and hasNewPhoto makes submit upload
                // it.
                avatarView.setImageBitmap(finalBitmap);
                photoHintView.setVisibility(View.GONE);
                photoBitmap = null;
                photoBitmap = finalBitmap;
                hasNewPhoto = true;
            }
        });
        photoPicker.showSelectDialog(0);
    }
    /**
     * Fills schoolNames for the picker dialog and shows the server's message on failure.
     */
    private void loadSchoolNames() {
        ApiWrapper.getGroomAndTrainSchoolData(this, "1", "").subscribe(new BaseSubscriber<List<GroomAndTrainSchoolModel>>() {
            @Override
            public void onFailure(Throwable error, int errCode, String errMsg, BaseModel<List<GroomAndTrainSchoolModel>> data) {
                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onSuccess(BaseModel<List<GroomAndTrainSchoolModel>> model) {
                // Names replace the list, and only non-empty ones are kept.
                if (model.getData() != null && model.getData().size() > 0) {
                    schoolNames.clear();
                    for (GroomAndTrainSchoolModel tempModel : model.getData()) {
                        if (!TextUtils.isEmpty(tempModel.getSchoolNameCn())) {
                            schoolNames.add(tempModel.getSchoolNameCn());
                        }
                    }
                }
                // Refreshes only when there are names. The dialog already exists because onClick
                // opens it before this request starts.
                if (schoolNames.size() > 0) {
                    schoolDialog.refresh();
                }
            }
        });
    }
    /**
     * With no avatar id it just hides loading. Otherwise it loads the image using the user's
     * token.
     */
    private void loadAvatarImage() {
        if (TextUtils.isEmpty(avatar)) {
            _uiObject.hideLoading();
            return;
        }
        String fullUrl = IMAGE_URL_PREFIX + avatar;
        // 携带 token 参数
        String tokenUrl = fullUrl + "?token=" + UserManager.getInstance().getUser().getToken();
        ImageLoadUtils.preload(mContext, tokenUrl, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap resource) {
                _uiObject.hideLoading();
                avatarView.setImageBitmap(resource);
                photoHintView.setVisibility(View.GONE);
                photoBitmap = null;
                // Setting photoBitmap lets validation pass without a new photo, while hasNewPhoto
                // stays false so the id is reused.
                photoBitmap = resource;
            }

            @Override
            public void onLoadFailed() {
                _uiObject.hideLoading();
            }
        });
    }
    /**
     * The dialog is built once with schoolNames. A pick writes the school straight into
     * postExamInfo as well as the field.
     */
    private void showSchoolPicker() {
        if (schoolDialog == null) {
            schoolDialog = new SchoolPickerDialog(this, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String selectedSchool) {
                    schoolText.setText(selectedSchool);
                    postExamInfo.setSchoolNameCn(selectedSchool);
                }
            }, schoolNames);
            schoolDialog.setTitle("培训机构");
        }
        schoolDialog.show(schoolText, schoolText.getText().toString().trim());
    }
    /**
     * The dialog is reused, but its listener is replaced on each call so that it reads the current
     * limits.
     */
    private void showBreedPicker() {
        if (breedDialog == null) {
            breedDialog = new InputDialog(this);
        }
        breedDialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onConfirm(String content) {
                String breedNames = "";
                // Full-width commas are changed to ASCII ones and blank parts are dropped.
                // Example: "A，,B" gives A and B, joined as "A,B".
                String dogBreeds[] = content.replaceAll("，", ",").split(",");
                List<String> breedList = new ArrayList<>();

                for (String temp : dogBreeds) {
                    if (!TextUtils.isEmpty(temp.trim())) {
                        breedList.add(temp);
                    }
                }
                for (String oneBreed : breedList) {
                    breedNames += "," + oneBreed;
                }
                breedNames = breedNames.replaceFirst(",","");

                // Accepts up to maxBreedNum minus the picked count. Example: max 3 with 1 picked
                // allows up to 2 typed breeds; more shows the limit and keeps the dialog open.
                if (breedList.size() == maxBreedNum - selectedBreeds.size() || breedList.size() < maxBreedNum - selectedBreeds.size()) {
                    extraBreedLayout.setVisibility(TextUtils.isEmpty(breedNames) ? View.GONE : View.VISIBLE);
                    extraBreedText.setText(TextUtils.isEmpty(breedNames) ? "" : breedNames);
                    breedDialog.dismiss();
                } else {
                    ToastUtils.showCenter("犬种数量不可超过" + (maxBreedNum - selectedBreeds.size()) + "种");
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTipClick() {
                // The tip link opens the dialer with the support number shown in the tip text.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                mContext.startActivity(dialIntent);
                breedDialog.dismiss();
            }
        });
        // Shown before the content is set, and the content is set again on every call.
        if (!breedDialog.isShowing()) {
            breedDialog.show();
        }
        breedDialog.setContentWithTip("", "请填写参赛犬种，报考高级或赛级活动，多只比赛犬需分属",
                Html.fromHtml("不同犬种组，详情咨询Acme美容部 <font color=\"#2EB1FF\">400-123-4567</font>（转美容部）"));
        breedDialog.setInput(true, extraBreedText.getText().toString().trim(), "请填写参赛犬只品种名称，多品种请使用逗号分隔");
        breedDialog.setConfirmText("确认");
    }
    /**
     * Reused input dialog for a school name. Confirming with empty text clears the field.
     */
    private void showOtherSchoolDialog() {
        if (schoolInputDialog == null) {
            schoolInputDialog = new InputDialog(this);
        }
        schoolInputDialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onConfirm(String content) {
                // The typed school reaches postExamInfo only through fillPostExamInfo, and only
                // when no school was picked.
                otherSchoolText.setText(TextUtils.isEmpty(content) ? "" : content);
                schoolInputDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTipClick() {
            }
        });
        if (!schoolInputDialog.isShowing()) {
            schoolInputDialog.show();
        }
        schoolInputDialog.setContent("", "请填写您的培训机构名称，如非Acme®合作机构，请如实填写机构名称，如无则填“无”");
        schoolInputDialog.setInput(true, otherSchoolText.getText().toString().trim(), "请填写");
        schoolInputDialog.setConfirmText("确认");
    }
    /**
     * Creates the dialog once, shows it if hidden and gives it the latest scores.
     */
    private void showHistoryScores() {
        if (scoreHistoryDialog == null) {
            scoreHistoryDialog = new ScoreHistoryDialog(this);
        }
        if (!scoreHistoryDialog.isShowing()) {
            scoreHistoryDialog.show();
        }
        scoreHistoryDialog.setScores(historyScores);
    }
    @NonNull
    private MultipartBody.Part toMultipartPart(Bitmap photoBitmap) {
        File newFile = BitmapUtils.saveBitmapToFile(photoBitmap, AppConfig.IMAGE_CACHE_DIR, AppConfig.AVATAR_FILE_NAME);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
        return MultipartBody.Part.createFormData("file", newFile.getName(), requestFile);
    }
}
