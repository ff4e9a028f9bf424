/*
 * Lets a user fill in and submit a sale listing for one dog, whose id comes from the launching
 * intent's "id" extra. onCreate binds the views and listeners, then fetches the dog's record to
 * prefill its fixed details and contact fields. The user adds a price, a city, three standard
 * photos, up to five life photos and optional vaccine and deworming rows. Submitting validates the
 * form, compresses every photo on an IO thread, uploads the photos one at a time, and only after
 * the last upload succeeds sends the listing with the returned picture ids. Fields such as
 * uploadIndex, requestBodies, standardPictures and uploadedPictures carry that progress, and
 * uploadPictures resets them on each submit.
 */
package com.za.app.cab.business.sku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 资料录入和信息编辑上架信息页
 */
public class InputAndEditPutawayInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    TitleBar2ButtonsView titleBar;
    Button submitButton;
    TextView birthCodeText;
    TextView identificationText;
    TextView genderText;
    TextView colorText;
    TextView breedText;
    TextView birthdateText;
    EditText priceEdit;
    TextView cityText;
    ImageView frontPicView;
    ImageView sidePicView;
    ImageView backPicView;
    RecyclerView lifePicRecycler;
    EditText mobileEdit;
    EditText linkmanEdit;
    CheckBox consignCheckBox;
    TextView consignLabel;
    ImageView addVaccineButton;
    ImageView addDewormButton;
    RecyclerView vaccineRecycler;
    RecyclerView dewormRecycler;
    EditText dewormDateEdit;
    EditText dewormNameEdit;
    EditText vaccineDateEdit;
    EditText vaccineNameEdit;
    TextView birthInfoLabel;
    TextView cityLabel;
    TextView mobileLabel;
    TextView linkmanLabel;
    TextView vaccineLabel;
    RelativeLayout cityLayout;
    RelativeLayout bottomLayout;
    LinearLayout dewormAddLayout;
    LinearLayout vaccineAddLayout;
    ImageCropHelper photoPicker;

    ActiveInfoUpdateImageAdapter lifePicAdapter;
    AddImmunitaireAdapter vaccineAdapter;
    AddImmunitaireAdapter dewormAdapter;
    Handler handler;

    /**
     * Life photo paths shown in the grid, followed by the "000000" marker that draws the add tile
     * while fewer than five photos are present.
     */
    List<String> lifePicPaths = new ArrayList<>();
    /**
     * Upload queue rebuilt on each submit: the front, side and back photo paths at positions 0 to
     * 2, then the life photos.
     */
    List<String> uploadPaths = new ArrayList<>();
    /**
     * Vaccine and deworming rows the user has added, shared by reference with their adapters,
     * which is why each add calls notifyDataSetChanged on the matching adapter.
     */
    List<ImmunitaireBean> vaccines = new ArrayList<>();
    List<ImmunitaireBean> dewormings = new ArrayList<>();
    /**
     * Shared by both date pickers, so whichever picker opens next preselects the date last chosen
     * in either one.
     */
    String selectedYear = null;
    String selectedMonth = null;
    String selectedDay = null;
    /**
     * Created lazily on first tap and then reused, so each picker keeps its own dialog instance.
     */
    DatePickerDialog vaccineDatePicker;
    DatePickerDialog dewormDatePicker;

    /**
     * Local standard photo paths keyed by picture type: 1 front, 2 side, 3 back. The submit path
     * requires all three keys.
     */
    HashMap<Integer, String> standardPicPaths = new HashMap<>();
    HashMap<Integer, String> lifePicMap = new HashMap<>();

    List<RequestBody> requestBodies = new ArrayList<>();    // 待上传的图片
    List<PictureBean> uploadedPictures = new ArrayList<>(); // 已上传的图片，用于构造上传上架信息的参数
    /**
     * Uploaded standard photos keyed by their queue position, 0 to 2, which submitPutawayInfo
     * reads as front, side and back.
     */
    Map<Integer, PictureBean> standardPictures = new HashMap<>();
    /**
     * Comma-joined ids of the uploaded life photos, each followed by a comma, so ids 12 and 15
     * give "12,15,".
     */
    StringBuilder lifePicIds = new StringBuilder();

    String dogId;
    String cityValue;
    String priceValue;
    String mobileValue;
    String linkmanValue;
    /**
     * Position in uploadPaths of the photo currently being uploaded. uploadPicture advances it
     * after each success.
     */
    int uploadIndex;
    String lastPicId;
    /**
     * The type passed to the latest choosePicture call. The image callback reads this field rather
     * than a captured value, so the most recent request decides where a picked image goes.
     */
    int pictureType;
    File tempImageFile;


    /**
     * The handler is assigned after initView, but the grid click that uses it can only fire once
     * onCreate has returned. Message 1 opens the picker for a life photo (type 4).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputandeditputawayinfo);
        dogId = getIntent().getStringExtra("id");
        initView();
        bindListeners();
        loadDogInfo();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    choosePicture(4);
                }
            }
        };
    }

    /**
     * Shows the loading view while the dog's record is fetched. On success, fillDogInfo fills the
     * page before the loading view is dismissed. On failure the server message is shown and the
     * fields stay empty.
     */
    private void loadDogInfo() {
        _uiObject.showLoading();
        ApiWrapper.getDogInfo(this, dogId).subscribe(new BaseSubscriber<NewMyPupActivieBean>() {
            @Override
            public void onFailure(Throwable t, int errcode, String msg, BaseModel<NewMyPupActivieBean> bean) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<NewMyPupActivieBean> bean) {
                fillDogInfo(bean);
                _uiObject.dismissLoading();
            }
        });
    }

    /**
     * Binds every view by id, then sets up three lists: a three-column life photo grid and two
     * single-column lists for vaccine and deworming rows.
     */
    private void initView() {
        titleBar = findViewById(R.id.top_bar);
        submitButton = findViewById(R.id.btn_submit);
        birthCodeText = findViewById(R.id.tv_birth_code);
        identificationText = findViewById(R.id.tv_identification);
        genderText = (TextView) findViewById(R.id.tv_gender);
        colorText = (TextView) findViewById(R.id.tv_color);
        breedText = (TextView) findViewById(R.id.tv_breed);
        birthdateText = (TextView) findViewById(R.id.tv_birthdate);
        priceEdit = (EditText) findViewById(R.id.et_price);
        cityText = (TextView) findViewById(R.id.tv_city);
        frontPicView = (ImageView) findViewById(R.id.iv_front);
        sidePicView = (ImageView) findViewById(R.id.iv_side);
        backPicView = (ImageView) findViewById(R.id.iv_back);
        lifePicRecycler = (RecyclerView) findViewById(R.id.rv_life_pic);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        linkmanEdit = (EditText) findViewById(R.id.et_linkman);
        consignCheckBox = (CheckBox) findViewById(R.id.cb_consign);
        consignLabel = (TextView) findViewById(R.id.tv_consign);
        addVaccineButton = (ImageView) findViewById(R.id.iv_add_immunitaire);
        addDewormButton = (ImageView) findViewById(R.id.iv_add_deworming);
        vaccineRecycler = (RecyclerView) findViewById(R.id.rv_immunitaire);
        dewormRecycler = (RecyclerView) findViewById(R.id.rv_deworming);
        dewormDateEdit = (EditText) findViewById(R.id.et_dewormDate);
        dewormNameEdit = (EditText) findViewById(R.id.et_deworming);
        vaccineDateEdit = (EditText) findViewById(R.id.et_immunizationDate);
        vaccineNameEdit = (EditText) findViewById(R.id.et_immunitaire);
        birthInfoLabel = (TextView) findViewById(R.id.tv_birthinfo_label);
        cityLabel = (TextView) findViewById(R.id.tv_city_label);
        mobileLabel = (TextView) findViewById(R.id.tv_mobile_label);
        linkmanLabel = (TextView) findViewById(R.id.tv_linkman_label);
        vaccineLabel = (TextView) findViewById(R.id.tv_vaccinations_label);
        cityLayout = (RelativeLayout) findViewById(R.id.rl_city_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_layout);
        dewormAddLayout = (LinearLayout) findViewById(R.id.ll_deworming_addlayout);
        vaccineAddLayout = (LinearLayout) findViewById(R.id.ll_immunitaire_addlayout);

        titleBar.setCenterText("传图上架");

        // lifePicPaths is empty at this point, so the add tile marker is always appended and the
        // grid starts with one tile.
        if (lifePicPaths.size() != 5) {
            lifePicPaths.add("000000");
        }
        lifePicAdapter = new ActiveInfoUpdateImageAdapter(R.layout.item_modify_mydog_image, lifePicPaths);
        lifePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile reacts to a tap. Taps on existing photos do nothing here.
                if ("000000".equals(lifePicPaths.get(position))) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        lifePicRecycler.setLayoutManager(manager);
        // Adds spacing of 15 between grid cells through the project's decoration.
        lifePicRecycler.addItemDecoration(new SpaceItemDecoration(15, this));
        lifePicRecycler.setAdapter(lifePicAdapter);

        // The second argument, 1 for vaccines and 2 for deworming, matches the event types handled
        // by the RxBus subscriber in bindListeners.
        vaccineAdapter = new AddImmunitaireAdapter(vaccines, 1);
        vaccineRecycler.setLayoutManager(new LinearLayoutManager(this));
        vaccineRecycler.setAdapter(vaccineAdapter);

        dewormAdapter = new AddImmunitaireAdapter(dewormings, 2);
        dewormRecycler.setLayoutManager(new LinearLayoutManager(this));
        dewormRecycler.setAdapter(dewormAdapter);
    }

    /**
     * Wires the title bar's left button to close the page, routes the clickable views to onClick,
     * and subscribes to DogRegisterEvent through the activity's subscription list.
     */
    private void bindListeners() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        cityLayout.setOnClickListener(this);
        frontPicView.setOnClickListener(this);
        sidePicView.setOnClickListener(this);
        backPicView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        addVaccineButton.setOnClickListener(this);
        addDewormButton.setOnClickListener(this);
        vaccineDateEdit.setOnClickListener(this);
        dewormDateEdit.setOnClickListener(this);
        // Tapping the consign label flips the checkbox, so the text works as part of the check
        // target.
        consignLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consignCheckBox.isChecked()) {
                    consignCheckBox.setChecked(false);
                } else {
                    consignCheckBox.setChecked(true);
                }
            }
        });
        getSubscription().add(RxBus.getInstance().subscribe(DogRegisterEvent.class, new Action1<DogRegisterEvent>() {
            @Override
            public void call(DogRegisterEvent event) {
                // Type 1 refers to the vaccine list and type 2 to the deworming list. Each shows
                // its add row again and rebuilds the hint from the current list size, converted to
                // a Chinese numeral.
                if (event.getType() == 1) {
                    vaccineAddLayout.setVisibility(View.VISIBLE);
                    vaccineDateEdit.setHint("第" + NumberUtils.toChineseNumeral(vaccines.size() + "") + "针疫苗时间");
                } else if (event.getType() == 2) {
                    dewormAddLayout.setVisibility(View.VISIBLE);
                    dewormDateEdit.setHint("第" + NumberUtils.toChineseNumeral(dewormings.size() + "") + "次驱虫时间");
                }
            }
        }));
    }

    /**
     * Dispatches taps. Request code 2000 opens the city list, whose result onActivityResult reads.
     * Photo views map to picture types 1 to 3, and the add buttons append a row from the inline
     * date and name fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_city_layout:
                startActivityForResult(new Intent(InputAndEditPutawayInfoActivity.this, HotCityListActivity.class), 2000);
                break;
            case R.id.iv_front:
                choosePicture(1);
                break;
            case R.id.iv_side:
                choosePicture(2);
                break;
            case R.id.iv_back:
                choosePicture(3);
                break;
            case R.id.btn_submit:
                validateInput();
                break;
            // A row is added only when both date and name are filled and the name is at most 10
            // characters. After adding, the inputs clear and the hint shows the next ordinal: with
            // 2 rows, size + 1 = 3 gives the third dose.
            case R.id.iv_add_immunitaire: {// 添加疫苗
                String vaccineDate = vaccineDateEdit.getText().toString();
                String vaccineName = vaccineNameEdit.getText().toString();
                if (!TextUtils.isEmpty(vaccineDate) && !TextUtils.isEmpty(vaccineName)) {
                    if (vaccineName.length() > 10) {
                        ToastUtils.showCenter("请输入1~10字品牌名称");
                        return;
                    }
                    ImmunitaireBean bean = new ImmunitaireBean();
                    bean.setName(vaccineName);
                    bean.setDate(vaccineDate);
                    vaccines.add(bean);
                    vaccineAdapter.notifyDataSetChanged();
                    vaccineDateEdit.setText("");
                    vaccineDateEdit.setHint("第" + NumberUtils.toChineseNumeral(vaccines.size() + 1 + "") + "针疫苗时间");
                    vaccineNameEdit.setText("");

                    // Seven vaccine rows hide the add row. Any other count keeps it visible.
                    if (vaccines.size() == 7) {
                        vaccineAddLayout.setVisibility(View.GONE);
                    } else {
                        vaccineAddLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showCenter("请完善疫苗信息");
                }
                break;
            }
            case R.id.iv_add_deworming: {// 添加驱虫
                String dewormDate = dewormDateEdit.getText().toString();
                String dewormName = dewormNameEdit.getText().toString();
                if (!TextUtils.isEmpty(dewormDate) && !TextUtils.isEmpty(dewormName)) {
                    if (dewormName.length() > 10) {
                        ToastUtils.showCenter("请输入1~10字品牌名称");
                        return;
                    }
                    ImmunitaireBean bean = new ImmunitaireBean();
                    bean.setName(dewormName);
                    bean.setDate(dewormDate);
                    dewormings.add(bean);
                    dewormAdapter.notifyDataSetChanged();
                    dewormDateEdit.setText("");
                    dewormDateEdit.setHint("第" + NumberUtils.toChineseNumeral(dewormings.size() + 1 + "") + "次驱虫时间");
                    dewormNameEdit.setText("");

                    // Four deworming rows hide the add row, mirroring the vaccine limit of seven.
                    if (dewormings.size() == 4) {
                        dewormAddLayout.setVisibility(View.GONE);
                    } else {
                        dewormAddLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showCenter("请完善驱虫信息");
                }
                break;
            }
            case R.id.et_immunizationDate:
                // The picker strips the year, month and day suffix characters and writes the date
                // as year-month-day into the field.
                if (vaccineDatePicker == null) {
                    vaccineDatePicker = new DatePickerDialog(mContext, "请选择疫苗时间", new DatePickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            selectedYear = year.replace("年", "");
                            selectedMonth = month.replace("月", "");
                            selectedDay = day.replace("日", "");
                            vaccineDateEdit.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                        }
                    });
                }
                // Reopens with the last selection from either picker by adding the suffixes back
                // to the shared fields.
                vaccineDatePicker.showWithSelection(vaccineDateEdit, selectedYear + "年", selectedMonth + "月", selectedDay + "日");
                break;
            case R.id.et_dewormDate:
                if (dewormDatePicker == null) {
                    dewormDatePicker = new DatePickerDialog(mContext, "请选择驱虫时间", new DatePickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            selectedYear = year.replace("年", "");
                            selectedMonth = month.replace("月", "");
                            selectedDay = day.replace("日", "");
                            dewormDateEdit.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                        }
                    });
                }
                dewormDatePicker.showWithSelection(dewormDateEdit, selectedYear + "年", selectedMonth + "月", selectedDay + "日");
                break;
        }
    }

    /**
     * Request code 2000 with data sets the city name from the "typeName" extra. Any other result
     * goes to the photo helper with 1500 and 1500 as its size arguments, if a picker has been
     * created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && data != null) {
            String cityName = data.getStringExtra("typeName");
            cityText.setText(cityName);
        } else {
            if (photoPicker != null) {
                photoPicker.handleResult(requestCode, resultCode, data, 1500, 1500);
            }
        }
    }

    /**
     * 选择图片
     *
     * @param type 图片类型 1- 正面照 2- 侧面照 3- 背部照 4- 生活照
     */
    private void choosePicture(int type) {
        // Stored in a field before the dialog opens, because the callback runs later and may
        // belong to the helper created on an earlier call.
        pictureType = type;
        ImageCropHelper.ImageResultCallback callback = new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                // The millisecond timestamp gives each saved image its own file name under the app
                // image directory.
                String fileName = "temp_image" + System.currentTimeMillis() + ".jpg";
                // Types 1 to 3 replace the entry for that type in standardPicPaths, so re-picking
                // a front photo overwrites the old path instead of adding a fourth.
                if (pictureType == 1) {
                    tempImageFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPicPaths.put(pictureType, tempImageFile.getAbsolutePath());
                    ImageLoadUtils.load(frontPicView, tempImageFile, new ImageLoadOptions(mContext, 4));
                } else if (pictureType == 2) {
                    tempImageFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPicPaths.put(pictureType, tempImageFile.getAbsolutePath());
                    ImageLoadUtils.load(sidePicView, tempImageFile, new ImageLoadOptions(mContext, 4));
                } else if (pictureType == 3) {
                    tempImageFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPicPaths.put(pictureType, tempImageFile.getAbsolutePath());
                    ImageLoadUtils.load(backPicView, tempImageFile, new ImageLoadOptions(mContext, 4));
                } else {
                    tempImageFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    lifePicMap.put(pictureType, tempImageFile.getAbsolutePath());
                    // With two photos plus the marker (size 3), the result is three photos plus
                    // the marker. With four photos plus the marker (size 5), the marker is dropped
                    // and the list ends with five photos and no add tile.
                    if (lifePicPaths.size() < 5) {
                        lifePicPaths.remove("000000");
                        lifePicPaths.add(tempImageFile.getAbsolutePath());
                        lifePicPaths.add("000000");
                    } else if (lifePicPaths.size() == 5) {
                        lifePicPaths.remove("000000");
                        lifePicPaths.add(tempImageFile.getAbsolutePath());
                    }
                    lifePicAdapter.notifyDataSetChanged();
                }
            }
        };
        // The helper and its callback are fixed on the first call. Later calls only update
        // pictureType, which that first callback reads.
        if (photoPicker == null) {
            photoPicker = new ImageCropHelper(InputAndEditPutawayInfoActivity.this, callback);
        }
        photoPicker.setWithBackground(false);
        photoPicker.showSelectDialog(0);
    }

    /**
     * Checks the fields in page order and stops at the first problem with a toast. Pending vaccine
     * and deworming input still in the inline fields is appended as a final row before photos are
     * uploaded.
     */
    private void validateInput() {
        priceValue = priceEdit.getText().toString();
        if (TextUtils.isEmpty(priceValue)) {
            ToastUtils.showCenter("请添加您的报价");
            return;
        } else {
            // The price must be between 100 and 1,000,000 and a multiple of 100.
            if (Integer.parseInt(priceValue) < 100 || Integer.parseInt(priceValue) > 1000000) {
                ToastUtils.showCenter("填写金额必须是100元~100万元");
                return;
            } else {
                // A price that is not a whole hundred is rounded up and written back for the user
                // to confirm on the next tap. For example, 150 gives 150 / 100 * 100 + 100 = 200,
                // and submission stops.
                if (Integer.parseInt(priceValue) % 100 != 0) {
                    ToastUtils.showCenter("请填写整百金额");
                    String amount = (Integer.parseInt(priceValue) / 100 * 100 + 100) + "";
                    priceEdit.setText(amount);
                    priceEdit.setSelection(amount.length());
                    return;
                }
            }
        }
        cityValue = cityText.getText().toString();
        if (TextUtils.isEmpty(cityValue)) {
            ToastUtils.showCenter("请选择城市！");
            return;
        }
        // All three standard photo types must have been picked, matching keys 1 to 3 in
        // standardPicPaths.
        if (standardPicPaths == null || standardPicPaths.size() != 3) {
            ToastUtils.showCenter("请上传完犬只的标准照片");
            return;
        }
        String vaccineDate = vaccineDateEdit.getText().toString();
        String vaccineName = vaccineNameEdit.getText().toString();
        if (!TextUtils.isEmpty(vaccineDate) && !TextUtils.isEmpty(vaccineName)) {
            ImmunitaireBean bean = new ImmunitaireBean();
            bean.setName(vaccineName);
            bean.setDate(vaccineDate);
            vaccines.add(bean);
            vaccineAdapter.notifyDataSetChanged();
            vaccineDateEdit.setText("");
            vaccineNameEdit.setText("");
        } else {
            // 不允许只有日期或名称中的一个，日期和名称只能都有或者都为空
            if (!TextUtils.isEmpty(vaccineDate) || !TextUtils.isEmpty(vaccineName)) {
                vaccineDateEdit.setText("");
                vaccineNameEdit.setText("");
                ToastUtils.showCenter("请完善疫苗信息");
                return;
            }
        }
        // The same rule as for vaccines: both deworming fields filled adds a row, both empty
        // passes, and exactly one filled clears both and stops.
        String dewormDate = dewormDateEdit.getText().toString();
        String dewormName = dewormNameEdit.getText().toString();
        if (!TextUtils.isEmpty(dewormDate) && !TextUtils.isEmpty(dewormName)) {
            ImmunitaireBean bean = new ImmunitaireBean();
            bean.setName(dewormName);
            bean.setDate(dewormDate);
            dewormings.add(bean);
            dewormAdapter.notifyDataSetChanged();
            dewormDateEdit.setText("");
            dewormNameEdit.setText("");
        } else {
            if (TextUtils.isEmpty(dewormDate) && TextUtils.isEmpty(dewormName)) {
            } else {
                ToastUtils.showCenter("请完善驱虫信息");
                dewormDateEdit.setText("");
                dewormNameEdit.setText("");
                return;
            }
        }
        mobileValue = mobileEdit.getText().toString();
        if (TextUtils.isEmpty(mobileValue)) {
            ToastUtils.showCenter("请填写联系方式");
            return;
        } else {
            // The leading "1" and 11 digits are checked here.
            if (!mobileValue.startsWith("1") || mobileValue.length() != 11) {
                ToastUtils.showCenter("请输入11位手机号");
                return;
            }
        }
        // Upload starts only when the contact name is present. An empty name shows a toast and
        // ends the method there.
        linkmanValue = linkmanEdit.getText().toString();
        if (TextUtils.isEmpty(linkmanValue)) {
            ToastUtils.showCenter("请填写联系人姓名");
        } else {
            uploadPictures();
        }
    }

    /**
     * 组装上传信息数据，并调用上架接口
     */
    private void submitPutawayInfo() {
        // Runs only after every photo upload has succeeded. It builds the listing from the picture
        // ids, health rows and form values stored by validateInput, then submits it.
        ActiveInfoBean bean = new ActiveInfoBean();
        
        // Joins the life photo ids in upload order. lifePicIds was cleared in uploadPictures, so a
        // retry does not repeat ids.
        for (int i = 0, size = uploadedPictures.size(); i < size; i++) {
            lastPicId = uploadedPictures.get(i).getId();
            lifePicIds.append(lastPicId).append(",");
        }
        
        try {
            JSONObject immunitaireJO = new JSONObject();
            JSONArray immunitaireJA = new JSONArray();
            for (int i = 0; i < vaccines.size(); i++) {
                ImmunitaireBean item = vaccines.get(i);
                immunitaireJO.put("date", item.getDate());
                immunitaireJO.put("name", item.getName());
                immunitaireJA.add(immunitaireJO);
            }
            JSONObject dewormingJO = new JSONObject();
            JSONArray dewormingJA = new JSONArray();
            for (int i = 0; i < dewormings.size(); i++) {
                ImmunitaireBean item = dewormings.get(i);
                dewormingJO.put("date", item.getDate());
                dewormingJO.put("name", item.getName());
                dewormingJA.add(dewormingJO);
            }
            
            // Health info is sent as a JSON string holding two arrays, "immune" and
            // "anthelmintic", each made of date and name pairs.
            JSONObject health = new JSONObject();
            health.put("immune", immunitaireJA);
            health.put("anthelmintic", dewormingJA);
            
            bean.setBirthCode(dogId);
            bean.setCity(cityValue);
            // Keys 0 to 2 come from the upload order built in uploadPictures: front, side, then
            // back.
            bean.setFrontPic(standardPictures.get(0).getId());
            bean.setSidePic(standardPictures.get(1).getId());
            bean.setBackPic(standardPictures.get(2).getId());
            bean.setHealthInfo(health.toString());
            bean.setLifePic(lifePicIds.toString());
            bean.setLinkman(linkmanValue);
            bean.setMobile(mobileValue);
            bean.setPrice(priceValue);
            // The state is always "1" and the type always "2". Consign is "1" when the checkbox is
            // ticked and "0" otherwise.
            bean.setState("1");
            
            if (consignCheckBox.isChecked()) {
                bean.setConsign("1");
            } else {
                bean.setConsign("0");
            }
            bean.setType("2");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading view shown in uploadPictures is dismissed here in both outcomes. On success
        // the page opens the success screen with a "from" extra naming this page, then finishes.
        ApiWrapper.submitActiveInfo(this, bean).subscribe(new BaseSubscriber<NewMyPupActivieBean>() {
            @Override
            public void onFailure(Throwable t, int errcode, String msg, BaseModel<NewMyPupActivieBean> bean) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<NewMyPupActivieBean> bean) {
                _uiObject.dismissLoading();
                Intent intent = new Intent(InputAndEditPutawayInfoActivity.this, PupActiveSuccessActivity.class);
                intent.putExtra("from", "InputAndEditPutawayInfoActivity");
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPictures() {
        // Clears the results of any earlier attempt so a resubmit rebuilds the queue and the id
        // lists from scratch.
        uploadPaths.clear();
        uploadedPictures.clear();
        lifePicIds.setLength(0);
        // Takes the add tile marker out so it is not queued as a file.
        if (lifePicPaths.contains("000000")) {
            lifePicPaths.remove("000000");
        }
        // Queue order matters: the standard photos fill positions 0 to 2 (types 1, 2, 3), and
        // uploadPicture treats every later position as a life photo.
        if (standardPicPaths.size() == 3) {
            uploadPaths.add(standardPicPaths.get(1));
            uploadPaths.add(standardPicPaths.get(2));
            uploadPaths.add(standardPicPaths.get(3));
            uploadPaths.addAll(lifePicPaths);
            // The add tile goes back once the queue is built, while fewer than five photos are in.
            if (lifePicPaths.size() < 5) {
                lifePicPaths.add("000000");
            }

            _uiObject.showLoading();
            // Compression runs off the main thread. The upload chain then starts on the main
            // thread at index 0. Any error in this stage only dismisses the loading view.
            Observable.just(uploadPaths).observeOn(rx.schedulers.Schedulers.io()).map(new Func1<List<String>, List<RequestBody>>() {
                @Override
                public List<RequestBody> call(List<String> strings) {
                    requestBodies.clear();
                    for (int i = 0; i < uploadPaths.size(); i++) {
                        ImageCompressor compressor = new ImageCompressor(InputAndEditPutawayInfoActivity.this);
                        File file = compressor.compress(uploadPaths.get(i));
                        if (file == null) {
                            file = new File(uploadPaths.get(i));
                        }
                        if (file != null) {
                            // A path whose compression returns null uses its original file. Each
                            // body gets a timestamped boundary in its media type.
                            requestBodies.add(RequestBody.create(MediaType.parse("multipart/form-data; boundary=----------" + System.currentTimeMillis()), file));
                        }
                    }
                    return requestBodies;
                }
            }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Action1<List<RequestBody>>() {
                @Override
                public void call(List<RequestBody> requestBodies) {
                    uploadIndex = 0;
                    uploadPicture(uploadIndex);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    _uiObject.dismissLoading();
                }
            });
        } else {
            ToastUtils.showCenter("标准照片不能为空！");
        }
    }

    /**
     * Switches the editable contact, price and city fields and their labels between dark active
     * text with the bottom bar shown, and grey disabled text with the bar hidden. Both branches
     * untick the consign box. fillDogInfo calls it with true.
     */
    private void setFormEnabled(boolean enabled) {
        if (enabled) {
            mobileEdit.setEnabled(true);
            linkmanEdit.setEnabled(true);
            priceEdit.setEnabled(true);
            mobileEdit.setEnabled(true);
            cityText.setEnabled(true);
            cityLayout.setEnabled(true);
            mobileEdit.setTextColor(getResources().getColor(R.color.color_333333));
            linkmanEdit.setTextColor(getResources().getColor(R.color.color_333333));
            priceEdit.setTextColor(getResources().getColor(R.color.color_333333));
            mobileEdit.setTextColor(getResources().getColor(R.color.color_333333));
            cityText.setTextColor(getResources().getColor(R.color.color_333333));
            birthInfoLabel.setTextColor(getResources().getColor(R.color.color_333333));
            cityLabel.setTextColor(getResources().getColor(R.color.color_333333));
            mobileLabel.setTextColor(getResources().getColor(R.color.color_333333));
            linkmanLabel.setTextColor(getResources().getColor(R.color.color_333333));
            vaccineLabel.setTextColor(getResources().getColor(R.color.color_333333));
            bottomLayout.setVisibility(View.VISIBLE);
            consignCheckBox.setChecked(false);
        } else {
            mobileEdit.setEnabled(false);
            linkmanEdit.setEnabled(false);
            priceEdit.setEnabled(false);
            mobileEdit.setEnabled(false);
            cityText.setEnabled(false);
            cityLayout.setEnabled(false);
            mobileEdit.setTextColor(getResources().getColor(R.color.color_cccccc));
            linkmanEdit.setTextColor(getResources().getColor(R.color.color_cccccc));
            priceEdit.setTextColor(getResources().getColor(R.color.color_cccccc));
            mobileEdit.setTextColor(getResources().getColor(R.color.color_cccccc));
            cityText.setTextColor(getResources().getColor(R.color.color_cccccc));
            birthInfoLabel.setTextColor(getResources().getColor(R.color.color_cccccc));
            cityLabel.setTextColor(getResources().getColor(R.color.color_cccccc));
            mobileLabel.setTextColor(getResources().getColor(R.color.color_cccccc));
            linkmanLabel.setTextColor(getResources().getColor(R.color.color_cccccc));
            vaccineLabel.setTextColor(getResources().getColor(R.color.color_cccccc));
            bottomLayout.setVisibility(View.GONE);
            consignCheckBox.setChecked(false);
        }
    }

    NewMyPupActivieBean dogInfo;

    /**
     * Keeps the loaded record in dogInfo and fills the read-only details and the editable contact
     * fields. A gender of "公" gets the male icon, and any other value gets the female icon.
     */
    private void fillDogInfo(BaseModel<NewMyPupActivieBean> bean) {
        this.dogInfo = bean.getData();
        birthCodeText.setText(dogInfo.getBirthCode());
        this.identificationText.setText(dogInfo.getIdentificationFlag());
        if ("公".equals(dogInfo.getGender())) {
            genderText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(InputAndEditPutawayInfoActivity.this, R.mipmap.v4_icon_male), null);
            genderText.setCompoundDrawablePadding(10);
        } else {
            genderText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(InputAndEditPutawayInfoActivity.this, R.mipmap.icon_female), null);
            genderText.setCompoundDrawablePadding(10);
        }
        genderText.setText(dogInfo.getGender());
        colorText.setText(dogInfo.getDogColorMarkCn());
        breedText.setText(dogInfo.getBreedCnName());
        birthdateText.setText(dogInfo.getBirthdate());
        mobileEdit.setText(dogInfo.getMobile());
        linkmanEdit.setText(dogInfo.getLinkman());
        cityText.setText(dogInfo.getCity());
        String price = "参考售价\u00a5" + dogInfo.getLowEstimatedPrice() + "~\u00a5" + dogInfo.getHighEstimatedPrice();
        priceEdit.setHint("请填写整百金额");
        setFormEnabled(true);
    }

    /**
     * 逐张上传，成功后上传下一张
     */
    private void uploadPicture(final int i) {
        // Argument i selects the request body, while uploadIndex decides where the result is
        // stored. Both start at 0 and advance together through the recursive calls.
        ApiWrapper.uploadDogActivePicture(mContext, requestBodies.get(i), "pupImg").subscribe(new BaseSubscriber<PictureBean>() {
            @Override
            public void onFailure(Throwable t, int errcode, String msg, BaseModel<PictureBean> bean) {
                _uiObject.dismissLoading();
                // Any failure stops the chain, so the listing is not submitted. Error code 408
                // gets a "picture too large" message, and other failures show the server message
                // or a retake prompt.
                if (errcode == 408) {
                    ToastUtils.showCenter("上传图片过大，请另外选择图片");
                } else if (msg != null) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("请重新上传手机拍照图片");
                }
            }

            @Override
            public void onSuccess(BaseModel<PictureBean> bean) {
                // 存储已上传的标准照片和生活照，每张上传成功后添加到列表中
                if (uploadIndex == 0 || uploadIndex == 1 || uploadIndex == 2) {
                    standardPictures.put(uploadIndex, bean.getData());
                } else {
                    uploadedPictures.add(bean.getData());
                }
                // 如果全部上传完
                if (uploadIndex + 1 == uploadPaths.size()) {
                    submitPutawayInfo();
                } else {    // 顺序去上传下一张
                    uploadPicture(++uploadIndex);
                }
            }
        });
    }
}
