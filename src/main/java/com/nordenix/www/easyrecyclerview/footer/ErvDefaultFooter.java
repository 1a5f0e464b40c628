package com.nordenix.www.easyrecyclerview.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Footer under the list: "加载中..." while the next page loads, "没有更多了" once all are shown.
 */
public class ErvDefaultFooter extends TextView {

    public ErvDefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void showLoading() {
        setText("加载中...");
    }

    public void showNoMore() {
        setText("没有更多了");
    }
}
