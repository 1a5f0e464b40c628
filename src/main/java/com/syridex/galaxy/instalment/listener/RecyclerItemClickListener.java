package com.syridex.galaxy.instalment.listener;

/**
 * A tap on a list row: its adapter position and the row's data.
 */
public interface RecyclerItemClickListener<T> {
    void onItemClick(int position, T bean);
}
