// Stand-in for ConvenientBanner 2.0.x (com.bigkoo, not served here): one banner page; createView
// builds the page's view and UpdateUI binds the page's data to it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
