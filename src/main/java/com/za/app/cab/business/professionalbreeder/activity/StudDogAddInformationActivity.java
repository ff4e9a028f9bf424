/*
 * Shows a form for adding a stud dog listing or editing an existing one; the intent's JSON chooses
 * the mode, and a non-null imageUrls marks edit mode from then on. The user picks a breed,
 * certified code, city, labels, a cover image and up to five photos in a grid backed by
 * photoPaths, whose last entry is a placeholder tile while the grid has room. On submit,
 * buildUpdateBean validates the form and submit puts the cover at index 0 of photoPaths. It then
 * compresses local files off the main thread and hands the request bodies to UploadPicturesAction,
 * whose per-picture callbacks fill uploadedPictures. When every picture is collected,
 * submitInformation writes the cover and other image ids into the bean and calls the add or update
 * endpoint; failures take the cover back out of photoPaths and restore the placeholder so the form
 * can be retried.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.adapter.UpdateImageAdapter;
import com.za.app.cab.business.professionalbreeder.bean.BardianLabelBean;
import com.za.app.cab.business.professionalbreeder.bean.DogDetailsBean;
import com.za.app.cab.business.professionalbreeder.bean.PictureBean;
import com.za.app.cab.business.professionalbreeder.bean.StudDogCategoryBean;
import com.za.app.cab.business.professionalbreeder.bean.ThoroughDogInformationBean;
import com.za.app.cab.business.professionalbreeder.bean.UpdateStudDogInformationBean;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.CommonDialog;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.za.app.cab.ui.weight.flowLayout.FlowLayout;
import com.za.app.cab.ui.weight.flowLayout.TagAdapter;
import com.za.app.cab.ui.weight.flowLayout.TagFlowLayout;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.StringCheckUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.utils.compress.ImageCompressor;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Also serves as the click listener for the city, certified-code, category, submit and cover
 * views, and dispatches by view id in onClick.
 */
public class StudDogAddInformationActivity extends SwipeBackActivity implements View.OnClickListener {

