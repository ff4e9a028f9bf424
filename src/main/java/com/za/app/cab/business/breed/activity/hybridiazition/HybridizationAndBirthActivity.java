/*
 * Hosts a two-tab pager (female first, male second) of listing fragments with a sliding cursor
 * under the tabs. onCreate binds views, builds both fragments and the pager adapter, wires
 * listeners, then sizes the cursor. Tab clicks and swipes both go through the pager's page-change
 * callback, which moves the cursor and records the selected sex. The search button hands that
 * value to the search screen. Results returning from other screens refresh one of the two
 * fragments.
 */
package com.za.app.cab.business.breed.activity.hybridiazition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.fragment.MaleDogBusinessFragment;
import com.za.app.cab.session.UserManager;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class HybridizationAndBirthActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private ViewPager viewPager;
    private LinearLayout infoButton;
    private LinearLayout femaleTab;
    private LinearLayout maleTab;
    private ImageView cursor;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page the cursor currently rests on; moveCursor reads it as the animation's start before
     * overwriting it.
     */
    private int currentPage = 0;
    private MaleDogBusinessFragment femaleFragment = new MaleDogBusinessFragment();
    private MaleDogBusinessFragment maleFragment;
    /**
     * Must match page 0 at start, since it is only updated on a page change; it is sent as the
     * "key" extra to the search screen.
     */
    private String selectedSex = "female";
    private int cursorWidth;
    private int cursorOffset;


    /**
     * Slides the cursor from currentPage to selected; one page step is 2*cursorOffset +
     * cursorWidth + the dp35 dimension. With offset 120, width 200 and dimension 100, the step is
     * 540, so page 0 to 1 animates from 0 to 540 pixels.
     */
    private void moveCursor(int selected) {
        Animation animation = new TranslateAnimation(
                (cursorOffset * 2 + cursorWidth + (int) getResources().getDimension(R.dimen.dp35_res0)) * currentPage,
                (cursorOffset * 2 + cursorWidth + (int) getResources().getDimension(R.dimen.dp35_res0)) * selected,
                0, 0);
        currentPage = selected;
        // Keeps the cursor drawn at its end position; the layout position stays at the first tab,
        // which is why the start is computed from currentPage rather than from zero.
        animation.setFillAfter(true);
        animation.setDuration(300);
        cursor.startAnimation(animation);
    }


    private void bindViews() {
        infoButton = findViewById(R.id.hybridization_info);
        femaleTab = findViewById(R.id.tab_female);
        maleTab = findViewById(R.id.tab_male);
        cursor = findViewById(R.id.cursor);
        titleBar = findViewById(R.id.title_bar);
        viewPager = findViewById(R.id.view_pager);
    }

    private void initCursor() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_hybridizationandbirth);
        cursorWidth = bitmap.getWidth();
        // Centres the cursor within the first tab's half of the width left after two dp35 margins.
        // With screen 1080, dimension 100 and bitmap width 200: (1080 - 200) / 2 = 440, minus 200
        // = 240, halved = 120.
        cursorOffset = ((UserManager.getInstance().getScreenWidth() - (int) getResources().getDimension(R.dimen.dp35_res0) * 2) / 2 - cursorWidth) / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        params.setMargins(cursorOffset, 0, 0, 0);
        cursor.setLayoutParams(params);
    }

    private void initListeners() {
        infoButton.setOnClickListener(this);
        femaleTab.setOnClickListener(this);
        maleTab.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(HybridizationAndBirthActivity.this, HybridizationSearchActivity.class);
                intent.putExtra("key", selectedSex);
                startActivity(intent);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                moveCursor(position);
                if (position == 0) {
                    selectedSex = "female";
                } else {
                    selectedSex = "male";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        titleBar.setCenterText(getResources().getString(R.string.hybridizationAndBirthActivity));
        titleBar.setRightImageResource(R.drawable.icon_search);

        Bundle femaleBundle = new Bundle();
        // Each fragment gets its own "key" argument so the same fragment class serves both tabs.
        femaleBundle.putString("key", "\u6bcd");
        femaleFragment.setArguments(femaleBundle);
        fragments.add(femaleFragment);
        maleFragment = new MaleDogBusinessFragment();
        Bundle maleBundle = new Bundle();
        maleBundle.putString("key", "\u516c");
        maleFragment.setArguments(maleBundle);
        fragments.add(maleFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive, so the field references
        // stay attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        syncFragments();
        // Request code 1 only redraws the female list from its current adapter data.
        if (requestCode == 1) {
            femaleFragment.getAdapter().notifyDataSetChanged();
        }
        // Request 200 with result 1000 resets the male list to its first page and reloads it.
        if (requestCode==200&&resultCode==1000){
            maleFragment.page=1;
            maleFragment.loadData();
        }
    }

    /**
     * instantiateItem returns the fragment the FragmentManager already holds for each position,
     * which can differ from the one created in initView after the activity is recreated.
     */
    private void syncFragments() {
        PagerAdapter adapter = viewPager.getAdapter();
        adapter.startUpdate(viewPager);
        femaleFragment = (MaleDogBusinessFragment) adapter.instantiateItem(viewPager, 0);
        maleFragment = (MaleDogBusinessFragment) adapter.instantiateItem(viewPager, 1);
        // Closes the update bracket opened by startUpdate; instantiateItem must be called between
        // the two.
        adapter.finishUpdate(viewPager);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Forwards the click to VdsAgent before the activity's own handling.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.hybridization_info:
                Intent intent1 = new Intent(mContext, HybridizationInformationActivity.class);
                startActivity(intent1);
                break;
            case R.id.tab_female:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_male:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybridization_and_birth);
        // Views must be bound first because every later step reads these fields; initCursor needs
        // the cursor view's layout params.
        bindViews();
        initView();
        initListeners();
        initCursor();
    }
}
