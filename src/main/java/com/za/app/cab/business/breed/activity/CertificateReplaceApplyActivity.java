/*
 * Collects the details for a pedigree-certificate reissue application, posts them, and then opens
 * the confirmation screen with the id the server returns. Each pick and text input is written into
 * one CertificateReplaceApplyBean. The breed comes back from PersonalMypetHotActivity through
 * onActivityResult, fur colour, birthday and association come from dialogs, and gender follows the
 * radio group. The fur-colour request sends the breed code chosen earlier, and the organization
 * list is only requested once an area has been chosen. On submit the inputs are checked against
 * the empty string, copied into the bean with the user token, and sent.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.activity.personal.PersonalMypetHotActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.CertificateOrgModel;
import com.za.app.cab.business.breed.bean.CertificateReplaceApplyBean;
import com.za.app.cab.business.breed.bean.DogHairColorModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalAreaModel;
import com.za.app.cab.pojo.personal.PersonalCityModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.za.app.cab.ui.dialog.AddressPickerDialog;
import com.za.app.cab.ui.dialog.DatePickerDialog;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 血统证书补发申请
 */
public class CertificateReplaceApplyActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private Button dogSelectButton;
    private TextView dogBreedText;
    private LinearLayout dogInfoLayout;
    private RelativeLayout furColorLayout;
    private ImageView dogPhotoView;
    private TextView furColorText;
    private RadioGroup genderGroup;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private EditText overseasPedigreeInput;
    private EditText chipInput;
    private EditText dogNameInput;
    private RelativeLayout birthdayLayout;
    private ImageView birthdayArrow;
    private TextView birthdayText;
    private RelativeLayout associationLayout;
    private ImageView associationArrow;
    private TextView associationText;
    private TextView submitButton;

    /**
     * Holds the raw picker output with the year, month and day suffixes still attached, and is
     * used only to preselect the date dialog when it reopens; the bean gets the dashed form
     * instead.
     */
    private String birthdayValue;
    private DatePickerDialog birthdayDialog;
    private SchoolPickerDialog furColorDialog;
    private SchoolPickerDialog associationDialog;

    /**
     * Rebuilt on each fur-colour response, in step with furColorCodes: a colour name's index in
     * this list is the index of its code in the other.
     */
    private List<String> furColorNames = new ArrayList<>();//所有毛色的集合名字
    private List<String> furColorCodes = new ArrayList<>();//所有毛色的集合code值
    /**
     * Loaded once from a string array resource; the code stored for an entry is the text after its
     * last dash, as worked out in showAssociationPicker.
     */
    private List<String> associationNames;//所属机构名字

    private String selectedFurColor;
    /**
     * dogBreedCode is set only in onActivityResult, so it stays null until a breed has been
     * picked, and it is sent as is to the fur-colour request.
     */
    private String associationCode, dogBreedCode;
    private CertificateReplaceApplyBean applyBean;
    private String selectedFurColorCode;
    /**
     * 1 for male and 2 for female; it starts at 1 whatever the radio group shows, and is copied
     * into the bean as a string only at submit.
     */
    private int dogGender = 1;

    private RelativeLayout areaLayout, orgLayout;
    private AddressPickerDialog areaDialog;
    private TextView areaText, orgText;
    /**
     * Province of the last area pick; it starts empty, so the first pick with a non-empty province
     * also clears the organization.
     */
    private String selectedProvinceName = "";
    /**
     * Set from the organization picker and cleared to null when the area's province changes.
     */
    private String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_replace_apply);
        // Loaded before any click can open the association picker, which reads this list directly.
        associationNames = Arrays.asList(mContext.getResources().getStringArray(R.array.cms_dog_breed_users));
        // One bean serves the whole screen: every picker and the submit path write into it, and
        // this same object is passed to the confirm screen.
        applyBean = new CertificateReplaceApplyBean();
        bindViews();
        initView();
        initListener();
    }

    private void initListener() {
        dogSelectButton.setOnClickListener(this);
        furColorLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        associationLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The left button closes the screen; the right button opens the application notice in
        // WebViewActivity with mode 2.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", AppConfig.CERTIFICATE_REPLACE_NOTICE_URL);
                intent.putExtra("mode", 2);
                mContext.startActivity(intent);
            }
        });
        // Only the two known radio ids change the value; any other id keeps the previous gender.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == maleRadio.getId()) {
                    dogGender = 1;
                } else if (checkedId == femaleRadio.getId()) {
                    dogGender = 2;
                }
            }
        });
    }

    /**
     * The area and organization rows get their click listeners here rather than in initListener,
     * and both are handled in onClick.
     */
    private void initView() {
        orgLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_back));
        titleBar.setCenterText(getString(R.string.title_certificate_replace_apply));
        // The right label is HTML, underlined and split over two lines by the br tag.
        titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means a breed was picked. It is also passed up with setResult(1) so this
        // screen's own caller sees it, and request code 1 matches the breed-picker launch in
        // onClick.
        if (resultCode == 1) {
            setResult(1);
            if (requestCode == 1) {
                dogInfoLayout.setVisibility(View.VISIBLE);
                // Shows the info block and stores the code both in dogBreedCode, for the
                // fur-colour request, and in the bean.
                dogBreedText.setText(data.getStringExtra("dogname"));
                dogBreedCode = data.getStringExtra("dogcode");
                applyBean.setDogBreed(dogBreedCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_area:
                // Built once and reused, so its listener keeps writing to the same area and
                // organization views.
                if (areaDialog == null) {
                    areaDialog = new AddressPickerDialog(this, new AddressPickerDialog.AddressSelectListener() {
                        @Override
                        public void onAddressSelected(PersonalProvinceModel provinceModel, PersonalCityModel cityModel, PersonalAreaModel areaModel) {
                            // The organization is reset only when the province changes.
                            // The area text is updated on every pick.
                            areaText.setText(provinceModel.getProvince() + " " + cityModel.getCity());
                            if (!selectedProvinceName.equals(provinceModel.getProvince())) {
                                orgText.setText("");
                                orgId = null;
                                selectedProvinceName = provinceModel.getProvince();
                            }
                        }
                    }, true);
                }
                // The area text doubles as the dialog's current selection. The placeholder opens
                // it with nothing preselected; otherwise the text is split on the space the
                // listener wrote, so "A B" preselects province A and city B.
                String areaStr = areaText.getText().toString();
                if ("请选择".equals(areaStr)) {
                    areaDialog.showWithSelection(areaText, "", "");
                } else {
                    String[] provance_city = areaStr.split(" ");
                    areaDialog.showWithSelection(areaText, provance_city[0], provance_city[1]);
                }
                break;
            case R.id.rl_org:
                // Organizations are requested only once the area holds at least two
                // space-separated parts. Only the province part is sent. A failed request shows
                // its message.
                String[] split = areaText.getText().toString().trim().split(" ");
                if (split.length > 1) {
                    ApiWrapper.getCertificateOrg(this, split[0]).subscribe(new BaseSubscriber<List<CertificateOrgModel>>() {
                        @Override
                        public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<CertificateOrgModel>> model) {
                            ToastUtils.showCenter(message);
                        }

                        @Override
                        public void onSuccess(BaseModel<List<CertificateOrgModel>> model) {
                            // Names and ids are kept as parallel lists so the name chosen in the
                            // dialog maps back to its id by index; a new dialog is built for each
                            // response.
                            List<CertificateOrgModel> data = model.getData();
                            List<String> names = new ArrayList<>();//所有机构的名字
                            List<String> ids = new ArrayList<>();//所有机构的id
                            names.clear();
                            ids.clear();
                            for (int i = 0; i < data.size(); i++) {
                                CertificateOrgModel certificateOrgModel = data.get(i);
                                String name = certificateOrgModel.getName();
                                String code = certificateOrgModel.getId();
                                names.add(name);
                                ids.add(code);
                            }
                            SchoolPickerDialog orgDialog = new SchoolPickerDialog(CertificateReplaceApplyActivity.this, new SchoolPickerDialog.SchoolSelectListener() {
                                @Override
                                public void onSelected(String str) {
                                    orgText.setText(str);
                                    // If two organizations share a name, indexOf returns the first
                                    // match, so the first one's id is stored.
                                    int index = names.indexOf(str);
                                    orgId = ids.get(index);
                                }
                            }, names);
                            // The current organization text is passed to the dialog as its
                            // preselection.
                            orgDialog.show(orgLayout, orgText.getText().toString().trim());
                        }
                    });

                }
                break;
            // Launches the breed picker with request code 1 so onActivityResult can recognise its
            // result.
            case R.id.btn_selectAgain://重选犬种
                Intent intent = new Intent(mContext, PersonalMypetHotActivity.class);
                intent.putExtra("dogtype", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_fur_color://毛色
                // Colours depend on the breed, so dogBreedCode from the breed picker is sent. Each
                // response clears and refills the shared colour lists and builds a new dialog over
                // them.
                ApiWrapper.getDogHairColor(this, dogBreedCode).subscribe(new BaseSubscriber<List<DogHairColorModel>>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<DogHairColorModel>> model) {
                        ToastUtils.showCenter(message);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<DogHairColorModel>> model) {
                        furColorNames.clear();
                        furColorCodes.clear();
                        List<DogHairColorModel> data = model.getData();
                        for (int i = 0; i < data.size(); i++) {
                            furColorNames.add(data.get(i).getDogColorMarkCn());
                            furColorCodes.add(data.get(i).getDogColorMarkCode());
                        }
                        furColorDialog = new SchoolPickerDialog(CertificateReplaceApplyActivity.this.mContext, new SchoolPickerDialog.SchoolSelectListener() {
                            @Override
                            public void onSelected(String str) {
                                selectedFurColor = str;
                                furColorText.setText(selectedFurColor);
                                int index = furColorNames.indexOf(selectedFurColor);
                                // The -1 check leaves the bean's colour code unchanged when the
                                // chosen name is not in the current list.
                                if (index != -1) {
                                    selectedFurColorCode = furColorCodes.get(index);
                                    applyBean.setDogFurColor(selectedFurColorCode);
                                }
                            }
                        }, furColorNames);
                        furColorDialog.setTitle("毛色");
                        furColorDialog.show(furColorText, "");
                    }
                });
                break;
            case R.id.rl_birthday://日期
                showBirthdayPicker();
                break;
            case R.id.rl_association://所属机构
                showAssociationPicker();
                break;
            case R.id.tv_submitApply://提交申请
                // Each required field is compared with the empty string. Text inputs are trimmed
                // first, while breed, colour, birthday and association are read back from the
                // bean, where the pickers stored them. If any field is empty, the toast is shown
                // instead of sending.
                if (!"".equals(applyBean.getDogBreed()) && !"".equals(overseasPedigreeInput.getText().toString().trim()) && !"".equals(chipInput.getText().toString().trim()) && !"".equals(dogNameInput.getText().toString().trim()) && !"".equals(applyBean.getDogFurColor()) && !"".equals(applyBean.getDogBirthday()) && !"".equals(applyBean.getAssociation())) {
                    // Token, gender and the three text fields are copied into the bean only now,
                    // so edits made after the pickers were used are still sent.
                    applyBean.setToken(UserManager.getInstance().getUser().getToken());
                    applyBean.setDogGender(String.valueOf(this.dogGender));
                    applyBean.setOverseasPedigreeCertified(overseasPedigreeInput.getText().toString().trim());
                    applyBean.setDogChip(chipInput.getText().toString().trim());
                    applyBean.setDogName(dogNameInput.getText().toString().trim());

                    // orgId is not part of the check above, so it carries whatever was last chosen
                    // from the organization picker, or null after a province change.
                    applyBean.setOrgId(orgId);
                    ApiWrapper.postCertificateReplaceApply(this, applyBean).subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable e, int errorCode, String message, BaseModel<String> model) {
                            ToastUtils.showCenter(message);
                        }

                        @Override
                        public void onSuccess(BaseModel<String> model) {
                            // The response data is passed on as shopId, which the confirm screen
                            // uses for its cart and order steps.
                            String shopId = model.getData();
                            Intent certificateReplaceConfimIntent = new Intent(mContext, CertificateReplaceConfimInfoActivity.class);
                            // The bean travels as an extra, and the display names go separately
                            // because the bean holds codes rather than labels.
                            certificateReplaceConfimIntent.putExtra("certificateReplaceApplyBean", applyBean);
                            certificateReplaceConfimIntent.putExtra("dogBreedName", dogBreedText.getText().toString().trim());
                            certificateReplaceConfimIntent.putExtra("hairColor", furColorText.getText().toString().trim());
                            certificateReplaceConfimIntent.putExtra("dogAssociation", associationText.getText().toString().trim());
                            certificateReplaceConfimIntent.putExtra("shopId", shopId);
                            startActivity(certificateReplaceConfimIntent);
                        }
                    });
                } else {
                    ToastUtils.showCenter("亲！您有未选择或未输入的项目，无法提交哦！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run after setContentView and before initView and initListener, which use these views.
     */
    private void bindViews() {
        titleBar = findViewById(R.id.tb_certificate_replace_title);
        dogSelectButton = findViewById(R.id.btn_selectAgain);
        dogBreedText = findViewById(R.id.tv_dogBreed);
        dogInfoLayout = findViewById(R.id.ll_dogInfo);
        furColorLayout = findViewById(R.id.rl_fur_color);
        dogPhotoView = findViewById(R.id.iv_dogPhoto);
        furColorText = findViewById(R.id.tv_fur_color);
        genderGroup = findViewById(R.id.rl_sex);
        maleRadio = findViewById(R.id.rb_male);
        femaleRadio = findViewById(R.id.rb_female);
        overseasPedigreeInput = findViewById(R.id.et_overseasPedigree);
        chipInput = findViewById(R.id.et_chip);
        dogNameInput = findViewById(R.id.et_name);
        birthdayLayout = findViewById(R.id.rl_birthday);
        birthdayArrow = findViewById(R.id.iv_birthdayArrow);
        birthdayText = findViewById(R.id.tv_birthday);
        associationLayout = findViewById(R.id.rl_association);
        associationArrow = findViewById(R.id.iv_associationArrow);
        associationText = findViewById(R.id.tv_association);
        submitButton = findViewById(R.id.tv_submitApply);
        areaLayout = findViewById(R.id.rl_area);
        orgLayout = findViewById(R.id.rl_org);
        areaText = findViewById(R.id.tv_area);
        orgText = findViewById(R.id.tv_org);
    }


    /**
     * 显示所属机构 选择列表
     */
    private void showAssociationPicker() {
        associationDialog = new SchoolPickerDialog(mContext, new SchoolPickerDialog.SchoolSelectListener() {
            @Override
            public void onSelected(String str) {
                associationText.setText(str);
                // Keeps the text after the last dash, so "Name-12" gives "12". With no dash,
                // lastIndexOf returns -1, the start index becomes 0, and the whole string is kept.
                associationCode = str.substring(str.lastIndexOf("-") + 1, str.length());
                applyBean.setAssociation(associationCode);
            }
        }, associationNames);
        associationDialog.setTitle("选择所属机构");
        associationDialog.show(associationText, "");
    }

    /**
     * 出生日期选择列表
     */
    private void showBirthdayPicker() {
        // Built once; later calls reuse it and only change the preselection.
        if (birthdayDialog == null) {
            birthdayDialog = new DatePickerDialog(mContext, "选择出生日期", new DatePickerDialog.DateSelectListener() {
                @Override
                public void onDateSelected(String year, String month, String day) {
                    // Saved with its suffixes before they are stripped below, so the reopen branch
                    // can find the separators again.
                    birthdayValue = year + month + day;

                    year = year.replace("年", "");
                    month = month.replace("月", "");
                    day = day.replace("日", "");
                    // Month and day are zero-padded to two digits: month "3" becomes "03", while
                    // "12" stays as it is. The shown text and the bean value both use
                    // year-month-day joined with dashes.
                    int monthInt = Integer.parseInt(month);
                    month = monthInt < 10 ? "0" + month : month;
                    int dayInt = Integer.parseInt(day);
                    day = dayInt < 10 ? "0" + day : day;
                    String birthformat = year + "-" + month + "-" + day;
                    birthdayText.setText(birthformat);
                    applyBean.setDogBirthday(birthdayText.getText().toString().trim());
                }
            });
        }

        String sendDate = birthdayValue;
        if (TextUtils.isEmpty(sendDate)) {
            birthdayDialog.showWithSelection(birthdayText, "", "", "");
        } else {
            // Splits the saved value at the year, month and day resource strings. Each slice runs
            // to one character past its marker, so each piece keeps its suffix as the dialog
            // supplied it.
            String year = sendDate.substring(0, sendDate.indexOf(mContext.getString(R.string.year)) + 1);
            String month = sendDate.substring(sendDate.indexOf(mContext.getString(R.string.year)) + 1, sendDate.indexOf(mContext.getString(R.string.month)) + 1);
            String day = sendDate.substring(sendDate.indexOf(mContext.getString(R.string.month)) + 1, sendDate.indexOf(mContext.getString(R.string.day)) + 1);
            birthdayDialog.showWithSelection(birthdayText, year, month, day);
        }
    }
}
