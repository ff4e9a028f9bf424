/*
 * Wraps Glide image loading behind static helpers. Every load overload and loadCircle funnel into
 * display. display falls back to defaultConfig, then picks a GIF, bitmap or drawable request from
 * the config and applies crop, animation, transformation, caching, priority, signature, thumbnail
 * and placeholder settings. It attaches the callback through attachListener and lastly calls
 * loadIntoTarget. The shared configs are built once in the static block, and callers that pass
 * them share the same instances. preload, adjustHeight and isCached work on Glide directly for
 * warming, resizing views and checking the disk cache.
 */
package com.app.cab.utils.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.StringSignature;
import com.za.app.cab.R;
import com.app.cab.utils.UrlCacheKey;

import java.io.File;

public class ImageLoadUtils {

    /**
     * No config is passed, so display substitutes defaultConfig; failures are not reported because
     * there is no callback.
     */
    public static void load(ImageView view, String url) {
        display(view.getContext(), view, url, null, null, false, null, false);
    }

    public static void load(ImageView view, File file) {
        display(view.getContext(), view, file, null, null, false, null, false);
    }

    public static void load(ImageView view, Integer resourceId) {
        display(view.getContext(), view, resourceId, null, null, false, null, false);
    }
    public static void load(ImageView view, String url, ImageLoadConfig config, ImageLoadCallback callback) {
        display(view.getContext(), view, url, config, callback, false, null, false);
    }

    /**
     * consumeError is what the listener returns from onException; true tells Glide the failure was
     * handled, so the target's own failure handling does not run.
     */
    public static void load(ImageView view, String url, ImageLoadConfig config, ImageLoadCallback callback, boolean consumeError) {
        display(view.getContext(), view, url, config, callback, consumeError, null, false);
    }

    /**
     * The transformation takes effect only when the config leads display into its drawable branch;
     * the GIF and bitmap branches ignore it.
     */
    public static void load(final ImageView view, String url, BitmapTransformation transformation) {
        display(view.getContext(), view, url, defaultConfig, null, false, transformation, false);
    }

    /**
     * With isCircle, CenterCrop runs before the given transformation. With matchParent, the view
     * height is rescaled to the bitmap's aspect ratio on success. The view is made visible on
     * success only; on failure its visibility is left as it was.
     */
    public static void load(final ImageView view, String url, BitmapTransformation transformation, boolean isCircle, final boolean matchParent) {
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (matchParent && bitmap != null) {
                    ViewGroup.LayoutParams params = adjustHeight(bitmap, view);

                    view.setLayoutParams(params);
                }
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed() {
            }
        };

