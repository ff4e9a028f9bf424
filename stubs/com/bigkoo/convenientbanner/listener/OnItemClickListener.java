// Stand-in for ConvenientBanner 2.0.x (com.bigkoo, not served here): a tap on the banner page at
// position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
