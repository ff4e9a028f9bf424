/*
 * Shows a full-screen, swipeable gallery of web pictures in a ViewPager. The extras decide the
 * pages: the "urls" list when present, otherwise a one-page list made from "url", and the pager
 * then opens on the page whose address equals "url". Each page is an ImageView that the adapter
 * builds on demand, loads through ImageLoadUtils and sets to close the screen when tapped.
 */
package com.za.app.cab.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.za.app.cab.R;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer for web pictures: pages through "urls", starting at "url"; a tap closes it.
 */
public class ShowImageFromWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_from_web);
        String url = getIntent().getStringExtra("url");
        List<String> urls = getIntent().getStringArrayListExtra("urls");
        // Without a list, the single "url" becomes the only page, so the pager still has one page;
        // if "url" is also missing, that page holds null.
        if (urls == null) {
            urls = new ArrayList<>();
            urls.add(url);
        }
        // Copied into a final local so the anonymous adapter can read it.
        final List<String> images = urls;
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoadUtils.load(imageView, images.get(position));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // indexOf gives -1 when "url" is not in the list, for example with urls [a, b] and url c;
        // Math.max turns that into 0, so the first page is shown instead.
        pager.setCurrentItem(Math.max(0, images.indexOf(url)));
    }
}