    //公品种列表
    private List<String> breedNames;
    //公品种code
    private List<String> breedCodes;
    /**
     * Code of the breed chosen in the category dialog; the certified-code page cannot be opened
     * until it is set.
     */
    private String breedCode;
    private LinearLayout categoryLayout,certifiedLayout;
    /**
     * Label values from the server, in the same order as the displayed label texts, so a selected
     * tag index maps straight to its value.
     */
    private List<String> labelValues;
    private ToggleButton doorToDoorToggle;
    private RecyclerView photoRecycler;
    private TextView breedView, certifiedCodeView,hintView, cityView,submitButton;
    private EditText nicknameInput, priceInput, recommendInput;
    private TagFlowLayout labelLayout;
    private TitleBar2ButtonsView titleBar;
    /**
     * Selected tag indices in Set.toString form, for example "[0, 2]", which buildUpdateBean
     * parses back into indices; empty while nothing was ever selected.
     */
    private String selectedLabels = "";
    private ImageView coverImage;
    /**
     * Backs the photo grid and is shared with the upload classes. It holds local paths and remote
     * URLs and ends with the placeholder entry while fewer than maxPhotoCount photos are shown;
     * during a submit it also holds the cover at index 0.
     */
    ArrayList<String> photoPaths;
    /**
     * Pictures collected for the current submit, each carrying its slot as sort value; created
     * anew by every submit and filled further by PictureUploadSubscriber.
     */
    List<PictureBean> uploadedPictures;
    //最大显示图片数量
    private int maxPhotoCount=5;
    //剩余图片数量
    private int remainingPhotoCount=5;
    private ImageCropHelper imagePickerDialog;
    /**
     * File of the newly cropped cover; stays null until a crop succeeds, and submit treats null as
     * no new cover.
     */
    private File coverFile;
    /**
     * Remote URL of the existing cover in edit mode; it is used as the cover at submit when no new
     * one was cropped.
     */
    private String coverImagePath;
    private UpdateImageAdapter photoAdapter;
    /**
     * 1 while no new cover is pending. Set to 0 when a new cover is cropped. UploadPicturesAction
     * then uploads index 0 with type 0 and sets this back to 1.
     */
    int coverUnchanged = 1;
    /**
     * Null in add mode and set from the edit JSON in edit mode; after initData it holds only the
     * non-cover URLs. Its nullness chooses between dog id and record id, the title, and the add or
     * update endpoint.
     */
    List<String> imageUrls;
    private ImageCompressor imageCompressor;
    /**
     * Values read from the launching intent; dogId and city are also replaced by the
     * certified-code page result.
     */
    private String sourceDogId,dogId,dogBreed,pedigreeCertifiedCode,nickname,price,
            doorToDoorFlag,recommendInfo,recordId,city;
    private List<String> labels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stud_dog_add_information);

        imageCompressor = new ImageCompressor(this);
        // Order matters here: views must be bound before readIntentData disables the category and
        // certified rows, and readIntentData must create photoPaths and set imageUrls before
        // initData fills the grid from them.
        bindViews();
        readIntentData();
        initData();
        // Five columns, matching maxPhotoCount.
        photoRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));

        // Only the ten digit characters can be typed into the price field.
        priceInput.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            }
        });

        //初始化全部图片
        if (photoPaths.size() != maxPhotoCount) {
            // Appends the add-photo placeholder unless initData already filled all five slots; for
            // example, editing a listing with a cover plus five photos leaves no placeholder.
            photoPaths.add("000000");
        }
        photoAdapter = new UpdateImageAdapter(R.layout.item_stud_dog_picture, photoPaths);
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder tile opens the picker; taps on real photos are ignored
                // here.
                if (!"000000".equals(photoPaths.get(position)))
                    return;
                if (remainingPhotoCount == 0) {
                    ToastUtils.showCenter("选择图片已经达到最大数量");
                    return;
                }
                // Counts above five are rejected with an error toast instead of being passed to
                // the picker as its limit.
                if (remainingPhotoCount > 5){
                    ToastUtils.showCenter("未知错误，请重新进入此界面");
                    return;
                }
                PhotoPickerIntent intent = new PhotoPickerIntent(StudDogAddInformationActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                // The picker limit is the remaining budget, e.g. with 3 photos picked it is 2; the
                // result comes back under request code 10.
                intent.setMaxTotal(remainingPhotoCount);
                startActivityForResult(intent, 10);
            }
        });
        cityView.setOnClickListener(this);
        certifiedLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed value above 30000 opens a non-cancelable notice and clears the field.
                if (!s.toString().isEmpty() && Long.valueOf(s.toString()) > 30000) {
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.show();
                    VdsAgent.showDialog(commonDialog);
                    commonDialog.setTitleText("已超过宠爱王国最高限额30000元，请重新输入");
                    commonDialog.setCancelableMode(false);
                    commonDialog.setCancelableMode(false);
                    priceInput.setText("");
                }

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // In edit mode, where imageUrls came from the intent, the title changes.
        if (imageUrls == null) {
            titleBar.setCenterText(getString(R.string.stud_add_information));
        } else {
            titleBar.setCenterText("种犬信息修改");
        }
        // Labels load after initData so that labels read from the intent can be preselected when
        // the list arrives.
        loadLabels();
    }

    private void bindViews() {
        cityView = findViewById(R.id.tv_city);
        coverImage = findViewById(R.id.iv_cover);
        certifiedCodeView = findViewById(R.id.certified_code_input);
        titleBar = findViewById(R.id.title_bar);
        recommendInput = findViewById(R.id.et_recommend);
        doorToDoorToggle = findViewById(R.id.toggle_door_to_door);
        breedView = findViewById(R.id.breed_view);
        nicknameInput = findViewById(R.id.et_dog_nickname);
        priceInput = findViewById(R.id.et_price);
        hintView = findViewById(R.id.tv_originality);
        labelLayout = findViewById(R.id.labels_adding);
        submitButton = findViewById(R.id.submit);
        photoRecycler = findViewById(R.id.recycler);
        categoryLayout = findViewById(R.id.layout_category);
        certifiedLayout = findViewById(R.id.layout_certified_code);
    }

    /**
     * Copies the intent values into the form. In edit mode the first image URL is the cover: it is
     * shown in the cover view, kept in coverImagePath and removed from imageUrls. The remaining
     * URLs fill the grid and use up picker budget, e.g. four URLs give a cover plus three photos
     * and leave 5 - 3 = 2 picks.
     */
    private void initData() {
        if (imageUrls != null) {
            ImageLoadUtils.load(coverImage, imageUrls.get(0));
            coverImagePath = imageUrls.get(0);
            imageUrls.remove(0);
            remainingPhotoCount = remainingPhotoCount - imageUrls.size();
            photoPaths.addAll(imageUrls);
        }
        breedView.setText(dogBreed);
        certifiedCodeView.setText(pedigreeCertifiedCode);
        recommendInput.setText(recommendInfo);
        // Door-to-door is on only for the string "1"; null or any other value leaves it off.
        if ("1".equals(doorToDoorFlag)){
            doorToDoorToggle.setChecked(true);
        } else {
            doorToDoorToggle.setChecked(false);
        }
        cityView.setText(city);
        nicknameInput.setText(nickname);
        priceInput.setText(price);
    }
    /**
     * Reads the "data" JSON extra, and the boolean "flag" extra chooses how it is parsed. Without
     * data the form starts empty and the breed and certified rows stay tappable. With data they
     * are disabled, so breed and code come only from the JSON.
     */
    private void readIntentData() {
        String data = getIntent().getStringExtra("data");
        boolean flag = getIntent().getBooleanExtra("flag", false);
        if (!TextUtils.isEmpty(data)) {
            categoryLayout.setEnabled(false);
            certifiedLayout.setEnabled(false);
            if (!flag) {
                // Flag false: a dog chosen for a new listing. Only breed, certified code and dog
                // id are taken, and the city defaults to the user's location.
                ThoroughDogInformationBean bean = JsonUtils.fromJson(data, ThoroughDogInformationBean.class);
                dogBreed = bean.getDogBreed();
                pedigreeCertifiedCode = bean.getPedigreeCertifiedCode();
                dogId = bean.getId();
                city = UserManager.getInstance().getLocationCity();
            } else {
                // Flag true: an existing listing being edited. Setting imageUrls here switches the
                // whole screen into edit mode.
                DogDetailsBean bean = JsonUtils.fromJson(data, DogDetailsBean.class);
                sourceDogId = getIntent().getStringExtra("dogId");
                dogBreed = bean.getDogBreed();
                pedigreeCertifiedCode = bean.getPedigreeCertifiedCode();
                nickname = bean.getNickname();
                price = bean.getPrice();
                doorToDoorFlag = bean.getDoorToDoorFlag();
                imageUrls = bean.getImg();
                labels = bean.getLabel();
                recommendInfo = bean.getRecommendInfo();
                recordId = bean.getId();
                city = bean.getCity();
            }
        }
        // The lists are created after parsing in every case, so later code can use them without
        // null checks.
        breedNames = new ArrayList<>();
        breedCodes = new ArrayList<>();
        labelValues = new ArrayList<>();
        photoPaths = new ArrayList<>();
    }

    /**
     * 加载标签
     */
    private void loadLabels() {
        // The loading dialog is dismissed on both outcomes; a failure leaves the tag area without
        // labels.
        _uiObject.show();
        ApiWrapper.getBradianLabel(this).subscribe(new BaseSubscriber<List<BardianLabelBean>>() {
            @Override
            public void onFailure(Throwable error, int statusCode, String msg, BaseModel<List<BardianLabelBean>> baseModel) {
                _uiObject.dismiss();
            }

            @Override
            public void onSuccess(BaseModel<List<BardianLabelBean>> baseBean) {
                _uiObject.dismiss();
                final List<String> mVals = new ArrayList<>();
                // Texts go to the adapter and values go to labelValues in the same order, so tag
                // position i matches labelValues index i.
                for (int i = 0; i < baseBean.getData().size(); i++) {
                    BardianLabelBean bean = baseBean.getData().get(i);
                    mVals.add(bean.getLabel());
                    labelValues.add(bean.getValue());
                }
                final LayoutInflater mInflater = LayoutInflater.from(StudDogAddInformationActivity.this);
                labelLayout.setAdapter(new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.filter_tv,
                                labelLayout, false);
                        // A few specific label texts get their own text color and highlight
                        // background; every other label uses the default style.
                        if ("骨量大".equals(s) || "毛量大".equals(s) || "花色对称".equals(s)) {
                            tv.setTextColor(mContext.getResources().getColor(R.color.cab_professional_breeder_hot_text_set_3));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_hightlight_orange));
                        }else if ("世界冠军登录".equals(s)) {
                            tv.setTextColor(getResources().getColor(R.color.cab_professional_breeder_hot_text_set_2));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_hightlight_blue));
                        }else if ("中国冠军登录".equals(s)) {
                            tv.setTextColor(getResources().getColor(R.color.cab_professional_breeder_hot_text_set_4));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_hightlight_purple));
                        }else if ("全场总冠军".equals(s)) {
                            tv.setTextColor(getResources().getColor(R.color.cab_professional_breeder_hot_text_set_5));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_hightlight_yellow));
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.cab_professional_breeder_hot_text_set_1));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_hightlight_green));
                        }
                        tv.setText(s);
                        return tv;
                    }
                });
                // In edit mode, each previous label found among the displayed texts is preselected
                // by its index and written into selectedLabels; labels the server no longer lists
                // are dropped.
                Set<Integer> selectedList = labelLayout.getSelectedList();
                if (labels != null) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < labels.size(); i++) {
                        // Builds Set.toString-like text with a trailing separator, e.g. matches at
                        // indices 0 and 2 give "[0, 2, ]". buildUpdateBean still reads this as 0
                        // and 2, because split drops the trailing empty string.
                        if (i == 0)
                            sb.append("[");
                        if (mVals.contains(labels.get(i))) {
                            //修改时标签自动格式化对应选中（实际是添加指定索引标签的selector）
                            selectedList.add(mVals.indexOf(labels.get(i)));
                            sb.append(mVals.indexOf(labels.get(i)));
                            sb.append(", ");
                        }
                        if (i == labels.size() -1)
                            sb.append("]");
                    }
                    selectedLabels = sb.toString();

                }
                // The collected indices are handed to the adapter so the preselected tags are
                // applied.
                labelLayout.getAdapter().setSelectedList(selectedList);
                labelLayout.setOnSelectListener(new TagFlowLayout.OnLabelSelectListener() {
                    @Override
                    public void onLabelSelect(Set<Integer> selectPosSet) {
                        // Every change replaces selectedLabels with the current index set, e.g.
                        // "[1, 3]".
                        selectedLabels = selectPosSet.toString();
                    }
                });
            }
        });
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_cover:
                // Each tap creates a new crop helper, and onActivityResult forwards results to it.
                // The cropped bitmap is saved under the fixed AppConfig path and name, so every
                // crop yields the same file path.
                imagePickerDialog = new ImageCropHelper((BaseActivity) mContext, new ImageCropHelper.ImageResultCallback() {
                    @Override
                    public void onImageReady(Bitmap bitmap) {
                        coverUnchanged = 0;
                        coverFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_SAVE_PATH, AppConfig.IMAGE_SAVE_NAME);
                        if (bitmap == null) {
                            ToastUtils.showCenter("bitmai为空");
                        }
                        Log.e("www", "file==" + String.valueOf(coverFile)); 
                        ImageLoadUtils.load(coverImage, coverFile);
                    }
                });

                imagePickerDialog.setWithBackground(false);
                imagePickerDialog.showSelectDialog(0);
                break;
            case R.id.layout_certified_code:
                // The certified-code page is opened for a breed, so a breed must be chosen first;
                // its result comes back under request code 1000.
                if (TextUtils.isEmpty(breedCode)) {
                    ToastUtils.showCenter("请先选择您要添加的种公品种");
                    return;
                }
                Intent intent = new Intent(this, HybridzationCertifiedActivity.class);
                intent.putExtra("dogBreed", breedCode);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_city:
                Intent intent1 = new Intent(StudDogAddInformationActivity.this, HotCityListActivity.class);
                startActivityForResult(intent1, 300);
                break;
            case R.id.layout_category:
                _uiObject.show();
                // Fetches the breeds that can be listed and fills the parallel name and code
                // lists, clearing them first so repeated taps do not append duplicates.
                ApiWrapper.getStudDogCategory(this).subscribe(new BaseSubscriber<List<StudDogCategoryBean>>() {

                    @Override
                    public void onFailure(Throwable error, int statusCode, String msg, BaseModel<List<StudDogCategoryBean>> baseModel) {
                        _uiObject.dismiss();
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<StudDogCategoryBean>> baseBean) {
                        breedNames.clear();
                        breedCodes.clear();
                        _uiObject.dismiss();
                        // A total of "0" means there is no eligible dog, and the dialog is not
                        // shown.
                        if ("0".equals(baseBean.getTotal())) {
                            ToastUtils.showCenter("您暂时没有符合发布条件的种公犬只");
                            return;
                        }
                        for (int i = 0; i < baseBean.getData().size(); i++) {
                            StudDogCategoryBean bean = baseBean.getData().get(i);
                            String breedCnName = bean.getBreedCnName();
                            String dogBreedCode = bean.getDogBreedCode();
                            breedNames.add(breedCnName);
                            breedCodes.add(dogBreedCode);
                        }
                        SchoolPickerDialog dialog = new SchoolPickerDialog(mContext, new SchoolPickerDialog.SchoolSelectListener() {

                            @Override
                            public void onSelected(String breedName) {
                                breedView.setText(breedName);
                                // Names and codes share indices, so the chosen name's position
                                // gives its code. The certified code is cleared because it
                                // belonged to the previous breed.
                                int position = breedNames.indexOf(breedName);
                                breedCode = breedCodes.get(position);
                                certifiedCodeView.setText("");
                            }
                        }, breedNames);
                        dialog.setTitle("可选种公品种（有效）");
                        dialog.show(breedView, "");
                    }
                });
                break;
            case R.id.submit:
                submit();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //杂交公品种页面返回
        if (resultCode == 1000 && requestCode == 1000) {
            // The certified-code page returns result code 1000 with the code, the dog id that
            // buildUpdateBean sends in add mode, and the dog's city.
            if (data != null) {
                String certifiedCode = data.getStringExtra("pedigreeCertifiedCode");
                dogId = data.getStringExtra("dogId");
                city = data.getStringExtra("city");
                cityView.setText(city);
                certifiedCodeView.setText(certifiedCode);
            }
        }
        //选择图片
        if (resultCode == RESULT_OK && requestCode == 10) {
            // Picked paths use up picker budget before they are added, e.g. 2 remaining and 2
            // picked leaves 0, after which the placeholder no longer opens the picker.
            ArrayList<String> tempPathlist = data.getStringArrayListExtra("select_result");
            remainingPhotoCount = remainingPhotoCount - tempPathlist.size();
            addPhotos(tempPathlist);
        }
        //修改封面图
        if (imagePickerDialog != null) {
            // Once the crop helper exists, every result is offered to it so it can handle the
            // cover image's own requests.
            imagePickerDialog.handleResult(requestCode, resultCode, data, 1500, 1418);
        }

        // The city list returns result code 1 with the chosen name in "typeName".
        if (resultCode == 1 && requestCode == 300) {
            String checkCity = data.getStringExtra("typeName");
            cityView.setText(checkCity);
        }

    }

    /**
     * 组装信息
     */
    @Nullable
    private UpdateStudDogInformationBean buildUpdateBean() {
        // Returns null after showing a toast for the first failed check, so submit stops before it
        // changes photoPaths.
        UpdateStudDogInformationBean bean = new UpdateStudDogInformationBean();
        // Add mode needs a dog from the certified-code page; edit mode identifies the listing by
        // its record id instead.
        if (imageUrls == null && TextUtils.isEmpty(dogId)) {
            ToastUtils.showCenter("请先选择您要添加的种公犬只");
            return null;
        }

        if (imageUrls == null) {
            bean.setDogId(dogId);
        } else {
            bean.setId(recordId);
        }
        if (doorToDoorToggle.isChecked()) {
            bean.setDoorToDoorFlag(1);
        } else {
            bean.setDoorToDoorFlag(0);
        }
        String nickname = nicknameInput.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showCenter("主人，本宝宝抛头露面需要有一个响亮的名字，请填写呼名");
            return null;
        }
        // The nickname must pass either the English or the Chinese check of StringCheckUtils;
        // Chinese names may then have at most 4 characters and English ones at most 8.
        if (!StringCheckUtils.isEnglish(nickname) && !StringCheckUtils.isChinese(nickname)) {
            ToastUtils.showCenter("呼名只能输入中文或者英文");
            return null;
        }
        if (StringCheckUtils.isChinese(nickname)) {
            if (nickname.length() > 4) {
                ToastUtils.showCenter("中文呼名最长只能四个汉字");
                return null;
            }
        }
        if (StringCheckUtils.isEnglish(nickname)) {
            if (nickname.length() > 8) {
                ToastUtils.showCenter("英文呼名最长只能八个字符");
                return null;
            }
        }
        bean.setNickname(nickname);
        if (TextUtils.isEmpty(priceInput.getText().toString())) {
            ToastUtils.showCenter("谈钱不伤感情，您还没有填写配种交易价格");
            return null;
        }
        bean.setPrice(priceInput.getText().toString());
        bean.setCity(cityView.getText().toString());
        bean.setRecommendInfo(recommendInput.getText().toString());
        String label = "";
        //拼接选中标签
        if (selectedLabels.length() > 1 && !"[]".equals(selectedLabels)) {
            String substring = selectedLabels.substring(1, selectedLabels.length() - 1);
            String[] split = substring.split(", ");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                sb.append(labelValues.get(Integer.parseInt(split[i])));
                if (i == split.length - 1) {
                    break;
                } else {
                    sb.append(",");
                }
            }
            label = sb.toString();
        }
        bean.setOtherLabel(label);

        bean.setToken(UserManager.getInstance().getUser().getToken());
        return bean;
    }


    /**
     * Validates the form, prepares photoPaths, and starts compression and upload. Error exits
     * before the upload restore the placeholder so the grid stays usable.
     */
    private void submit() {

        final UpdateStudDogInformationBean bean = buildUpdateBean();
        if (bean == null){
            return;
        }

        //去掉末尾的添加图片占位
        if (photoPaths.size() <= maxPhotoCount&&photoPaths.contains("000000")) {
            photoPaths.remove(photoPaths.size() - 1);
        }
        //如果数量为0，主动添加一个
        if (photoPaths.size() == 0){
            ToastUtils.showCenter("主人，一张照片都没有，宝宝不开心，展示图至少来1张");
            photoPaths.add("000000");
            return;
        }

        // One slot for each grid photo plus the cover at index 0, so 5 + 1 = 6 slots; slots for
        // remote URLs stay null.
        final RequestBody[] bodies = new RequestBody[maxPhotoCount+1];
        // Add mode requires a freshly cropped cover. Its path is moved to index 0 so it is
        // uploaded as picture 0, and it appears only once even if an earlier attempt left it in
        // the list.
        if (imageUrls == null) {
            if (coverFile == null) {
                ToastUtils.showCenter("主人，一张照片都没有，宝宝不开心，封面图必填");
                restorePlaceholder();
                return;
            }
            if (photoPaths.contains(coverFile.getAbsolutePath())) {
                photoPaths.remove(coverFile.getAbsolutePath());
            }
            photoPaths.add(0, coverFile.getAbsolutePath());
        } else { //三种情况，进行封面图修改，修改其他图片，不修改图片
            // Edit mode: a new cover takes index 0; otherwise the old cover URL is put at index 0
            // unless it is already in the list.
            if (coverFile != null) {
                photoPaths.remove(coverFile.getAbsolutePath());
                photoPaths.add(0, coverFile.getAbsolutePath());
            } else {
                if (!photoPaths.contains(coverImagePath)) {
                    photoPaths.add(0, coverImagePath);
                }
            }
        }

        uploadedPictures = new ArrayList<>();
        // In edit mode, entries that are not local storage paths are already on the server. Their
        // id is the last path segment, e.g. "a/b/p7" gives "p7", and their list index becomes
        // their sort slot. They count toward the total that PictureUploadSubscriber waits for.
        if (imageUrls != null) {
            uploadedPictures.clear();
            for (int i = 0; i < photoPaths.size(); i++) {
                String url = photoPaths.get(i);
                if (!url.startsWith("/storage")) {
                    String photoId = url.substring(url.lastIndexOf("/") + 1, url.length());
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.setId(photoId);
                    pictureBean.setSort(i);
                    uploadedPictures.add(pictureBean);
                }
            }
        }

        _uiObject.show();
        _uiObject.show("压缩中...");

        // Compression runs on the io scheduler; the result is delivered on the main thread to
        // UploadPicturesAction, which touches the UI and reads photoPaths.
        Observable.just(photoPaths)
                .observeOn(Schedulers.io())
                .map(new Func1<ArrayList<String>, RequestBody[]>() {
                    @Override
                    public RequestBody[] call(ArrayList<String> paths) {
                        for (int i = 0; i < paths.size(); i++) {
                            String s = paths.get(i);
                            // Remote URLs need no upload, so their slot in bodies stays null; a
                            // null compression result also leaves its slot null.
                            if (s.startsWith("http"))
                                continue;
                            File compress = imageCompressor.compress(photoPaths.get(i));
                            // Each local file gets a multipart body at the same index as its path,
                            // and UploadPicturesAction reads slot i for path i.
                            if (compress != null)
                                bodies[i] = RequestBody.create(MediaType.parse("multipart/form-data; boundary=----------" + System.currentTimeMillis()), compress);
                        }
                        return bodies;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new UploadPicturesAction(this, bean, bodies), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On compression failure the cover inserted at index 0 is removed and the
                        // placeholder is restored, which returns the grid to its state before
                        // submit.
                        _uiObject.dismiss();
                        ToastUtils.showCenter("图片压缩失败");
                        if (photoPaths.size() > 0) {
                            photoPaths.remove(0);
                        }
                        restorePlaceholder();
                    }
                });
    }

    /**
     * Lets other code reset the picker budget; this class itself only lowers it, on picks and when
     * edit photos are loaded.
     */
    public void setRemainingPhotoCount(int remainingPhotoCount) {
        this.remainingPhotoCount = remainingPhotoCount;
    }

    public int getMaxPhotoCount() {
        return maxPhotoCount;
    }

    public int getRemainingPhotoCount() {
        return remainingPhotoCount;
    }

    /**
     * Puts the placeholder back at the end when the grid has room and lacks one, then refreshes
     * the grid; every failed submit path calls this.
     */
    private void restorePlaceholder() {
        if (photoPaths.size() < maxPhotoCount && !photoPaths.contains("000000")) {
            photoPaths.add("000000");
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Runs once all pictures are collected. It sorts them by the order PictureBean defines, makes
     * the first one the cover if its sort is 0, and joins the rest with commas, e.g. sorts 0, 1, 2
     * with ids a, b, c give cover a and others "b,c".
     */
    final void submitInformation(UpdateStudDogInformationBean bean, boolean isUpdated) {
        Collections.sort(uploadedPictures);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < uploadedPictures.size(); i++) {
            PictureBean pictureBean = uploadedPictures.get(i);
            if (i == 0 && pictureBean.getSort() == 0) {
                bean.setCoverImgId(pictureBean.getId());
                continue;
            }
            builder.append(pictureBean.getId());
            // No comma is added after the last id; because the cover at i = 0 is skipped, the list
            // starts with the second picture.
            if (i == uploadedPictures.size() - 1) {
                continue;
            }
            builder.append(",");
        }
        bean.setOtherImgId(builder.toString());
        //更新
        if (isUpdated) {
            _uiObject.show();
            ApiWrapper.changeUpdateStudDogInformation(this, bean).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(Throwable error, int statusCode, String msg, BaseModel<String> baseModel) {
                    _uiObject.dismiss();
                    ToastUtils.showCenter(msg);
                    // As in submit's other failures, the cover at index 0 leaves photoPaths and
                    // the placeholder returns.
                    if (photoPaths.size() > 0) {
                        photoPaths.remove(0);
                    }
                    restorePlaceholder();
                }

                @Override
                public void onSuccess(BaseModel<String> baseBean) {
                    _uiObject.dismiss();
                    Intent intent = new Intent(StudDogAddInformationActivity.this, SuccessSubmitActivity.class);
                    intent.putExtra("dogId",sourceDogId);
                    intent.putExtra("dogName", nicknameInput.getText().toString());
                    startActivity(intent);
                }
            });
        } else { //新增
            _uiObject.show();
            ApiWrapper.getUpdateStudDogInformation(this, bean).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(Throwable error, int statusCode, String msg, BaseModel<String> baseModel) {
                    _uiObject.dismiss();
                    ToastUtils.showCenter(msg);
                    if (photoPaths.size() > 0) {
                        photoPaths.remove(0);
                    }
                    restorePlaceholder();
                }

                @Override
                public void onSuccess(BaseModel<String> baseBean) {
                    _uiObject.dismiss();
                    Intent intent = new Intent(StudDogAddInformationActivity.this, SuccessSubmitActivity.class);
                    intent.putExtra("dogId", baseBean.getData());
                    intent.putExtra("dogName", nicknameInput.getText().toString());
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * 添加展示图片
     */
    private void addPhotos(ArrayList<String> photos) {
        // Appends the picks after the placeholder, then moves the placeholder to the end unless
        // the grid is now full. For example, ["a", placeholder] plus ["b", "c"] becomes ["a", "b",
        // "c", placeholder], while reaching five photos leaves the placeholder out.
        photoPaths.addAll(photos);
        if (photoPaths.contains("000000") &&photoPaths.remove("000000") && photoPaths.size() != maxPhotoCount) {
            photoPaths.add("000000");
        }
        photoAdapter.notifyDataSetChanged();
    }
}
