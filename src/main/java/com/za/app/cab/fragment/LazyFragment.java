package com.za.app.cab.fragment;

/**
 * A fragment of a ViewPager that loads when it is shown: {@link #visibleToUser} follows
 * {@link #setUserVisibleHint} and {@link #lazyLoad()} runs whenever the page becomes visible (a
 * subclass also calls it once its views and data are ready, and checks both there).
 */
public abstract class LazyFragment extends BaseFragment {

    protected boolean visibleToUser;

    /** Loads the page's data if it is ready and visible. */
    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }
}
