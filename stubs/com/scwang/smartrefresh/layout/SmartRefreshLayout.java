// Stand-in for SmartRefreshLayout 1.0.x: pull-down refresh is androidx SwipeRefreshLayout's; load-more fires
// when the content list is scrolled or pulled up past its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // written in full: the simple name means SwipeRefreshLayout's own listener inside this class
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
            else setRefreshing(false);
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadmore();
                }
            });
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0) loadmore();
    }

    private void loadmore() {
        if (loadmoreListener == null || loading || isRefreshing()) return;
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadmore() {
        // Only clears the busy flag, unlike the library's finishLoadmore, which also closes the
        // load-more footer; no footer is drawn here.
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }
}
