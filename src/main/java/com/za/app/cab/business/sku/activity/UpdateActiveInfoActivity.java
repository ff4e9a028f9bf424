/*
 * Shows a dog's activation record from the server, lets the user edit its sale details, health
 * records and photos, and sends the changes back. onCreate loads the record through
 * loadActiveInfo, and bindData fills the views, the photo maps and the health lists from it.
 * Pressing submit runs a chain of steps in order: submit validates the fields, uploadPictures
 * splits the photos into ones already on the server and local files, and the local files are
 * compressed and then uploaded one at a time by uploadPicture. Once the last upload is done,
 * submitActiveInfo builds the request. The fields declared at class level carry state from one
 * step to the next.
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
import com.za.app.cab.business.sku.adapter.ActiveUpdateImageAdapter;
import com.za.app.cab.business.sku.adapter.AddImmunitaireAdapter;
import com.za.app.cab.business.sku.adapter.SpaceItemDecoration;
import com.za.app.cab.business.sku.bean.ActiveInfoBean;
import com.za.app.cab.business.sku.bean.ActiveUpdateBean;
import com.za.app.cab.business.sku.bean.ImmunitaireBean;
import com.za.app.cab.business.sku.bean.NewMyPupActivieBean;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.event.DogRegisterEvent;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.ConfirmDialog4;
import com.za.app.cab.ui.dialog.DateSelectDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.NumberUtils;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.utils.compress.ImageCompressor;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The class is its own click listener for the city row, the three standard photos, both add
 * buttons, both date fields and submit; the onClick switch routes each one by view id.
 */
