/*
 * Collects a new pet's details on a form and uploads them, with an optional avatar file, when the
 * user taps save. Each row click in onClick opens a child screen for a result, tagged with a
 * request code. onActivityResult writes the returned value into the matching TextView, and
 * saveInfo later reads those TextViews back into the shared MypetModel. Before calling the API,
 * saveInfo turns any text still showing its placeholder into null. The date pickers store their
 * raw selection in the model as soon as they fire and show a dashed form on screen. Picking an
 * entry from the list screen (request 10) fills several fields and locks them.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.MypetModel;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.ui.dialog.DatePickerDialog;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.CircleImageView;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalMyPetAddInformationActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Request codes for the child screens; each is also sent as the "mode" extra and matched in
     * onActivityResult.
     */
    private final static int RESULT_CHANGE_AVATAR = 11;
    private final static int RESULT_RETEXT_PEDIGREE = 12;
    private final static int RESULT_RETEXT_DOG_NAME = 13;
    private final static int RESULT_RETEXT_WEIGHT = 14;
    private final static int RESULT_CKUDOG = 15;

    /**
     * Model built up by the form and sent on save; its date fields hold the picker's raw year,
     * month and day string with unit suffixes, which the pickers parse back to preselect.
     */
    private MypetModel pet;
    private UserModel user;

    private DatePickerDialog birthdayDialog;
    private DatePickerDialog homeDateDialog;
    /**
     * Avatar returned by the avatar screen; null until one is picked, then written to a file by
     * saveInfo.
     */
    private Bitmap avatarBitmap;
    /**
     * Breed code from the breed list or from the list screen, sent as the dog type.
     */
    private String dogCode;
    /**
     * Index returned by the list screen; stays 0 until fillFromIntent sets it, or -1 if that extra
     * is absent, and is passed back by the edit button.
     */
    private int position;

    private TitleBar2ButtonsView titleBar;
    private CircleImageView avatarView;
    private TextView avatarHintText;
    private RelativeLayout vipLayout;
    private Button addDogButton;
    private Button editDogButton;
    private RelativeLayout pedigreeLayout;
    private TextView pedigreeText;
    private RelativeLayout dogNameLayout;
    private TextView dogNameText;
    private RelativeLayout breedLayout;
    private TextView breedText;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private RelativeLayout weightLayout;
    private TextView weightText;
    private RelativeLayout birthdayLayout;
    private TextView birthdayText;
    private RelativeLayout homeDateLayout;
    private TextView homeDateText;

    /**
     * File written from avatarBitmap during saveInfo; stays null when no avatar was picked, so no
     * image part is uploaded.
     */
    private File compressedFile = null;

    /**
     * Copies the form into pet, maps placeholder texts to null and requires name and breed before
     * uploading. The earlier date strings are kept so that a validation failure or a server
     * failure can restore them. The pickers need those raw strings to preselect the previous
     * value.
     */
    private void saveInfo(){
        pet.setPedigreeNum(pedigreeText.getText().toString());
        pet.setDogName(dogNameText.getText().toString());
        pet.setDogType(dogCode);
        pet.setSex(femaleRadio.isChecked() ? 1 : 0);
        pet.setTypeName(breedText.getText().toString());
        // Read before the lines below overwrite the model with the dashed display text.
        String homeDateStr = pet.getGetHomeDateStr();
        String birthdayStr = pet.getDogBirthdayStr();
        pet.setGetHomeDateStr(homeDateText.getText().toString());
        pet.setDogBirthdayStr(birthdayText.getText().toString());

        if(avatarBitmap != null){
            compressedFile = BitmapUtils.saveBitmapToFile(avatarBitmap, AppConfig.IMAGE_DIR, AppConfig.IMAGE_NAME);
        }

        // The placeholder means nothing was entered, so it is sent as null.
        if(pet.getPedigreeNum().equals(getString(R.string.please_text))){
            pet.setPedigreeNum(null);
        }
        // Weight text comes from setWeightText, e.g. "12.5kg", so stripping "kg" leaves "12.5" for
        // Double.valueOf; the placeholder becomes null.
        if(!weightText.getText().toString().equals(getString(R.string.wait_for_input))){
            pet.setWeight(Double.valueOf(weightText.getText().toString().replace("kg", "")));
        }else{
            pet.setWeight(null);
        }
        if(pet.getDogBirthdayStr().equals(getString(R.string.please_choice))){
            pet.setDogBirthdayStr(null);
        }
        if(pet.getGetHomeDateStr().equals(getString(R.string.please_choice_home_date))){
            pet.setGetHomeDateStr(null);
        }

        // Name and breed are required; if either still shows its placeholder, nothing is sent and
        // only the two dates are restored, while the other copied fields stay in pet.
        if(pet.getDogName().equals(getString(R.string.please_input_dog_name)) || pet.getTypeName().equals(getString(R.string.please_choice_breed))){
            ToastUtils.showCenter(mContext.getResources().getString(R.string.breed_or_name_can_not_be_empty));
            pet.setGetHomeDateStr(homeDateStr);
            pet.setDogBirthdayStr(birthdayStr);
        }else {
            _uiObject.showLoading();
            RequestBody body = null;
            // body stays null when no avatar was picked; otherwise it wraps the file under a
            // multipart type whose boundary is built from the current time in milliseconds.
            if(compressedFile != null){
                body =  RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + "----------" + System.currentTimeMillis()), compressedFile);
            }
            // On success the screen sets result 1 and closes; on failure the dates are restored
            // and the server message is shown, leaving the form open.
            ApiWrapper.getAddMyPetInfo(this, body, pet).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(Throwable t, int errorType, String messageinfo, BaseModel<String> baseModel) {
                    _uiObject.hideLoading();
                    pet.setGetHomeDateStr(homeDateStr);
                    pet.setDogBirthdayStr(birthdayStr);
                    ToastUtils.showCenter(messageinfo);
                }

                @Override
                public void onSuccess(BaseModel<String> baseModel) {
                    _uiObject.hideLoading();
                    ToastUtils.showCenter(mContext.getResources().getString(R.string.save_succeed));
                    setResult(1);
                    PersonalMyPetAddInformationActivity.super.finish();
                }
            });
        }
    }

    /**
     * The dialog is built once and reused. Its listener stores the raw parts, such as "3月" and
     * "5日", then strips the suffixes and zero-pads values below 10. For example, month 3 and day 5
     * display as "-03-05" after the year.
     */
    private void showBirthdayPicker() {
        if (birthdayDialog == null) {
            birthdayDialog = new DatePickerDialog(mContext, getString(R.string.select_the_borth_day), new DatePickerDialog.DateSelectListener() {
                @Override
                public void onDateSelected(String year, String month, String day) {
                    pet.setDogBirthdayStr(year+month+day);
                    year = year.replace("年","");
                    month = month.replace("月","");
                    day = day.replace("日","");
                    if (Integer.parseInt(month)<10){
                        month ="0"+month;
                    }
                    if(Integer.parseInt(day)<10){
                        day= "0"+day;
                    }
                    setBirthdayText(year+"-"+month+"-"+day);
                }
            });
        }
        // The stored raw string is cut after the year, month and day resource strings, each piece
        // keeping its suffix, to preselect the dialog. This only works while those resources match
        // the suffixes the listener stored. An empty value opens the dialog with no preselection.
        String birth = pet.getDogBirthdayStr();
        if(TextUtils.isEmpty(birth)){
            birthdayDialog.showWithSelection(birthdayText,"","","");
        }else{
            String year = birth.substring(0, birth.indexOf(mContext.getString(R.string.year)) + 1);
            String month = birth.substring(birth.indexOf(mContext.getString(R.string.year)) + 1, birth.indexOf(mContext.getString(R.string.month)) + 1);
            String day = birth.substring(birth.indexOf(mContext.getString(R.string.month)) + 1, birth.indexOf(mContext.getString(R.string.day)) + 1);
            birthdayDialog.showWithSelection(birthdayText, year, month, day);
        }
    }

    /**
     * Runs last in onCreate, because it needs both the bound radios and the model; it checks male
     * for sex 1 and female for sex 0.
     */
    private void initData() {
        maleRadio.setChecked(pet.getSex()==1);
        femaleRadio.setChecked(pet.getSex()==0);
    }

    /**
     * Routes the avatar, both buttons, the sex radios and every row to onClick; the title bar's
     * left button closes without saving, and its right button saves.
     */
    private void initListener() {
        avatarView.setOnClickListener(this);
        addDogButton.setOnClickListener(this);
        editDogButton.setOnClickListener(this);
        pedigreeLayout.setOnClickListener(this);
        dogNameLayout.setOnClickListener(this);
        breedLayout.setOnClickListener(this);
        maleRadio.setOnClickListener(this);
        femaleRadio.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        homeDateLayout.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                PersonalMyPetAddInformationActivity.super.finish();
            }
            @Override
            public void onRightButtonClick() {
                saveInfo();
            }
        });
    }

    /**
     * Needs user from onCreate; the VIP row is shown only when the signed-in user has a VIP
     * number. Each VdsAgent call reports the visibility change to the GrowingIO SDK.
     */
    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.titlebar_arrow_left));
        titleBar.setCenterText(getString(R.string.personal_mypet));
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.save_text));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.text_orange));
        titleBar.setRightTextBackground(R.drawable.shape_c3_ff7f33_border_c50);

        if (TextUtils.isEmpty(user.getVipNum())){
            vipLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vipLayout, View.GONE);
        }else{
            vipLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vipLayout, View.VISIBLE);
        }
    }

    /**
     * Same flow as showBirthdayPicker, but it writes the dashed text straight into homeDateText.
     */
    private void showHomeDatePicker() {
        if (homeDateDialog == null) {
            homeDateDialog = new DatePickerDialog(mContext, getString(R.string.select_get_home_date), new DatePickerDialog.DateSelectListener() {
                @Override
                public void onDateSelected(String year, String month, String day) {
                    pet.setGetHomeDateStr(year+month+day);
                    year = year.replace("年","");
                    month = month.replace("月","");
                    day = day.replace("日","");
                    if (Integer.parseInt(month)<10){
                        month ="0"+month;
                    }
                    if(Integer.parseInt(day)<10){
                        day= "0"+day;
                    }
                    homeDateText.setText(year+"-"+month+"-"+day);
                }
            });
        }
        String home = pet.getGetHomeDateStr();
        if(TextUtils.isEmpty(home)){
            homeDateDialog.showWithSelection(homeDateText,"","","");
        }else{
            String year = home.substring(0, home.indexOf(mContext.getString(R.string.year)) + 1);
            String month = home.substring(home.indexOf(mContext.getString(R.string.year)) + 1, home.indexOf(mContext.getString(R.string.month)) + 1);
            String day = home.substring(home.indexOf(mContext.getString(R.string.month)) + 1, home.indexOf(mContext.getString(R.string.day)) + 1);
            homeDateDialog.showWithSelection(homeDateText, year, month, day);
        }
    }

    /**
     * Only result code 1 from a child screen changes the form. Result 1 is then set here too, so
     * leaving through the title bar still reports it. The hardware back key replaces it with
     * RESULT_CANCELED in onKeyDown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            setResult(1);
            switch (requestCode) {
                case RESULT_CHANGE_AVATAR:
                    // The avatar screen returns the bitmap under "data"; once it is shown, the
                    // hint text is hidden.
                    avatarBitmap = data.getParcelableExtra("data");
                    avatarView.setImageBitmap(avatarBitmap);
                    avatarHintText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(avatarHintText, View.GONE);
                    break;
                case RESULT_RETEXT_PEDIGREE:
                    setPedigreeText(data.getStringExtra("text"));
                    break;
                case RESULT_RETEXT_DOG_NAME:
                    setDogNameText(data.getStringExtra("text"));
                    break;
                case RESULT_RETEXT_WEIGHT:
                    // The returned text is parsed and shown with the unit, so "8" becomes "8.0kg".
                    setWeightText(Double.valueOf(data.getStringExtra("text")));
                    break;
                // The breed list returns the display name and the code as separate extras.
                case RESULT_CKUDOG:
                    breedText.setText(data.getStringExtra("dogname"));
                    dogCode = data.getStringExtra("dogcode");
                    break;
                // 10 is the request code that both the add and the edit buttons use to start
                // PersonalMypetAddCkudogActivity.
                case 10:
                    fillFromIntent(data);
                    break;

            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Text rows below send the current value, or an empty string while the row still shows
            // its placeholder, so the editor starts from what is on screen.
            case R.id.changeheadImgBtn:
                Intent intent = new Intent(mContext, PersonalMyPetChangeAvatarActivity.class);
                intent.putExtra("mode", RESULT_CHANGE_AVATAR);
                startActivityForResult(intent, RESULT_CHANGE_AVATAR);
                break;
            case R.id.add_dog_btn:
                Intent toCkuIntent = new Intent(mContext, PersonalMypetAddCkudogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 10);
                toCkuIntent.putExtras(bundle);
                startActivityForResult(toCkuIntent, 10);
                break;
            // Same screen as the add button, but it also sends the position returned by the last
            // selection.
            case R.id.edit_dog_btn:
                Intent editIntent = new Intent(mContext, PersonalMypetAddCkudogActivity.class);
                Bundle editBundle = new Bundle();
                editBundle.putInt("mode", 10);
                editBundle.putInt("position", position);
                editIntent.putExtras(editBundle);
                startActivityForResult(editIntent, 10);
                break;
            case R.id.pedigree_layout:
                Intent pedigreeIntent = new Intent(mContext, PersonalBasicInfoReTextActivity.class);
                pedigreeIntent.putExtra("mode", RESULT_RETEXT_PEDIGREE);
                String pedigree = pedigreeText.getText().toString();
                pedigreeIntent.putExtra("text", pedigree.equals(getString(R.string.please_text)) ? "" : pedigree);
                startActivityForResult(pedigreeIntent, RESULT_RETEXT_PEDIGREE);
                break;
            case R.id.dog_name_text_layout:
                Intent dogNameIntent = new Intent(mContext, PersonalBasicInfoReTextActivity.class);
                dogNameIntent.putExtra("mode", RESULT_RETEXT_DOG_NAME);
                String dogname = dogNameText.getText().toString();
                dogNameIntent.putExtra("text", dogname.equals(getString(R.string.please_input_dog_name)) ? "" : dogname);
                startActivityForResult(dogNameIntent, RESULT_RETEXT_DOG_NAME);
                break;
            case R.id.weight_text_layout:
                Intent weightIntent = new Intent(mContext, PersonalBasicInfoReTextActivity.class);
                weightIntent.putExtra("mode", RESULT_RETEXT_WEIGHT);
                // The "kg" suffix is dropped first, so the editor receives only the number.
                String weight = weightText.getText().toString().replace("kg", "");
                weightIntent.putExtra("text", weight.equals(getString(R.string.wait_for_input)) ? "" : weight);
                startActivityForResult(weightIntent, RESULT_RETEXT_WEIGHT);
                break;
            case R.id.birthday_layout:
                showBirthdayPicker();
                break;
            case R.id.home_date_layout:
                showHomeDatePicker();
                break;
            case R.id.breed_layout:
                Intent toCkudogIntent = new Intent(mContext, PersonalMypetHotActivity.class);
                toCkudogIntent.putExtra("mode", RESULT_CKUDOG);
                startActivityForResult(toCkudogIntent, RESULT_CKUDOG);
                break;
        }
    }

    /**
     * Starts each visit from an empty MypetModel and loads the signed-in user, which initView
     * reads. The views must be bound before the other init steps use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_pet_add_information);
        pet = new MypetModel();
        user = UserManager.getInstance().getUser();
        bindViews();
        initView();
        initListener();
        initData();
    }

    /**
     * 返回键监听，返回结果置为 0
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Appends the unit that saveInfo and the weight row strip off again.
     */
    private void setWeightText(Double aDouble) {
        weightText.setText(aDouble + "kg");
    }

    private void setBirthdayText(String birth) {
        birthdayText.setText(birth);
    }

    private void setPedigreeText(String pedigree) {
        pedigreeText.setText(pedigree);
    }

    private void setDogNameText(String dogName) {
        dogNameText.setText(dogName);
    }

    private void bindViews(){
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.addPetTitle);
        avatarView = (CircleImageView) findViewById(R.id.changeheadImgBtn);
        avatarHintText = (TextView) findViewById(R.id.hint_for_choice_avatar);
        vipLayout = (RelativeLayout) findViewById(R.id.vipNumLayout);
        addDogButton = (Button) findViewById(R.id.add_dog_btn);
        editDogButton = (Button) findViewById(R.id.edit_dog_btn);
        pedigreeLayout = (RelativeLayout) findViewById(R.id.pedigree_layout);
        pedigreeText = (TextView) findViewById(R.id.pedigree_text);
        dogNameLayout = (RelativeLayout) findViewById(R.id.dog_name_text_layout);
        dogNameText = (TextView) findViewById(R.id.dog_name_text);
        breedLayout = (RelativeLayout) findViewById(R.id.breed_layout);
        breedText = (TextView) findViewById(R.id.breed_text);
        maleRadio = (RadioButton) findViewById(R.id.sex_male_radiobtn);
        femaleRadio = (RadioButton) findViewById(R.id.sex_female_radiobtn);
        weightLayout = (RelativeLayout) findViewById(R.id.weight_text_layout);
        weightText = (TextView) findViewById(R.id.weight_text);
        birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_layout);
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        homeDateLayout = (RelativeLayout) findViewById(R.id.home_date_layout);
        homeDateText = (TextView) findViewById(R.id.home_date_text);
    }

    /**
     * Fills the form from the entry chosen on the list screen and disables the pedigree, breed,
     * sex and birthday rows. The birthday only reaches the TextView here, not pet. Sex defaults to
     * 1 when absent, which checks female and disables male. The add button is then swapped for the
     * edit button.
     */
    private void fillFromIntent(Intent data) {
        breedText.setText(data.getStringExtra("typeName"));
        setPedigreeText(data.getStringExtra("pedigree_num"));
        pedigreeLayout.setEnabled(false);
        dogCode = data.getStringExtra("typecode");
        position = data.getIntExtra("position", -1);
        breedLayout.setEnabled(false);
        if (data.getIntExtra("sex", 1) == 1) {
            femaleRadio.setChecked(true);
            maleRadio.setEnabled(false);
        } else {
            maleRadio.setChecked(true);
            femaleRadio.setEnabled(false);
        }
        setBirthdayText(data.getStringExtra("dog_birthday"));
        birthdayLayout.setEnabled(false);
        addDogButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(addDogButton, View.GONE);
        editDogButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(editDogButton, View.VISIBLE);
    }
}
