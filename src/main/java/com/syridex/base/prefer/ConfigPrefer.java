/*
 * A lazily made singleton over the "config" preferences file; it reads BaseApp.context, so the
 * first getInstance must come after BaseApp.onCreate has set it. put does the same as putInt.
 */
package com.syridex.base.prefer;

import android.content.Context;
import android.content.SharedPreferences;

import com.syridex.base.BaseApp;

/**
 * App settings kept in SharedPreferences.
 */
public class ConfigPrefer {

    private static ConfigPrefer instance;
    private final SharedPreferences prefs;

    private ConfigPrefer(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigPrefer getInstance() {
        if (instance == null) {
            instance = new ConfigPrefer(BaseApp.context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk on a background thread, but a following getInt already sees the new
        // value.
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, int value) {
        putInt(key, value);
    }
}
