package com.za.app.cab.utils.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.h;
import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.request.g.m;
import com.za.app.cab.R;
import com.app.cab.utils.UrlCacheKey;

import java.io.File;

public class ImageLoadUtils {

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

    public static void load(ImageView view, String url, ImageLoadConfig config, ImageLoadCallback callback, boolean consumeError) {
        display(view.getContext(), view, url, config, callback, consumeError, null, false);
    }

    /**
     * Passing defaultConfig explicitly behaves the same as passing null.
     */
    public static void load(final ImageView view, String url, com.bumptech.glide.load.resource.bitmap.d_2 transformation) {
        display(view.getContext(), view, url, defaultConfig, null, false, transformation, false);
    }

    /**
     * On success the view is made visible, and with matchParent it is first resized to keep the
     * bitmap's aspect ratio. A failure leaves visibility unchanged.
     */
    public static void load(final ImageView view, String url, com.bumptech.glide.load.resource.bitmap.d_2 transformation, boolean isCircle, final boolean matchParent) {
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (matchParent) {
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

    public static void load(final ImageView view, File file, com.bumptech.glide.load.resource.bitmap.d_2 transformation) {
        display(view.getContext(), view, file, defaultConfig, null, false, transformation, false);
    }

    public static void load(ImageView view, Integer resourceId, ImageLoadConfig config, ImageLoadCallback callback) {
        display(view.getContext(), view, resourceId, config, callback, false, null, false);
    }

    public static void load(final ImageView view, Integer resourceId, com.bumptech.glide.load.resource.bitmap.d_2 transformation) {
        display(view.getContext(), view, resourceId, defaultConfig, null, false, transformation, false);
    }

    /**
     * Same success handling as the url variant: an optional aspect-ratio resize, then the view is
     * made visible.
     */
    public static void load(final ImageView view, Integer resourceId, com.bumptech.glide.load.resource.bitmap.d_2 transformation, boolean isCircle, final boolean matchParent) {

        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (matchParent) {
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

    public static ImageLoadConfig defaultConfig;

    public static ImageLoadConfig noCacheConfig;

    public static ImageLoadConfig fallbackConfig;

    static {
        // The static block assigns all shared configs when the class is initialised, so the load
        // overloads never see a null defaultConfig.
        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setCropType(2);
        builder.setCrossFade(false);
        builder.setPlaceHolderResId(R.mipmap.ic_default_image);
        builder.setErrorResId(R.mipmap.ic_default_image);
        builder.setDiskCacheStrategy(ImageLoadConfig.DiskCache.RESULT);
        builder.setPriority(ImageLoadConfig.LoadPriority.HIGH);
        defaultConfig = builder.build();

        // fallbackConfig sets no crop type and no cross-fade setting, unlike defaultConfig.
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

        // This matches defaultConfig except that the disk cache is NONE.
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
        // object passed to the later a(...) call. Either way a null callback is skipped.
        com.bumptech.glide.b_2 bitmapRequest = i.c(context).a(source).h();
        bitmapRequest.a_14(DiskCacheStrategy.RESULT);
        bitmapRequest.c_5();
        bitmapRequest.a_12(new com.bumptech.glide.request.c_2<Object, Bitmap>() {
            @Override
            public boolean a(Exception e, Object model, m<Bitmap> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
                return false;
            }

            @Override
            public boolean a(Bitmap resource, Object model, m<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        });
        bitmapRequest.a(new com.bumptech.glide.request.g.j<Bitmap>() {
            @Override
            public void a(final Bitmap resource, final com.bumptech.glide.request.f.c_2<? super Bitmap> glideAnimation) {
                if (callback != null) {
                    callback.onLoadSuccess(resource);
                }
            }
        });
    }

    /**
     * setAsBitmap routes display() to the bitmap branch unless the config is also flagged as gif.
     * No transformation is passed.
     */
    public static void loadCircle(ImageView imageView, String url) {
        Context ctx = imageView.getContext();
        ImageLoadConfig.Builder builder = ImageLoadConfig.parseBuilder(noCacheConfig);
        builder.setAsBitmap(true);
        ImageLoadConfig config = builder.build();

        display(ctx, imageView, url, config, null, false, null, false);
    }

    /**
     * Builds and starts one load. A null config means defaultConfig. cropType 1 and 2 each pick a
     * crop call; any other value applies none. The transformation and isCircle are honoured only
     * on the drawable branch; the gif and bitmap branches ignore them.
     */
    private static void display(Context context, ImageView imageView, Object source, ImageLoadConfig config,
                                ImageLoadCallback callback, boolean consumeError,
                                com.bumptech.glide.load.resource.bitmap.d_2 transformation, boolean isCircle) {

        config = config == null ? defaultConfig : config;

        try {
            com.bumptech.glide.e_2 request;
            if (config.isAsGif()) {
                h requestBuilder = i.c(context).a(source).i();
                request = requestBuilder;
                if (config.getCropType() == 1) {
                    requestBuilder.e();
                }
                else if (config.getCropType() == 2) {
                    requestBuilder.g();
                }

                if (config.isCrossFade()) {
                    requestBuilder.f();
                } else {
                    requestBuilder.c_5();
                }
            } else if (config.isAsBitmap()) {
                com.bumptech.glide.b_2 bitmapBuilder = i.c(context).a(source).h();
                request = bitmapBuilder;
                if (config.getCropType() == 1) {
                    bitmapBuilder.e();
                }
                else if (config.getCropType() == 2) {
                    bitmapBuilder.f();
                }
            } else {
                com.bumptech.glide.d_2 drawableRequestBuilder = i.c(context).a(source);

                if (config.getCropType() == 1) {
                    drawableRequestBuilder.e();
                }
                else if (config.getCropType() == 2) {
                    drawableRequestBuilder.g();
                }

                if (config.isCrossFade()) {
                    drawableRequestBuilder.f();
                } else {
                    drawableRequestBuilder.c_5();
                }

                if (transformation != null) {
                    if (isCircle) {
                        drawableRequestBuilder.a(new com.bumptech.glide.load.resource.bitmap.d_2[]{
                                new com.bumptech.glide.load.resource.bitmap.e_2(context), transformation});
                    } else {
                        drawableRequestBuilder.a(new com.bumptech.glide.load.resource.bitmap.d_2[]{transformation});
                    }
                }
                request = drawableRequestBuilder;
            }

            if (request == null) {
                return;
            }

            request.a(config.isSkipMemoryCache());
            if (config.getDiskCache() != null) {
                request.a(config.getDiskCache().getStrategy());
            }
            if (config.getPriority() != null) {
                request.a(config.getPriority().getPriority());
            }

            if (config.getSignature() != null) {
                request.a(new com.bumptech.glide.q.b_2(config.getSignature()));
            } else {
                // Without an explicit signature, the source's string form becomes the signature,
                // so different urls or files never share one. A null source throws here and ends
                // in the catch.
                request.a(new com.bumptech.glide.q.b_2(source.toString()));
            }

            // The animator takes precedence over animResId.
            if (config.getAnimator() != null) {
                request.a(config.getAnimator());
            } else if (config.getAnimResId() != null) {
                request.a(config.getAnimResId().intValue());
            }

            // A positive thumbnail value wins, and thumbnailUrl is then ignored.
            if (config.getThumbnail() > 0f) {
                request.a(config.getThumbnail());
            } else if (config.getThumbnailUrl() != null) {
                request.a(i.c(context).a(config.getThumbnailUrl()));
            }

            if (config.getPlaceHolderResId() != null) {
                request.b(config.getPlaceHolderResId().intValue());
            }
            if (config.getErrorResId() != null) {
                request.c(config.getErrorResId().intValue());
            }

            // Only when no override size is set does the callback get attached and the target get
            // applied.
            if (config.getOverrideSize() != null) {
                config.getOverrideSize().getWidth();
            } else {
                // The listener is attached before applyPlaceholder, which is always the final call
                // on the request.
                if (callback != null) {
                    attachListener(request, callback, consumeError);
                }

                applyPlaceholder(request, config, imageView);

            }
        } catch (Exception e) {
            if (imageView != null) {
                imageView.setImageResource(config.getPlaceHolderResId());
            }
        }

    }

    /**
     * Picks the first non-null target in this order: simple, view, notification, app widget. Only
     * when all four are null does it use the ImageView.
     */
    private static void applyPlaceholder(com.bumptech.glide.e_2 request, ImageLoadConfig config, ImageView imageView) {
        if (config.getSimpleTarget() != null) {
            request.a(config.getSimpleTarget());
        } else if (config.getViewTarget() != null) {
            request.a(config.getViewTarget());
        } else if (config.getNotificationTarget() != null) {
            request.a(config.getNotificationTarget());
        } else if (config.getAppWidgetTarget() != null) {
            request.a(config.getAppWidgetTarget());
        } else {
            request.a(imageView);
        }
    }

    private static void attachListener(com.bumptech.glide.e_2 request, final ImageLoadCallback callback, final boolean consumeError) {
        request.a(new com.bumptech.glide.request.c_2() {

            @Override
            public boolean a(Exception e, Object model, m target, boolean isFirstResource) {
                if (e != null) {
                    // A failure whose message is exactly "divide by zero" does not reach
                    // onLoadFailed. consumeError is still returned for it.
                    if (!"divide by zero".equals(e.getMessage())) {
                        callback.onLoadFailed();
                    }
                } else {
                    callback.onLoadFailed();
                }
                // Returns consumeError for every failure, with or without an exception.
                return consumeError;
            }

            @Override
            public boolean a(Object resource, Object model, m target, boolean isFromMemoryCache, boolean isFirstResource) {
                Bitmap bitmap = null;
                if (resource instanceof Bitmap) {
                    bitmap = (Bitmap) resource;
                    callback.onLoadSuccess(bitmap);
                } else if (resource instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) resource).getBitmap();
                    callback.onLoadSuccess(bitmap);
                } else if (resource instanceof j) {
                    bitmap = ((j) resource).b();
                    callback.onLoadSuccess(bitmap);
                } else {
                    // Non-bitmap resources still count as success, so callers must accept a null
                    // bitmap.
                    callback.onLoadSuccess(null);
                }
                return false;
            }
        });
    }

    // Scales the view height so the bitmap keeps its aspect ratio at the view's width
    public static ViewGroup.LayoutParams adjustHeight(Bitmap bitmap, ImageView view) {
        int width = bitmap.getWidth();

        // The two 0.1 factors cancel, so ratio is viewWidth / bitmapWidth. For example, a 1080
        // view and a 540x300 bitmap give a ratio of 2.0 and a height of 600. A view not yet laid
        // out has width 0, which yields height 0.
        float ratio = (float) (view.getWidth() * 0.1) / (float) (width * 0.1);

        int h = (int) (bitmap.getHeight() * ratio);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = h;
        return params;
    }

    /**
     * True only when the lookup for a key built from the url returns a non-null entry.
     */
    public static boolean isCached(Context context, String url) {
        return com.bumptech.glide.load.engine.l.e_2.a(i.b(context), 262144000)
                .a(new UrlCacheKey(url, com.bumptech.glide.q.a_2.a())) != null;
    }

}
