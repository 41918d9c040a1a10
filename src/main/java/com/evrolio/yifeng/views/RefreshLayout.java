package com.evrolio.yifeng.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh container that also loads more: when the user scrolls its ListView to the last
 * row, it shows a footer, marks itself loading and calls OnLoadListener.onLoad. No further load
 * starts until the caller ends this one with setLoading(false), or while a refresh is running.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private ListView mListView;
    private TextView mFooterView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    /**
     * The last scroll state, kept so onScroll can tell a user scroll from layout callbacks.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The list is a child from the layout file, so it is looked up once it has been laid out.
        if (mListView == null) {
            mListView = findListView(this);
            if (mListView != null) {
                // Replaces any scroll listener set on the list before.
                mListView.setOnScrollListener(this);
            }
        }
    }

    /**
     * Depth-first; the first ListView in child order is used.
     */
    private static ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    /**
     * Shows or hides the loading footer. Repeating the current state changes nothing.
     */
    public void setLoading(boolean loading) {
        if (isLoading == loading) {
            return;
        }
        // The flag changes even without a list, so the guard in onScroll still holds.
        isLoading = loading;
        if (mListView == null) {
            return;
        }
        if (loading) {
            // One footer view, made on first use and reused for every load.
            if (mFooterView == null) {
                mFooterView = new TextView(getContext());
                mFooterView.setText("正在加载...");
                mFooterView.setGravity(Gravity.CENTER);
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                mFooterView.setPadding(padding, padding, padding, padding);
            }
            // Not selectable, so a tap on the footer is no row click.
            mListView.addFooterView(mFooterView, null, false);
        } else if (mFooterView != null) {
            mListView.removeFooterView(mFooterView);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scroll and fling let a load start; idle does not.
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a scroll by the user counts, not the scroll callbacks of a new adapter or layout.
        boolean atBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // isLoading is set before onLoad runs, so repeated callbacks at the bottom start only one
        // load.
        if (atBottom && mScrollState != SCROLL_STATE_IDLE && mOnLoadListener != null && !isLoading && !isRefreshing()) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * Each onLoad must be ended with setLoading(false), or no further load starts.
     */
    public interface OnLoadListener {
        void onLoad();
    }
}
