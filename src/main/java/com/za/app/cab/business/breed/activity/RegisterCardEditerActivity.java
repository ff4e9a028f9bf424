/*
 * Lets the user edit the English name and coat colour on a newborn dog registration card. Card
 * details arrive as string extras; the id, colour flag and English name seed a
 * BirthPaperEditorBean that later becomes the request body, while the others are only displayed.
 * Tapping the colour row loads the breed's coat colours into parallel name and code lists and
 * builds a picker that writes the chosen name's code back into the bean. Submitting copies the
 * trimmed name from the edit box into the bean, sends it, and closes the screen on success.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.BirthPaperEditorBean;
import com.za.app.cab.business.breed.bean.DogHairColorModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.app.cab.utils.UrlMapper;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记卡修改页面
 *
 */
public class RegisterCardEditerActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private TextView cardNumberText;
    private TextView statusText;
    private EditText dogNameEdit;
    private TextView genderText;
    private LinearLayout colorLayout;
    private TextView colorText;
    private TextView breedText;
    private TextView submitText;
    private TextView batchNumText;
    private TextView breederText;

    private SchoolPickerDialog colorDialog;

    /**
     * Request body built up across initData, the colour picker and submit. Fields the user never
     * touches are sent back as received.
     */
    private BirthPaperEditorBean editorBean;
    /**
     * Index-aligned with colorCodes: the name at position i belongs to the code at position i.
     */
    private List<String> colorNames;
    private List<String> colorCodes;

    /**
     * Breed value from the intent, used only as the argument of the coat colour request.
     */
    private String breed;
    /**
     * Set only inside the success callback, so a failed load leaves it false and the next tap
     * retries the request.
     */
    private boolean colorLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_card_editer);
        bindViews();
        initData();
        initListener();
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.registerTitleBar);
        colorLayout = (LinearLayout) findViewById(R.id.colorLayout);
        cardNumberText = (TextView) findViewById(R.id.cardNumberText);
        statusText = (TextView) findViewById(R.id.statusText);
        dogNameEdit = (EditText) findViewById(R.id.dogNameEdit);
        genderText = (TextView) findViewById(R.id.genderText);
        colorText = (TextView) findViewById(R.id.colorText);
        breedText = (TextView) findViewById(R.id.breedText);
        submitText = (TextView) findViewById(R.id.submitText);
        batchNumText = (TextView) findViewById(R.id.batchNumText);
        breederText = (TextView) findViewById(R.id.breederText);
    }

    private void initData() {
        editorBean = new BirthPaperEditorBean();
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String dogGender = intent.getStringExtra("dogGender");
        String dogEnName = intent.getStringExtra("dogEnName");
        String colorFlag = intent.getStringExtra("colorFlag");
        breed = intent.getStringExtra("dogBreed");
        String serialId = intent.getStringExtra("birthCerRegCode");
        String businessState = intent.getStringExtra("businessState");
        String dogBreedName = intent.getStringExtra("dogBreedName");
        String batchNum = intent.getStringExtra("sameBatchNum");
        String breeder = intent.getStringExtra("breeder");

        editorBean.setId(id);
        editorBean.setColorFlag(colorFlag);
        editorBean.setDogEnName(dogEnName);

        // Status colour mapping: "已通过" is green, "已注销" or "未通过" is red, and any other state is
        // blue. businessState must be present, because equals is called on it directly.
        if (businessState.equals("已通过")) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.green_new_0));
        } else if (businessState.equals("已注销") || businessState.equals("未通过")) {
            statusText.setTextColor(mContext.getResources().getColor(R.color.red_new_0));
        } else {
            statusText.setTextColor(mContext.getResources().getColor(R.color.blue_new));
        }
        genderText.setText(CommonUtils.getGenderText(dogGender));
        // At first the colour row shows the raw colorFlag extra. After a pick it shows the Chinese
        // name, while the bean holds the matching code.
        colorText.setText(colorFlag);
        cardNumberText.setText("新生犬登记卡编号：" + serialId);
        dogNameEdit.setText(dogEnName);
        breedText.setText(dogBreedName);
        statusText.setText(businessState);
        batchNumText.setText(batchNum);
        breederText.setText(breeder);
    }

    private void initListener() {
        titleBar.setCenterText("信息修改");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent showCaseIntent = new Intent(RegisterCardEditerActivity.this, WebViewActivity.class);
                // Opens the application notes page in WebViewActivity, using the URL mapped to
                // "NEW_BORN_REG_URL" and mode 2.
                showCaseIntent.putExtra("url", UrlMapper.getUrl("NEW_BORN_REG_URL"));
                showCaseIntent.putExtra("mode", 2);
                startActivity(showCaseIntent);
            }
        });
        // Html.fromHtml renders the label underlined and split over two lines by the br tag.
        titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"));
        submitText.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.colorLayout:
                if (!colorLoaded) {
                    ApiWrapper.getDogHairColor(this, breed).subscribe(new BaseSubscriber<List<DogHairColorModel>>() {
                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<DogHairColorModel>> bean) {
                            ToastUtils.showCenter(msg);
                        }

                        @Override
                        public void onSuccess(BaseModel<List<DogHairColorModel>> bean) {
                            List<DogHairColorModel> data = bean.getData();
                            colorLoaded = true;
                            colorNames = new ArrayList<>();
                            colorCodes = new ArrayList<>();
                            // Builds both lists in one pass so they stay aligned. For example,
                            // data [A, B] gives names [A's Chinese mark, B's Chinese mark] and
                            // codes [A's code, B's code].
                            for (int i = 0; i < data.size(); i++) {
                                colorNames.add(data.get(i).getDogColorMarkCn());
                                colorCodes.add(data.get(i).getDogColorMarkCode());
                            }
                            colorDialog = new SchoolPickerDialog(mContext, new SchoolPickerDialog.SchoolSelectListener() {
                                @Override
                                public void onSelected(String value) {
                                    colorText.setText(value);
                                    // indexOf returns the first match, so duplicate names resolve
                                    // to the first code. A value missing from the list still
                                    // updates the text but leaves the bean's colour flag
                                    // unchanged.
                                    int position = colorNames.indexOf(value);
                                    if (position != -1) {
                                        editorBean.setColorFlag(colorCodes.get(position));
                                    }
                                }
                            }, colorNames);
                            colorDialog.setTitle("毛色");
                        }
                    });
                }
                // The picker is shown only once a successful load has built it. The colour text
                // view and its current text are passed as arguments.
                if (colorDialog != null) {
                    colorDialog.show(colorText, colorText.getText().toString());
                }
                break;
            case R.id.submitText:
                // The name is taken from the edit box at submit time and trimmed; no emptiness
                // check happens before sending.
                editorBean.setDogEnName(dogNameEdit.getText().toString().trim());
                ApiWrapper.getBirthPaperChange(mContext, editorBean).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> bean) {
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> bean) {
                        // On success a "修改成功" toast is shown and the screen closes. On failure the
                        // server message is shown and the screen stays open for another attempt.
                        ToastUtils.showCenter("修改成功");
                        finish();
                    }
                });
                break;
        }
    }
}
