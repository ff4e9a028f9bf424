package com.za.app.cab.fragment.homepage;

import com.bigkoo.convenientbanner.b.a_2;
import com.za.app.cab.banner.RecommendKennelHolder2;

/**
 * Wraps one RecommendKennelHolder2 given at construction.
 */
public final class BreederInfoProvider implements a_2 {
    private final RecommendKennelHolder2 source;

    public BreederInfoProvider(RecommendKennelHolder2 recommendKennelHolder2) {
        this.source = recommendKennelHolder2;
    }

    /**
     * Passes the held instance to HomeProfessionalBreederFragment.access$6400, then returns it;
     * every call yields that same instance.
     */
    @Override
    public final Object a() {
        RecommendKennelHolder2 recommendKennelHolder2 = this.source;
        HomeProfessionalBreederFragment.access$6400(recommendKennelHolder2);
        return recommendKennelHolder2;
    }
}
