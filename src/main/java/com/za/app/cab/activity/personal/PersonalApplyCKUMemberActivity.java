package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.za.app.cab.R;
import com.za.app.cab.fragment.personal.PersonalCKUMemberInfoRegisterFragment;
import com.za.app.cab.fragment.personal.PersonalCKUMemberPaymentFragment;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Applying for CKU membership in two steps: the member information form (step 0), then the
 * payment with the agreement (step 1). The steps are shown and hidden; the payment step's title
 * is set by the steps themselves when they are shown or hidden.
 */
public class PersonalApplyCKUMemberActivity extends SwipeBackActivity {

    private TitleBar2ButtonsView titleBar;
    private final Fragment[] steps = new Fragment[2];
    private int currentStep = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_apply_cku_member);
        titleBar = findViewById(R.id.apply_cku_member_title_bar);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                if (currentStep == 1) {
                    showStep(0);
                } else {
                    finish();
                }
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        updateTitle(getString(R.string.pay_apply_member_step_one), 12, 4, 9);
        if (savedInstanceState != null) {
            for (int i = 0; i < steps.length; i++) {
                steps[i] = getSupportFragmentManager().findFragmentByTag("step" + i);
                if (steps[i] != null && !steps[i].isHidden()) {
                    currentStep = i;
                }
            }
        }
        showStep(0);
    }

    /**
     * Shows step 0 (information) or 1 (payment).
     */
    public void showStep(int step) {
        if (step == currentStep) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (steps[step] == null) {
            steps[step] = step == 0 ? new PersonalCKUMemberInfoRegisterFragment() : new PersonalCKUMemberPaymentFragment();
            transaction.add(R.id.apply_cku_member_container, steps[step], "step" + step);
        } else {
            transaction.show(steps[step]);
        }
        if (currentStep >= 0) {
            transaction.hide(steps[currentStep]);
        }
        transaction.commit();
        currentStep = step;
    }

    /**
     * Sets the title; the characters from start to end are drawn at sizeSp.
     */
    public void updateTitle(String title, int sizeSp, int start, int end) {
        SpannableString text = new SpannableString(title);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleBar.setCenterText(text);
    }
}
