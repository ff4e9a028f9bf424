/*
 * Wraps one RecommendKennelHolder, supplied at construction, in the ConvenientBanner
 * holder-creator interface, so a banner can use a holder the caller set up beforehand.
 */
package com.za.app.cab.fragment.homepage;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.za.app.cab.banner.RecommendKennelHolder;

public final class BreederStatusProvider implements CBViewHolderCreator {
    private final RecommendKennelHolder source;

    /**
     * The reference is stored unchecked, and a null would be handed back unchanged by
     * createHolder.
     */
    public BreederStatusProvider(RecommendKennelHolder recommendKennelHolder) {
        this.source = recommendKennelHolder;
    }

    /**
     * Returns the held instance; every call yields that same instance.
     */
    @Override
    public final Object createHolder() {
        return source;
    }
}
