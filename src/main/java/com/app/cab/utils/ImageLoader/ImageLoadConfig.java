/*
 * Holds a fixed set of per-image Glide options that ImageLoadUtils reads through the getters; the
 * class applies none of them itself. Builder collects the settings with chained setters, and build
 * copies them into a new config. parseBuilder goes the other way: a shared base config can be
 * turned back into a builder, adjusted and rebuilt without touching the original. The nested enums
 * map the app's own names onto Glide's DiskCacheStrategy and Priority constants, and OverrideSize
 * carries a requested width.
 */
package com.app.cab.utils.ImageLoader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * How ImageLoadUtils loads one image with Glide: crop, fade, placeholder and error art, caching,
 * priority, signature, animation, thumbnail and target. Built with {@link Builder}; a field left
 * unset keeps Glide's default.
 */
public class ImageLoadConfig {
    /**
     * A plain int, so a builder that never sets it leaves 0, which the getter's rule reads as no
     * crop.
     */
    private final int cropType;
    private final boolean crossFade;
    private final boolean asGif;
    private final boolean asBitmap;
    private final boolean skipMemoryCache;
    /**
     * Boxed so that null can mean no placeholder was set, apart from any real resource id. The
     * same holds for errorResId and animResId.
     */
    private final Integer placeHolderResId;
    private final Integer errorResId;
    /**
     * null when unset, as are priority, signature, animator, thumbnailUrl, overrideSize and all
     * four targets.
     */
    private final DiskCache diskCache;
    private final LoadPriority priority;
    private final String signature;
    private final ViewPropertyAnimation.Animator animator;
    private final Integer animResId;
    /**
     * Size multiplier for a thumbnail request, and 0 when unset.
     */
    private final float thumbnail;
    private final String thumbnailUrl;
    private final OverrideSize overrideSize;
    /**
     * Glide target objects kept exactly as given. parseBuilder hands these same objects to the
     * derived builder.
     */
    private final SimpleTarget simpleTarget;
    private final ViewTarget viewTarget;
    private final NotificationTarget notificationTarget;
    private final AppWidgetTarget appWidgetTarget;

    /**
     * Only build calls this, so every config comes from a Builder. Because each field is copied
     * here, later setter calls on that builder do not change this config.
     */
    private ImageLoadConfig(Builder builder) {
        cropType = builder.cropType;
        crossFade = builder.crossFade;
        asGif = builder.asGif;
        asBitmap = builder.asBitmap;
        skipMemoryCache = builder.skipMemoryCache;
        placeHolderResId = builder.placeHolderResId;
        errorResId = builder.errorResId;
        diskCache = builder.diskCache;
        priority = builder.priority;
        signature = builder.signature;
        animator = builder.animator;
        animResId = builder.animResId;
        thumbnail = builder.thumbnail;
        thumbnailUrl = builder.thumbnailUrl;
        overrideSize = builder.overrideSize;
        simpleTarget = builder.simpleTarget;
        viewTarget = builder.viewTarget;
        notificationTarget = builder.notificationTarget;
        appWidgetTarget = builder.appWidgetTarget;
    }

    /** A builder holding every setting of config, to derive a changed copy. */
    public static Builder parseBuilder(ImageLoadConfig config) {
        // Fields are copied one by one. A field added to the class and the Builder must also be
        // added here and in the constructor, or derived configs lose it.
        Builder builder = new Builder();
        builder.cropType = config.cropType;
        builder.crossFade = config.crossFade;
        builder.asGif = config.asGif;
        builder.asBitmap = config.asBitmap;
        builder.skipMemoryCache = config.skipMemoryCache;
        builder.placeHolderResId = config.placeHolderResId;
        builder.errorResId = config.errorResId;
        builder.diskCache = config.diskCache;
        builder.priority = config.priority;
        builder.signature = config.signature;
        builder.animator = config.animator;
        builder.animResId = config.animResId;
        builder.thumbnail = config.thumbnail;
        builder.thumbnailUrl = config.thumbnailUrl;
        builder.overrideSize = config.overrideSize;
        // References, not copies: the derived config and this one point at the same target and
        // animator objects.
        builder.simpleTarget = config.simpleTarget;
        builder.viewTarget = config.viewTarget;
        builder.notificationTarget = config.notificationTarget;
        builder.appWidgetTarget = config.appWidgetTarget;
        return builder;
    }

