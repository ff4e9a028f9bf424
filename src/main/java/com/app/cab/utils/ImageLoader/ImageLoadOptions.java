package com.app.cab.utils.ImageLoader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the image's corners, radius in dp (4 when none is given);
 * passed to the ImageLoadUtils.load overloads that take a transformation.
 */
public class ImageLoadOptions extends BitmapTransformation {
    private final float radius;
    private final int radiusDp;

    public ImageLoadOptions(Context context) {
        this(context, 4);
    }

    public ImageLoadOptions(Context context, int radiusDp) {
        // Adapters pass their context before they are bound, when it is still null: Glide's
        // bitmap pool is then taken through the application.
        super(context != null ? context : com.za.app.cab.application.SystemApplication.getInstance());
        this.radiusDp = radiusDp;
        // Adapters build their options before they are bound (their context is still null), so
        // the density comes from the system resources.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "ImageLoadOptions.rounded." + radiusDp;
    }
}
