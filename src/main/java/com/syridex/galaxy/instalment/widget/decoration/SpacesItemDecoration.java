/*
 * Gives every RecyclerView row the same fixed pixel offsets on each side, set once in the
 * constructor.
 */
package com.syridex.galaxy.instalment.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space, in pixels, around every row.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbouring rows add up. With top and bottom both 22, as RepayListFragment
        // uses, two rows sit 44 px apart.
        outRect.set(left, top, right, bottom);
    }
}
