/*
 * Shows three full-screen images in a ViewPager built from PAGES. A page listener shows the start
 * button only on the last page. Clicking it records that the first run is over, in both the
 * preferences and UserManager, and then replaces this screen with MainActivity.
 */
package com.za.app.cab.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.cab.utils.PrefsUtils;
import com.za.app.cab.R;
import com.za.app.cab.session.UserManager;
import com.za.lib.ui.kit.BaseActivity;

/**
 * 引导页: shown by the splash on the first run. The pages are swiped through; the button on the
 * last page ends the first run and opens the main screen.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Page order and count come from this array; adding an image adds a page and moves the page
     * where the button appears.
     */
    private static final int[] PAGES = {R.drawable.home_guide_1, R.drawable.home_guide_2, R.drawable.home_guide_3};

    private TextView startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        startButton = (TextView) findViewById(R.id.guide_start);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // its key only by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(GuideActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                // The page is added to the container here; destroyItem removes the same view when
                // the pager drops it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last index (2 with three pages) shows the button. This fires on page
                // changes but not for the initial page, so before any swipe the button's
                // visibility is whatever the layout sets.
                startButton.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored preference and the in-memory UserManager flag are both updated, so
                // the persisted state and the running session agree.
                PrefsUtils.putBoolean(mContext, "firstRun", false);
                UserManager.getInstance().setFirstRun(false);
                startActivity(new Intent(mContext, MainActivity.class));
                // Finishing keeps the guide off the back stack, so back from MainActivity does not
                // return here.
                finish();
            }
        });
    }
}