public class UpdateActiveInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    TitleBar2ButtonsView titleBar;
    Button submitButton;
    TextView birthCodeText;
    TextView identificationText;
    TextView genderText;
    TextView dogColorText;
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
    CheckBox priceCheckBox;
    CheckBox consignCheckBox;
    TextView priceToggleText;
    TextView consignToggleText;
    EditText anthelminticDateEdit;
    EditText anthelminticNameEdit;
    EditText immuneDateEdit;
    EditText immuneNameEdit;
    ImageView addImmuneButton;
    ImageView addAnthelminticButton;
    RecyclerView immuneRecycler;
    RecyclerView anthelminticRecycler;
    LinearLayout immuneLayout;
    LinearLayout anthelminticLayout;

    TextView remarkText;
    TextView sideRemarkText;
    TextView backRemarkText;
    RelativeLayout priceLayout;
    RelativeLayout cityLayout;

    TextView priceLabelText;
    TextView genderLabelText;
    TextView colorLabelText;
    TextView breedLabelText;
    TextView birthdateLabelText;

    /**
     * These are written by submit, either from the edit fields or from the loaded record, and read
     * later by submitActiveInfo once the uploads are done.
     */
    String mobile;
    String city;
    String price;
    String linkman;


    /**
     * Created on the first call to choosePicture and kept for the life of the screen;
     * onActivityResult passes camera and gallery results back to it.
     */
    ImageCropHelper imagePicker;

    /**
     * Both date pickers share these fields, so each dialog opens preselected with whichever date
     * was picked last in either of them.
     */
    String selectedYear = null;
    String selectedMonth = null;
    String selectedDay = null;

    /**
     * The photo list for the grid. It holds server URLs or local file paths, plus the "000000"
     * sentinel as the last item while there are fewer than five photos; the sentinel is drawn as
     * the add button.
     */
    List<String> lifePicPaths = new ArrayList<>();
    ActiveUpdateImageAdapter imageAdapter;

    /**
     * Keys 1 to 3 are the front, side and back photos. A value starting with "http" came from the
     * server; any other value is a local file that still has to be uploaded.
     */
    HashMap<Integer, String> standardPicPaths = new HashMap<>();
    /**
     * choosePicture writes each new life photo's local path here under its type key.
     */
    HashMap<Integer, String> extraPicPaths = new HashMap<>();

    int pendingPicType;//1--正面，2--侧面，3--背面，4--生活照
    File tempFile;
    String dogId;

    ConfirmDialog4 tipDialog;

    ActiveUpdateBean activeInfo;

    List<ImmunitaireBean> immuneList = new ArrayList<>();
    AddImmunitaireAdapter immuneAdapter;

    List<ImmunitaireBean> anthelminticList = new ArrayList<>();
    AddImmunitaireAdapter anthelminticAdapter;

    /**
     * Compressed upload bodies in the same order as picturesToUpload, so index i of one list
     * matches index i of the other when uploadPicture runs.
     */
    List<RequestBody> requestBodies = new ArrayList<>();

    Handler handler;
    /**
     * When this is "激活中", the three standard photos can be replaced whatever their review state.
     */
    String businessState;

    /**
     * Position in picturesToUpload of the upload that is currently in flight; it only moves
     * forward after a successful response.
     */
    int uploadIndex;

    /**
     * Local photos still waiting for upload. Each carries its sort number: 1 to 3 for the standard
     * photos, 4 and up for life photos.
     */
    List<PictureBean> picturesToUpload = new ArrayList<>();
    /**
     * Life photos that already have a server id. Server-side photos are added first, and newly
     * uploaded ones follow in the order they finish.
     */
    List<PictureBean> uploadedLifePics = new ArrayList<>();
    /**
     * Standard photos with a server id, keyed by sort 1 to 3. submitActiveInfo needs all three
     * keys to be present.
     */
    Map<Integer, PictureBean> uploadedStandardPics = new HashMap<>();

    /**
     * Rebuilt from zero on each submit: every life photo id followed by a comma.
     */
    StringBuilder lifePicIds = new StringBuilder();
    String lastLifePicId;



    /**
     * The intent must supply "id" (the dog id, sent as the birth code) and may supply
     * "businessState". The views have to be bound before listeners and data are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_active_info);
        dogId = getIntent().getStringExtra("id");
        businessState = getIntent().getStringExtra("businessState") ;
        initView();
        bindListeners();
        loadActiveInfo();

        // The grid's add button reaches the picker through message 1 on this handler. Type 4 marks
        // the picture as a life photo.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        choosePicture(4);
                        break;
                }
            }
        };
    }

    private void initView(){
        titleBar = findViewById(R.id.titleBar);
        submitButton = findViewById(R.id.submitButton);

        birthCodeText = findViewById(R.id.birthCodeText);
        identificationText = findViewById(R.id.identificationText);
        genderText = findViewById(R.id.genderText);
        dogColorText = findViewById(R.id.dogColorText);
        breedText = findViewById(R.id.breedText);
        birthdateText = findViewById(R.id.birthdateText);
        priceEdit = findViewById(R.id.priceEdit);
        cityText = findViewById(R.id.cityText);
        frontPicView = findViewById(R.id.frontPicView);
        sidePicView = findViewById(R.id.sidePicView);
        backPicView = findViewById(R.id.backPicView);
        lifePicRecycler = findViewById(R.id.lifePicRecycler);
        mobileEdit = findViewById(R.id.mobileEdit);
        linkmanEdit = findViewById(R.id.linkmanEdit);
        priceCheckBox = findViewById(R.id.needPriceCheckBox);
        consignCheckBox = findViewById(R.id.consignCheckBox);
        priceToggleText = findViewById(R.id.needPriceToggleText);
        consignToggleText = findViewById(R.id.consignToggleText);
        anthelminticDateEdit = findViewById(R.id.anthelminticDateEdit);
        anthelminticNameEdit = findViewById(R.id.anthelminticNameEdit);
        immuneDateEdit = findViewById(R.id.immuneDateEdit);
        immuneNameEdit = findViewById(R.id.immuneNameEdit);
        addImmuneButton = findViewById(R.id.addImmuneButton);
        addAnthelminticButton = findViewById(R.id.addAnthelminticButton);
        immuneRecycler = findViewById(R.id.immuneRecycler);
        anthelminticRecycler = findViewById(R.id.anthelminticRecycler);
        remarkText = findViewById(R.id.remarkText);
        sideRemarkText = findViewById(R.id.sideRemarkText);
        backRemarkText = findViewById(R.id.backRemarkText);
        cityLayout = findViewById(R.id.cityLayout);
        priceLayout = findViewById(R.id.priceLayout);

        anthelminticLayout = findViewById(R.id.anthelminticLayout);
        immuneLayout = findViewById(R.id.immuneLayout);

        priceLabelText = findViewById(R.id.priceLabelText);
        genderLabelText = findViewById(R.id.genderLabelText);
        colorLabelText = findViewById(R.id.colorLabelText);
        breedLabelText = findViewById(R.id.breedLabelText);
        birthdateLabelText = findViewById(R.id.birthdateLabelText);

        titleBar.setCenterText("激活信息修改");
    }

    /**
     * Sets up the back button, the click routing, the health-record bus events and the checkbox
     * logic for recommending the dog for sale and for consignment.
     */
    private void bindListeners(){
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
        addImmuneButton.setOnClickListener(this);
        addAnthelminticButton.setOnClickListener(this);
        immuneDateEdit.setOnClickListener(this);
        anthelminticDateEdit.setOnClickListener(this);

        // The hint numbers the next entry as list size plus one, written in Chinese numerals. With
        // 3 vaccines listed, the hint asks for the 4th shot. Event type 1 shows the vaccine input
        // row again, and type 2 shows the deworming row.
        getSubscription().add(RxBus.getInstance().subscribe(DogRegisterEvent.class, new Action1<DogRegisterEvent>() {
            @Override
            public void call(DogRegisterEvent event) {
                if (event.getType()==1){//疫苗信息
                    immuneLayout.setVisibility(View.VISIBLE);
                    immuneDateEdit.setHint("第"+NumberUtils.toChineseNumeral(""+(immuneList.size()+1))+"针疫苗时间");
                }else if (event.getType()==2){//驱虫信息
                    anthelminticLayout.setVisibility(View.VISIBLE);
                    anthelminticDateEdit.setHint("第"+NumberUtils.toChineseNumeral(""+(anthelminticList.size()+1))+"次驱虫时间");
                }
            }
        }));

        // Checking the box enables the sale fields. Unchecking it does not disable them right
        // away; that happens only when the user cancels the dialog.
        priceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    showNotRecommendDialog();
                }else {
                    setFieldsEnabled(true);
                }
            }
        });

        // Tapping the label never unchecks the box directly. It goes through the same confirmation
        // dialog as unchecking the box itself.
        priceToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (priceCheckBox.isChecked()){
                    showNotRecommendDialog();
                }else {
                    priceCheckBox.setChecked(true);
                }
            }
        });

        // The label flips the consignment checkbox, so tapping the text works the same as tapping
        // the box.
        consignToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (consignCheckBox.isChecked()){
                    consignCheckBox.setChecked(false);
                }else {
                    consignCheckBox.setChecked(true);
                }
            }
        });
    }

    /**
     * Turns the contact, price and city inputs on or off and recolors them and their labels to
     * match. The price row is hidden while the inputs are off.
     */
    private void setFieldsEnabled(boolean isEnabled){
        if (isEnabled){
            mobileEdit.setEnabled(true);
            linkmanEdit.setEnabled(true);
            priceEdit.setEnabled(true);
            mobileEdit.setEnabled(true);
            cityText.setEnabled(true);
            cityLayout.setEnabled(true);

            mobileEdit.setTextColor(getResources().getColor(R.color.z5_main_color));
            linkmanEdit.setTextColor(getResources().getColor(R.color.z5_main_color));
            priceEdit.setTextColor(getResources().getColor(R.color.z5_main_color));
            mobileEdit.setTextColor(getResources().getColor(R.color.z5_main_color));
            cityText.setTextColor(getResources().getColor(R.color.z5_main_color));

            priceLabelText.setTextColor(getResources().getColor(R.color.z5_main_color));
            genderLabelText.setTextColor(getResources().getColor(R.color.z5_main_color));
            colorLabelText.setTextColor(getResources().getColor(R.color.z5_main_color));
            breedLabelText.setTextColor(getResources().getColor(R.color.z5_main_color));
            birthdateLabelText.setTextColor(getResources().getColor(R.color.z5_main_color));

            priceLayout.setVisibility(View.VISIBLE);
            // Both branches clear consignment, so any caller that wants to keep a consignment
            // choice must set it again after calling this.
            consignCheckBox.setChecked(false);
        }else {
            mobileEdit.setEnabled(false);
            linkmanEdit.setEnabled(false);
            priceEdit.setEnabled(false);
            mobileEdit.setEnabled(false);
            cityText.setEnabled(false);
            cityLayout.setEnabled(false);

            mobileEdit.setTextColor(getResources().getColor(R.color.z5_label_color));
            linkmanEdit.setTextColor(getResources().getColor(R.color.z5_label_color));
            priceEdit.setTextColor(getResources().getColor(R.color.z5_label_color));
            mobileEdit.setTextColor(getResources().getColor(R.color.z5_label_color));
            cityText.setTextColor(getResources().getColor(R.color.z5_label_color));

            priceLabelText.setTextColor(getResources().getColor(R.color.z5_label_color));
            genderLabelText.setTextColor(getResources().getColor(R.color.z5_label_color));
            colorLabelText.setTextColor(getResources().getColor(R.color.z5_label_color));
            breedLabelText.setTextColor(getResources().getColor(R.color.z5_label_color));
            birthdateLabelText.setTextColor(getResources().getColor(R.color.z5_label_color));

            priceLayout.setVisibility(View.GONE);

            consignCheckBox.setChecked(false);
        }
    }

    /**
     * The dialog is built once and reused. Its callbacks act on the checkboxes as they are at the
     * moment a button is pressed.
     */
    private void showNotRecommendDialog(){
        if(tipDialog==null){
            tipDialog = new ConfirmDialog4(mContext, new ConfirmDialog4.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    tipDialog.cancel();
                    // setChecked(true) fires the checkbox listener, and that listener clears
                    // consignment through setFieldsEnabled. The consignment state is saved first
                    // and put back afterwards so the user's choice survives.
                    boolean consignChecked = consignCheckBox.isChecked();
                    priceCheckBox.setChecked(true);
                    consignCheckBox.setChecked(consignChecked);
                }

                @Override
                public void onCancel() {
                    // Keeps the recommendation off and greys out the sale fields, so submit will
                    // take price, city and contact from the loaded record.
                    priceCheckBox.setChecked(false);
                    setFieldsEnabled(false);
                }
            });
        }

        tipDialog.show();
        tipDialog.setTitleAndContent("温馨提示","不推荐本犬会将失去多渠道销售的机会，您确定不推荐吗？");
        tipDialog.setButtonTexts("再想想", "去意已决");
    }

    /**
     * Shows the loading indicator and fetches the record for dogId. On failure only the server
     * message is shown, and activeInfo stays null until a later load succeeds.
     */
    private void loadActiveInfo(){
        _uiObject.showLoading();
        ApiWrapper.getDongActiveInformation(this, dogId).subscribe(new BaseSubscriber<ActiveUpdateBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<ActiveUpdateBean> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<ActiveUpdateBean> data) {
                bindData(data);
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * Copies the server record into the views and into the state used later by submit:
     * standardPicPaths, lifePicPaths and the two health lists. Each successful load appends to the
     * life photo and health lists without clearing them first.
     */
    private void bindData(BaseModel<ActiveUpdateBean> data){
        activeInfo = data.getData();

        birthCodeText.setText(activeInfo.getBirthCode());
        identificationText.setText(activeInfo.getIdentificationFlag());

        // Any gender value other than "公" gets the female icon.
        if ("公".equals(activeInfo.getGender())) {
            genderText.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this, R.drawable.gender_male), null);
            genderText.setCompoundDrawablePadding(10);
        }else {
            genderText.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this, R.drawable.gender_female), null);
            genderText.setCompoundDrawablePadding(10);
        }
        genderText.setText(activeInfo.getGender());
        dogColorText.setText(activeInfo.getDogColorMarkCn());
        breedText.setText(activeInfo.getBreedCnName());
        birthdateText.setText(activeInfo.getBirthdate());
        mobileEdit.setText(activeInfo.getMobile());
        linkmanEdit.setText(activeInfo.getLinkman());

        // A missing price leaves the field empty and shows the whole-hundreds hint in its place.
        if(TextUtils.isEmpty(activeInfo.getPrice())){
            priceEdit.setHint("请填写整百金额");
        }else {
            priceEdit.setText(activeInfo.getPrice());
        }
        cityText.setText(activeInfo.getCity());

        // State "1" means the dog is already recommended. setFieldsEnabled clears consignment, so
        // the server's consignment flag is applied after that call.
        if ("1".equals(activeInfo.getState())){
            priceCheckBox.setChecked(true);
            setFieldsEnabled(true);

            if ("1".equals(activeInfo.getConsign())){
                consignCheckBox.setChecked(true);
            }else {
                consignCheckBox.setChecked(false);
            }
        }else {
            setFieldsEnabled(false);
        }

        // The front-photo check below adds its remark to this one in remarkText.
        if (!TextUtils.isEmpty(activeInfo.getReviewRemarks())){
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(activeInfo.getReviewRemarks());
        }else {
            remarkText.setVisibility(View.GONE);
        }

        // Only photos the server has are put into standardPicPaths. If any of the three is
        // missing, submit refuses until the user picks one.
        if (!TextUtils.isEmpty(activeInfo.getFrontPic())){
            ImageLoadUtils.load(frontPicView, activeInfo.getFrontPic(),new ImageLoadOptions(mContext, 4));
            standardPicPaths.put(1,activeInfo.getFrontPic());
        }else {
            frontPicView.setImageResource(R.drawable.ic_upload);
        }
        if (!TextUtils.isEmpty(activeInfo.getSidePic())){
            ImageLoadUtils.load(sidePicView, activeInfo.getSidePic(),new ImageLoadOptions(mContext, 4));
            standardPicPaths.put(2,activeInfo.getSidePic());
        }else {
            sidePicView.setImageResource(R.drawable.ic_upload2);
        }
        if (!TextUtils.isEmpty(activeInfo.getBackPic())){
            ImageLoadUtils.load(backPicView, activeInfo.getBackPic(),new ImageLoadOptions(mContext, 4));
            standardPicPaths.put(3,activeInfo.getBackPic());
        }else {
            backPicView.setImageResource(R.drawable.ic_upload3);
        }

        // A rejected front photo (state "2") adds its remark to the general remark. For example,
        // remarks "A" and front remark "B" show as "A", a new line, then "正面照：B". Otherwise the
        // general remark stays as set above, or is hidden when empty.
        if ("2".equals(activeInfo.getFrontPicReviewState())){
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText((TextUtils.isEmpty(activeInfo.getReviewRemarks()) ? "" : activeInfo.getReviewRemarks()+"\n")+"正面照："+activeInfo.getFrontPicRemark());
        }else if (TextUtils.isEmpty(activeInfo.getReviewRemarks())){
            remarkText.setVisibility(View.GONE);
        }
        if ("2".equals(activeInfo.getSidePicReviewState())){
            sideRemarkText.setVisibility(View.VISIBLE);
            sideRemarkText.setText("侧面照："+activeInfo.getSidePicRemark());
        }else {
            sideRemarkText.setVisibility(View.GONE);
        }
        if ("2".equals(activeInfo.getBackPicReviewState())){
            backRemarkText.setVisibility(View.VISIBLE);
            backRemarkText.setText("背面照："+activeInfo.getBackPicRemark());
        }else {
            backRemarkText.setVisibility(View.GONE);
        }

        // The server sends life photos as one comma-separated string of URLs.
        if (!TextUtils.isEmpty(activeInfo.getLifePic())){
            String [] lifePicStr = activeInfo.getLifePic().split(",");
            if (lifePicStr.length>0){
                lifePicPaths.addAll(Arrays.asList(lifePicStr));
            }
        }

        // With exactly five photos the grid has no add cell. Any other count gets the sentinel at
        // the end; an empty record gives a list holding only the sentinel.
        if (lifePicPaths.size()!=5){//5张生活照不需要‘+’号图片占位
            lifePicPaths.add("000000");
        }

        imageAdapter = new ActiveUpdateImageAdapter(R.layout.item_id_image_update, lifePicPaths);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the sentinel cell reacts to taps; tapping an existing photo does nothing
                // here.
                if ("000000".equals(lifePicPaths.get(position))){
                    handler.sendEmptyMessage(1);
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this,3);//第一个参数为上下文对象，第二个表示列数
        lifePicRecycler.setLayoutManager(layoutManager);
        lifePicRecycler.addItemDecoration(new SpaceItemDecoration(15, this));
        lifePicRecycler.setAdapter(imageAdapter);


        // The vaccine and deworming lists share the item type. The second adapter argument, 1 or
        // 2, tells the two kinds apart.
        immuneList.addAll(activeInfo.getHealthInfo().getImmune());
        immuneAdapter = new AddImmunitaireAdapter(immuneList,1);
        immuneRecycler.setLayoutManager(new LinearLayoutManager(this));
        immuneRecycler.setAdapter(immuneAdapter);
        immuneDateEdit.setHint("第"+NumberUtils.toChineseNumeral(""+(immuneList.size()+1))+"针疫苗时间");

        anthelminticList.addAll(activeInfo.getHealthInfo().getAnthelmintic());
        anthelminticAdapter= new AddImmunitaireAdapter(anthelminticList,2);
        anthelminticRecycler.setLayoutManager(new LinearLayoutManager(this));
        anthelminticRecycler.setAdapter(anthelminticAdapter);
        anthelminticDateEdit.setHint("第"+NumberUtils.toChineseNumeral(""+(anthelminticList.size()+1))+"次驱虫时间");

        // The input rows stay hidden once a list is at its cap: seven vaccine entries, four
        // deworming entries.
        if (immuneList.size()>6){
            immuneLayout.setVisibility(View.GONE);
        }
        if (anthelminticList.size()>3){
            anthelminticLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Apart from submit, the cases either add a health entry from the input row, open a picker, or
     * start the city chooser.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submitButton:
                submit();
                break;
            case R.id.addImmuneButton:
                String immuneDate = immuneDateEdit.getText().toString();
                String immuneName = immuneNameEdit.getText().toString();
                // Both date and name are required, and the name may be at most 10 characters. The
                // entry goes straight into the list the adapter shows, and the inputs are cleared
                // for the next one.
                if (!TextUtils.isEmpty(immuneDate) && !TextUtils.isEmpty(immuneName)){
                    if (immuneName.length()>10){
                        ToastUtils.showCenter("请输入1~10字品牌名称");
                        return;
                    }

                    ImmunitaireBean immunitaireBean = new ImmunitaireBean();
                    immunitaireBean.setName(immuneName);
                    immunitaireBean.setDate(immuneDate);
                    immuneList.add(immunitaireBean);
                    immuneAdapter.notifyDataSetChanged();

                    immuneDateEdit.setText("");
                    immuneNameEdit.setText("");

                    immuneDateEdit.setHint("第"+NumberUtils.toChineseNumeral(""+(immuneList.size()+1))+"针疫苗时间");

                    // The seventh vaccine entry hides the input row. Any smaller count keeps it
                    // visible.
                    if(immuneList.size()==7){
                        immuneLayout.setVisibility(View.GONE);
                    }else {
                        immuneLayout.setVisibility(View.VISIBLE);
                    }

                }else {
                    ToastUtils.showCenter("请完善疫苗信息");
                }
                break;
            case R.id.addAnthelminticButton:
                String anthelminticDate = anthelminticDateEdit.getText().toString();
                String anthelminticName = anthelminticNameEdit.getText().toString();
                if (!TextUtils.isEmpty(anthelminticDate) && !TextUtils.isEmpty(anthelminticName)){
                    if (anthelminticName.length()>10){
                        ToastUtils.showCenter("请输入1~10字品牌名称");
                        return;
                    }

                    ImmunitaireBean anthelminticBean = new ImmunitaireBean();
                    anthelminticBean.setName(anthelminticName);
                    anthelminticBean.setDate(anthelminticDate);
                    anthelminticList.add(anthelminticBean);
                    anthelminticAdapter.notifyDataSetChanged();
                    anthelminticDateEdit.setText("");
                    anthelminticNameEdit.setText("");
                    anthelminticDateEdit.setHint("第"+NumberUtils.toChineseNumeral(""+(anthelminticList.size()+1))+"次驱虫时间");
                    // The fourth deworming entry hides its input row, the same way as the
                    // seven-entry cap for vaccines.
                    if(anthelminticList.size()==4){
                        anthelminticLayout.setVisibility(View.GONE);
                    }else {
                        anthelminticLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtils.showCenter("请完善驱虫信息");
                }
                break;
            case R.id.cityLayout:
                // Request code 2000 tells onActivityResult that the result is the chosen city
                // name.
                Intent intent = new Intent(this, HotCityListActivity.class);
                startActivityForResult(intent,2000);
                break;
            case R.id.frontPicView:
                // A standard photo can be replaced only when its review state is "2" or while the
                // business state is "激活中". In every other case the tap is ignored.
                if ((activeInfo != null && "2".equals(activeInfo.getFrontPicReviewState())) || ("激活中").equals(businessState)){
                    choosePicture(1);
                }
                break;
            case R.id.sidePicView:
                if ((activeInfo != null && "2".equals(activeInfo.getSidePicReviewState())) || ("激活中").equals(businessState)){
                    choosePicture(2);
                }
                break;
            case R.id.backPicView:
                if ((activeInfo != null && "2".equals(activeInfo.getBackPicReviewState())) || ("激活中").equals(businessState)){
                    choosePicture(3);
                }
                break;
            // The dialog returns parts with the suffixes 年, 月 and 日. They are stripped so the
            // field shows year-month-day joined by hyphens, and added back when the dialog is
            // preselected.
            case R.id.immuneDateEdit:
                new DateSelectDialog(mContext, "请选择疫苗时间", new DateSelectDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        selectedYear = year.replace("年","");
                        selectedMonth = month.replace("月","");
                        selectedDay = day.replace("日","");

                        immuneDateEdit.setText(selectedYear+"-"+selectedMonth+"-"+selectedDay);
                    }
                }).showWithSelection(immuneDateEdit,selectedYear+"年",selectedMonth+"月",selectedDay+"日");
                break;
            case R.id.anthelminticDateEdit:
                new DateSelectDialog(mContext, "请选择驱虫时间", new DateSelectDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        selectedYear = year.replace("年","");
                        selectedMonth = month.replace("月","");
                        selectedDay = day.replace("日","");

                        anthelminticDateEdit.setText(selectedYear+"-"+selectedMonth+"-"+selectedDay);
                    }
                }).showWithSelection(anthelminticDateEdit,selectedYear+"年",selectedMonth+"月",selectedDay+"日");
                break;
        }
    }

    /**
     * Records which slot the next picture is for and opens the source picker. The image comes back
     * asynchronously through the callback once onActivityResult hands the result to the helper.
     */
    private void choosePicture(int type){
        pendingPicType = type;
        ImageCropHelper.ImageResultCallback callback = new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                // The timestamp in the name gives each saved bitmap its own file, so a new pick
                // does not overwrite an earlier photo that is still waiting for upload.
                String fileName = "temp_image" + System.currentTimeMillis() + ".jpg";
                if (pendingPicType == 1) {
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPicPaths.put(pendingPicType, tempFile.getAbsolutePath());
                    ImageLoadUtils.load(frontPicView, tempFile, new ImageLoadOptions(mContext, 4));
                } else if (pendingPicType == 2) {
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPicPaths.put(pendingPicType, tempFile.getAbsolutePath());
                    ImageLoadUtils.load(sidePicView, tempFile, new ImageLoadOptions(mContext, 4));
                }else if (pendingPicType == 3){
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    standardPicPaths.put(pendingPicType, tempFile.getAbsolutePath());
                    ImageLoadUtils.load(backPicView, tempFile, new ImageLoadOptions(mContext, 4));
                }else {
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, fileName);
                    extraPicPaths.put(pendingPicType, tempFile.getAbsolutePath());

                    // Adds the photo before the sentinel. For example, four real photos plus the
                    // sentinel (size 5) become five real photos with no sentinel, while two real
                    // photos plus the sentinel (size 3) become three photos plus the sentinel.
                    if (lifePicPaths.size()<5){
                        lifePicPaths.remove("000000");
                        lifePicPaths.add(tempFile.getAbsolutePath());//最多5张
                        lifePicPaths.add("000000");
                    }else if (lifePicPaths.size()==5){
                        lifePicPaths.remove("000000");
                        lifePicPaths.add(tempFile.getAbsolutePath());//最多5张
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        };

        // The helper keeps the callback from its first creation. That works because the callback
        // reads pendingPicType from the field, not from this call's argument.
        if (imagePicker == null){
            imagePicker = new ImageCropHelper(this,callback);
        }
        imagePicker.setWithBackground(false);
        imagePicker.showSelectDialog(0);
    }

    /**
     * A city result needs both code 2000 and non-null data. Everything else, including a cancelled
     * city pick, is passed to the image helper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2000 && data!=null){
            String cityName = data.getStringExtra("typeName");
            cityText.setText(cityName);
        }else {
            if (imagePicker!=null){
                imagePicker.handleResult(requestCode,resultCode,data,1500,1500);
            }
        }
    }

    /**
     * Checks the form in order and stops at the first problem with a toast. When the dog is not
     * recommended, price is sent as null and city, mobile and linkman come from the loaded record.
     * Filled health inputs are added as entries before the photos go to uploadPictures.
     */
    private void submit(){
        if (priceCheckBox.isChecked()){
            price = priceEdit.getText().toString();
            if (TextUtils.isEmpty(price)){
                ToastUtils.showCenter("请添加您的报价");
                return;
            }else {
                // The price must be an integer from 100 to 1,000,000.
                if (Integer.parseInt(price)<100 || Integer.parseInt(price)>1000000){
                    ToastUtils.showCenter("填写金额必须是100元~100万元");
                    return;
                }

                // A price that is not a whole hundred is rounded up into the field, and the user
                // must press submit again. For example, 250 becomes 2 * 100 + 100 = 300.
                if (Integer.parseInt(price)%100!=0){
                    ToastUtils.showCenter("请填写整百金额");
                    int x = (Integer.parseInt(price)/100)*100 + 100;
                    priceEdit.setText(x+"");
                    priceEdit.setSelection(priceEdit.getText().toString().length());
                    return;
                }
            }

            city = cityText.getText().toString();
            if (TextUtils.isEmpty(city)){
                ToastUtils.showCenter("请选择城市");
                return;
            }
        }else {
            // With no record loaded there is nothing to fall back on, so the load is retried and
            // this submit is dropped.
            if (activeInfo == null){
                loadActiveInfo();
                return;
            }
            price = null;
            city = activeInfo.getCity();
        }

        // Exactly three entries are needed, meaning front, side and back all have a URL or a local
        // path.
        if (standardPicPaths==null || standardPicPaths.size()!=3){
            ToastUtils.showCenter("请上传完犬只的标准照片");
            return;
        }

        String immuneDate = immuneDateEdit.getText().toString();
        String immuneName = immuneNameEdit.getText().toString();
        // Filled-in inputs are added as a final entry here without the 10-character name check
        // that the add button uses. A row with only one field filled is cleared and stops the
        // submit.
        if (!TextUtils.isEmpty(immuneDate) && !TextUtils.isEmpty(immuneName)){
            ImmunitaireBean immunitaireBean = new ImmunitaireBean();
            immunitaireBean.setName(immuneName);
            immunitaireBean.setDate(immuneDate);
            immuneList.add(immunitaireBean);
            immuneAdapter.notifyDataSetChanged();
            immuneDateEdit.setText("");
            immuneNameEdit.setText("");
        }else {
            // Clearing both fields means that pressing submit again goes past this check with
            // nothing pending.
            if (!TextUtils.isEmpty(immuneDate) || !TextUtils.isEmpty(immuneName)){
                immuneDateEdit.setText("");
                immuneNameEdit.setText("");
                ToastUtils.showCenter("请完善疫苗信息");
                return;
            }
        }


        String anthelminticDate = anthelminticDateEdit.getText().toString();
        String anthelminticName = anthelminticNameEdit.getText().toString();
        if (!TextUtils.isEmpty(anthelminticDate) && !TextUtils.isEmpty(anthelminticName)){
            ImmunitaireBean anthelminticBean = new ImmunitaireBean();
            anthelminticBean.setName(anthelminticName);
            anthelminticBean.setDate(anthelminticDate);
            anthelminticList.add(anthelminticBean);
            anthelminticAdapter.notifyDataSetChanged();
            anthelminticDateEdit.setText("");
            anthelminticNameEdit.setText("");
        }else {
            if (!TextUtils.isEmpty(anthelminticDate) || !TextUtils.isEmpty(anthelminticName)){
                ToastUtils.showCenter("请完善驱虫信息");
                anthelminticDateEdit.setText("");
                anthelminticNameEdit.setText("");
                return;
            }
        }

        if (priceCheckBox.isChecked()){
            mobile = mobileEdit.getText().toString();
            if (TextUtils.isEmpty(mobile)){
                ToastUtils.showCenter("请填写联系方式");
                return;
            }

            // Only the first character is checked: the number must start with "1". Its length is
            // not checked.
            if (!mobile.substring(0,1).equals("1")){
                ToastUtils.showCenter("请输入11位手机号");
                return;
            }

            linkman = linkmanEdit.getText().toString();
            if (TextUtils.isEmpty(linkman)){
                ToastUtils.showCenter("请填写联系人姓名");
                return;
            }
        }else {
            // A dog that is not recommended keeps the contact details already on record.
            mobile = activeInfo.getMobile();
            linkman = activeInfo.getLinkman();
        }

        uploadPictures();//图片处理
    }

    /**
     * Resets every per-submit list, so a retry after a failed upload starts over. Server photos
     * are turned into ids from the last path segment of their URL, and local files are queued for
     * compression and upload.
     */
    private void uploadPictures(){
        picturesToUpload.clear();
        uploadedStandardPics.clear();
        uploadedLifePics.clear();
        requestBodies.clear();

        // The "+" sentinel is taken out while the upload list is built, so it is not treated as a
        // local file to upload, and is put back afterwards.
        if (lifePicPaths.contains("000000")){
            lifePicPaths.remove("000000");
        }

        if (standardPicPaths.size()==3){
            PictureBean frontPic = new PictureBean();
            if (standardPicPaths.get(1).startsWith("http")){
                frontPic.setSort(1);
                frontPic.setId(standardPicPaths.get(1).substring(standardPicPaths.get(1).lastIndexOf("/")+1));
                uploadedStandardPics.put(1,frontPic);
            }else {
                frontPic.setSort(1);
                frontPic.setUrl(standardPicPaths.get(1));
                picturesToUpload.add(frontPic);
            }
            PictureBean sidePic = new PictureBean();
            if (standardPicPaths.get(2).startsWith("http")){
                sidePic.setSort(2);
                sidePic.setId(standardPicPaths.get(2).substring(standardPicPaths.get(2).lastIndexOf("/")+1));
                uploadedStandardPics.put(2,sidePic);
            }else {
                sidePic.setSort(2);
                sidePic.setUrl(standardPicPaths.get(2));
                picturesToUpload.add(sidePic);
            }
            PictureBean backPic = new PictureBean();
            if (standardPicPaths.get(3).startsWith("http")){
                backPic.setSort(3);
                backPic.setId(standardPicPaths.get(3).substring(standardPicPaths.get(3).lastIndexOf("/")+1));
                uploadedStandardPics.put(3,backPic);
            }else {
                backPic.setSort(3);
                backPic.setUrl(standardPicPaths.get(3));
                picturesToUpload.add(backPic);
            }

            // Sort numbers for life photos follow grid order starting at 4, so the first is 4 and
            // the fifth is 8. uploadPicture uses this to tell them apart from the standard photos.
            for (int i=0; i<lifePicPaths.size(); i++){
                PictureBean lbean = new PictureBean();
                if (!(lifePicPaths.get(i).startsWith("http"))){
                    lbean.setUrl(lifePicPaths.get(i));
                    lbean.setSort(i+4);
                    picturesToUpload.add(lbean);
                }else {
                    lbean.setSort(i+4);
                    lbean.setId(lifePicPaths.get(i).substring(lifePicPaths.get(i).lastIndexOf("/")+1));
                    uploadedLifePics.add(lbean);
                }
            }
            // The sentinel goes back only when there are fewer than five photos, which matches the
            // rule in bindData.
            if (lifePicPaths.size()<5){
                lifePicPaths.add("000000");
            }

            _uiObject.showLoading();
            // When every photo is already on the server, the request is sent right away without
            // any upload step.
            if (picturesToUpload.size()==0){//全部选取的网络图片，无需上传
                submitActiveInfo();
            }else {
                // The observeOn(io) before map makes compression run off the main thread. The
                // result then comes back on the main thread to start the upload chain. A file that
                // fails to compress ends the attempt with an error.
                Observable.just(picturesToUpload)
                        .observeOn(Schedulers.io())
                        .map(new Func1<List<PictureBean>,List<RequestBody>>() {
                            @Override
                            public List<RequestBody> call(List<PictureBean> pictureBeans) {
                                // Compression walks picturesToUpload itself, so requestBodies
                                // fills in the same order as that list.
                                for (int i=0; i<picturesToUpload.size(); i++){
                                    File compressFile = new ImageCompressor(UpdateActiveInfoActivity.this).compress(picturesToUpload.get(i).getUrl());
                                    if (compressFile!=null){
                                        String pathName = System.currentTimeMillis()+"";
                                        // The body's content type includes a boundary built from
                                        // the current time.
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data; boundary=----------" + pathName), compressFile);
                                        requestBodies.add(requestFile);
                                    }else {
                                        throw new IllegalStateException("compress failed");
                                    }
                                }
                                return requestBodies;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread()) // 指定Subscriber的回调发生在主线程
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<List<RequestBody>>() {
                                    @Override
                                    public void call(List<RequestBody> requestBodies) {
                                        // Uploads then run one at a time from the first queued
                                        // picture. Each success starts the next one.
                                        uploadIndex = 0;
                                        uploadPicture(0);
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        _uiObject.hideLoading();
                                        ToastUtils.showCenter("请重新上传手机拍照图片");
                                    }
                                });
            }
        }else {
            ToastUtils.showCenter("标准照片不能为空！");
        }
    }

    /**
     * Uploads requestBodies[index] and stores the server's PictureBean under the matching sort
     * number. Any failure stops the chain and hides loading; the next submit starts over from the
     * beginning.
     */
    private void uploadPicture(int index) {
        ApiWrapper.uploadDogActivePicture(mContext, requestBodies.get(index), "pupImg").subscribe(new BaseSubscriber<PictureBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<PictureBean> baseModel) {
                _uiObject.hideLoading();
                if (errorCode == 408) {
                    ToastUtils.showCenter("上传图片过大，请另外选择图片");
                } else {
                    ToastUtils.showCenter("请重新上传手机拍照图片");
                }
            }

            @Override
            public void onSuccess(BaseModel<PictureBean> data) {
                // Sort 1 to 3 replaces the standard photo in the map. Anything higher is a life
                // photo and goes to the end of uploadedLifePics.
                if (picturesToUpload.get(uploadIndex).getSort()==1
                        || picturesToUpload.get(uploadIndex).getSort()==2
                        || picturesToUpload.get(uploadIndex).getSort()==3){
                    uploadedStandardPics.put(picturesToUpload.get(uploadIndex).getSort(),data.getData());
                }else {
                    uploadedLifePics.add(data.getData());
                }

                // When the last queued picture succeeds, the activation info is submitted.
                // Otherwise the index moves on and the next upload starts.
                if (uploadIndex+1==picturesToUpload.size()){
                    submitActiveInfo();
                }else {
                    uploadIndex ++;
                    uploadPicture(uploadIndex);
                }
            }
        });
    }


    /**
     * Gathers the final photo ids, the health records as JSON and the sale fields into one
     * request. On success it tells listeners with event type 3 and closes the screen.
     */
    private void submitActiveInfo(){
        ActiveInfoBean commitInfo = new ActiveInfoBean();

        // The builder is cleared before appending, so a repeated submit does not carry ids over.
        // Ids "a" and "b" give "a,b," with a trailing comma.
        lifePicIds.setLength(0);
        for (int i=0; i<uploadedLifePics.size(); i++){
            lastLifePicId = uploadedLifePics.get(i).getId();
            lifePicIds.append(lastLifePicId).append(",");
        }

        try {
            JSONObject immuneObj = new JSONObject();
            JSONArray immuneArray = new JSONArray();
            for(int i=0; i<immuneList.size(); i++){
                ImmunitaireBean bean = immuneList.get(i);
                immuneObj.put("date",bean.getDate());
                immuneObj.put("name",bean.getName());
                immuneArray.add(immuneObj);
            }

            JSONObject anthelminticObj = new JSONObject();
            JSONArray anthelminticArray = new JSONArray();
            for(int i=0; i<anthelminticList.size(); i++){
                ImmunitaireBean bean = anthelminticList.get(i);
                anthelminticObj.put("date",bean.getDate());
                anthelminticObj.put("name",bean.getName());
                anthelminticArray.add(anthelminticObj);
            }

            // The health info is sent as a JSON string with "immune" and "anthelmintic" arrays of
            // date/name objects.
            JSONObject healthInfo = new JSONObject();
            healthInfo.put("immune",immuneArray);
            healthInfo.put("anthelmintic",anthelminticArray);


            // Each of keys 1 to 3 has been filled by this point, either from a server URL in
            // uploadPictures or from an upload response.
            commitInfo.setFrontPic(uploadedStandardPics.get(1).getId());
            commitInfo.setSidePic(uploadedStandardPics.get(2).getId());
            commitInfo.setBackPic(uploadedStandardPics.get(3).getId());
            commitInfo.setBirthCode(dogId);
            commitInfo.setCity(city);
            commitInfo.setHealthInfo(healthInfo.toString());
            commitInfo.setLifePic(lifePicIds.toString());
            commitInfo.setLinkman(linkman);
            commitInfo.setMobile(mobile);
            commitInfo.setPrice(price);

            // Recommendation and consignment are sent as "1" or "0" from the checkboxes as they
            // are when the request is built.
            if (priceCheckBox.isChecked()){//选中即推荐
                commitInfo.setState("1");
            }else {
                commitInfo.setState("0");
            }

            if (consignCheckBox.isChecked()){
                commitInfo.setConsign("1");
            }else {
                commitInfo.setConsign("0");
            }

            commitInfo.setType("1");

        }catch (Exception ex){
            // An exception while building the request is only logged; the request below is still
            // sent with whatever fields were set before it happened.
            ex.printStackTrace();
        }

        ApiWrapper.updateActiveInfo(UpdateActiveInfoActivity.this, commitInfo).subscribe(new BaseSubscriber<NewMyPupActivieBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<NewMyPupActivieBean> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<NewMyPupActivieBean> data) {
                _uiObject.hideLoading();
                // Event type 3 is posted before finish so that screens listening on the bus can
                // react to the update.
                RxBus.getInstance().post(new DogRegisterEvent(3));
                finish();
            }
        });
    }

}
