/*
 * Collects activation details for one dog, identified by the "id" extra, and submits them in two
 * phases. On creation it fetches the dog's record, fills the read-only labels and the contact
 * form, and then locks the form, because cbEnable starts unchecked. The user supplies three
 * standard photos, up to five extra photos, and vaccine and deworm entries. On submit, the form is
 * validated and every photo is compressed on an IO thread. The photos are then uploaded one at a
 * time in list order, and only after the last upload succeeds is an ActiveInfoBean built from the
 * returned picture ids and posted. Upload progress lives in shared fields (uploadPaths,
 * requestBodies, uploadIndex, picturesByIndex, lifePictures), so the order of these steps matters.
 */
package com.za.app.cab.business.sku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.activity.HotCityListActivity;
import com.za.app.cab.business.professionalbreeder.bean.PictureBean;
import com.za.app.cab.business.sku.adapter.ActiveInfoUpdateImageAdapter;
import com.za.app.cab.business.sku.adapter.AddImmunitaireAdapter;
import com.za.app.cab.business.sku.adapter.SpaceItemDecoration;
import com.za.app.cab.business.sku.bean.ActiveInfoBean;
import com.za.app.cab.business.sku.bean.ImmunitaireBean;
import com.za.app.cab.business.sku.bean.NewMyPupActivieBean;
import com.za.app.cab.event.DogRegisterEvent;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.ui.dialog.ConfirmDialog4;
import com.za.app.cab.ui.dialog.DatePickerDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.NumberUtils;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.utils.compress.ImageCompressor;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Every plain click registered in bindListeners is routed to onClick, which switches on the view
 * id. The checkboxes, their labels and the two adapters use their own listeners instead.
 */
