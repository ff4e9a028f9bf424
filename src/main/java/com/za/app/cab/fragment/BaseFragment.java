package com.za.app.cab.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.za.lib.ui.kit.BaseActivity;

/**
 * Base of the app's fragments. {@link #onCreateView} inflates {@link #getLayoutId()} into
 * {@link #rootView}, then calls the hooks {@link #initViews()}, {@link #initData()} and
 * {@link #setListeners()} in that order. Clicks on views given this fragment as listener reach
 * {@link #onViewClick}. With {@link #setLazyLoad(true)} {@link #onVisible()} runs each time the
 * fragment comes into sight; with {@link #setTransparentStatusBar(true)} the status bar turns
 * transparent while it is shown.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View rootView;
    protected Activity activity;
    protected Context context;
    protected Context mContext;

    private boolean lazyLoad;
    private boolean transparentStatusBar;

    public abstract int getLayoutId();

    /** Finds the views of the layout. */
    public void initViews() {
    }

    /** Fills the views and starts loading. */
    public void initData() {
    }

    /** Registers the listeners. */
    public void setListeners() {
    }

    /** With lazy loading on: the fragment has come into sight. */
    public void onVisible() {
    }

    /** A click on a view that has this fragment as its listener. */
    public void onViewClick(View view, int id) {
    }

    @Override
    public void onClick(View v) {
        onViewClick(v, v.getId());
    }

    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }

    public void setTransparentStatusBar(boolean transparent) {
        this.transparentStatusBar = transparent;
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        initData();
        setListeners();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isHidden() && getUserVisibleHint()) {
            becameVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && rootView != null) {
            becameVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null && isAdded()) {
            becameVisible();
        }
    }

    private void becameVisible() {
        applyStatusBar();
        if (lazyLoad) {
            onVisible();
        }
    }

    /**
     * Makes the status bar transparent (content drawn under it) for a fragment that asked for it,
     * and gives the others the window's own status bar back.
     */
    private void applyStatusBar() {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        Window window = host.getWindow();
        View decor = window.getDecorView();
        Object original = decor.getTag(com.za.app.cab.R.id.lib_status_bar_color);
        if (original == null) {
            original = window.getStatusBarColor();
            decor.setTag(com.za.app.cab.R.id.lib_status_bar_color, original);
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparentStatusBar) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
            window.setStatusBarColor((Integer) original);
        }
    }
}
