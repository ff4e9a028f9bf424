// Stand-in for XRefreshView2, the app's refresh view built on XRefreshView (com.andview.refreshview;
// no published form, not served here): wraps one list (RecyclerView, ListView, ...). Pulling the
// list down past its top refreshes (RefreshListener.onRefresh); reaching its end (automatically
// with setAutoLoadMore(true), else by pulling up) loads more (RefreshListener.onLoadMore).
// finishLoading(int) ends a refresh or a load: 0 after a failure, 1 no more data, 2 more to load.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;

public class XRefreshView2 extends LinearLayout {

    private static final int STATE_FAILED = 0;
    private static final int STATE_NO_MORE = 1;
    private static final int STATE_HAS_MORE = 2;

    private final TextView mHeaderView;
    private final XRefreshViewFooter mFooterView;
    private final int mTouchSlop;
    private final int mRefreshHeight;
    private View mContentView;
    private RefreshListener mListener;

    private boolean mPullRefreshEnable = true;
    private boolean mAutoLoadMore = false;
    private boolean mHasMore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mDownY;
    private int mPullDirection; // 1 down (refresh), -1 up (load more), 0 none

    private final RefreshCallback mCallback = new RefreshCallback() {
        @Override
        public void onComplete(int state) {
            finishLoading(state);
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public XRefreshView2(Context context) {
        this(context, null);
    }

    public XRefreshView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (50 * density);

        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(0xFF999999);
        mHeaderView.setVisibility(GONE);
        super.addView(mHeaderView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight));

        mFooterView = new XRefreshViewFooter(context);
        mFooterView.setVisibility(GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        super.addView(mFooterView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The one list this view wraps goes between the header and the footer and takes the room left. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == mHeaderView || child == mFooterView) {
            super.addView(child, index, params);
            return;
        }
        mContentView = child;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        super.addView(child, indexOfChild(mFooterView), lp);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkAutoLoadMore();
                    }
                }
            });
        }
    }

    /** A list given plain ViewGroup.LayoutParams by its screen still takes the room left. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentView != null && !(mContentView.getLayoutParams() instanceof LayoutParams)) {
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDataSupport(RefreshListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setHeaderBackgroundColor(int color) {
        mHeaderView.setBackgroundColor(color);
    }

    public void setHeaderTextColor(int color) {
        mHeaderView.setTextColor(color);
    }

    /**
     * Ends the refresh or load in progress. 0: it failed (a load shows "tap to retry"); 1: there is
     * no more data (nothing more is asked for); 2: there is more to load.
     */
    public void finishLoading(int state) {
        boolean wasLoadingMore = mLoadingMore;
        mRefreshing = false;
        mLoadingMore = false;
        mHeaderView.setVisibility(GONE);
        if (state == STATE_NO_MORE) {
            mHasMore = false;
            if (wasLoadingMore) {
                mFooterView.onStateComplete();
            } else {
                mFooterView.show(false);
            }
        } else if (state == STATE_HAS_MORE) {
            mHasMore = true;
            mFooterView.show(false);
        } else {
            mFooterView.onStateFinish(!wasLoadingMore);
        }
    }

    private void startRefresh() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        mFooterView.show(false);
        setHeaderHeight(mRefreshHeight);
        mHeaderView.setText("正在刷新...");
        if (mListener != null) {
            mListener.onRefresh(true, mCallback);
        }
    }

    private void startLoadMore() {
        if (!mHasMore || mRefreshing || mLoadingMore || mListener == null) {
            return;
        }
        mLoadingMore = true;
        mFooterView.onStateRefreshing();
        mListener.onLoadMore(mCallback);
    }

    private void checkAutoLoadMore() {
        if (mAutoLoadMore && mContentView != null && mContentView.canScrollVertically(-1)
                && !mContentView.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(height, 1);
        mHeaderView.setLayoutParams(lp);
        mHeaderView.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContentView == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mPullRefreshEnable && !mContentView.canScrollVertically(-1)) {
                    mPullDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && mHasMore && !mContentView.canScrollVertically(1)) {
                    mPullDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == 1) {
                    setHeaderHeight((int) (dy / 2));
                    mHeaderView.setText(dy / 2 >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mPullDirection;
                mPullDirection = 0;
                if (direction == 1) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy / 2 >= mRefreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (direction == -1 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