public class InputAndEditActiveInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * These view fields are assigned in initView and stay null until onCreate has called it, so
     * nothing that touches them may run earlier.
     */
    TitleBar2ButtonsView titleBar;
    TextView tvBirthCode;
    TextView tvIdentification;
    TextView tvGender;
    TextView tvColor;
    TextView tvBreed;
    TextView tvBirthdate;
    ImageView ivStandardFront;
    ImageView ivStandardSide;
    ImageView ivStandardBack;
    RecyclerView rvExtraPhotos;
    EditText etPrice;
    TextView tvCity;
    EditText etMobile;
    EditText etLinkman;
    CheckBox cbEnable;
    CheckBox cbConsign;
    TextView tvEnable;
    TextView tvConsign;
    ImageView ivAddVaccine;
    ImageView ivAddDeworm;
    RecyclerView rvVaccines;
    RecyclerView rvDewormers;
    EditText etDewormDate;
    EditText etDewormName;
    EditText etVaccineDate;
    EditText etVaccineName;
    Button btnSubmit;
    TextView tvPriceLabel;
    TextView tvCityLabel;
    TextView tvMobileLabel;
    TextView tvLinkmanLabel;
    TextView tvPriceUnit;
    RelativeLayout rlCity;
    RelativeLayout rlPriceArea;
    /**
     * 加入的额外照片
     */
    List<String> extraPhotoList = new ArrayList<>();
    /**
     * 待上传的照片
     */
    List<String> uploadPaths = new ArrayList<>();
    /**
     * 犬只详情
     */
    NewMyPupActivieBean dogInfo;
    /**
     * 犬只证号
     */
    String dogId;
    /**
     * 额外照片的适配器
     */
    ActiveInfoUpdateImageAdapter picAdapter;
    /**
     * 疫苗适配器
     */
    AddImmunitaireAdapter vaccineAdapter;
    /**
     * 驱虫药适配器
     */
    AddImmunitaireAdapter dewormAdapter;
    LinearLayout llDewormContainer;
    LinearLayout llVaccineContainer;


    /**
     * 疫苗列表
     */
    List<ImmunitaireBean> vaccineList = new ArrayList<>();
    /**
     * 驱虫药列表
     */
    List<ImmunitaireBean> dewormList = new ArrayList<>();
    /**
     * Created lazily on the first tap of the vaccine date field and reused afterwards, together
     * with its listener.
     */
    DatePickerDialog vaccineDialog;
    /**
     * The last date picked in either dialog, with the unit suffixes stripped. The vaccine and
     * deworm dialogs share these three fields, so a pick in one becomes the preselection of the
     * other.
     */
    String pickedYear = null;
    String pickedMonth = null;
    String pickedDay = null;
    DatePickerDialog dewormDialog;
    /**
     * Built on the first uncheck of cbEnable and reused afterwards; its callbacks refer back to
     * this field.
     */
    ConfirmDialog4 confirmDialog = null;
    /**
     * 三个标准照片
     */
    HashMap<Integer, String> standardPhotos = new HashMap<>();
    /**
     * 额外照片的路径
     */
    HashMap<Integer, String> extraPhotoPaths = new HashMap<>();
    /**
     * Created once, on the first photo request. The callback it keeps reads imageType instead of
     * capturing an argument, which is what lets later requests for other slots reuse it.
     */
    ImageCropHelper cropHelper;

    /**
     * Holds the file written for the most recent cropped image; each new image replaces it.
     */
    File tempFile;
    /**
     * Main-thread handler whose only handled message, what 1, opens the picker for an extra photo
     * (slot 4).
     */
    Handler handler;
    /**
     * Compressed upload bodies, in the same order as uploadPaths. They are filled on an IO thread
     * and then read by position in uploadPictureAt.
     */
    List<RequestBody> requestBodies = new ArrayList<>();
    /**
     * Slot of the photo currently being picked: 1 front, 2 side, 3 back, 4 extra. The crop
     * callback reads it later to decide where the image goes.
     */
    int imageType;
    /**
     * Position in requestBodies of the upload in flight. Positions 0 to 2 are the standard photos
     * and the rest are extras.
     */
    int uploadIndex;
    /**
     * Server results for the extra photos, in upload order; cleared at the start of each upload
     * run.
     */
    List<PictureBean> lifePictures = new ArrayList<>();
    /**
     * Server results for the standard photos, keyed 0 front, 1 side, 2 back; submitActiveInfo
     * reads them by those keys.
     */
    Map<Integer, PictureBean> picturesByIndex = new HashMap<>();
    /**
     * 额外照片的ID
     */
    StringBuilder lifePicIds = new StringBuilder();
    /**
     * Validated values set by validateAndSubmit and read by submitActiveInfo after the uploads
     * finish; they hold whatever the last validation pass stored.
     */
    String city;
    String mobile;
    String linkman;
    String price;
    /**
     * 提交形养信息
     */

    private void validateAndSubmit() {
        // The contact block is validated only when cbEnable is checked; otherwise the values come
        // from the loaded dog record.
        if (cbEnable.isChecked()) {
            price = etPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showCenter("请添加您的报价");
                return;
            }
            // The accepted range is 100 to 1000000, inclusive on both ends.
            if ((Integer.parseInt(price) < 100) || (Integer.parseInt(price) > 1000000)) {
                ToastUtils.showCenter("填写金额必须是100元~100万元");
                return;
            }
            // A price off the hundreds grid is replaced by the next hundred above it, and
            // submission stops so the user sees the new value and taps submit again. Example: 250
            // gives roundedDown 200 and roundedUp 300, and the cursor is placed after the last
            // digit.
            if (Integer.parseInt(price) % 100 != 0) {
                ToastUtils.showCenter("请填写整百金额");
                int roundedDown = Integer.parseInt(price) / 100 * 100;

                int roundedUp = roundedDown + 100;
                etPrice.setText("" + roundedUp);
                etPrice.setSelection(("" + roundedUp).length());
                return;
            }
            // The city is read from the label that onActivityResult fills from the city picker, or
            // that fillDogInfo fills from the record.
            city = tvCity.getText().toString();
            if (TextUtils.isEmpty(city)) {
                ToastUtils.showCenter("请选择城市！");
                return;
            }
        } else {
            // When not recommended, price is sent as null and the other contact fields come from
            // dogInfo, so this path depends on loadDogInfo having succeeded; until then it loads the
            // dog info again and submits nothing.
            if (dogInfo == null) {
                loadDogInfo();
                return;
            }
            // A null price is what submitActiveInfo sends when the dog is not recommended.
            price = null;
            city = dogInfo.getCity();
        }

        // All three slots 1, 2 and 3 must have been filled through openPhotoPicker. A replaced
        // photo overwrites its own key, so the size never exceeds three.
        if ((standardPhotos == null) || (standardPhotos.size() != 3)) {
            ToastUtils.showCenter("请上传完犬只的标准照片");
            return;
        }

        //疫苗
        String vaccineDateStr = etVaccineDate.getText().toString();
        String vaccinneNameStr = etVaccineName.getText().toString();
        // A vaccine row that was typed but not yet added with the plus button is appended here, so
        // it is still included in the submission.
        if (!TextUtils.isEmpty(vaccineDateStr) && !TextUtils.isEmpty(vaccinneNameStr)) {
            ImmunitaireBean vaccine = new ImmunitaireBean();
            vaccine.setName(vaccinneNameStr);
            vaccine.setDate(vaccineDateStr);
            vaccineList.add(vaccine);
            vaccineAdapter.notifyDataSetChanged();
            etVaccineDate.setText("");
            etVaccineName.setText("");
        } else if (!TextUtils.isEmpty(vaccineDateStr) || !TextUtils.isEmpty(vaccinneNameStr)) {
            etVaccineDate.setText("");
            etVaccineName.setText("");
            ToastUtils.showCenter("请完善疫苗信息");
            return;
        }
        //驱虫
        String dewormDateStr = etDewormDate.getText().toString();
        String dewormNameStr = etDewormName.getText().toString();

        // Same handling as the vaccine row: a complete pending deworm row is appended to
        // dewormList before upload.
        if (!TextUtils.isEmpty(dewormDateStr) && !TextUtils.isEmpty(dewormNameStr)) {
            ImmunitaireBean deworm = new ImmunitaireBean();
            deworm.setName(dewormNameStr);
            deworm.setDate(dewormDateStr);
            dewormList.add(deworm);
            dewormAdapter.notifyDataSetChanged();
            etDewormDate.setText("");
            etDewormName.setText("");
        } else if (!TextUtils.isEmpty(dewormDateStr) || !TextUtils.isEmpty(dewormNameStr)) {
            ToastUtils.showCenter("请完善驱虫信息");
            etDewormDate.setText("");
            etDewormName.setText("");
            return;
        }

        // Mobile and linkman follow the same split: typed and checked when recommended, copied
        // from dogInfo otherwise.
        if (cbEnable.isChecked()) {
            mobile = etMobile.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showCenter("请填写联系方式");
                return;
            }

            // The format rules applied here are the leading 1 and 11 digits.
            if (!mobile.startsWith("1") || mobile.length() != 11) {
                ToastUtils.showCenter("请输入11位手机号");
                return;
            }
            linkman = etLinkman.getText().toString();
            if (TextUtils.isEmpty(linkman)) {
                ToastUtils.showCenter("请填写联系人姓名");
                return;
            }
        } else {
            // dogInfo is non-null here, because the earlier else branch returns when it is
            // missing.
            mobile = dogInfo.getMobile();
            linkman = dogInfo.getLinkman();
        }


        //上传图片
        uploadPictures();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputactiveinfo);
        dogId = getIntent().getStringExtra("id");
        initView();
        bindListeners();
        // The record request starts before the handler below is assigned. That is fine, because
        // the handler is used only from photo-grid taps, which cannot arrive before onCreate
        // returns.
        loadDogInfo();
        // Opening the extra-photo picker goes through this handler. The grid tap posts message 1,
        // and the picker opens on a later pass of the main loop rather than inside the adapter's
        // click dispatch.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    openPhotoPicker(4);
                }
            }
        };
    }

    /**
     * Fetches the record for dogId. It is called from onCreate, and again from validateAndSubmit
     * when the record is still missing.
     */
    private void loadDogInfo() {
        // The loading indicator is hidden in both callbacks; on failure only the server message is
        // shown and dogInfo stays as it was.
        _uiObject.showLoading();
        ApiWrapper.getDogInfo(this, dogId).subscribe(new BaseSubscriber<NewMyPupActivieBean>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<NewMyPupActivieBean> data) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<NewMyPupActivieBean> data) {
                // fillDogInfo stores dogInfo, which the unrecommended submit path relies on.
                fillDogInfo(data);
                _uiObject.hideLoading();
            }
        });
    }

    // 绑定事件
    private void bindListeners() {
        // The left button closes the screen without saving anything; the right button does
        // nothing.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        rlCity.setOnClickListener(this);
        ivStandardFront.setOnClickListener(this);
        ivStandardSide.setOnClickListener(this);
        ivStandardBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivAddVaccine.setOnClickListener(this);
        ivAddDeworm.setOnClickListener(this);
        etVaccineDate.setOnClickListener(this);
        etDewormDate.setOnClickListener(this);
        // Unchecking never locks the form directly. It asks first through showNoRecommendDialog,
        // whose answer either re-checks the box or locks the form.
        cbEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (!checked) {
                    showNoRecommendDialog();
                } else {
                    setFormEnabled(true);
                }
            }
        });
        // Tapping the label toggles the box: unchecking asks through the listener above before the
        // form is locked, and checking re-enables the form the same way.
        tvEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbEnable.isChecked()) {
                    cbEnable.setChecked(false);
                } else {
                    cbEnable.setChecked(true);
                }
            }
        });
        // The consign label toggles its box the same way, but the consign box has no listener. Its
        // state is read only when submitActiveInfo builds the bean, and setFormEnabled clears it.
        tvConsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbConsign.isChecked()) {
                    cbConsign.setChecked(false);
                } else {
                    cbConsign.setChecked(true);
                }
            }
        });

        //监听疫苗和驱虫药的注册
        getSubscription().add(RxBus.getInstance().subscribe(DogRegisterEvent.class, new Action1<DogRegisterEvent>() {
            @Override
            public void call(DogRegisterEvent dogRegisterEvent) {
                // Event type 1 reveals the vaccine input row and type 2 the deworm row. The hint
                // names the next ordinal, one past the current list size.
                if (dogRegisterEvent.getType() == 1) {
                    llVaccineContainer.setVisibility(View.VISIBLE);
                    etVaccineDate.setHint("第" + NumberUtils.toChineseNumeral((vaccineList.size() + 1) + "") + "针疫苗时间");
                } else if (dogRegisterEvent.getType() == 2) {
                    llDewormContainer.setVisibility(View.VISIBLE);
                    etDewormDate.setHint("第" + NumberUtils.toChineseNumeral((dewormList.size() + 1) + "") + "次驱虫时间");
                }
            }
        }));
    }

    private void initView() {
        // Only finds views and builds adapters; listeners are attached afterwards, in
        // bindListeners.
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvBirthCode = (TextView) findViewById(R.id.tv_birthCode);
        tvIdentification = (TextView) findViewById(R.id.tv_identification);
        tvGender = (TextView) findViewById(R.id.tv_gender);
        tvColor = (TextView) findViewById(R.id.tv_color);
        tvBreed = (TextView) findViewById(R.id.tv_breed);
        tvBirthdate = (TextView) findViewById(R.id.tv_birthDate);

        etPrice = (EditText) findViewById(R.id.et_price);

        tvCity = (TextView) findViewById(R.id.tv_city);

        ivStandardFront = (ImageView) findViewById(R.id.iv_standard_front);
        ivStandardSide = (ImageView) findViewById(R.id.iv_standard_side);
        ivStandardBack = (ImageView) findViewById(R.id.iv_standard_back);

        rvExtraPhotos = findViewById(R.id.rv_extra_photos);

        etMobile = (EditText) findViewById(R.id.et_mobile);
        etLinkman = (EditText) findViewById(R.id.et_linkman);

        cbEnable = (CheckBox) findViewById(R.id.cb_enable);
        cbConsign = (CheckBox) findViewById(R.id.cb_consign);
        tvEnable = (TextView) findViewById(R.id.tv_enable);
        tvConsign = (TextView) findViewById(R.id.tv_consign);

        ivAddVaccine = findViewById(R.id.iv_add_vaccines);
        ivAddDeworm = findViewById(R.id.iv_add_dewormers);
        rvVaccines = findViewById(R.id.rv_vaccines);
        rvDewormers = findViewById(R.id.rv_dewormers);

        etDewormDate = findViewById(R.id.et_deworm_date);
        etDewormName = findViewById(R.id.et_deworm_name);

        etVaccineDate = findViewById(R.id.et_vaccine_date);
        etVaccineName = findViewById(R.id.et_vaccine_name);
        tvPriceLabel = findViewById(R.id.tv_price_label);
        tvCityLabel = findViewById(R.id.tv_city_label);
        tvMobileLabel = findViewById(R.id.tv_mobile_label);
        tvLinkmanLabel = findViewById(R.id.tv_linkman_label);
        tvPriceUnit = findViewById(R.id.tv_price_unit);
        rlCity = findViewById(R.id.rl_city);
        rlPriceArea = findViewById(R.id.rl_price_area);
        llDewormContainer = findViewById(R.id.ll_deworm_container);
        llVaccineContainer = findViewById(R.id.ll_vaccine_container);

        titleBar.setCenterText("激活信息填写");
        // This runs before bindListeners attaches the change listener, so unchecking here cannot
        // open the confirmation dialog.
        cbEnable.setChecked(false);

        // Adds the placeholder tile "000000", which acts as the add-photo button. Real paths go in
        // front of it, and it is dropped once five photos are present.
        if (extraPhotoList.size() != 5) {
            extraPhotoList.add("000000");
        }
        picAdapter = new ActiveInfoUpdateImageAdapter(R.layout.item_update_image, extraPhotoList);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder tile reacts; tapping a real photo does nothing.
                if ("000000".equals(extraPhotoList.get(position))) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
        // Three columns, so up to five tiles take two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvExtraPhotos.setLayoutManager(layoutManager);
        rvExtraPhotos.addItemDecoration(new SpaceItemDecoration(15, this));
        rvExtraPhotos.setAdapter(picAdapter);


        // The adapter gets the same list object that the add handlers and validateAndSubmit append
        // to, so notifyDataSetChanged after each append is enough to redraw it.
        vaccineAdapter = new AddImmunitaireAdapter(vaccineList, 1);
        rvVaccines.setLayoutManager(new LinearLayoutManager(this));
        rvVaccines.setAdapter(vaccineAdapter);

        dewormAdapter = new AddImmunitaireAdapter(dewormList, 2);
        rvDewormers.setLayoutManager(new LinearLayoutManager(this));
        rvDewormers.setAdapter(dewormAdapter);
    }


    /**
     * 不推荐本犬的提示窗
     */
    private void showNoRecommendDialog() {
        // The dialog and its callbacks are built once and shown again on every uncheck.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog4(mContext, new ConfirmDialog4.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The dialog is closed first. Re-checking then fires the change listener with
                    // true, which re-enables the form.
                    confirmDialog.cancel();
                    cbEnable.setChecked(true);
                }

                @Override
                public void onCancel() {
                    // The box is already unchecked, and CompoundButton notifies only on a real
                    // change, so this does not reopen the dialog; it just locks the form.
                    cbEnable.setChecked(false);
                    setFormEnabled(false);
                }
            });
        }
        // The title and button texts are set after show, on every call.
        confirmDialog.show();
        confirmDialog.setTitleAndContent("提示", "不推荐本犬会将失去多渠道销售的机会，您确定不推荐吗？");
        confirmDialog.setButtonTexts("再想想", "去意已决");
    }


    /**
     * 提交形养信息
     */
    private void submitActiveInfo() {
        // Runs only after uploadPictureAt has stored every picture result, and sends one request.
        // The loading indicator shown by uploadPictures is hidden in this request's callbacks.
        ActiveInfoBean activeInfoBean = new ActiveInfoBean();

        // The builder is a field, so it is cleared first; otherwise it would keep ids from an
        // earlier attempt. Ids are joined with a trailing comma: ids a and b give "a,b,", and no
        // extras give an empty string.
        lifePicIds.setLength(0);
        String lastPicId;
        for (int i = 0; i < lifePictures.size(); i++) {
            lastPicId = lifePictures.get(i).getId();
            lifePicIds.append(lastPicId).append(",");
        }
        try {
            // healthInfo becomes a JSON object with an "immune" array built from vaccineList and
            // an "anthelmintic" array built from dewormList. Each loop puts date and name keys.
            JSONObject immune = new JSONObject();
            JSONArray immuneArray = new JSONArray();
            for (int i = 0; i < vaccineList.size(); i++) {
                ImmunitaireBean temp = vaccineList.get(i);
                immune.put("date", temp.getDate());
                immune.put("name", temp.getName());
                immuneArray.add(immune);

            }
            JSONObject antheml = new JSONObject();
            JSONArray anthemlArray = new JSONArray();
            for (int i = 0; i < dewormList.size(); i++) {
                ImmunitaireBean temp = dewormList.get(i);
                antheml.put("date", temp.getDate());
                antheml.put("name", temp.getName());
                anthemlArray.add(antheml);
            }
            JSONObject healthInfo = new JSONObject();
            healthInfo.put("immune", immuneArray);
            healthInfo.put("anthelmintic", anthemlArray);


            activeInfoBean.setBirthCode(dogId);
            activeInfoBean.setCity(city);
            // Keys 0, 1 and 2 are the first three uploads, which uploadPictures takes from
            // standard slots 1, 2 and 3, so front, side and back stay matched.
            activeInfoBean.setFrontPic(picturesByIndex.get(0).getId());
            activeInfoBean.setSidePic(picturesByIndex.get(1).getId());
            activeInfoBean.setBackPic(picturesByIndex.get(2).getId());
            activeInfoBean.setHealthInfo(healthInfo.toString());
            activeInfoBean.setLifePic(lifePicIds.toString());
            activeInfoBean.setLinkman(linkman);
            activeInfoBean.setMobile(mobile);
            activeInfoBean.setPrice(price);
            // State is 1 when recommended and 0 otherwise. Consign maps its checkbox to 1 or 0 the
            // same way, and type is fixed at 1.
            if (cbEnable.isChecked()) {
                activeInfoBean.setState("1");
            } else {
                activeInfoBean.setState("0");
            }
            if (cbConsign.isChecked()) {
                activeInfoBean.setConsign("1");
            } else {
                activeInfoBean.setConsign("0");
            }
            activeInfoBean.setType("1");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // An exception while filling the bean is only printed, and this request is still sent with
        // whatever fields were set.
        ApiWrapper.submitActiveInfo(InputAndEditActiveInfoActivity.this, activeInfoBean).subscribe(new BaseSubscriber<NewMyPupActivieBean>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<NewMyPupActivieBean> data) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<NewMyPupActivieBean> data) {
                _uiObject.hideLoading();
                // On success the next screen opens and this one finishes.
                startActivity(new Intent(InputAndEditActiveInfoActivity.this, PupActiveSuccessActivity.class));

                finish();
            }
        });

    }

    private void uploadPictures() {
        // Both lists are reset so that a retried submission starts from scratch; picturesByIndex
        // is overwritten by key instead.
        uploadPaths.clear();
        lifePictures.clear();
        // The placeholder is taken out so that it is not uploaded as a path.
        if (extraPhotoList.contains("000000")) {
            extraPhotoList.remove("000000");
        }

        if (standardPhotos.size() != 3) {
            ToastUtils.showCenter("标准照片不能为空！");
            return;
        }
        // Upload order is front, side, back, then extras in grid order. uploadPictureAt depends on
        // this order to tell standard photos from extras.
        uploadPaths.add(standardPhotos.get(1));
        uploadPaths.add(standardPhotos.get(2));
        uploadPaths.add(standardPhotos.get(3));
        uploadPaths.addAll(extraPhotoList);
        // The placeholder goes back at the end only when fewer than five photos exist, which keeps
        // the grid's add tile as it was.
        if (extraPhotoList.size() < 5) {
            extraPhotoList.add("000000");
        }
        _uiObject.showLoading();
        // Compression runs on an IO thread and the result is delivered on the main thread, where
        // uploading starts.
        rx.Observable.just(uploadPaths).observeOn(rx.schedulers.Schedulers.io()).map(new Func1<List<String>, List<RequestBody>>() {
            @Override
            public List<RequestBody> call(List<String> strings) {
                File pictureFile = null;

                // requestBodies is a field and is emptied first. The loop reads uploadPaths
                // directly rather than the strings argument, which is the same list.
                requestBodies.clear();
                for (int i = 0; i < uploadPaths.size(); i++) {
                    pictureFile = new ImageCompressor(InputAndEditActiveInfoActivity.this).compress(uploadPaths.get(i));
                    // A file that fails to compress is skipped, leaving fewer bodies than paths.
                    if (null != pictureFile) {
                        // Each body is typed as multipart/form-data, with a boundary built from
                        // the current time.
                        RequestBody requestFile = RequestBody.create(
                                MediaType.parse("multipart/form-data; boundary=----------" + System.currentTimeMillis()), pictureFile);
                        requestBodies.add(requestFile);
                    }
                }
                return requestBodies;
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Action1<List<RequestBody>>() {
            @Override
            public void call(List<RequestBody> list) {
                // A count mismatch would misalign positions with uploadPaths, so the run stops
                // here with a toast and nothing is uploaded.
                if (list.size() != uploadPaths.size()) {
                    _uiObject.hideLoading();
                    ToastUtils.showCenter("请重新上传手机拍照图片");
                    return;
                }
                // Uploads start at position 0 and proceed one at a time; each success triggers the
                // next.
                uploadIndex = 0;
                uploadPictureAt(uploadIndex);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A compression error only hides the loading indicator, without a message.
                _uiObject.hideLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //跳转城市选择
        if (requestCode == 2000 && data != null) {
            // Request code 2000 is the city picker started in onClick; its result carries the city
            // name under "typeName".
            String cityName = data.getStringExtra("typeName");
            tvCity.setText(cityName);
        } else {
            // Every other result goes to the crop helper, which calls back onImageReady; the two
            // 1500 arguments are passed through as given.
            if (cropHelper != null) {
                cropHelper.handleResult(requestCode, resultCode, data, 1500, 1500);
            }
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_city:
                //选择城市
                Intent intent = new Intent(InputAndEditActiveInfoActivity.this, HotCityListActivity.class);
                // The result comes back in onActivityResult under request code 2000.
                startActivityForResult(intent, 2000);
                break;
            case R.id.iv_add_vaccines:
                String vaccineDateStr = etVaccineDate.getText().toString();
                String vaccinneNameStr = etVaccineName.getText().toString();
                // Both fields are required, and the brand name must be 1 to 10 characters.
                if (!TextUtils.isEmpty(vaccineDateStr) && !TextUtils.isEmpty(vaccinneNameStr)) {
                    if (vaccinneNameStr.length() > 10) {
                        ToastUtils.showCenter("请输入1~10字品牌名称");
                        return;
                    }
                    ImmunitaireBean vaccine = new ImmunitaireBean();
                    vaccine.setName(vaccinneNameStr);
                    vaccine.setDate(vaccineDateStr);
                    vaccineList.add(vaccine);
                    vaccineAdapter.notifyDataSetChanged();
                    etVaccineDate.setText("");
                    // The hint then names the next entry. With two vaccines stored, size plus one
                    // is 3, and that number is passed to NumberUtils.toChineseNumeral.
                    etVaccineDate.setHint("第" + NumberUtils.toChineseNumeral((vaccineList.size() + 1) + "") + "针疫苗时间");
                    etVaccineName.setText("");
                    // After the seventh vaccine the input row is hidden, so no more can be added
                    // here. Deworm entries stop the same way, at four.
                    if (vaccineList.size() == 7) {
                        llVaccineContainer.setVisibility(View.GONE);
                    } else {
                        llVaccineContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showCenter("请完善疫苗信息");
                    return;
                }
                break;
            case R.id.iv_add_dewormers:
                String dewormDateStr = etDewormDate.getText().toString();
                String dewormNameStr = etDewormName.getText().toString();

                if (!TextUtils.isEmpty(dewormDateStr) && !TextUtils.isEmpty(dewormNameStr)) {
                    if (dewormNameStr.length() > 10) {
                        ToastUtils.showCenter("请输入1~10字品牌名称");
                        return;
                    }
                    ImmunitaireBean deworm = new ImmunitaireBean();
                    deworm.setName(dewormNameStr);
                    deworm.setDate(dewormDateStr);

                    dewormList.add(deworm);
                    dewormAdapter.notifyDataSetChanged();
                    etDewormDate.setText("");
                    etDewormDate.setHint("第" + NumberUtils.toChineseNumeral((dewormList.size() + 1) + "") + "次驱虫时间");
                    etDewormName.setText("");
                    if (dewormList.size() == 4) {
                        llDewormContainer.setVisibility(View.GONE);
                    } else {
                        llDewormContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showCenter("请完善驱虫信息");
                    return;
                }
                break;
            case R.id.et_vaccine_date:

                // Created lazily; its listener writes the picked year, month and day, joined by
                // hyphens, into the field.
                if (vaccineDialog == null) {
                    vaccineDialog = new DatePickerDialog(mContext, "请选择疫苗时间", new DatePickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            // The year, month and day strings arrive with unit suffixes, which are
                            // stripped before the parts are joined and stored.
                            pickedYear = year.replace("年", "");
                            pickedMonth = month.replace("月", "");
                            pickedDay = day.replace("日", "");
                            etVaccineDate.setText(pickedYear + "-" + pickedMonth + "-" + pickedDay);
                        }
                    });
                }
                // The shared picked values are passed back with the suffixes re-added, so the
                // dialog opens on the last date chosen in either dialog.
                vaccineDialog.showWithSelection(etVaccineDate, pickedYear + "年", pickedMonth + "月", pickedDay + "日");
                break;
            case R.id.et_deworm_date:

                if (dewormDialog == null) {
                    dewormDialog = new DatePickerDialog(mContext, "请选择驱虫时间", new DatePickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            pickedYear = year.replace("年", "");
                            pickedMonth = month.replace("月", "");
                            pickedDay = day.replace("日", "");
                            etDewormDate.setText(pickedYear + "-" + pickedMonth + "-" + pickedDay);
                        }
                    });
                }
                dewormDialog.showWithSelection(etDewormDate, pickedYear + "年", pickedMonth + "月", pickedDay + "日");

                break;
            case R.id.btn_submit:

                // Validation leads into uploadPictures and then submitActiveInfo; each stage stops
                // on its own failures.
                validateAndSubmit();
                break;
            case R.id.iv_standard_front:
                // Slots 1, 2 and 3 are the standard photos; slot 4 is requested only through the
                // handler, for extras.
                openPhotoPicker(1);
                break;
            case R.id.iv_standard_back:
                openPhotoPicker(3);
                break;
            case R.id.iv_standard_side:
                openPhotoPicker(2);
                break;
        }

    }


    private void openPhotoPicker(int index) {
        // The slot is stored in a field because the crop callback may be the one created on an
        // earlier call, which has no access to this argument.
        imageType = index;

        ImageCropHelper.ImageResultCallback imageResultCallback = new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                // Each image gets a file name built from the current time, in AppConfig.IMAGE_DIR.
                String fileName = "temp_image" + System.currentTimeMillis() + ".jpg";
                // Slots 1 to 3 replace their entry in standardPhotos and show the image in the
                // matching view.
                if (imageType == 1) {
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPhotos.put(imageType, tempFile.getAbsolutePath());
                    ImageLoadUtils.load(ivStandardFront, tempFile,
                            new ImageLoadOptions(mContext, 4));
                } else if (imageType == 2) {
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPhotos.put(imageType, tempFile.getAbsolutePath());
                    ImageLoadUtils.load(ivStandardSide, tempFile,
                            new ImageLoadOptions(mContext, 4));
                } else if (imageType == 3) {
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);

                    standardPhotos.put(imageType, tempFile.getAbsolutePath());
                    ImageLoadUtils.load(ivStandardBack, tempFile,
                            new ImageLoadOptions(mContext, 4));
                } else {

                    // Any other slot is treated as an extra photo and added to the grid.
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    extraPhotoPaths.put(imageType, tempFile.getAbsolutePath());
                    // Below five entries, the new photo is inserted and the placeholder moved
                    // behind it. At exactly five, the placeholder is replaced, which ends with
                    // five photos and no add tile. Trace: [P] becomes [a,P], and so on, until
                    // [a,b,c,d,P] becomes [a,b,c,d,e].
                    if (extraPhotoList.size() < 5) {
                        extraPhotoList.remove("000000");
                        extraPhotoList.add(tempFile.getAbsolutePath());
                        extraPhotoList.add("000000");
                    } else if (extraPhotoList.size() == 5) {
                        extraPhotoList.remove("000000");
                        extraPhotoList.add(tempFile.getAbsolutePath());
                    }
                    picAdapter.notifyDataSetChanged();
                }
            }

        };
        // Only the first call constructs the helper, so callbacks built on later calls are
        // discarded. The first one still works because it reads imageType.
        if (cropHelper == null) {
            cropHelper = new ImageCropHelper(this, imageResultCallback);
        }
        cropHelper.setWithBackground(false);
        // The 0 argument is passed as is to the helper's selection dialog.
        cropHelper.showSelectDialog(0);

    }

    /**
     * 上传活体照片
     */
    private void uploadPictureAt(int index) {
        // Sends the body at the given position with the "pupImg" argument. The chain advances
        // through uploadIndex in onSuccess, not through the index parameter.
        ApiWrapper.uploadDogActivePicture(mContext, requestBodies.get(index), "pupImg").subscribe(new BaseSubscriber<PictureBean>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<PictureBean> t) {
                _uiObject.hideLoading();
                // Status 408 gets a too-large message; other failures show the server message or a
                // generic retry prompt. The chain stops there, and a new submit restarts from the
                // first photo.
                if (code == 408) {
                    ToastUtils.showCenter("上传图片过大，请另外选择图片");
                } else {
                    if (msg != null) {
                        ToastUtils.showCenter(msg);
                    } else {
                        ToastUtils.showCenter("请重新上传手机拍照图片");
                    }
                }
            }

            @Override
            public void onSuccess(BaseModel<PictureBean> model) {

                // Positions 0 to 2 are the standard photos and are stored by position; later ones
                // are extras, appended in order.
                if (uploadIndex == 0 || uploadIndex == 1 || uploadIndex == 2) {
                    picturesByIndex.put(uploadIndex, model.getData());
                } else {
                    lifePictures.add(model.getData());
                }
                // With four paths, the success at position 3 sees 3 + 1 == 4 and submits. Earlier
                // successes pre-increment uploadIndex and upload the next body.
                if ((uploadIndex + 1) == uploadPaths.size()) {
                    //最后一张照片
                    submitActiveInfo();
                } else {
                    uploadPictureAt(++uploadIndex);
                }
            }
        });
    }


    /**
     * 当选择不推荐时，禁用表单中的内容
     */
    private void setFormEnabled(boolean isEnable) {
        // Switches the contact, price and city inputs between editable with black text and
        // disabled with the unselected colour, and shows or hides the price area.
        if (isEnable) {
            //可以编辑
            etMobile.setEnabled(true);
            etLinkman.setEnabled(true);
            etPrice.setEnabled(true);
            etMobile.setEnabled(true);
            tvCity.setEnabled(true);
            rlCity.setEnabled(true);
            etMobile.setTextColor(getResources().getColor(R.color.black));
            etLinkman.setTextColor(getResources().getColor(R.color.black));
            etPrice.setTextColor(getResources().getColor(R.color.black));
            etMobile.setTextColor(getResources().getColor(R.color.black));
            tvCity.setTextColor(getResources().getColor(R.color.black));

            tvPriceLabel.setTextColor(getResources().getColor(R.color.black));
            tvCityLabel.setTextColor(getResources().getColor(R.color.black));
            tvMobileLabel.setTextColor(getResources().getColor(R.color.black));
            tvLinkmanLabel.setTextColor(getResources().getColor(R.color.black));
            tvPriceUnit.setTextColor(getResources().getColor(R.color.black));
            rlPriceArea.setVisibility(View.VISIBLE);
            // Both branches clear the consign box, so toggling recommendation always resets
            // consignment.
            cbConsign.setChecked(false);
        } else {
            etMobile.setEnabled(false);
            etLinkman.setEnabled(false);
            etPrice.setEnabled(false);
            etMobile.setEnabled(false);
            tvCity.setEnabled(false);
            rlCity.setEnabled(false);
            etMobile.setTextColor(getResources().getColor(R.color.color_text_unselect));
            etLinkman.setTextColor(getResources().getColor(R.color.color_text_unselect));
            etPrice.setTextColor(getResources().getColor(R.color.color_text_unselect));
            etMobile.setTextColor(getResources().getColor(R.color.color_text_unselect));
            tvCity.setTextColor(getResources().getColor(R.color.color_text_unselect));

            tvPriceLabel.setTextColor(getResources().getColor(R.color.color_text_unselect));
            tvCityLabel.setTextColor(getResources().getColor(R.color.color_text_unselect));
            tvMobileLabel.setTextColor(getResources().getColor(R.color.color_text_unselect));
            tvLinkmanLabel.setTextColor(getResources().getColor(R.color.color_text_unselect));
            tvPriceUnit.setTextColor(getResources().getColor(R.color.color_text_unselect));
            rlPriceArea.setVisibility(View.GONE);
            cbConsign.setChecked(false);
        }

    }

    /**
     * 填充犬只信息
     */
    private void fillDogInfo(BaseModel<NewMyPupActivieBean> data) {
        // Stores the record for the unrecommended submit path before filling the labels.
        dogInfo = data.getData();
        tvBirthCode.setText(dogInfo.getBirthCode());
        tvIdentification.setText(dogInfo.getIdentificationFlag());
        // The gender "公" shows the male icon to the right of the text; every other value,
        // including null, shows the female icon.
        if ("公".equals(dogInfo.getGender())) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_male);
            tvGender.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvGender.setCompoundDrawablePadding(10);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_female);
            tvGender.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvGender.setCompoundDrawablePadding(10);
        }
        tvGender.setText(dogInfo.getGender());
        tvColor.setText(dogInfo.getDogColorMarkCn());
        tvBreed.setText(dogInfo.getBreedCnName());
        tvBirthdate.setText(dogInfo.getBirthdate());
        // The contact fields are prefilled from the record, so a recommended submit reuses them
        // unless they are edited.
        etMobile.setText(dogInfo.getMobile());
        etLinkman.setText(dogInfo.getLinkman());
        tvCity.setText(dogInfo.getCity());
        String priceDialog = "参考售价¥" + dogInfo.getLowEstimatedPrice() + "~¥" + dogInfo.getHighEstimatedPrice();
        etPrice.setHint("请填写整百金额");
        // The form starts locked, matching cbEnable, which initView left unchecked; checking the
        // box unlocks it.
        setFormEnabled(false);
    }
}
