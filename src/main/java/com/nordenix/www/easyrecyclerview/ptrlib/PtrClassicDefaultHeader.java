package com.nordenix.www.easyrecyclerview.ptrlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header shown while a refresh runs: "正在刷新" and the time of the last finished refresh,
 * kept in SharedPreferences under the key set by setLastUpdateTimeKey (or the related object's
 * class name).
 */
public class PtrClassicDefaultHeader extends TextView {

    private static final String PREFS = "ptr_classic_last_update";
    private String lastUpdateTimeKey;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setLastUpdateTimeKey(String key) {
        lastUpdateTimeKey = key;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName());
    }

    /** Called when a refresh starts. */
    public void onRefreshBegin() {
        long last = lastUpdateTimeKey == null ? 0 : prefs().getLong(lastUpdateTimeKey, 0);
        setText(last == 0 ? "正在刷新..."
                : "正在刷新...  上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(last)));
    }

    /** Called when a refresh ends: stores now as the last update time. */
    public void onRefreshComplete() {
        if (lastUpdateTimeKey != null) {
            prefs().edit().putLong(lastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
