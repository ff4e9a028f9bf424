/*
 * Hosts the sold-dog list fragment under a title bar. The bar's right button toggles a select
 * flag, relabels itself between select and cancel, and redraws the fragment's list. updateTotal
 * shows a count passed in from outside.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.fragment.NoThoroughDogInformationFragment;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * The member's sold dogs (NoThoroughDogInformationFragment) with their count; the title bar's
 * right button switches the list into and out of select mode.
 */
public class PersonalMyPetActivity extends BaseActivity {

    /**
     * Starts false; the right title button flips it and isEditMode returns it.
     */
    public boolean isSelectMode;

    private TextView totalView;
    private TitleBar2ButtonsView titleBar;
    private NoThoroughDogInformationFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_pet);
        totalView = (TextView) findViewById(R.id.tv_total);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.breeder_sold_dogs));
        titleBar.setRightText(getString(R.string.breeder_select));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                isSelectMode = !isSelectMode;
                titleBar.setRightText(getString(isSelectMode ? R.string.cancel : R.string.breeder_select));
                // The fragment may not have built its adapter yet, in which case the redraw is
                // skipped.
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        });
        // After a recreation the fragment manager restores the fragment into fl_container. It is
        // looked up first, and a new one is added only when none exists, so two lists never stack.
        fragment = (NoThoroughDogInformationFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = new NoThoroughDogInformationFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    public boolean isEditMode() {
        return isSelectMode;
    }

    public void updateTotal(String total) {
        // A null or empty total shows as "0": updateTotal("") fills breeder_total with "0", while
        // updateTotal("12") fills it with "12".
        totalView.setText(getString(R.string.breeder_total, TextUtils.isEmpty(total) ? "0" : total));
    }
}
