/*
 * Shows a screen with two tabs over a ViewPager. One fixed list of two titles feeds both the
 * fragment adapter and a MagicIndicator navigator, and ViewPagerHelper binds the two so that
 * swipes and title taps stay in step. onCreate inflates the layout first, because every view is
 * then found by id. initViews finds the views and builds the pager, initListener wires the title
 * bar's back button, and initData sets the centre title. Each page selection posts a string event
 * on the RxBus for any subscriber.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.adapter.DogBloodDnaListFragmentAdapter;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.IndicatorUtil;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.DisplayUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 犬血DNA列表
 */

public class DogBloodDnaListActivity extends SwipeBackActivity {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private SubTitleBar2ButtonsView titleBar;

    private void initViews() {
        titleBar= (SubTitleBar2ButtonsView) findViewById(R.id.title_bar);
        magicIndicator= (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager= (ViewPager) findViewById(R.id.view_pager);
        initPager();
    }

    private void initPager() {
        // The same titles list is passed to the fragment adapter and is also read by the
        // navigator's getCount. That keeps both sides at two pages; adding a tab here changes both
        // counts.
        List<String> titles = new ArrayList<>();
        titles.add("已申请");
        titles.add("待申请");
        DogBloodDnaListFragmentAdapter dogBloodDnaListFragmentAdapter = new DogBloodDnaListFragmentAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(dogBloodDnaListFragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check can only return 0 if titles is null, and it is built just above.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                IndicatorUtil indicatorUtil = new IndicatorUtil(context);
                indicatorUtil.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY gives the line a fixed 70dp width instead of following the title
                // text. The line is 3dp high, lifted 5dp by the Y offset, with 2dp rounded
                // corners.
                indicatorUtil.setLineWidth(UIUtil.dip2px(context, 70));
                indicatorUtil.setLineHeight(UIUtil.dip2px(context, 3));
                indicatorUtil.setYOffset(UIUtil.dip2px(context, 5));
                indicatorUtil.setRoundRadius(UIUtil.dip2px(context, 2));
                indicatorUtil.setColors(Color.parseColor("#4E99FF"), Color.parseColor("#2660FF"));
                return indicatorUtil;

            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Each title gets an equal share of the display width. For example, a 1080 px
                // display with two titles gives 540 px each, and integer division drops any
                // remainder.
                simplePagerTitleView.setWidth(DisplayUtils.getDisplayWidth(context) / titles.size());
                simplePagerTitleView.setNormalColor(Color.parseColor("#757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2E2E"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                // index is captured per title view, so tapping a title sends the pager to that
                // title's own page.
                simplePagerTitleView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        if (Build.VERSION.SDK_INT >= 11 ) {
            // Dividers are shown only between titles, not before the first or after the last.
            commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        // The binding is made after setNavigator, so the indicator follows the pager's scroll and
        // selection callbacks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // This runs before the listener below is added, so the initial page never triggers the
        // RxBus post.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The same string is posted for every selection, with no page index. Subscribers
                // cannot tell from the event which tab was chosen.
                RxBus.getInstance().post("DogBloodDnaList");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        titleBar.setCenterText("DNA管理");



    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // The back button closes the screen, and the right button has no action.
                DogBloodDnaListActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views by id. initListener and initData
        // both use titleBar, which initViews assigns.
        setContentView(R.layout.activity_dog_blood_dna_list);
        initViews();
        initListener();
        initData();
    }

}
