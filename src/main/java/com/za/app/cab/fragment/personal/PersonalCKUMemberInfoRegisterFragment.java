/*
 * A two-step registration form's first step: text fields, a personal/company radio pair, a region
 * row that opens an address picker, and a submit button. initViews binds every view that
 * setListeners and the handlers use, so it must run before them, and initData must run before any
 * click or visibility change because those go through the cast host activity. Choosing a region
 * writes the province, city and area into areaText joined by spaces. showAreaPicker splits that
 * same text on spaces to preselect the picker. Submit only asks the host activity to show step 1,
 * and radio changes swap the two buttons' drawables by hand.
 */
package com.za.app.cab.fragment.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalApplyCKUMemberActivity;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.personal.PersonalAreaModel;
import com.za.app.cab.pojo.personal.PersonalCityModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.za.app.cab.ui.dialog.AddressPickerDialog;

/**
 * Hooks the radio group's check changes so the two radio buttons' drawables can be swapped by
 * hand.
 */
public class PersonalCKUMemberInfoRegisterFragment extends BaseFragment
        implements RadioGroup.OnCheckedChangeListener {

    private TextView titleText;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText emailEdit;
    private RadioButton personalRadio;
    private RadioButton companyRadio;
    private RadioGroup typeGroup;
    private RelativeLayout areaLayout;
    private TextView areaText;
    private ImageView imageView;
    private EditText codeEdit;
    private EditText remarkEdit;
    private Button submitButton;
    /**
     * Set in initData by casting the host activity; submit clicks and onHiddenChanged go through
     * it, so both need initData to have run.
     */
    private PersonalApplyCKUMemberActivity activity;
    /**
     * Created on first use by initAreaDialog and reused for every later pick.
     */
    private AddressPickerDialog areaDialog;

    /**
     * Builds the picker only once; its listener writes the chosen region straight into areaText.
     */
    private void initAreaDialog() {
        if (areaDialog == null) {
            areaDialog = new AddressPickerDialog(getActivity(), new AddressPickerDialog.AddressSelectListener() {
                @Override
                public void onAddressSelected(PersonalProvinceModel provinceModel, PersonalCityModel cityModel,
                                           PersonalAreaModel areaModel) {
                    // Joins the levels with single spaces, skipping null ones: province "A", city
                    // "B", area "C" gives "A B C". A null city with an area present gives "A C",
                    // and a null province leaves a leading space, as in " B C". showAreaPicker
                    // splits on the same separator.
                    String result = "";
                    if (provinceModel != null)
                        result = provinceModel.getProvince();
                    if (cityModel != null)
                        result += " " + cityModel.getCity();
                    if (areaModel != null)
                        result += " " + areaModel.getArea();
                    areaText.setText(result);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        /* Init variables. */
        activity = (PersonalApplyCKUMemberActivity) getActivity();
    }


    @Override
    public void setListeners() {
        super.setListeners();
        // Checked before the group listener is attached two lines below, so this initial check
        // does not reach onCheckedChanged; the matching drawables are already set in initViews.
        personalRadio.setChecked(true);
        submitButton.setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        areaLayout.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText = (TextView) rootView.findViewById(R.id.item_subject);
        nameEdit = (EditText) rootView.findViewById(R.id.item_name);
        phoneEdit = (EditText) rootView.findViewById(R.id.item_phone);
        addressEdit = (EditText) rootView.findViewById(R.id.item_address);
        emailEdit = (EditText) rootView.findViewById(R.id.item_email);
        personalRadio = (RadioButton) rootView.findViewById(R.id.radio_personal);
        // Starting drawables match the personal option being the checked one.
        personalRadio.setButtonDrawable(R.drawable.shape_radio_checked_box);

        companyRadio = (RadioButton) rootView.findViewById(R.id.radio_company);
        companyRadio.setButtonDrawable(R.drawable.shape_radio_unchecked_box);

        typeGroup = (RadioGroup) rootView.findViewById(R.id.rg_type);
        areaLayout = (RelativeLayout) rootView.findViewById(R.id.item_region_layout);
        areaText = (TextView) rootView.findViewById(R.id.item_region);
        imageView = (ImageView) rootView.findViewById(R.id.item_example);
        codeEdit = (EditText) rootView.findViewById(R.id.item_code);
        remarkEdit = (EditText) rootView.findViewById(R.id.item_remark);
        submitButton = (Button) rootView.findViewById(R.id.item_register);
    }

    @Override
    public void onViewClick(View view, int id) {
        super.onViewClick(view, id);
        switch (id) {
            case R.id.item_register:
                // The form fields are not read here; the click only hands control back to the host
                // activity.
                activity.showStep(1);
                break;
            case R.id.item_region_layout:
                showAreaPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_personal_ckumember_info_register;
    }


    public void showAreaPicker() {
        /* Hide soft keyboard. */
        try {
            // getCurrentFocus may return null when no view has focus. The resulting exception is
            // caught and printed, so the picker still opens.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guarantees areaDialog is non-null before it is used below.
        initAreaDialog();
        String location = areaText.getText().toString();
        // When the region text is empty, all three slots stay null and the picker gets no
        // preselection. Otherwise "A B C" splits into ["A", "B", "C"].
        String[] locations = new String[3];
        if (!TextUtils.isEmpty(location)) {
            locations = location.split(" ");
        }
        areaDialog.showWithAreaSelection(areaText, locations[0], locations[1], locations[2]);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Keeps the checked option on the resource id used here for the checked state and resets
        // the other to the unchecked drawable.
        switch (checkedId) {
            case R.id.radio_personal:
                personalRadio.setButtonDrawable(2131231783);
                companyRadio.setButtonDrawable(R.drawable.shape_radio_unchecked_box);
                break;
            case R.id.radio_company:
                personalRadio.setButtonDrawable(R.drawable.shape_radio_unchecked_box);
                companyRadio.setButtonDrawable(2131231783);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every visibility change, both hiding and showing, and resets the host's title.
        activity.updateTitle(getResources().getString(R.string.get_ckumem_pay), 12, 4, 9);
    }
}
