package com.nordenix.www.easyrecyclerview.listener;

/**
 * Pull-to-refresh started (by a pull, EasyRecyclerView.refresh() or a tap on the empty view).
 */
public interface OnRefreshListener {
    void onRefresh();
}
