package com.nordenix.www.easyrecyclerview.listener;

/**
 * The last row came into view: load the next page.
 */
public interface OnLoadListener {
    void onLoadMore();
}
