/*
 * Supplies ConvenientBanner pages that each hold one image loaded by Glide with centre crop.
 * createView builds the view and keeps it in imageView, which UpdateUI fills, so createView must
 * run before UpdateUI on each holder. createImageView is shared with BannerViewHolder2.
 */
package com.za.app.cab.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.za.app.cab.ui.view.roundimageveiw.Round_RoundImageView;

/**
 * Banner page showing one image loaded from a URL, optionally with rounded corners.
 */
public class BannerViewHolder implements Holder<String> {
    private final boolean rounded;
    private final int radiusDp;
    private ImageView imageView;

    public BannerViewHolder() {
        this(false, 0);
    }

    /**
     * radiusDp is the corner radius in dp, used when rounded is true.
     */
    public BannerViewHolder(boolean rounded, int radiusDp) {
        this.rounded = rounded;
        this.radiusDp = radiusDp;
    }

    @Override
    public View createView(Context context) {
        imageView = createImageView(context, rounded, radiusDp);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    static ImageView createImageView(Context context, boolean rounded, int radiusDp) {
        Round_RoundImageView view = new Round_RoundImageView(context);
        // Converts dp to pixels by screen density, so 8 dp at density 3.0 gives a 24 px radius;
        // without rounding the radius is 0.
        view.setRadius(rounded ? radiusDp * context.getResources().getDisplayMetrics().density : 0);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
