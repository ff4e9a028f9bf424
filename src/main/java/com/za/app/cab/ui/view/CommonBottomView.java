package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;

/**
 * The main screen's bottom bar with five tabs (breeder home, breeding business, shows, talent
 * training, personal centre). A tap asks MainActivity to switch to that tab; MainActivity then
 * marks the tab through setSelectedIndex.
 */
public class CommonBottomView extends LinearLayout implements View.OnClickListener {
    private static final int[] TAB_IDS = {R.id.tab_breeder, R.id.tab_business, R.id.tab_game,
            R.id.tab_talent, R.id.tab_personal};

    private final View[] tabs = new View[TAB_IDS.length];
    private MainActivity mainActivity;

    public CommonBottomView(Context context) {
        this(context, null);
    }

    public CommonBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_common_bottom, this, true);
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(this);
        }
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Marks tab index as the selected one (0 to 4).
     */
    public void setSelectedIndex(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    /**
     * Shows or hides the talent-training tab.
     */
    public void setTalentButtonVisible(boolean visible) {
        tabs[3].setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i] && mainActivity != null) {
                mainActivity.selectTab(i);
            }
        }
    }
}
