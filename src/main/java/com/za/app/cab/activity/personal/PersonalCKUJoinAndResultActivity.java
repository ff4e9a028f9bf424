/*
 * Switches one dog's show entry between two fragments in a single container: the entry details at
 * index 0 and the grades at index 1. onCreate picks the starting tab from the "from" extra, and
 * each later tab click goes through showTab. showTab skips the tab already shown, lazily creates
 * the fragment, moves the user-visible hint from the old fragment to the new one, replaces the
 * container and recolours the labels. shownTab records the current tab, so the skip and the hints
 * stay in step.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.za.app.cab.R;
import com.za.app.cab.fragment.personal.PersonalCKUGameApplicationFragment;
import com.za.app.cab.fragment.personal.PersonalCKUGameResultFragment;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * One dog's entry at a show ("ckuNum", "showNum"), in two tabs: the entry details and the grades.
 * "from" is 0 from the current shows (opens on the entry) and 1 from the history (opens on the
 * grades). The tab shown is the fragment's visible page, which starts its request.
 */
public class PersonalCKUJoinAndResultActivity extends SwipeBackActivity implements View.OnClickListener {

    private final TextView[] tabs = new TextView[2];
    private final Fragment[] fragments = new Fragment[2];
    /**
     * -1 means no tab is shown yet, so the first showTab has no previous fragment to hide.
     */
    private int shownTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_cku_join_result);
        TitleBar2ButtonsView titleBar = findViewById(R.id.cku_join_result_title_bar);
        titleBar.setCenterText("赛事详情");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        tabs[0] = findViewById(R.id.tv_cku_join_result_tab_first);
        tabs[1] = findViewById(R.id.tv_cku_join_result_tab_second);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Only a "from" of exactly 1 opens the grades. A missing extra defaults to 0, and any
        // other value also opens the entry tab.
        showTab(getIntent().getIntExtra("from", 0) == 1 ? 1 : 0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Clicking the visible tab again returns here, so its fragment is not replaced and its
        // hint is not toggled a second time.
        if (index == shownTab) {
            return;
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new PersonalCKUGameApplicationFragment() : new PersonalCKUGameResultFragment();
        }
        if (shownTab >= 0) {
            // The previous fragment is marked hidden before the new one is marked visible, so only
            // one fragment holds the visible hint at a time.
            fragments[shownTab].setUserVisibleHint(false);
        }
        fragments[index].setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.cku_join_result_container, fragments[index])
                .commit();
        // This is recorded after the commit call, so the next showTab compares against this tab.
        shownTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.c_D51C38 : R.color.c_9AA3AE));
        }
    }
}