        display(view.getContext(), view, url, defaultConfig, callback, false, transformation, isCircle);
    }

    public static void load(final ImageView view, File file, BitmapTransformation transformation) {
        display(view.getContext(), view, file, defaultConfig, null, false, transformation, false);
    }

    public static void load(ImageView view, Integer resourceId, ImageLoadConfig config, ImageLoadCallback callback) {
        display(view.getContext(), view, resourceId, config, callback, false, null, false);
    }

    public static void load(final ImageView view, Integer resourceId, BitmapTransformation transformation) {
        display(view.getContext(), view, resourceId, defaultConfig, null, false, transformation, false);
    }

    /**
     * Same as the url overload with callback, but for a drawable resource id.
     */
    public static void load(final ImageView view, Integer resourceId, BitmapTransformation transformation, boolean isCircle, final boolean matchParent) {

        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (matchParent && bitmap != null) {
                    ViewGroup.LayoutParams params = adjustHeight(bitmap, view);

                    view.setLayoutParams(params);
                }
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed() {

            }
        };
        display(view.getContext(), view, resourceId, defaultConfig, callback, false, transformation, isCircle);
    }

    /**
     * Shared, publicly reassignable configs. defaultConfig uses crop type 2 (fitCenter), no
     * cross-fade (dontAnimate), the default image as placeholder and error, RESULT disk caching
     * and HIGH priority.
     */
    public static ImageLoadConfig defaultConfig;

    public static ImageLoadConfig noCacheConfig;

    /**
     * Like defaultConfig but without crop type or cross-fade settings, so those keep the builder's
     * defaults.
     */
    public static ImageLoadConfig fallbackConfig;

    static {
        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setCropType(2);
        builder.setCrossFade(false);
        builder.setPlaceHolderResId(R.mipmap.ic_default_image);
        builder.setErrorResId(R.mipmap.ic_default_image);
        builder.setDiskCacheStrategy(ImageLoadConfig.DiskCache.RESULT);
        builder.setPriority(ImageLoadConfig.LoadPriority.HIGH);
        defaultConfig = builder.build();

        builder = new ImageLoadConfig.Builder();
        builder.setPlaceHolderResId(R.mipmap.ic_default_image);
        builder.setErrorResId(R.mipmap.ic_default_image);
        builder.setDiskCacheStrategy(ImageLoadConfig.DiskCache.RESULT);
        builder.setPriority(ImageLoadConfig.LoadPriority.HIGH);
        fallbackConfig = builder.build();

        builder = new ImageLoadConfig.Builder();
        builder.setDiskCacheStrategy(ImageLoadConfig.DiskCache.RESULT);
        builder.setAsGif(true);
        builder.setPriority(ImageLoadConfig.LoadPriority.HIGH);
        builder.build();

        // Identical to defaultConfig except that disk caching is NONE.
        builder = new ImageLoadConfig.Builder();
        builder.setCropType(2);
        builder.setCrossFade(false);
        builder.setPlaceHolderResId(R.mipmap.ic_default_image);
        builder.setErrorResId(R.mipmap.ic_default_image);
        builder.setDiskCacheStrategy(ImageLoadConfig.DiskCache.NONE);
        builder.setPriority(ImageLoadConfig.LoadPriority.HIGH);
        noCacheConfig = builder.build();
    }

    public static void preload(Context context, Object source, final ImageLoadCallback callback) {
        // The listener below only reports failures. Success reaches the callback through the
        // object passed to the later into(...) call. Either way a null callback is skipped.
        BitmapTypeRequest<Object> bitmapRequest = Glide.with(context).load(source).asBitmap();
        // RESULT caches the decoded, transformed bitmap rather than the source bytes, and
        // dontAnimate avoids any fade for a bitmap that is not shown here.
        bitmapRequest.diskCacheStrategy(DiskCacheStrategy.RESULT);
        bitmapRequest.dontAnimate();
        bitmapRequest.listener(new RequestListener<Object, Bitmap>() {
            @Override
            public boolean onException(Exception e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
                // Returning false lets Glide continue its normal failure path, so the target also
                // sees the error.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        });
        // SimpleTarget is created without a size, so the bitmap is requested at its original
        // dimensions.
        bitmapRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
                if (callback != null) {
                    callback.onLoadSuccess(resource);
                }
            }
        });
    }

    /**
     * Starts from noCacheConfig (no disk cache, fitCenter, default placeholder) and forces the
     * bitmap branch of display; no transformation or callback is passed.
     */
    public static void loadCircle(ImageView imageView, String url) {
        Context ctx = imageView.getContext();
        ImageLoadConfig.Builder builder = ImageLoadConfig.parseBuilder(noCacheConfig);
        builder.setAsBitmap(true);
        ImageLoadConfig config = builder.build();

        display(ctx, imageView, url, config, null, false, null, false);
    }

    private static void display(Context context, ImageView imageView, Object source, ImageLoadConfig config,
                                ImageLoadCallback callback, boolean consumeError,
                                BitmapTransformation transformation, boolean isCircle) {

        // A null config means defaultConfig, so the config getters below never run on null.
        config = config == null ? defaultConfig : config;

        try {
            GenericRequestBuilder request;
            // asGif is checked before asBitmap, so a config with both set loads as a GIF. Crop
            // type 1 means centerCrop and 2 means fitCenter; any other value applies no crop.
            if (config.isAsGif()) {
                GifTypeRequest requestBuilder = Glide.with(context).load(source).asGif();
                request = requestBuilder;
                if (config.getCropType() == 1) {
                    requestBuilder.centerCrop();
                }
                else if (config.getCropType() == 2) {
                    requestBuilder.fitCenter();
                }

                if (config.isCrossFade()) {
                    requestBuilder.crossFade();
                } else {
                    requestBuilder.dontAnimate();
                }
            } else if (config.isAsBitmap()) {
                BitmapTypeRequest bitmapBuilder = Glide.with(context).load(source).asBitmap();
                request = bitmapBuilder;
                if (config.getCropType() == 1) {
                    bitmapBuilder.centerCrop();
                }
                else if (config.getCropType() == 2) {
                    bitmapBuilder.fitCenter();
                }
            } else {
                DrawableTypeRequest drawableRequestBuilder = Glide.with(context).load(source);

                if (config.getCropType() == 1) {
                    drawableRequestBuilder.centerCrop();
                }
                else if (config.getCropType() == 2) {
                    drawableRequestBuilder.fitCenter();
                }

                if (config.isCrossFade()) {
                    drawableRequestBuilder.crossFade();
                } else {
                    drawableRequestBuilder.dontAnimate();
                }

                if (transformation != null) {
                    // Transformations run in array order, so for a circle the image is first
                    // center-cropped to the view's bounds and then given to the supplied
                    // transformation.
                    if (isCircle) {
                        drawableRequestBuilder.transform(new BitmapTransformation[]{
                                new CenterCrop(context), transformation});
                    } else {
                        drawableRequestBuilder.transform(new BitmapTransformation[]{transformation});
                    }
                }
                request = drawableRequestBuilder;
            }

            if (request == null) {
                return;
            }

            // isSkipMemoryCache is always applied, even when false.
            request.skipMemoryCache(config.isSkipMemoryCache());
            if (config.getDiskCache() != null) {
                request.diskCacheStrategy(config.getDiskCache().getStrategy());
            }
            if (config.getPriority() != null) {
                request.priority(config.getPriority().getPriority());
            }

            // Without an explicit signature, source.toString() becomes the cache signature, e.g. a
            // resource id of 2131 gives "2131" and a url gives the url text.
            if (config.getSignature() != null) {
                request.signature(new StringSignature(config.getSignature()));
            } else {
                request.signature(new StringSignature(source.toString()));
            }

            // An animator object takes precedence over an animation resource id; only one of them
            // is applied.
            if (config.getAnimator() != null) {
                request.animate(config.getAnimator());
            } else if (config.getAnimResId() != null) {
                request.animate(config.getAnimResId().intValue());
            }

            // A positive thumbnail size multiplier wins over a thumbnail url; the url is loaded as
            // a separate request only when the multiplier is 0 or less.
            if (config.getThumbnail() > 0f) {
                request.thumbnail(config.getThumbnail());
            } else if (config.getThumbnailUrl() != null) {
                request.thumbnail(Glide.with(context).load(config.getThumbnailUrl()));
            }

            if (config.getPlaceHolderResId() != null) {
                request.placeholder(config.getPlaceHolderResId().intValue());
            }
            if (config.getErrorResId() != null) {
                request.error(config.getErrorResId().intValue());
            }

            // The callback gets attached and the target gets applied whether or not an override
            // size is set.
            if (config.getOverrideSize() != null) {
                config.getOverrideSize().getWidth();
            }
            // The listener is attached before loadIntoTarget, which is always the final call
            // on the request.
            if (callback != null) {
                attachListener(request, callback, consumeError);
            }

            loadIntoTarget(request, config, imageView);
        } catch (Exception e) {
            if (imageView != null && config.getPlaceHolderResId() != null) {
                imageView.setImageResource(config.getPlaceHolderResId());
            }
            if (callback != null) {
                callback.onLoadFailed();
            }
        }

    }

    /**
     * The first non-null target wins in the order simple, view, notification, app widget; the
     * ImageView receives the image only when the config has none of these.
     */
    private static void loadIntoTarget(GenericRequestBuilder request, ImageLoadConfig config, ImageView imageView) {
        if (config.getSimpleTarget() != null) {
            request.into(config.getSimpleTarget());
        } else if (config.getViewTarget() != null) {
            request.into(config.getViewTarget());
        } else if (config.getNotificationTarget() != null) {
            request.into(config.getNotificationTarget());
        } else if (config.getAppWidgetTarget() != null) {
            request.into(config.getAppWidgetTarget());
        } else {
            request.into(imageView);
        }
    }

    private static void attachListener(GenericRequestBuilder request, final ImageLoadCallback callback, final boolean consumeError) {
        request.listener(new RequestListener() {

            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                if (e != null) {
                    // Exceptions whose message is exactly "divide by zero" are not reported to the
                    // callback, though consumeError is still returned for them.
                    if (!"divide by zero".equals(e.getMessage())) {
                        callback.onLoadFailed();
                    }
                } else {
                    callback.onLoadFailed();
                }
                return consumeError;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Bitmaps are unwrapped from Bitmap, BitmapDrawable or GlideBitmapDrawable
                // results; any other resource type, such as a GIF drawable, reaches onLoadSuccess
                // as null.
                Bitmap bitmap = null;
                if (resource instanceof Bitmap) {
                    bitmap = (Bitmap) resource;
                    callback.onLoadSuccess(bitmap);
                } else if (resource instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) resource).getBitmap();
                    callback.onLoadSuccess(bitmap);
                } else if (resource instanceof GlideBitmapDrawable) {
                    bitmap = ((GlideBitmapDrawable) resource).getBitmap();
                    callback.onLoadSuccess(bitmap);
                } else {
                    callback.onLoadSuccess(null);
                }
                // Returning false lets Glide still deliver the resource to the target after the
                // callback has run.
                return false;
            }
        });
    }

    // Scales the view height so the bitmap keeps its aspect ratio at the view's width
    public static ViewGroup.LayoutParams adjustHeight(Bitmap bitmap, ImageView view) {
        int width = bitmap.getWidth();

        // The two 0.1 factors cancel, so ratio is view width over bitmap width: view 1080 and
        // bitmap 540x300 give ratio 2.0.
        float ratio = (float) (view.getWidth() * 0.1) / (float) (width * 0.1);

        // Continuing the example, 300 * 2.0 gives a height of 600. A view not yet laid out has
        // width 0, which yields height 0.
        int h = (int) (bitmap.getHeight() * ratio);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view's existing LayoutParams object is modified and returned; callers then pass it
        // to setLayoutParams to trigger relayout.
        params.height = h;
        return params;
    }

    public static boolean isCached(Context context, String url) {
        // Opens Glide's photo cache directory, passing 262144000 as the disk cache size, and looks
        // up a UrlCacheKey built from the url with an empty signature. The result is true only
        // when an entry exists under that exact key.
        return DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), 262144000)
                .get(new UrlCacheKey(url, EmptySignature.obtain())) != null;
    }

}
