/*
 * The membership payment step: two tab labels each fill three price labels with fixed values, an
 * agreement checkbox turns the pay button on or off, and a link opens the agreement screen.
 * initViews binds the views that initData and setListeners then use, so it must come first.
 * initData refreshes the host title and opens on the second tab. selectedTab remembers the active
 * tab so reselecting it leaves the selection states alone. The pay button only shows a centered
 * toast.
 */
package com.za.app.cab.fragment.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalApplyCKUMemberActivity;
import com.za.app.cab.activity.personal.PersonalCKUMemberAgreementActivity;
import com.za.app.cab.fragment.BaseFragment;
import com.app.cab.utils.ToastUtils;

/**
 * Listens to the agreement checkbox so its checked state can drive whether the pay button is
 * enabled.
 */
public class PersonalCKUMemberPaymentFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener {

    private TextView labelText;
    private LinearLayout firstTabLayout;
    private LinearLayout secondTabLayout;
    private TextView firstTabText;
    private TextView secondTabText;
    private LinearLayout optionLayout1;
    private ImageView image1;
    private TextView priceText1;
    private LinearLayout optionLayout2;
    private ImageView image2;
    private TextView priceText2;
    private LinearLayout optionLayout3;
    private TextView priceText3;
    private CheckBox agreeCheckBox;
    private TextView agreementText;
    private Button payButton;
    /**
     * Starts at -1, meaning no tab, so the first selectTab call with 0 or 1 always takes effect.
     */
    private int selectedTab = -1;

    @Override
    public void onViewClick(View view, int id) {
        super.onViewClick(view, id);
        switch (id) {
            // The click ids are the tab text views registered in setListeners, not their enclosing
            // layouts.
            case R.id.item_section_first:
                selectTab(0);
                // Prices are rewritten on every click, even when selectTab left the tab unchanged:
                // the first tab shows 100, 200, 300.
                setPrices("100", "200", "300");
                break;
            case R.id.item_section_second:
                // The second tab shows 200, 300, 500, the same values initData applies.
                selectTab(1);
                setPrices("200", "300", "500");
                break;
            case R.id.item_pay_now:
                ToastUtils.showCenter("");
                break;
            case R.id.item_agreement:
                // Opens the agreement screen from the host activity; this screen stays underneath.
                Intent intent = new Intent(getBaseActivity(), PersonalCKUMemberAgreementActivity.class);
                getBaseActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        ((PersonalApplyCKUMemberActivity) getActivity()).updateTitle(getResources().getString(R.string.get_ckumem_payment), 12, 4, 9);
        String info = getActivity().getResources().getString(R.string.check_ckumem_info);
        agreeCheckBox.setText(info);
        // Opens on the second tab. Because selectedTab is still -1, the selection states are
        // applied.
        selectTab(1);
        setPrices("200", "300", "500");
    }

    @Override
    public void setListeners() {
        super.setListeners();
        firstTabText.setOnClickListener(this);
        secondTabText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        // Until the box is first toggled, the pay button keeps whatever enabled state the layout
        // gives it.
        agreeCheckBox.setOnCheckedChangeListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        agreementText = (TextView) rootView.findViewById(R.id.item_agreement);
        firstTabLayout = (LinearLayout) rootView.findViewById(R.id.layout_section_first);
        labelText = (TextView) rootView.findViewById(R.id.item_section_label);
        secondTabLayout = (LinearLayout) rootView.findViewById(R.id.layout_section_second);
        firstTabText = (TextView) rootView.findViewById(R.id.item_section_first);
        secondTabText = (TextView) rootView.findViewById(R.id.item_section_second);
        optionLayout1 = (LinearLayout) rootView.findViewById(R.id.layout_option_first);
        agreeCheckBox = (CheckBox) rootView.findViewById(R.id.item_agree_now);
        optionLayout2 = (LinearLayout) rootView.findViewById(R.id.layout_option_second);
        priceText1 = (TextView) rootView.findViewById(R.id.item_price_1);
        optionLayout3 = (LinearLayout) rootView.findViewById(R.id.layout_option_third);
        priceText2 = (TextView) rootView.findViewById(R.id.item_price_2);
        priceText3 = (TextView) rootView.findViewById(R.id.item_price_3);
        image1 = (ImageView) rootView.findViewById(R.id.item_wx_image);
        image2 = (ImageView) rootView.findViewById(R.id.item_af_image);
        payButton = (Button) rootView.findViewById(R.id.item_pay_now);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_personal_ckumember_payment;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // The pay button's enabled state always follows the checkbox after a change.
        updatePayButton(isChecked);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((PersonalApplyCKUMemberActivity) getActivity()).updateTitle(getResources().getString(R.string.get_ckumem_payment), 12, 4, 9);
    }

    /**
     * Equivalent to payButton.setEnabled(enable).
     */
    private void updatePayButton(boolean enable) {
        if (enable) {
            payButton.setEnabled(true);
        } else {
            payButton.setEnabled(false);
        }
    }

    /**
     * Acts only for 0 or 1 and only when that tab is not already selected. With selectedTab 1,
     * selectTab(1) does nothing, and selectTab(0) flips both labels' selected states. Any other
     * value is ignored.
     */
    private void selectTab(int type) {
        if (type == 0 && selectedTab != 0) {
            firstTabText.setSelected(true);
            secondTabText.setSelected(false);
            selectedTab = 0;
        } else if (type == 1 && selectedTab != 1) {
            firstTabText.setSelected(false);
            secondTabText.setSelected(true);
            selectedTab = 1;
        }
    }


    /**
     * Fills the three price labels in order; the option layouts and images are left untouched.
     */
    private void setPrices(String price1, String price2, String price3) {
        priceText1.setText(price1);
        priceText2.setText(price2);
        priceText3.setText(price3);
    }
}
