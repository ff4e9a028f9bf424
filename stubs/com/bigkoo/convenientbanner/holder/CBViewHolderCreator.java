// Stand-in for ConvenientBanner 2.0.x (com.bigkoo, not served here): makes the Holder of each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
