/*
 * Gives EasyRecyclerView a ready-made setup: a classic pull-to-refresh header, the default
 * load-more footer, a vertical linear layout, and a refresh when the empty view is tapped.
 */
package com.nordenix.www.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.nordenix.www.easyrecyclerview.footer.ErvDefaultFooter;
import com.nordenix.www.easyrecyclerview.ptrlib.PtrClassicDefaultHeader;

public class EasyDefRecyclerView extends EasyRecyclerView {

    private PtrClassicDefaultHeader header;

    public EasyDefRecyclerView(Context context) {
        this(context, null);
    }

    public EasyDefRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyDefRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    private void initViews(Context context) {
        header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        setFooterView(new ErvDefaultFooter(context));

        // LinearLayoutManager uses vertical orientation by default.
        setLayoutManager(new LinearLayoutManager(getContext()));

        setOnEmptyViewClick(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the load by calling refresh().
                refresh();
            }
        });
    }

    /**
     * Forwards the key to the default header created in the constructor, and does nothing while
     * header is still null.
     */
    public void setLastUpdateTimeKey(String sharedPreferencesKey) {
        if (header != null) {
            header.setLastUpdateTimeKey(sharedPreferencesKey);
        }
    }

    /**
     * Forwards the object to the header in the same way, and is ignored while header is null.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        if (header != null) {
            header.setLastUpdateTimeRelateObject(object);
        }
    }
}
