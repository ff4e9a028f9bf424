/*
 * Screen for editing the listing of a puppy already put up for sale, identified by the "id" extra
 * passed to onCreate. On create it finds the views, wires listeners and fetches the listing;
 * fillData then fills the form, the three standard photos, up to five life photos and the vaccine
 * and deworming lists. Submit validates the form and hands off to uploadPictures. uploadPictures
 * sends each new local image one at a time through uploadPicture, collecting server ids in
 * standardPicIds and lifePicIds. updateActive then posts the whole listing and closes the screen.
 * Photos and lists live in shared fields that every stage reads, so the stages must run in that
 * order.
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
import com.za.app.cab.event.DogRegisterEvent;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.ui.dialog.DatePickerDialog;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.utils.compress.ImageCompressor;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.NumberUtils;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;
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

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Activity whose fields hold the form state shared by loading, editing and the upload/submit
 * chain.
 */
public class UpdatePutawayPupActivity extends SwipeBackActivity implements View.OnClickListener {

    TitleBar2ButtonsView titleBar;
    /**
     * Created lazily by the first pickImage call and then reused, so its callback is the one built
     * on that first call.
     */
    ImageCropHelper cropHelper;
    ActiveUpdateImageAdapter lifePhotoAdapter;
    //免疫
    AddImmunitaireAdapter immuneAdapter;
    //驱虫
    AddImmunitaireAdapter anthelminticAdapter;
    /**
     * Built in onCreate; message 1, sent when the add-photo cell of the life-photo grid is tapped,
     * opens the picker for a life photo (target 4).
     */
    Handler handler;
    /**
     * Last picked image saved to disk; overwritten on each pick, and its path is what goes into
     * the photo maps.
     */
    File tempFile;

    /**
     * Validates fields in order and stops at the first failure with a toast: price, city, three
     * standard photos, pending vaccine and deworm rows, mobile, contact name. Only when every
     * check passes does it call uploadPictures, which uploads and then submits.
     */
    private void submit(){
        priceText = priceEdit.getText().toString();

        if(TextUtils.isEmpty(priceText)){
            ToastUtils.showCenter("\u8bf7\u6dfb\u52a0\u60a8\u7684\u62a5\u4ef7");
            return;
        }

        // The price must parse as an int in 100..1000000 inclusive; parseInt is called on the raw
        // text.
        if(Integer.parseInt(priceText) < 100 || Integer.parseInt(priceText) > 1000000){
            ToastUtils.showCenter("\u586b\u5199\u91d1\u989d\u5fc5\u987b\u662f100\u5143~100\u4e07\u5143");
            return;
        }

        // A price that is not a whole hundred is rounded up to the next hundred and put back in
        // the field, and the user must press submit again. For 250: 250/100 = 2, 2*100 = 200, +100
        // = 300, so 300 is written and the cursor moves to its end.
        if((Integer.parseInt(priceText) % 100 != 0)){
            ToastUtils.showCenter("\u8bf7\u586b\u5199\u6574\u767e\u91d1\u989d");
            String text = (Integer.parseInt(priceText)/100) * 100 + 100 + "";
            priceEdit.setText(text);
            priceEdit.setSelection(text.length());
            return;
        }

        cityText = cityView.getText().toString();

        if (TextUtils.isEmpty(cityText)) {
            ToastUtils.showCenter("\u8bf7\u9009\u62e9\u57ce\u5e02");
            return;
        }

        // Keys 1, 2 and 3 must all be present. fillData adds a key only for a photo the server
        // already has, and pickImage adds one when a new photo is chosen.
        if(standardPicUrls == null || standardPicUrls.size() != 3){
            ToastUtils.showCenter("\u8bf7\u4e0a\u4f20\u5b8c\u72ac\u53ea\u7684\u6807\u51c6\u7167\u7247");
            return;
        }

        String vaccinationDate = vaccineDateEdit.getText().toString();
        String vaccinationBrand = vaccineNameEdit.getText().toString();

        // A vaccine row typed but not yet added is added here, so it is part of the submitted
        // health info without pressing the add button. Unlike the add button, this path does not
        // apply the 10-character brand limit or hide the entry layout.
        if(!TextUtils.isEmpty(vaccinationDate) && !TextUtils.isEmpty(vaccinationBrand)) {
            ImmunitaireBean vaccinationInfo = new ImmunitaireBean();
            vaccinationInfo.setName(vaccinationBrand);
            vaccinationInfo.setDate(vaccinationDate);
            immuneList.add(vaccinationInfo);
            immuneAdapter.notifyDataSetChanged();
            vaccineDateEdit.setText("");
            vaccineNameEdit.setText("");
        }else {
            // Only one of date or brand is filled: both fields are cleared and submit stops, so
            // the user must enter the row again.
            if(!TextUtils.isEmpty(vaccinationDate) || !TextUtils.isEmpty(vaccinationBrand)){
                vaccineDateEdit.setText("");
                vaccineNameEdit.setText("");
                ToastUtils.showCenter("\u8bf7\u5b8c\u5584\u75ab\u82d7\u4fe1\u606f");
                return;
            }
        }


        String dewormDate = dewormDateEdit.getText().toString();
        String dewormBrand = dewormNameEdit.getText().toString();

        // Same rule as for vaccines: a complete deworm row is added to the list, and a half-filled
        // one is cleared and blocks submit.
        if(!TextUtils.isEmpty(dewormDate) && !TextUtils.isEmpty(dewormBrand)){
            ImmunitaireBean dewormInfo = new ImmunitaireBean();
            dewormInfo.setName(dewormBrand);
            dewormInfo.setDate(dewormDate);
            anthelminticList.add(dewormInfo);
            anthelminticAdapter.notifyDataSetChanged();
            dewormDateEdit.setText("");
            dewormNameEdit.setText("");
        }else {
            if(!TextUtils.isEmpty(dewormDate) || !TextUtils.isEmpty(dewormBrand)){
                ToastUtils.showCenter("\u8bf7\u5b8c\u5584\u9a71\u866b\u4fe1\u606f");
                dewormDateEdit.setText("");
                dewormNameEdit.setText("");
                return;
            }
        }

        mobileText = mobileEdit.getText().toString();

        if(TextUtils.isEmpty(mobileText)){
            ToastUtils.showCenter("\u8bf7\u586b\u5199\u8054\u7cfb\u65b9\u5f0f");
            return;
        }

        // The format checks are the leading "1" and 11 digits.
        if(!mobileText.startsWith("1") || mobileText.length() != 11){
            ToastUtils.showCenter("\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7");
            return;
        }

        linkmanText = linkmanEdit.getText().toString();

        if(TextUtils.isEmpty(linkmanText)){
            ToastUtils.showCenter("\u8bf7\u586b\u5199\u8054\u7cfb\u4eba\u59d3\u540d");
            return;
        }

        // Every check passed; from here, loading is shown and the upload chain ends in
        // updateActive.
        uploadPictures();
    }

