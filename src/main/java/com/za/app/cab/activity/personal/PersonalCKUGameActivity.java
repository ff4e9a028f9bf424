/*
 * Shows the member's CKU shows under two tabs by swapping one fragment into a single container.
 * Both tab clicks go through onClick to showTab. showTab creates each tab's fragment on first use,
 * keeps it in the fragments array for later switches, replaces the container content with it and
 * recolours the tab labels. The first tab is selected when the activity starts.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.za.app.cab.R;
import com.za.app.cab.fragment.personal.PersonalCKUCurrentGameFragment;
import com.za.app.cab.fragment.personal.PersonalCKUHistoryGameFragment;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * The member's CKU shows, in two tabs: the current shows and a month's history.
 */
public class PersonalCKUGameActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Parallel arrays indexed by tab: index 0 is the current shows, index 1 the history.
     */
    private final TextView[] tabs = new TextView[2];
    private final Fragment[] fragments = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_cku_game);
        TitleBar2ButtonsView titleBar = findViewById(R.id.cku_game_title_bar);
        titleBar.setCenterText("我的赛事");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        tabs[0] = findViewById(R.id.tv_cku_game_tab_first);
        tabs[1] = findViewById(R.id.tv_cku_game_tab_second);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Finds the clicked label by identity; a view that is not one of the tabs matches nothing
        // and changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Fragments are built lazily and then reused, so the history list is not created until its
        // tab is first opened.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new PersonalCKUCurrentGameFragment() : new PersonalCKUHistoryGameFragment();
        }
        // The replace runs on every click, including a click on the tab already shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.cku_game_container, fragments[index])
                .commit();
        for (int i = 0; i < tabs.length; i++) {
            // The selected label gets c_D51C38 and every other label gets c_9AA3AE.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.c_D51C38 : R.color.c_9AA3AE));
        }
    }
}
