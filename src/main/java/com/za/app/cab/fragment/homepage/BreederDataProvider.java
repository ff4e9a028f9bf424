/*
 * Adapts one KennelBannerHolder, built by the caller, to the ConvenientBanner holder-creator
 * interface, so the banner gets that ready-made object instead of a new holder.
 */
package com.za.app.cab.fragment.homepage;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.za.app.cab.banner.KennelBannerHolder;

public final class BreederDataProvider implements CBViewHolderCreator {
    private final KennelBannerHolder source;

    /**
     * The argument is stored without a check; a null would be returned as is by createHolder.
     */
    public BreederDataProvider(KennelBannerHolder kennelBannerHolder) {
        this.source = kennelBannerHolder;
    }

    /**
     * Returns the held instance; every call yields that same instance.
     */
    @Override
    public final Object createHolder() {
        return source;
    }
}