    //上架信息（狗狗信息）
    private void loadActiveInfo(){
        // The spinner stays up until the request finishes either way. On success it is dismissed
        // only after fillData has run.
        _uiObject.showLoading();
        ApiWrapper.getDongActiveInformation(this, activeId).subscribe(new BaseSubscriber<ActiveUpdateBean>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<ActiveUpdateBean> baseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<ActiveUpdateBean> model) {
                // fillData needs the views from initView, which is why onCreate calls initView
                // before this method.
                fillData(model);
                _uiObject.dismissLoading();
            }
        });
    }

    /**
     * Review-remark views for the side and back photos, plus five labels whose colour setEditable
     * switches.
     */
    TextView sideRemarkView, backRemarkView, labelFirst, labelSecond, labelThird, labelFourth, labelFifth;
    /**
     * Only the left title button does anything: it closes the screen without saving.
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

        // Event type 1 shows the vaccine entry layout again and type 2 the deworm one. Each also
        // refreshes the date hint with the next ordinal, list size + 1. Other types, including the
        // 3 this screen posts after a successful save, fall through both branches.
        getSubscription().add(RxBus.getInstance().subscribe(DogRegisterEvent.class, new Action1<DogRegisterEvent>() {
            @Override
            public void call(DogRegisterEvent dogRegisterEvent) {
                // 1表示显示免疫，2表示显示驱虫
                if(dogRegisterEvent.getType() == 1){
                    immuneLayout.setVisibility(View.VISIBLE);
                    vaccineDateEdit.setHint("\u7b2c" + NumberUtils.toChineseNumeral(immuneList.size() + 1 + "") + "\u9488\u75ab\u82d7\u65f6\u95f4");
                }else if(dogRegisterEvent.getType() == 2){
                    anthelminticLayout.setVisibility(View.VISIBLE);
                    dewormDateEdit.setHint("\u7b2c" + NumberUtils.toChineseNumeral(anthelminticList.size() + 1 + "") + "\u6b21\u9a71\u866b\u65f6\u95f4");
                }
            }
        })) ;

        // The text next to the check box flips it on tap, so the label toggles as well as the box.
        consignToggleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(consignCheckBox.isChecked()){
                    consignCheckBox.setChecked(false);
                }else {
                    consignCheckBox.setChecked(true);
                }
            }
        });
    }

    /**
     * Only looks up views and sets the title. Every view field it assigns is used by bindListeners
     * and fillData, so it must run before them.
     */
    private void initView() {
        //标准照片
        frontPicView = findViewById(R.id.activity_dog_info_front_image);
        sidePicView = findViewById(R.id.activity_dog_info_side_image);
        backPicView = findViewById(R.id.activity_dog_info_back_image);
        lifePicGrid = findViewById(R.id.activity_update_putaway_pup_life_photo_grid);
        anthelminticRecycler = findViewById(R.id.activity_update_putaway_pup_immunitaire_recycler_view);
        immuneRecycler = findViewById(R.id.activity_update_putaway_pup_vaccination_recycler_view);

        anthelminticLayout = findViewById(R.id.activity_update_putaway_pup_immunitaire_layout);
        immuneLayout = findViewById(R.id.activity_update_putaway_pup_vaccination_layout);

        //委托出售选择
        consignToggleView = findViewById(R.id.activity_update_activity_dog_consign_toggle);
        consignCheckBox = findViewById(R.id.activity_update_activity_dog_consign_check_box);

        //免疫信息
        dewormDateEdit = findViewById(R.id.activity_update_putaway_pup_deworm_date_edit);
        dewormNameEdit = findViewById(R.id.activity_update_putaway_pup_deworm_name_edit);
        vaccineDateEdit = findViewById(R.id.activity_update_putaway_pup_vaccination_date_edit);
        vaccineNameEdit = findViewById(R.id.activity_update_putaway_pup_vaccination_name_edit);
        //免疫录入
        addVaccineButton = findViewById(R.id.activity_update_putaway_pup_vaccination_add_button);
        addDewormButton = findViewById(R.id.activity_update_putaway_pup_deworm_add_button);

        //标题栏
        titleBar = findViewById(R.id.activity_update_putaway_pup_title_bar);
        submitButton = findViewById(R.id.activity_update_putaway_pup_submit_button);

        birthCodeView = findViewById(R.id.activity_update_putaway_pup_birth_code);
        identificationView = findViewById(R.id.activity_update_putaway_pup_identification_flag);
        genderView = findViewById(R.id.activity_update_putaway_pup_gender);
        coatColorView = findViewById(R.id.activity_update_putaway_pup_coat_color);
        breedView = findViewById(R.id.activity_update_putaway_pup_breed);
        birthdateView = findViewById(R.id.activity_update_putaway_pup_birthdate);
        //报价
        priceEdit = findViewById(R.id.activity_update_putaway_pup_price_edit);
        //所在城市
        cityView = findViewById(R.id.activity_update_putaway_pup_city);
        //联系人手机
        mobileEdit = findViewById(R.id.activity_update_putaway_pup_mobile_number);
        //联系人姓名
        linkmanEdit = findViewById(R.id.activity_update_putaway_pup_linkman);
        //拒绝原因
        reviewRemarkView = findViewById(R.id.activity_update_putaway_pup_activity_dog_review_remark);
        sideRemarkView = findViewById(R.id.activity_update_putaway_pup_activity_dog_side_remark);
        backRemarkView = findViewById(R.id.activity_update_putaway_pup_activity_dog_back_remark);

        //城市选择
        cityLayout = findViewById(R.id.activity_update_putaway_pup_city_layout);
        //报价修改layout
        editLayout = findViewById(R.id.activity_update_putaway_pup_edit_layout);

        labelFirst = findViewById(R.id.log_dog_info_first);
        labelSecond = findViewById(R.id.log_dog_info_second);
        labelThird = findViewById(R.id.log_dog_info_third);
        labelFourth = findViewById(R.id.log_dog_info_forth);
        labelFifth = findViewById(R.id.log_dog_info_fifth);

        titleBar.setCenterText("\u4e0a\u67b6\u4fe1\u606f\u4fee\u6539");

    }

    // 狗狗信息填充
    private void fillData(BaseModel<ActiveUpdateBean> model) {
        // Kept in a field: onClick reads the photo review states from it, and updateActive reads
        // the original state from it.
        activeUpdate = model.getData();
        // 狗狗铭信息
        birthCodeView.setText(activeUpdate.getBirthCode());
        identificationView.setText(activeUpdate.getIdentificationFlag());
        // The response's gender text is compared with a fixed value. A match gets the male icon,
        // anything else (including null) the female icon, drawn right of the text with 10px
        // padding.
        if ("\u516c".equals(activeUpdate.getGender())) {
            Drawable rightD = ContextCompat.getDrawable(this, R.drawable.icon_dog_male);
            genderView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightD, null);
            genderView.setCompoundDrawablePadding(10);
        } else {
            Drawable rightD = ContextCompat.getDrawable(this, R.drawable.icon_dog_female);
            genderView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightD, null);
            genderView.setCompoundDrawablePadding(10);
        }
        genderView.setText(activeUpdate.getGender());
        coatColorView.setText(activeUpdate.getDogColorMarkCn());

        breedView.setText(activeUpdate.getBreedCnName());
        birthdateView.setText(activeUpdate.getBirthdate());

        //   联系电话
        mobileEdit.setText(activeUpdate.getMobile());
        // 联系人
        linkmanEdit.setText(activeUpdate.getLinkman());
        // 报价
        if(TextUtils.isEmpty(activeUpdate.getPrice())){
            priceEdit.setHint("\u8bf7\u586b\u5199\u6574\u767e\u91d1\u989d");
        }else {
            priceEdit.setText(activeUpdate.getPrice());
        }

        // 城市
        cityView.setText(activeUpdate.getCity());

        // Called before the consign value is applied, because setEditable(true) unchecks the box;
        // reversing the order would lose the server's value.
        setEditable(true);
        //委托出售未点击   0，默认传入0
        if ("1".equals(activeUpdate.getConsign())) {
            consignCheckBox.setChecked(true);
        } else {
            consignCheckBox.setChecked(false);
        }
        //审核原因

        if(!TextUtils.isEmpty(activeUpdate.getReviewRemarks())){
            // Visibility of this view is set again by the front-photo review check below, so that
            // later check decides what stays visible.
            reviewRemarkView.setVisibility(View.VISIBLE);
            reviewRemarkView.setText(activeUpdate.getReviewRemarks());
        }else {
            reviewRemarkView.setVisibility(View.GONE);
        }

        // 把图片信息（标准照片）加入到标准照片的数组里面
        if (!TextUtils.isEmpty(activeUpdate.getFrontPic())) {
            // Only photos the server already has go into standardPicUrls as remote URLs.
            // uploadPictures tells these apart from new local paths by their "http" prefix.
            ImageLoadUtils.load(frontPicView, activeUpdate.getFrontPic(), new ImageLoadOptions(mContext , 4));
            standardPicUrls.put(1, activeUpdate.getFrontPic());
        } else {
            frontPicView.setImageResource(R.drawable.defalut_image);
        }
        if (!TextUtils.isEmpty(activeUpdate.getSidePic())) {
            ImageLoadUtils.load(sidePicView, activeUpdate.getSidePic(), new ImageLoadOptions(mContext , 4));
            standardPicUrls.put(2, activeUpdate.getSidePic());
        } else {
            sidePicView.setImageResource(R.drawable.side_photo);
        }
        if (!TextUtils.isEmpty(activeUpdate.getBackPic())) {
            ImageLoadUtils.load(backPicView, activeUpdate.getBackPic(), new ImageLoadOptions(mContext , 4));
            standardPicUrls.put(3, activeUpdate.getBackPic());
        } else {
            backPicView.setImageResource(R.drawable.back_photo);
        }

        // Review state "2" shows the rejection remark under the photo. State "1" makes onClick
        // refuse to replace that photo.
        if("2".equals(activeUpdate.getFrontPicReviewState())){
            //审核未通过显示原因
            reviewRemarkView.setVisibility(View.VISIBLE);
            reviewRemarkView.setText("\u6b63\u9762\u7167\uff1a" + activeUpdate.getFrontPicRemark());
        }else {
            reviewRemarkView.setVisibility(View.GONE);
        }

        if("2".equals(activeUpdate.getSidePicReviewState())){
            //审核未通过显示原因
            sideRemarkView.setVisibility(View.VISIBLE);
            sideRemarkView.setText("\u4fa7\u9762\u7167\uff1a" + activeUpdate.getSidePicRemark());
        }else {
            sideRemarkView.setVisibility(View.GONE);
        }

        if("2".equals(activeUpdate.getBackPicReviewState())){
            //审核未通过显示原因
            backRemarkView.setVisibility(View.VISIBLE);
            backRemarkView.setText("\u80cc\u9762\u7167\uff1a" + activeUpdate.getBackPicRemark());
        }else {
            backRemarkView.setVisibility(View.GONE);
        }

        // The server sends life photos as one comma-separated string. For example, "u1,u2" becomes
        // two grid entries.
        if(!TextUtils.isEmpty(activeUpdate.getLifePic())){
            String[] activeLifeUrls = activeUpdate.getLifePic().split(",");
            if(activeLifeUrls.length > 0){
                lifePicUrls.addAll(Arrays.asList(activeLifeUrls));
            }
        }
        // "000000" is the add-photo cell kept at the end of the grid. It is appended unless
        // exactly five entries are present, so a full set of five photos shows no add cell.
        if(lifePicUrls.size() != 5){
            lifePicUrls.add("000000");
        }
        lifePhotoAdapter = new ActiveUpdateImageAdapter(R.layout.item_for_life_photo, lifePicUrls);
        lifePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add cell reacts to taps; it goes through handler message 1 into
                // pickImage(4).
                if("000000".equals(lifePicUrls.get(position))){
                    handler.sendEmptyMessage(1);
                }
            }
        });
        // Three columns with 15 spacing between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(UpdatePutawayPupActivity.this, 3);
        // SpaceItemDecoration是图片之间的间距
        lifePicGrid.setLayoutManager(layoutManager);
        lifePicGrid.addItemDecoration(new SpaceItemDecoration(15,this));
        lifePicGrid.setAdapter(lifePhotoAdapter);

        /* 免疫信息 */
        immuneList.addAll(activeUpdate.getHealthInfo().getImmune());
        // The type argument 1 marks this adapter as vaccine rows; the deworm adapter below uses 2.
        // The adapters share the same list objects that the add buttons and submit append to.
        immuneAdapter = new AddImmunitaireAdapter(immuneList , 1);
        immuneRecycler.setLayoutManager(new LinearLayoutManager(this));
        immuneRecycler.setAdapter(immuneAdapter);
        vaccineDateEdit.setHint("\u7b2c" + NumberUtils.toChineseNumeral((immuneList.size() + 1) + "") + "\u9488\u75ab\u82d7\u65f6\u95f4");

        /* 驱虫信息 */
        anthelminticList.addAll(activeUpdate.getHealthInfo().getAnthelmintic());
        anthelminticAdapter = new AddImmunitaireAdapter(anthelminticList , 2);
        anthelminticRecycler.setLayoutManager(new LinearLayoutManager(this));
        anthelminticRecycler.setAdapter(anthelminticAdapter);
        dewormDateEdit.setHint("\u7b2c" + NumberUtils.toChineseNumeral((anthelminticList.size() + 1) + "") + "\u6b21\u9a71\u866b\u65f6\u95f4");

        //免疫信息最多显示7个，驱虫信息最多显示4个
        if(immuneList.size() > 6){
            // More than 6 vaccine rows or more than 3 deworm rows hide the entry layout, so at
            // most 7 and 4 rows can be entered. onClick hides it at exactly 7 and 4 after an add.
            immuneLayout.setVisibility(View.GONE);
        }
        if(anthelminticList.size() > 3){
            anthelminticLayout.setVisibility(View.GONE);
        }

    }

    //提交上架信息
    private void updateActive() {
        // Last step of the submit chain. It runs after uploadPictures has filled standardPicIds
        // and lifePicIds with server ids, either directly or after the final upload. Loading was
        // shown earlier and is dismissed in the response callbacks.
        ActiveInfoBean activeInfoBean = new ActiveInfoBean();
        // The builder is a field, so it is reset before reuse. Each id is followed by a comma: ids
        // "a","b" give "a,b,".
        lifePicIdBuilder.setLength(0);
        for(int i = 0; i < lifePicIds.size(); i++){
            lastPicId = lifePicIds.get(i).getId();
            lifePicIdBuilder.append(lastPicId).append(",");
        }
        try {
            // Health info is sent as one JSON string {"immune":[...],"anthelmintic":[...]} built
            // from the two lists. An exception while building is only printed, and the request is
            // still sent with whatever was set before the failure.
            JSONObject basicInfoObj = new JSONObject();
            JSONArray immuneArr = new JSONArray();
            for (int i = 0; i < immuneList.size(); i++) {
                ImmunitaireBean vaccinationInfo = immuneList.get(i);
                basicInfoObj.put("date", vaccinationInfo.getDate());
                basicInfoObj.put("name", vaccinationInfo.getName());
                immuneArr.add(basicInfoObj);
            }

            JSONObject basicInfoObjAnt = new JSONObject();
            JSONArray anthelminticArr = new JSONArray();
            for (int i = 0; i < anthelminticList.size(); i++) {
                ImmunitaireBean dewormInfo = anthelminticList.get(i);
                basicInfoObjAnt.put("date", dewormInfo.getDate());
                basicInfoObjAnt.put("name", dewormInfo.getName());
                anthelminticArr.add(basicInfoObjAnt);
            }
            JSONObject healthObj = new JSONObject();
            healthObj.put("immune", immuneArr);
            healthObj.put("anthelmintic", anthelminticArr);

            // Needs keys 1, 2 and 3 in standardPicIds. uploadPictures fills them either from
            // existing URLs or from upload results.
            activeInfoBean.setFrontPic(standardPicIds.get(1).getId());
            activeInfoBean.setSidePic(standardPicIds.get(2).getId());
            activeInfoBean.setBackPic(standardPicIds.get(3).getId());
            activeInfoBean.setBirthCode(activeId);
            activeInfoBean.setCity(cityText);
            activeInfoBean.setHealthInfo(healthObj.toString());
            activeInfoBean.setLifePic(lifePicIdBuilder.toString());
            activeInfoBean.setLinkman(linkmanText);
            activeInfoBean.setMobile(mobileText);
            activeInfoBean.setPrice(priceText);
            // Checking consign sends state "1"; otherwise the state the listing was loaded with is
            // sent back.
            if (consignCheckBox.isChecked()) {
                activeInfoBean.setConsign("1");
                activeInfoBean.setState("1");
            } else {
                activeInfoBean.setConsign("0");
                // 没勾选委托出售则提交原状态上架
                activeInfoBean.setState(activeUpdate.getState());
            }

            // Type is always "2" for this screen's request.
            activeInfoBean.setType("2");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure only a toast appears and the screen stays open, so the user can submit again.
        // That rerun starts from uploadPictures and clears the id collections first.
        ApiWrapper.updateActiveInfo(this, activeInfoBean).subscribe(new BaseSubscriber<NewMyPupActivieBean>() {

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NewMyPupActivieBean> baseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<NewMyPupActivieBean> model) {
                _uiObject.dismissLoading();
                // Lets other screens listening for DogRegisterEvent refresh. This screen's own
                // handler ignores type 3.
                RxBus.getInstance().post(new DogRegisterEvent(3));
                finish();
            }
        });
    }

    String activeId;
    /**
     * Standard photos by position, 1 front, 2 side, 3 back. A value is either a remote URL from
     * the server or the absolute path of a newly picked local file.
     */
    HashMap<Integer, String> standardPicUrls = new HashMap<>();
    HashMap<Integer, String> extraPicUrls = new HashMap<>();
    EditText mobileEdit, linkmanEdit, priceEdit, vaccineDateEdit, vaccineNameEdit, dewormDateEdit, dewormNameEdit;
    Button submitButton;
    ImageView frontPicView, sidePicView, backPicView, addVaccineButton, addDewormButton;
    RecyclerView lifePicGrid, immuneRecycler, anthelminticRecycler;
    String mobileText, linkmanText, cityText, priceText, pickYear = null, pickMonth = null, pickDay = null;
    CheckBox consignCheckBox;
    RelativeLayout cityLayout, editLayout;
    LinearLayout anthelminticLayout, immuneLayout;

    /**
     * Life-photo grid entries: remote URLs, local paths and, at the end, the "000000" add-cell
     * placeholder while fewer than five photos exist.
     */
    List<String> lifePicUrls = new ArrayList<>();
    /**
     * Local files still to upload for the current submit, in the order uploadPicture sends them.
     */
    List<PictureBean> uploadPics = new ArrayList<>();
    List<ImmunitaireBean> immuneList = new ArrayList<>(), anthelminticList = new ArrayList<>();

    TextView identificationView, breedView, birthdateView, genderView, coatColorView, birthCodeView, cityView;
    /**
     * Sorts every photo into one of two groups. Remote URLs become ids right away, while local
     * files are queued in uploadPics with a sort number: 1–3 for standard photos and i + 4 for the
     * life photo at grid index i. Then it either submits directly or compresses the queue in the
     * background and starts the sequential upload.
     */
    private void uploadPictures() {
        uploadPics.clear();
        standardPicIds.clear();
        lifePicIds.clear();
        // 判断集合中是否用000000的元素
        if(lifePicUrls.contains("000000")){
            // The placeholder is removed so the loop below sees only real photos. It is put back
            // afterwards while fewer than five remain.
            lifePicUrls.remove("000000");
        }
        // standardPicUrls是Map集合，用来保存图片
        if(standardPicUrls.size() == 3){
            PictureBean picture1 = new PictureBean();
            // A value starting with "http" is already on the server; its id is the last path
            // segment, so a URL ending in "/p/abc123" gives id "abc123". Anything else is treated
            // as a local file path to upload.
            if (standardPicUrls.get(1).startsWith("http")) {
                picture1.setSort(1);
                picture1.setId(standardPicUrls.get(1).substring(standardPicUrls.get(1).lastIndexOf("/") + 1));
                standardPicIds.put(1, picture1);
            } else {
                picture1.setSort(1);
                picture1.setUrl(standardPicUrls.get(1));
                uploadPics.add(picture1);
            }

            PictureBean picture2 = new PictureBean();
            if (standardPicUrls.get(2).startsWith("http")) {
                picture2.setSort(2);
                picture2.setId(standardPicUrls.get(2).substring(standardPicUrls.get(2).lastIndexOf("/") + 1));
                standardPicIds.put(2, picture2);
            } else {
                picture2.setSort(2);
                picture2.setUrl(standardPicUrls.get(2));
                uploadPics.add(picture2);
            }

            PictureBean picture3 = new PictureBean();
            if (standardPicUrls.get(3).startsWith("http")) {
                picture3.setSort(3);
                picture3.setId(standardPicUrls.get(3).substring((standardPicUrls.get(3).lastIndexOf("/") + 1)));
                standardPicIds.put(3, picture3);
            } else {
                picture3.setSort(3);
                picture3.setUrl(standardPicUrls.get(3));
                uploadPics.add(picture3);
            }

            // Existing life-photo ids are collected here, before any upload. Newly uploaded ids
            // are appended later, so the final order is remote ones first. For grid [remote A,
            // local B, remote C], lifePicIds ends as A, C, B.
            for(int i = 0; i < lifePicUrls.size(); i++){
                PictureBean pictureBean = new PictureBean();
                if(!lifePicUrls.get(i).startsWith("http")){
                    pictureBean.setUrl(lifePicUrls.get(i));
                    pictureBean.setSort(i + 4);
                    uploadPics.add(pictureBean);
                }else {
                    pictureBean.setSort(i + 4);
                    pictureBean.setId(lifePicUrls.get(i).substring(lifePicUrls.get(i).lastIndexOf("/") + 1));
                    lifePicIds.add(pictureBean);
                }
            }
            // Restores the add cell right away, so the grid looks unchanged while uploads run.
            if(lifePicUrls.size() < 5){
                lifePicUrls.add("000000");
            }

            _uiObject.showLoading();

            // With nothing to upload, the listing is submitted at once using the ids collected
            // above.
            if(uploadPics.size() == 0){
                updateActive();
            }else {

                // Compression runs on the io scheduler and the result is delivered on the main
                // thread, where the upload chain starts.
                rx.Observable.just(uploadPics).observeOn(rx.schedulers.Schedulers.io()).map(new Func1<List<PictureBean>, List<RequestBody>>() {
                    @Override
                    public List<RequestBody> call(List<PictureBean> pictureBeanList) {
                        // Each queued file is compressed and wrapped in its own multipart body. A
                        // file whose compression returns null ends this stage, because
                        // uploadPicture() relies on requestBodies[i] matching uploadPics[i].
                        requestBodies.clear();
                        for (int i = 0; i < uploadPics.size(); i++) {
                            File file = new ImageCompressor(UpdatePutawayPupActivity.this).compress(uploadPics.get(i).getUrl());
                            if (file != null) {
                                // A fresh boundary value goes into the media type of each file
                                // body.
                                String boundaryString = "----------" + System.currentTimeMillis();
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundaryString), file);
                                requestBodies.add(requestBody);
                            } else {
                                throw new IllegalStateException("compress returned null");
                            }
                        }
                        return requestBodies;
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Action1<List<RequestBody>>() {
                    @Override
                    public void call(List<RequestBody> requestBodyList) {
                        // The field is reset because uploadPicture's callbacks advance and read
                        // the field, not the parameter.
                        uploadIndex = 0;
                        uploadPicture(0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A compression failure only dismisses loading. No toast is shown and
                        // nothing is submitted.
                        _uiObject.dismissLoading();
                    }
                });

            }
        }else {
            ToastUtils.showCenter("\u6807\u51c6\u7167\u7247\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
    }

    /**
     * One request body per entry of uploadPics, at the same index; filled by the compression
     * stage.
     */
    List<RequestBody> requestBodies = new ArrayList<>();
    /**
     * Uploads one file and, on success, starts the next one from its callback, so files are sent
     * strictly one after another. The response is recorded by the sort of uploadPics[uploadIndex].
     * After the last file, updateActive is called. Any failure dismisses loading and ends the
     * chain.
     */
    private void uploadPicture(final int uploadIndex) {
        ApiWrapper.uploadDogActivePicture(mContext, requestBodies.get(uploadIndex), "pupImg").subscribe(new BaseSubscriber<PictureBean>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<PictureBean> baseModel) {
                _uiObject.dismissLoading();
                // Code 408 gets the image-too-large message; every other failure gets the generic
                // re-upload message.
                if (code == 408) {
                    ToastUtils.showCenter("\u4e0a\u4f20\u56fe\u7247\u8fc7\u5927\uff0c\u8bf7\u53e6\u5916\u9009\u62e9\u56fe\u7247");
                } else {
                    ToastUtils.showCenter("\u8bf7\u91cd\u65b0\u4e0a\u4f20\u624b\u673a\u62cd\u7167\u56fe\u7247");
                }
            }

            @Override
            public void onSuccess(BaseModel<PictureBean> model) {
                //保存第几张图片
                if (uploadPics.get(UpdatePutawayPupActivity.this.uploadIndex).getSort() == 1 || uploadPics.get(UpdatePutawayPupActivity.this.uploadIndex).getSort() == 2 ||
                        uploadPics.get(UpdatePutawayPupActivity.this.uploadIndex).getSort() == 3) {
                    // Sorts 1–3 are standard photos and overwrite their slot with the uploaded
                    // picture.
                    standardPicIds.put(uploadPics.get(UpdatePutawayPupActivity.this.uploadIndex).getSort(), model.getData());
                } else {
                    // Every other sort is a life photo and is appended after the ids collected for
                    // remote life photos.
                    lifePicIds.add(model.getData());
                }
                //最后一张图片
                if (UpdatePutawayPupActivity.this.uploadIndex + 1 == uploadPics.size()) {
                    updateActive();
                } else {
                    // Advances the shared index before recursing, so the next onSuccess reads the
                    // entry that was just sent.
                    UpdatePutawayPupActivity.this.uploadIndex++;
                    uploadPicture(UpdatePutawayPupActivity.this.uploadIndex);
                }
            }
        });
    }

    /**
     * Server ids of life photos for one submit; cleared at the start of uploadPictures, then
     * joined by updateActive.
     */
    List<PictureBean> lifePicIds = new ArrayList<>();
    /**
     * Server pictures for standard positions 1–3; updateActive reads all three keys.
     */
    Map<Integer, PictureBean> standardPicIds = new HashMap<>();
    /**
     * Position in uploadPics of the upload in flight.
     */
    int uploadIndex;
    String lastPicId;
    /**
     * Reused across submits; updateActive clears it before building the comma-separated id list.
     */
    StringBuilder lifePicIdBuilder = new StringBuilder();

    /*　狗狗信息 */
    ActiveUpdateBean activeUpdate;

    TextView consignToggleView, reviewRemarkView;

    /**
     * Switches the contact, price and city fields and the five labels between enabled/black and
     * disabled/gray, and shows or hides the edit layout. Either branch unchecks consign, so
     * callers must set the check box afterwards; fillData calls it with true.
     */
    private void setEditable(boolean editable) {
        if (editable) {
            mobileEdit.setEnabled(true);
            linkmanEdit.setEnabled(true);
            priceEdit.setEnabled(true);
            mobileEdit.setEnabled(true);
            cityView.setEnabled(true);
            cityLayout.setEnabled(true);

            mobileEdit.setTextColor(getResources().getColor(R.color.black));
            linkmanEdit.setTextColor(getResources().getColor(R.color.black));
            priceEdit.setTextColor(getResources().getColor(R.color.black));
            mobileEdit.setTextColor(getResources().getColor(R.color.black));
            cityView.setTextColor(getResources().getColor(R.color.black));

            labelFirst.setTextColor(getResources().getColor(R.color.black));
            labelSecond.setTextColor(getResources().getColor(R.color.black));
            labelThird.setTextColor(getResources().getColor(R.color.black));
            labelFourth.setTextColor(getResources().getColor(R.color.black));
            labelFifth.setTextColor(getResources().getColor(R.color.black));

            editLayout.setVisibility(View.VISIBLE);
            consignCheckBox.setChecked(false);
        } else {
            mobileEdit.setEnabled(false);
            linkmanEdit.setEnabled(false);
            priceEdit.setEnabled(false);
            mobileEdit.setEnabled(false);
            cityView.setEnabled(false);
            cityLayout.setEnabled(false);

            mobileEdit.setTextColor(getResources().getColor(R.color.gray));
            linkmanEdit.setTextColor(getResources().getColor(R.color.gray));
            priceEdit.setTextColor(getResources().getColor(R.color.gray));
            mobileEdit.setTextColor(getResources().getColor(R.color.gray));
            cityView.setTextColor(getResources().getColor(R.color.gray));
            labelFirst.setTextColor(getResources().getColor(R.color.gray));
            labelSecond.setTextColor(getResources().getColor(R.color.gray));
            labelThird.setTextColor(getResources().getColor(R.color.gray));
            labelFourth.setTextColor(getResources().getColor(R.color.gray));
            labelFifth.setTextColor(getResources().getColor(R.color.gray));

            editLayout.setVisibility(View.GONE);
            consignCheckBox.setChecked(false);
        }
    }

    @Override
    public void onClick(View v){
        // City opens the city list with request code 2000, whose result is read in
        // onActivityResult. The three standard photos, submit, the two add buttons and the two
        // date fields are also handled here.
        switch (v.getId()) {
            case R.id.activity_update_putaway_pup_city_layout:
                startActivityForResult(new Intent(this, HotCityListActivity.class), 2000);
                break;
            case R.id.activity_dog_info_front_image:
                // Nothing happens before the listing has loaded, or when the photo's review state
                // is "1"; otherwise the picker opens for slot 1, 2 or 3.
                if (activeUpdate != null && !"1".equals(activeUpdate.getFrontPicReviewState())) {
                    pickImage(1);
                }
                break;
            case R.id.activity_dog_info_side_image:
                if (activeUpdate != null && !"1".equals(activeUpdate.getSidePicReviewState())) {
                    pickImage(2);
                }
                break;
            case R.id.activity_dog_info_back_image:
                if (activeUpdate != null && !"1".equals(activeUpdate.getBackPicReviewState())) {
                    pickImage(3);
                }
                break;
            case R.id.activity_update_putaway_pup_submit_button:
                submit();
                break;
            case R.id.activity_update_putaway_pup_vaccination_add_button:
                // 品牌名称最多10个字
                String vaccinationDate = vaccineDateEdit.getText().toString();
                String productName = vaccineNameEdit.getText().toString();
                // Both fields are required and the brand may have at most 10 characters. A valid
                // row is appended, the inputs are cleared and the hint moves to the next ordinal.
                if(!TextUtils.isEmpty(vaccinationDate) && !TextUtils.isEmpty(productName)){
                    if(productName.length() > 10){
                        ToastUtils.showCenter("\u8bf7\u8f93\u51651~10\u5b57\u54c1\u724c\u540d\u79f0");
                        return;
                    }
                    ImmunitaireBean vaccinationInfo = new ImmunitaireBean();
                    vaccinationInfo.setName(productName);
                    // 获取年-月-日
                    vaccinationInfo.setDate(vaccinationDate);
                    immuneList.add(vaccinationInfo);
                    immuneAdapter.notifyDataSetChanged();
                    vaccineDateEdit.setText("");
                    vaccineNameEdit.setText("");
                    // The hint shows the next row number: after adding the third vaccine, size is
                    // 3 and the hint uses 4.
                    vaccineDateEdit.setHint("\u7b2c" + NumberUtils.toChineseNumeral((immuneList.size() + 1) + "") + "\u9488\u75ab\u82d7\u65f6\u95f4");
                    //    判断维苗信息显示隐藏
                    if(immuneList.size() == 7){
                        immuneLayout.setVisibility(View.GONE);
                    }else {
                        immuneLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtils.showCenter("\u8bf7\u5b8c\u5584\u75ab\u82d7\u4fe1\u606f");
                }

                break;
            case R.id.activity_update_putaway_pup_deworm_add_button:
                // 获取年-月-日
                String dewormDate = dewormDateEdit.getText().toString();
                String dewormName = dewormNameEdit.getText().toString();

                if (!TextUtils.isEmpty(dewormDate) && !TextUtils.isEmpty(dewormName)) {
                    if(dewormName.length() > 10){
                        ToastUtils.showCenter("\u8bf7\u8f93\u51651~10\u5b57\u54c1\u724c\u540d\u79f0");
                        return;
                    }
                    ImmunitaireBean dewormInfo = new ImmunitaireBean();
                    dewormInfo.setName(dewormName);
                    dewormInfo.setDate(dewormDate);
                    anthelminticList.add(dewormInfo);
                    anthelminticAdapter.notifyDataSetChanged();
                    dewormDateEdit.setText("");
                    dewormNameEdit.setText("");
                    dewormDateEdit.setHint("\u7b2c" + NumberUtils.toChineseNumeral((anthelminticList.size() + 1) + "") + "\u6b21\u9a71\u866b\u65f6\u95f4");
                    // The fourth deworm row hides the entry layout, just as the seventh vaccine
                    // row does above.
                    if (anthelminticList.size() == 4) {
                        anthelminticLayout.setVisibility(View.GONE);
                    } else {
                        anthelminticLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showCenter("\u8bf7\u5b8c\u5584\u9a71\u866b\u4fe1\u606f");
                }
                break;
            case R.id.activity_update_putaway_pup_vaccination_date_edit:
                // Both date pickers share pickYear, pickMonth and pickDay. Either picker opens
                // preselected with the last date chosen in either one. A picked date is written as
                // year-month-day after a fixed suffix is stripped from each part, and
                // showWithSelection appends the same suffixes back.
                new DatePickerDialog(mContext, "\u8bf7\u9009\u62e9\u75ab\u82d7\u65f6\u95f4", new DatePickerDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        pickYear = year.replace("\u5e74","");
                        pickMonth = month.replace("\u6708", "");
                        pickDay = day.replace("\u65e5", "");
                        vaccineDateEdit.setText(pickYear + "-" + pickMonth + "-" + pickDay);
                    }
                }).showWithSelection(vaccineDateEdit, pickYear + "\u5e74", pickMonth + "\u6708", pickDay + "\u65e5");
                break;
            case R.id.activity_update_putaway_pup_deworm_date_edit:
                new DatePickerDialog(mContext, "\u8bf7\u9009\u62e9\u9a71\u866b\u65f6\u95f4", new DatePickerDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        pickYear = year.replace("\u5e74", "");
                        pickMonth = month.replace("\u6708", "");
                        pickDay = day.replace("\u65e5", "");
                        dewormDateEdit.setText(pickYear + "-" + pickMonth + "-" + pickDay);
                    }
                }).showWithSelection(dewormDateEdit, pickYear + "\u5e74", pickMonth + "\u6708", pickDay + "\u65e5");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_putaway_pup);
        // The listing id is used for loading, and updateActive sends it back as the birth code.
        activeId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("businessState");

        // Views must exist before listeners are bound and before the async load fills them.
        initView();

        bindListeners();
        // 狗狗信息填充
        loadActiveInfo();
        // Created after loadActiveInfo, which is safe because the handler is only used from grid
        // taps once fillData has run.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 1){
                    //弹出拍照要用的对话框
                    pickImage(4);
                }
            }
        };

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2000 is the city list; every other code is passed to the crop helper.
        switch (requestCode) {
            case 2000:
                // City result with data sets the text and breaks. Without data there is no break,
                // so control falls into default and the crop helper receives it.
                if (null != data) {
                    String cityName = data.getStringExtra("typeName");
                    cityView.setText(cityName);
                    break;
                }
                // 无数据时交给图片选择处理
            default:
                if(cropHelper != null){
                    // Results are only handled once pickImage has created the helper. The 1500,
                    // 1500 arguments are passed through to handleResult.
                    cropHelper.handleResult(requestCode, resultCode, data, 1500, 1500);
                }
        }
    }

    /**
     * Read by the picker callback when the image arrives, not when it was built. This is needed
     * because the helper keeps the callback from its first creation.
     */
    int pickTarget;
    /**
     * Opens the image picker and records which slot receives the image: 1–3 for standard photos,
     * anything else for a new life photo.
     */
    private void pickImage(int target){
        pickTarget = target;
        ImageCropHelper.ImageResultCallback callback = new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap bitmap) {
                String tempFileName = "temp_image" + System.currentTimeMillis() + ".jpg";
                // For standard slots the bitmap is saved as a timestamped jpg, its path replaces
                // that slot in standardPicUrls and it is shown in the matching view;
                // uploadPictures later uploads it because it lacks the "http" prefix.
                if(pickTarget == 1){
                    // 把选取的图片存起来
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, tempFileName);
                    standardPicUrls.put(pickTarget, tempFile.getAbsolutePath());

                    ImageLoadUtils.load(frontPicView, tempFile , new ImageLoadOptions(mContext , 4));
                }else if(pickTarget == 2){
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, tempFileName);
                    standardPicUrls.put(pickTarget, tempFile.getAbsolutePath());

                    ImageLoadUtils.load(sidePicView, tempFile , new ImageLoadOptions(mContext , 4));
                }else if(pickTarget == 3){
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, tempFileName);
                    standardPicUrls.put(pickTarget, tempFile.getAbsolutePath());

                    ImageLoadUtils.load(backPicView, tempFile ,new ImageLoadOptions(mContext , 4));
                }else {
                    tempFile = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_DIR, tempFileName);
                    extraPicUrls.put(pickTarget, tempFile.getAbsolutePath());

                    // Life photo: with fewer than five entries, the placeholder is removed, the
                    // photo appended and the placeholder put back. At exactly five (four photos
                    // plus placeholder), the placeholder is replaced, leaving five photos and no
                    // add cell.
                    if(lifePicUrls.size() < 5){
                        lifePicUrls.remove("000000");
                        lifePicUrls.add(tempFile.getAbsolutePath());
                        lifePicUrls.add("000000");
                    }else if(lifePicUrls.size() == 5){
                        lifePicUrls.remove("000000");
                        lifePicUrls.add(tempFile.getAbsolutePath());
                    }

                    lifePhotoAdapter.notifyDataSetChanged();
                }
            }
        };
        // Built once. A later call only updates pickTarget, and the first callback, which reads
        // that field, keeps working.
        if (cropHelper == null) {
            cropHelper = new ImageCropHelper(this, callback);
        }

        cropHelper.setWithBackground(false);
        cropHelper.showSelectDialog(0);
    }


}
