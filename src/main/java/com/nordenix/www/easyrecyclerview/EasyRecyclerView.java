/*
 * Wraps a RecyclerView in pull-to-refresh, a header and footer strip and an empty-view overlay,
 * all driven by three flags. A pull or refresh() runs startRefresh, which clears the load state
 * and calls the refresh listener; the caller ends the refresh with setRefreshComplete. Scrolling
 * to the last row of a linear list calls the load listener once, and the caller ends that with
 * setLoadMoreComplete or setNoMore. Adapter changes and the end of a refresh decide whether the
 * empty view covers the list.
 */
package com.nordenix.www.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenix.www.easyrecyclerview.footer.ErvDefaultFooter;
import com.nordenix.www.easyrecyclerview.listener.OnLoadListener;
import com.nordenix.www.easyrecyclerview.listener.OnRefreshListener;
import com.nordenix.www.easyrecyclerview.ptrlib.PtrClassicDefaultHeader;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a header shown while refreshing, a footer
 * under the list while the next page loads, and an empty view that starts a refresh when tapped.
 * Load-more starts when the last row of a linear list comes into view.
 */
public class EasyRecyclerView extends FrameLayout {

    /**
     * The header and footer containers sit above and below the swipe layout, outside it, so they
     * take height from the list instead of scrolling with it.
     */
    private FrameLayout headerContainer;
    private FrameLayout footerContainer;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private View headerView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    /**
     * True from startRefresh until setRefreshComplete; while it is set, load-more is blocked and
     * the empty view stays hidden.
     */
    private boolean refreshing;
    /**
     * Set when onLoadMore fires and cleared by setLoadMoreComplete, setNoMore or a new refresh, so
     * a burst of scroll events calls onLoadMore only once.
     */
    private boolean loading;
    /**
     * Only startRefresh clears this, so a finished list stays finished until the next refresh.
     */
    private boolean noMore;

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        headerContainer.setVisibility(GONE);
        footerContainer = new FrameLayout(context);
        footerContainer.setVisibility(GONE);
        swipeLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeLayout.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        column.addView(headerContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 gives the swipe layout whatever height the header and footer
        // leave.
        column.addView(swipeLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(footerContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(column, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("暂无数据，点击刷新");
        emptyView.setVisibility(GONE);
        // Added after the column, so it draws over the list and takes the taps while visible.
        addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Also called after a layout that changed the visible rows; posted so the load
                // does not start inside that layout pass.
                post(new Runnable() {
                    @Override
                    public void run() {
                        checkLoadMore();
                    }
                });
            }
        });
    }

    public void setHeaderView(View header) {
        headerContainer.removeAllViews();
        headerView = header;
        // removeAllViews first keeps at most one header; headerView is kept for the
        // PtrClassicDefaultHeader callbacks.
        headerContainer.addView(header);
    }

    public void setFooterView(View footer) {
        footerContainer.removeAllViews();
        footerView = footer;
        footerContainer.addView(footer);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Registered before setAdapter so the empty view follows inserts, removals and full
        // changes; each call adds another observer to the adapter it is given.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnEmptyViewClick(OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /**
     * Shows the refresh spinner and starts a refresh, as a pull does.
     */
    public void refresh() {
        // SwipeRefreshLayout.setRefreshing only shows the spinner and does not call its own
        // listener, so startRefresh is called directly.
        swipeLayout.setRefreshing(true);
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        // A refresh replaces the pages, so any earlier load or no-more state is dropped and the
        // footer hidden.
        loading = false;
        noMore = false;
        emptyView.setVisibility(GONE);
        footerContainer.setVisibility(GONE);
        if (headerView instanceof PtrClassicDefaultHeader) {
            ((PtrClassicDefaultHeader) headerView).onRefreshBegin();
        }
        headerContainer.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setRefreshComplete() {
        refreshing = false;
        swipeLayout.setRefreshing(false);
        headerContainer.setVisibility(GONE);
        if (headerView instanceof PtrClassicDefaultHeader) {
            ((PtrClassicDefaultHeader) headerView).onRefreshComplete();
        }
        updateEmptyView();
    }

    public void setLoadMoreComplete() {
        loading = false;
        // After setNoMore the footer keeps showing its no-more text; only an ordinary finished
        // page hides it.
        if (!noMore) {
            footerContainer.setVisibility(GONE);
        }
    }

    /**
     * No further pages: load-more stops until the next refresh.
     */
    public void setNoMore() {
        noMore = true;
        loading = false;
        if (footerView instanceof ErvDefaultFooter) {
            ((ErvDefaultFooter) footerView).showNoMore();
        }
        // With no rows the no-more footer would sit under an empty list, so it stays hidden.
        footerContainer.setVisibility(itemCount() > 0 ? VISIBLE : GONE);
    }

    private void checkLoadMore() {
        // Bails out, in order, when there is no listener, a refresh or load is running, there are
        // no more pages, the list is empty, or the layout manager has no
        // findLastVisibleItemPosition.
        if (loadListener == null || refreshing || loading || noMore || itemCount() == 0
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: 20 rows with row 19 visible gives 19 == 20 - 1, so the next page loads; with
        // rows 0 to 12 visible nothing happens until a later scroll.
        if (manager.findLastVisibleItemPosition() == itemCount() - 1) {
            loading = true;
            if (footerView instanceof ErvDefaultFooter) {
                ((ErvDefaultFooter) footerView).showLoading();
            }
            footerContainer.setVisibility(VISIBLE);
            loadListener.onLoadMore();
        }
    }

    private void updateEmptyView() {
        // Example: a refresh that ends with 0 rows shows the empty view at setRefreshComplete;
        // while the refresh runs it stays hidden even with 0 rows.
        emptyView.setVisibility(!refreshing && itemCount() == 0 ? VISIBLE : GONE);
    }

    private int itemCount() {
        // No adapter counts as 0 rows, which blocks load-more and lets the empty view show.
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }
}