    /** 1 is centre crop, 2 is fit centre, anything else no crop. */
    public int getCropType() {
        return cropType;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public Integer getPlaceHolderResId() {
        return placeHolderResId;
    }

    public Integer getErrorResId() {
        return errorResId;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public LoadPriority getPriority() {
        return priority;
    }

    public String getSignature() {
        return signature;
    }

    public ViewPropertyAnimation.Animator getAnimator() {
        return animator;
    }

    public Integer getAnimResId() {
        return animResId;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public OverrideSize getOverrideSize() {
        return overrideSize;
    }

    public SimpleTarget getSimpleTarget() {
        return simpleTarget;
    }

    public ViewTarget getViewTarget() {
        return viewTarget;
    }

    public NotificationTarget getNotificationTarget() {
        return notificationTarget;
    }

    public AppWidgetTarget getAppWidgetTarget() {
        return appWidgetTarget;
    }

    /**
     * Starts with every field at its Java default (false, 0 or null). Each setter stores its value
     * and returns this for chaining, so the last call for a field wins.
     */
    public static class Builder {
        private int cropType;
        private boolean crossFade;
        private boolean asGif;
        private boolean asBitmap;
        private boolean skipMemoryCache;
        private Integer placeHolderResId;
        private Integer errorResId;
        private DiskCache diskCache;
        private LoadPriority priority;
        private String signature;
        private ViewPropertyAnimation.Animator animator;
        private Integer animResId;
        private float thumbnail;
        private String thumbnailUrl;
        private OverrideSize overrideSize;
        private SimpleTarget simpleTarget;
        private ViewTarget viewTarget;
        private NotificationTarget notificationTarget;
        private AppWidgetTarget appWidgetTarget;

        /**
         * Any int is accepted; only 1 and 2 carry a meaning under the getter's rule.
         */
        public Builder setCropType(int cropType) {
            this.cropType = cropType;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setAsGif(boolean asGif) {
            this.asGif = asGif;
            return this;
        }

        public Builder setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        /**
         * Takes an int and stores it boxed. Once set, only a fresh Builder gets the field back to
         * null.
         */
        public Builder setPlaceHolderResId(int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public Builder setPriority(LoadPriority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder setThumbnail(float thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setOverrideSize(OverrideSize overrideSize) {
            this.overrideSize = overrideSize;
            return this;
        }

        public Builder setSimpleTarget(SimpleTarget simpleTarget) {
            this.simpleTarget = simpleTarget;
            return this;
        }

        public Builder setViewTarget(ViewTarget viewTarget) {
            this.viewTarget = viewTarget;
            return this;
        }

        public Builder setNotificationTarget(NotificationTarget notificationTarget) {
            this.notificationTarget = notificationTarget;
            return this;
        }

        public Builder setAppWidgetTarget(AppWidgetTarget appWidgetTarget) {
            this.appWidgetTarget = appWidgetTarget;
            return this;
        }

        /**
         * Can be called more than once; each call gives a separate config holding the builder's
         * current values.
         */
        public ImageLoadConfig build() {
            return new ImageLoadConfig(this);
        }
    }

    /** Glide's disk cache strategies. */
    public enum DiskCache {
        /**
         * Each constant wraps the Glide strategy of the same name, and getStrategy returns it for
         * use in the request.
         */
        NONE(DiskCacheStrategy.NONE),
        SOURCE(DiskCacheStrategy.SOURCE),
        RESULT(DiskCacheStrategy.RESULT),
        ALL(DiskCacheStrategy.ALL);

        private final DiskCacheStrategy strategy;

        DiskCache(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }

        public DiskCacheStrategy getStrategy() {
            return strategy;
        }
    }

    /** Glide's load priorities. */
    public enum LoadPriority {
        /**
         * The same kind of mapping for priority: each constant carries the Glide Priority of its
         * own name.
         */
        LOW(Priority.LOW),
        NORMAL(Priority.NORMAL),
        HIGH(Priority.HIGH),
        IMMEDIATE(Priority.IMMEDIATE);

        private final Priority priority;

        LoadPriority(Priority priority) {
            this.priority = priority;
        }

        public Priority getPriority() {
            return priority;
        }
    }

    /** A fixed size to load at instead of the view's. */
    public static class OverrideSize {
        /**
         * Only a width is held. getWidth returns exactly the value passed to the constructor, with
         * no range check.
         */
        private final int width;

        public OverrideSize(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }
    }
}
