/*
 * Hosts five tabs about one dog, each a fragment in a single container that is switched by hiding
 * and showing instead of replacing. onCreate looks up any tab fragments the fragment manager kept
 * under the tags "dogInfoTab0" to "dogInfoTab4" and builds the tab strip; onStart selects tab 0
 * the first time, and clicks go through onClick to selectTab. fragments, tabViews and currentTab
 * are shared state that selectTab keeps in step, while createFragment decides what each index
 * holds.
 */
package com.za.app.cab.activity.homepage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.cab.utils.Navigator;
import com.app.cab.utils.UrlMapper;
import com.za.app.cab.R;
import com.za.app.cab.fragment.homepage.HomePageCompatriotDogList;
import com.za.app.cab.fragment.homepage.HomePageGeneWebFragment;
import com.za.app.cab.fragment.homepage.HomePagePosterityDogList;
import com.za.app.cab.fragment.homepage.HomePageRaceResultsList;
import com.za.app.cab.fragment.homepage.HomePageWebFragment;
import com.za.app.cab.session.UserManager;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * 犬只档案: the profile of the dog whose id comes in the "dogId" extra. Its tabs are the
 * littermates, the offspring, the show results, the gene certificate and the electronic
 * certificate. A tab's fragment is added when the tab is first chosen and is told it is visible
 * each time it is chosen, which is when the lists load.
 */
public class HomePageDogInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab order matters: indexes 3 and 4 need a login and hold web pages, 0 to 2 hold lists, and
     * fragments and tabViews are sized from this array.
     */
    private static final int[] TAB_TITLES = {R.string.home_tab_compatriot, R.string.home_tab_posterity,
            R.string.home_tab_race_results, R.string.home_tab_gene, R.string.home_tab_certificate};

    private String dogId;
    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    private final TextView[] tabViews = new TextView[TAB_TITLES.length];
    /**
     * Stays -1 until a tab is actually selected; a login redirect from selectTab leaves it
     * unchanged.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_dog_info);
        dogId = getIntent().getStringExtra("dogId");
        // After the activity is recreated, the fragment manager has already re-added the old tab
        // fragments, so they are looked up by tag instead of being created again, which would put
        // duplicates in the container.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("dogInfoTab" + i);
        }

        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.dog_info_title_bar);
        titleBar.setCenterText(getString(R.string.home_dog_info_title));
        titleBar.showLeftButton();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.dog_info_tabs);
        // 16dp converted to pixels, for example 48 px on a screen of density 3.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.home_tab_text));
            // The tag carries the tab index that onClick passes to selectTab.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            tabViews[i] = tab;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first tab is chosen once the screen has started, so its view exists when it is told
        // it is visible.
        if (currentTab == -1) {
            selectTab(0);
        }
    }

    @Override
    public void onClick(View v) {
        selectTab((Integer) v.getTag());
    }

    private void selectTab(int index) {
        // The certificate pages are opened with the user's token, so they need a login.
        if (index >= 3 && !UserManager.getInstance().isLogin()) {
            Navigator.startReactActivityForResult(this, "Login", 16);
            return;
        }
        // One transaction hides every other tab created so far and then either adds or shows the
        // chosen one, so at most one tab is visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.dog_info_container, fragments[index], "dogInfoTab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change at once, so a newly added fragment is attached before it is
        // told below that it is visible.
        transaction.commitNow();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
            if (i != index && fragments[i] != null) {
                // Every other created tab is told it is not visible before the chosen one is told
                // it is.
                fragments[i].setUserVisibleHint(false);
            }
        }
        currentTab = index;
        fragments[index].setUserVisibleHint(true);
    }

    private Fragment createFragment(int index) {
        // Index 4 receives its whole URL through the factory: the ELECTRONIC_CERTIFICATE address
        // followed by the dog id and the session token. The other tabs get only the dog id in
        // their arguments.
        if (index == 4) {
            return HomePageWebFragment.newInstance(UrlMapper.getUrl("ELECTRONIC_CERTIFICATE") + dogId
                    + "&token=" + UserManager.getInstance().getUser().getToken());
        }
        Fragment fragment;
        if (index == 0) {
            fragment = new HomePageCompatriotDogList();
        } else if (index == 1) {
            fragment = new HomePagePosterityDogList();
        } else if (index == 2) {
            fragment = new HomePageRaceResultsList();
        } else {
            // Only index 3 reaches this branch, so fragments[3] is always the gene web fragment
            // that onBackPressed casts to.
            fragment = new HomePageGeneWebFragment();
        }
        Bundle args = new Bundle();
        args.putString("dogId", dogId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through the gene certificate page's own history.
        if (currentTab == 3 && ((HomePageGeneWebFragment) fragments[3]).goBackIfPossible()) {
            return;
        }
        super.onBackPressed();
    }
}
