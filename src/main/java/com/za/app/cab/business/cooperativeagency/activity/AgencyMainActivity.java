/*
 * Switches between two fragments that live in one container. Both are added once and then shown or
 * hidden, never replaced, so each keeps its state while hidden. On recreation the fragments are
 * found again by tag. Tab highlighting follows whichever fragment is visible. A new Intent to this
 * running activity always brings the workbench forward.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.fragment.MineFragment;
import com.za.app.cab.business.cooperativeagency.fragment.WGFragment;
import com.za.lib.ui.kit.BaseActivity;

/**
 * Home of the cooperating agency (after the organization login): the workbench (WGFragment) and
 * the agency's own page (MineFragment), switched by the bottom bar. Coming back here (e.g. after
 * a payment) shows the workbench.
 */
public class AgencyMainActivity extends BaseActivity implements View.OnClickListener {

    private TextView workbenchTab;
    private TextView mineTab;
    private WGFragment workbenchFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_main);
        workbenchTab = findViewById(R.id.tv_agency_tab_workbench);
        mineTab = findViewById(R.id.tv_agency_tab_mine);
        workbenchTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        // On the first creation both fragments are added under fixed tags, with the workbench
        // showing and the mine page hidden.
        if (savedInstanceState == null) {
            workbenchFragment = new WGFragment();
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.agency_fragment_container, workbenchFragment, "agency_workbench")
                    .add(R.id.agency_fragment_container, mineFragment, "agency_mine")
                    .hide(mineFragment)
                    .commit();
            selectTab(workbenchTab);
        } else {
            // After recreation the FragmentManager has already restored both fragments. They are
            // looked up by the tags used above instead of being created again, which would stack
            // duplicates in the container.
            workbenchFragment = (WGFragment) getSupportFragmentManager().findFragmentByTag("agency_workbench");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("agency_mine");
            // The highlighted tab follows the restored visibility, so the page showing before
            // recreation stays selected.
            selectTab(mineFragment.isHidden() ? workbenchTab : mineTab);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new Intent lands on the workbench, whichever tab was showing.
        showFragment(workbenchFragment, workbenchTab);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_agency_tab_workbench) {
            showFragment(workbenchFragment, workbenchTab);
        } else if (v.getId() == R.id.tv_agency_tab_mine) {
            showFragment(mineFragment, mineTab);
        }
    }

    private void showFragment(Fragment fragment, TextView tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With exactly two fragments, the one to hide is always the other one. Showing the
        // already-visible fragment just hides the hidden one again.
        transaction.hide(fragment == workbenchFragment ? mineFragment : workbenchFragment);
        transaction.show(fragment);
        transaction.commit();
        selectTab(tab);
    }

    private void selectTab(TextView tab) {
        workbenchTab.setSelected(tab == workbenchTab);
        mineTab.setSelected(tab == mineTab);
        // The selected tab gets c_D51C38 and the other gets c_9AA3AE, so exactly one tab is
        // highlighted at a time.
        workbenchTab.setTextColor(ContextCompat.getColor(this, tab == workbenchTab ? R.color.c_D51C38 : R.color.c_9AA3AE));
        mineTab.setTextColor(ContextCompat.getColor(this, tab == mineTab ? R.color.c_D51C38 : R.color.c_9AA3AE));
    }
}
