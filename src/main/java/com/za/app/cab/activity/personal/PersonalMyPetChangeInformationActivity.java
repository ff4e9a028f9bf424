/*
 * Lets the user edit one pet's profile. The pet arrives as a MypetModel in JSON under the "model"
 * extra, and initData copies its fields into the row views. Rows then open either a sub-screen
 * through startActivityForResult or a date picker dialog, and onActivityResult writes each
 * returned value back into the matching TextView. On save, saveChanges compares each view's text
 * with petModel and copies differing values into it. Only when something differs does it upload
 * the model plus an optional avatar file, then finish. The views hold the edits and petModel is
 * the baseline, so initData must run before any click or save.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.homepage.HomePageDogInfoActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.homepage.NewHomePageDogInfoModel;
import com.za.app.cab.pojo.personal.MypetModel;
import com.za.app.cab.ui.dialog.DatePickerDialog;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.JsonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.CircleImageView;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalMyPetChangeInformationActivity extends SwipeBackActivity implements View.OnClickListener {

        private TitleBar2ButtonsView titleBar;
        private CircleImageView avatarView;
        private ImageView searchIcon;
        private TextView pedigreeLabel;
        private RelativeLayout pedigreeLayout;
        private TextView pedigreeText;
        private RelativeLayout dogNameLayout;
        private TextView dogNameText;
        private RelativeLayout typeLayout;
        private TextView typeText;
        private RadioButton femaleRadio;
        private RadioButton maleRadio;
        private RelativeLayout weightLayout;
        private TextView weightText;
        private RelativeLayout birthdayLayout;
        private TextView birthdayText;
        private RelativeLayout homeDateLayout;
    private TextView homeDateText;
    /**
     * These three buttons are hidden together with the locked pedigree, breed and birthday rows
     * when the pet already has a pedigree number.
     */
    private Button btnFirst, btnSecond, btnThird;

    /**
     * Parsed from the intent in initData and used as the baseline; saveChanges diffs the views
     * against it, then mutates it into the upload payload.
     */
    private MypetModel petModel;
    /**
     * Created in initData with the yyyy-MM-dd pattern; it formats the epoch-millisecond dates both
     * for display and for the change check in saveChanges.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Set only when the avatar sub-screen returns a bitmap; when it is non-null, saveChanges
     * counts the avatar as changed and writes it to avatarFile.
     */
    private Bitmap avatarBitmap;
    private File avatarFile;
    /**
     * Each dialog is created on first use and then reused, so later opens keep the same listener.
     */
    private DatePickerDialog birthdayDialog, homeDateDialog;
    /**
     * Breed code from the breed picker result; it stays null until a breed is picked, and
     * saveChanges copies it to the model whenever the breed text differs.
     */
    private String dogCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_mypet_changeinfo);

        // bindViews must come first because initView, initListener and initData all dereference
        // the view fields it fills.
        bindViews();
        initView();
        initListener();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key that reaches this method marks the result cancelled, replacing a result of 1
        // set earlier by onActivityResult; the key is then handled as usual.
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // The right-hand save label styled here is wired to saveChanges in initListener.
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.icon_back_white));
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.save));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.orange));
        titleBar.setRightTextBackground(R.drawable.shape_stroke_9b6b4f_radius_11);
    }

    private void initData() {
        // The caller must pass the pet as JSON under "model"; the following lines dereference
        // petModel with no null check.
        petModel = JsonUtils.fromJson(getIntent().getStringExtra("model"), MypetModel.class);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        titleBar.setCenterText(getString(R.string.pet_information) + "   " + petModel.getDogName());

        if (!TextUtils.isEmpty(petModel.getAvatar())) {
            // The avatar loads asynchronously; on failure the view keeps whatever image its layout
            // gives it.
            ImageLoadUtils.preload(mContext, petModel.getAvatar(), new ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    avatarView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed() {
                }
            });
        }

        // Sex code 1 selects male; any other value, including 0, selects female.
        if (petModel.getSex() == 1) {
            maleRadio.setChecked(true);
            femaleRadio.setChecked(false);
        } else {
            maleRadio.setChecked(false);
            femaleRadio.setChecked(true);
        }

        // Without a pedigree number the view keeps its layout placeholder text, which saveChanges
        // later recognises by comparing with R.string.input_pedigree_number.
        if (!TextUtils.isEmpty(petModel.getPedigreeNum())) pedigreeText.setText(petModel.getPedigreeNum());
        // A pet with a pedigree number keeps its registered data locked
        if (pedigreeText.getText().toString().equals(petModel.getPedigreeNum())) {
            searchIcon.setVisibility(View.VISIBLE);
            pedigreeLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pedigreeLabel, View.VISIBLE);
            // Disabling the layouts stops their clicks, so pedigree, breed, sex and birthday can't
            // be edited. Name, weight and home date stay editable, and the search icon shown here
            // queries by the number.
            pedigreeLayout.setEnabled(false);
            pedigreeText.setTextColor(getResources().getColor(R.color.F7F7F7));
            btnFirst.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btnFirst, View.GONE);
            typeLayout.setEnabled(false);
            typeText.setTextColor(getResources().getColor(R.color.F7F7F7));
            btnSecond.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btnSecond, View.GONE);
            femaleRadio.setEnabled(false);
            maleRadio.setEnabled(false);
            birthdayLayout.setEnabled(false);
            birthdayText.setTextColor(getResources().getColor(R.color.F7F7F7));
            btnThird.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(btnThird, View.GONE);
        }

        if (!TextUtils.isEmpty(petModel.getDogName())) dogNameText.setText(petModel.getDogName());
        if (!TextUtils.isEmpty(petModel.getTypeName())) typeText.setText(petModel.getTypeName());
        // A zero weight counts as unset, so the placeholder stays; otherwise showWeight appends
        // "kg", so 12.5 shows as "12.5kg".
        if (petModel.getWeight() != null && petModel.getWeight() != 0.0) showWeight(petModel.getWeight());
        if (petModel.getDogBirthday() != null) {
            birthdayText.setText(dateFormat.format(new Date(petModel.getDogBirthday())));
        } else {
            // A missing date is stored as 0 so saveChanges can format it with new Date without a
            // null check; 0 formats to the epoch date in the device's time zone.
            petModel.setDogBirthday(0l);
        }
        if (petModel.getGetHomeDate() != null) {
            homeDateText.setText(dateFormat.format(new Date(petModel.getGetHomeDate())));
        } else {
            petModel.setGetHomeDate(0l);
        }
    }

    private void initListener() {
        avatarView.setOnClickListener(this);
        pedigreeLayout.setOnClickListener(this);
        dogNameLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        // Radio clicks match no case in onClick; saveChanges reads their checked state directly.
        femaleRadio.setOnClickListener(this);
        maleRadio.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        homeDateLayout.setOnClickListener(this);
        searchIcon.setOnClickListener(this);

        // The left button finishes without touching the result, so a 1 set by onActivityResult
        // stays; the right button saves.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                PersonalMyPetChangeInformationActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {
                saveChanges();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is passed to the VdsAgent hook before it is dispatched by view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.activityPersonalMypetChangeinfo_avatar_imageview:
                // Request code 1 matches the onActivityResult case that reads the returned bitmap
                // from the "data" extra; the whole model is passed as JSON under "avatar".
                Intent intent = new Intent(mContext, PersonalMyPetChangeAvatarActivity.class);
                intent.putExtra("mode", 1);
                intent.putExtra("avatar", JsonUtils.toJson(petModel));
                startActivityForResult(intent, 1);
                break;
            case R.id.activityPersonalMypetChangeinfo_pedigree_layout:
                // Request codes 22, 23 and 24 are also sent as the "mode" extra, so the shared
                // text screen knows which field it edits; onActivityResult switches on the same
                // numbers.
                Intent pedigreeIntent = new Intent(mContext, PersonalBasicInfoReTextActivity.class);
                pedigreeIntent.putExtra("mode", 22);
                String text = pedigreeText.getText().toString();
                // If the row still shows the placeholder, an empty string is sent so the editor
                // starts blank.
                pedigreeIntent.putExtra("text", text.equals(getString(R.string.input_pedigree_number)) ? "" : text);
                startActivityForResult(pedigreeIntent, 22);
                break;
            case R.id.activityPersonalMypetChangeinfo_name_layout:
                Intent nameIntent = new Intent(mContext, PersonalBasicInfoReTextActivity.class);
                nameIntent.putExtra("mode", 23);
                nameIntent.putExtra("text", dogNameText.getText().toString());
                startActivityForResult(nameIntent, 23);
                break;
            case R.id.activityPersonalMypetChangeinfo_breed_layout:
                // Request code 5 returns both a breed name and its code, handled in
                // onActivityResult.
                Intent breedIntent = new Intent(mContext, PersonalMypetHotActivity.class);
                breedIntent.putExtra("mode", 5);
                startActivityForResult(breedIntent, 5);
                break;
            case R.id.activityPersonalMypetChangeinfo_weight_layout:
                Intent weightIntent = new Intent(mContext, PersonalBasicInfoReTextActivity.class);
                weightIntent.putExtra("mode", 24);
                // This strips the "kg" suffix added by showWeight, so "12.5kg" is sent as "12.5";
                // the placeholder text is sent as empty.
                String weightString = weightText.getText().toString().replace("kg", "");
                weightIntent.putExtra("text", weightString.equals(getString(R.string.input_weight)) ? "" : weightString);
                startActivityForResult(weightIntent, 24);
                break;
            case R.id.activityPersonalMypetChangeinfo_birthday_layout:
                showBirthdayDialog();
                break;
            case R.id.activityPersonalMypetChangeinfo_pedigree_searchIcon:
                queryDogInfo();
                break;
            case R.id.activityPersonalMypetChangeinfo_homedate_layout:
                showHomeDateDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; any other result leaves the views untouched. Setting 1
        // here reports an edit to the caller even if the user then leaves through the title bar's
        // back button.
        if (resultCode == 1) {
            setResult(1);
            switch (requestCode) {
                case 5:
                    // The breed name and code arrive together; saveChanges writes both to the
                    // model when the name differs from the baseline.
                    typeText.setText(data.getStringExtra("dogname"));
                    dogCode = data.getStringExtra("dogcode");
                    break;

                case 1:
                    // The bitmap itself travels in the intent; it is turned into a file only when
                    // saving.
                    avatarBitmap = data.getParcelableExtra("data");
                    avatarView.setImageBitmap(avatarBitmap);
                    break;

                case 22:
                    setPedigreeText(data.getStringExtra("text"));
                    break;

                case 23:
                    setDogName(data.getStringExtra("text"));
                    break;

                case 24:
                    // The returned text is parsed, so "12.5" becomes 12.5 and shows as "12.5kg";
                    // text that is not a number makes Double.valueOf throw NumberFormatException.
                    showWeight(Double.valueOf(data.getStringExtra("text")));
                    break;
            }
        }
    }

    /**
     * Double's string form is used, so 12 shows as "12.0kg"; saveChanges strips "kg" and parses
     * this text back.
     */
    private void showWeight(Double weight) {
        weightText.setText(weight + "kg");
    }

    private void setPedigreeText(String text) {
        pedigreeText.setText(text);
    }

    private void setDogName(String text) {
        dogNameText.setText(text);
    }

    private void bindViews() {
        titleBar = findViewById(R.id.activityPersonalMypetChangeinfo_titlebar);
        avatarView = findViewById(R.id.activityPersonalMypetChangeinfo_avatar_imageview);
        searchIcon = findViewById(R.id.activityPersonalMypetChangeinfo_pedigree_searchIcon);
        pedigreeLabel = findViewById(R.id.activityPersonalMypetChangeinfo_pedigree_imageivew);
        pedigreeLayout = findViewById(R.id.activityPersonalMypetChangeinfo_pedigree_layout);
        pedigreeText = findViewById(R.id.activityPersonalMypetChangeinfo_pedigree_textview);
        dogNameLayout = findViewById(R.id.activityPersonalMypetChangeinfo_name_layout);
        dogNameText = findViewById(R.id.activityPersonalMypetChangeinfo_name_textview);
        typeLayout = findViewById(R.id.activityPersonalMypetChangeinfo_breed_layout);
        typeText = findViewById(R.id.activityPersonalMypetChangeinfo_breed_textview);
        femaleRadio = findViewById(R.id.activityPersonalMypetChangeinfo_female_radioButton);
        maleRadio = findViewById(R.id.activityPersonalMypetChangeinfo_male_radioButton);
        weightLayout = findViewById(R.id.activityPersonalMypetChangeinfo_weight_layout);
        weightText = findViewById(R.id.activityPersonalMypetChangeinfo_weight_textview);
        birthdayLayout = findViewById(R.id.activityPersonalMypetChangeinfo_birthday_layout);
        birthdayText = findViewById(R.id.activityPersonalMypetChangeinfo_birthday_textview);
        homeDateLayout = findViewById(R.id.activityPersonalMypetChangeinfo_homedate_layout);
        homeDateText = findViewById(R.id.activityPersonalMypetChangeinfo_homedate_textview);
        btnFirst = findViewById(R.id.item_petinfo_contact_btnFirst);
        btnSecond = findViewById(R.id.item_petinfo_contact_btnSecond);
        btnThird = findViewById(R.id.item_petinfo_contact_btnThird);
    }

    /**
     * Builds the update from the views. Each field whose text differs from petModel is copied into
     * the model and sets isChanged, while a placeholder text clears the field without counting as
     * a change. Example: baseline weight 12.0 and a view showing "12.5kg" parse to 12.5, which
     * differs, so the model's weight becomes 12.5 and isChanged becomes true.
     */
    private void saveChanges() {
        boolean isChanged = false;

        // Male checked maps to 1 and anything else to 0, matching the code initData reads.
        Integer sex = maleRadio.isChecked() ? 1 : 0;

        // A picked avatar always counts as a change; it is written to the app's image cache path
        // and sent as the file part.
        if (avatarBitmap != null) {
            isChanged = true;
            avatarFile = BitmapUtils.saveBitmapToFile(avatarBitmap, AppConfig.IMAGE_CACHE_DIR, AppConfig.IMAGE_FILE_NAME);
        }

        // The placeholder clears the number in the model without setting isChanged.
        if (pedigreeText.getText().toString().equals(getString(R.string.input_pedigree_number))) {
            petModel.setPedigreeNum(null);
        } else if (!pedigreeText.getText().toString().equals(petModel.getPedigreeNum())) {
            isChanged = true;
            petModel.setPedigreeNum(pedigreeText.getText().toString());
        }

        if (!dogNameText.getText().toString().equals(petModel.getDogName())) {
            isChanged = true;
            petModel.setDogName(dogNameText.getText().toString());
        }

        if (!typeText.getText().toString().equals(petModel.getTypeName())) {
            isChanged = true;
            petModel.setTypeName(typeText.getText().toString());
            // The breed code goes with the new name; both come from the same breed picker result.
            petModel.setDogType(dogCode);
        }

        // The boxed Integer is compared with equals, so values are compared rather than
        // references.
        if (!sex.equals(petModel.getSex())) {
            isChanged = true;
            petModel.setSex(sex);
        }

        if (weightText.getText().toString().equals(getString(R.string.input_weight))) {
            petModel.setWeight(null);
        } else if (!Double.valueOf(weightText.getText().toString().replace("kg", "").trim()).equals(petModel.getWeight())) {
            isChanged = true;
            petModel.setWeight(Double.valueOf(weightText.getText().toString().replace("kg", "").trim()));
        }

        // Dates are compared as yyyy-MM-dd text against the baseline millis formatted the same
        // way. A baseline of 0 from initData formats to the epoch date, so a picked date counts as
        // a change. The picked value reaches the model through the Str field set by the picker
        // listener, not here.
        if (birthdayText.getText().toString().equals(getString(R.string.input_birthday))) {
            petModel.setDogBirthdayStr(null);
        } else if (!birthdayText.getText().toString().equals(dateFormat.format(new Date(petModel.getDogBirthday())))) {
            isChanged = true;
        }

        if (homeDateText.getText().toString().equals(getString(R.string.input_get_home_date))) {
            petModel.setGetHomeDateStr(null);
        } else if (!homeDateText.getText().toString().equals(dateFormat.format(new Date(petModel.getGetHomeDate())))) {
            isChanged = true;
        }

        if (isChanged) {
            _uiObject.showLoading();
            // The avatar part is null when no bitmap was picked; the multipart media type's
            // boundary is built from the current time in milliseconds.
            ApiWrapper.getChangePetInfo(this, avatarFile != null ? RequestBody.create(MediaType.parse("multipart/form-data; boundary=----------" + System.currentTimeMillis()), avatarFile) : null, petModel).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onSuccess(BaseModel<String> response) {
                    _uiObject.hideLoading();
                    ToastUtils.showCenter(PersonalMyPetChangeInformationActivity.this.getResources().getString(R.string.submited));

                    // Result 1 tells the caller the save went through; on failure the result is
                    // set to cancelled and the screen still closes.
                    PersonalMyPetChangeInformationActivity.this.setResult(1);
                    PersonalMyPetChangeInformationActivity.super.finish();
                }

                @Override
                public void onFailure(Throwable e, int code, String errorMsg, BaseModel<String> response) {
                    _uiObject.hideLoading();

                    PersonalMyPetChangeInformationActivity.this.setResult(RESULT_CANCELED);
                    PersonalMyPetChangeInformationActivity.super.finish();

                    ToastUtils.showCenter(errorMsg);
                }

            });
        } else {
            // When no field differs, nothing is sent; a toast is shown and the screen closes with
            // whatever result was set earlier.
            ToastUtils.showCenter("当前信息未更改改");
            super.finish();
        }
    }

    /**
     * Opens the birthday picker. Its listener stores the picker's labelled parts joined together
     * in the model's DogBirthdayStr, strips the 年, 月 and 日 markers, and shows the result as
     * yyyy-MM-dd; for example "2020年", "3月", "5日" show as 2020-03-05.
     */
    private void showBirthdayDialog() {
        if (birthdayDialog == null) {
            birthdayDialog = new DatePickerDialog(mContext, "爱宠生日", new DatePickerDialog.DateSelectListener() {
                @Override
                public void onDateSelected(String year, String month, String day) {
                    PersonalMyPetChangeInformationActivity.this.petModel.setDogBirthdayStr(year + month + day);
                    year = year.replace("年", "");
                    month = month.replace("月", "");
                    day = day.replace("日", "");
                    // Only values below 10 are padded, so "3" becomes "03" and "12" stays as it
                    // is.
                    month = Integer.parseInt(month) < 10 ? "0" + month : month;
                    day = Integer.parseInt(day) < 10 ? "0" + day : day;
                    String date = year + "-" + month + "-" + day;
                    PersonalMyPetChangeInformationActivity.this.birthdayText.setText(date);
                }
            });
        }

        // The stored string is split at the positions of the R.string.date_year, date_month and
        // date_day markers, each part keeping its marker, to preselect the dialog; an empty string
        // opens it without a selection.
        String date = petModel.getDogBirthdayStr();
        if (TextUtils.isEmpty(date)) {
            birthdayDialog.showWithSelection(birthdayText, "", "", "");
        } else {
            String year = date.substring(0, date.indexOf(mContext.getString(R.string.date_year)) + 1);
            String month = date.substring(date.indexOf(mContext.getString(R.string.date_year)) + 1, date.indexOf(mContext.getString(R.string.date_month)) + 1);
            String day = date.substring(date.indexOf(mContext.getString(R.string.date_month)) + 1, date.indexOf(mContext.getString(R.string.date_day)) + 1);
            birthdayDialog.showWithSelection(birthdayText, year, month, day);
        }
    }

    /**
     * Mirrors showBirthdayDialog for the date the pet came home, writing GetHomeDateStr in the
     * model and the text of homeDateText.
     */
    private void showHomeDateDialog() {
        if (homeDateDialog == null) {
            homeDateDialog = new DatePickerDialog(mContext, "到家时间", new DatePickerDialog.DateSelectListener() {
                @Override
                public void onDateSelected(String year, String month, String day) {
                    PersonalMyPetChangeInformationActivity.this.petModel.setGetHomeDateStr(year + month + day);
                    year = year.replace("年", "");
                    month = month.replace("月", "");
                    day = day.replace("日", "");
                    month = Integer.parseInt(month) < 10 ? "0" + month : month;
                    day = Integer.parseInt(day) < 10 ? "0" + day : day;
                    String date = year + "-" + month + "-" + day;
                    PersonalMyPetChangeInformationActivity.this.homeDateText.setText(date);
                }
            });
        }

        String date = petModel.getGetHomeDateStr();
        if (TextUtils.isEmpty(date)) {
            homeDateDialog.showWithSelection(homeDateText, "", "", "");
        } else {
            String year = date.substring(0, date.indexOf(mContext.getString(R.string.date_year)) + 1);
            String month = date.substring(date.indexOf(mContext.getString(R.string.date_year)) + 1, date.indexOf(mContext.getString(R.string.date_month)) + 1);
            String day = date.substring(date.indexOf(mContext.getString(R.string.date_month)) + 1, date.indexOf(mContext.getString(R.string.date_day)) + 1);
            homeDateDialog.showWithSelection(homeDateText, year, month, day);
        }
    }

    /**
     * 根据血统证编号查询
     */
    public void queryDogInfo() {
        // The query uses the text currently shown in the pedigree row; empty text stops with a
        // toast before any request.
        final String pedigreeNoStr = pedigreeText.getText().toString();
        if (TextUtils.isEmpty(pedigreeNoStr)) {
            ToastUtils.showCenter("请输入查询信息");
            return;
        }

        _uiObject.showLoading();
        ApiWrapper.getNewHomePageDogInfo(mContext, pedigreeNoStr, "").subscribe(new BaseSubscriber<NewHomePageDogInfoModel>() {
            @Override
            public void onSuccess(BaseModel<NewHomePageDogInfoModel> response) {
                _uiObject.hideLoading();
                // When the dog is found, its detail screen opens by id; a null response or null
                // data shows a not-found toast instead.
                if (response != null && response.getData() != null) {
                    Intent intent = new Intent(mContext, HomePageDogInfoActivity.class);
                    intent.putExtra("dogId", response.getData().getId());
                    startActivity(intent);
                } else {
                    ToastUtils.showCenter("暂无此犬只信息");
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<NewHomePageDogInfoModel> response) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }
        });

    }
}
