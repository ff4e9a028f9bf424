package com.za.lib.common.listener;

/**
 * The data side of a pull-to-refresh list: asked to reload (pull down) or to load the next page.
 */
public interface RefreshListener {

    void onRefresh(boolean isPullDown, RefreshCallback callback);

    void onLoadMore(RefreshCallback callback);
}
