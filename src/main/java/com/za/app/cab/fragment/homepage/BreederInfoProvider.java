/*
 * Wraps one RecommendKennelHolder2, supplied at construction, in the ConvenientBanner
 * holder-creator interface, so a banner can use a holder the caller set up beforehand.
 */
package com.za.app.cab.fragment.homepage;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.za.app.cab.banner.RecommendKennelHolder2;

public final class BreederInfoProvider implements CBViewHolderCreator {
    private final RecommendKennelHolder2 source;

    /**
     * The reference is stored unchecked, and a null would be handed back unchanged by
     * createHolder.
     */
    public BreederInfoProvider(RecommendKennelHolder2 recommendKennelHolder2) {
        this.source = recommendKennelHolder2;
    }

    /**
     * Returns the held instance; every call yields that same instance.
     */
    @Override
    public final Object createHolder() {
        return source;
    }
}
