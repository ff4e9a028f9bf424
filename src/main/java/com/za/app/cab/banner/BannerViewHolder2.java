package com.za.app.cab.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * Banner page showing one drawable resource, optionally with rounded corners.
 */
public class BannerViewHolder2 implements Holder<Integer> {
    private final boolean rounded;
    private final int radiusDp;
    private ImageView imageView;

    /**
     * radiusDp is the corner radius in dp, used when rounded is true.
     */
    public BannerViewHolder2(boolean rounded, int radiusDp) {
        this.rounded = rounded;
        this.radiusDp = radiusDp;
    }

    @Override
    public View createView(Context context) {
        imageView = BannerViewHolder.createImageView(context, rounded, radiusDp);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer drawableRes) {
        imageView.setImageResource(drawableRes);
    }
}
