/*
 * Static lookups on BaseApp.context, usable only once BaseApp.onCreate has run; results follow the
 * application's configuration and theme rather than any activity's.
 */
package com.syridex.base.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;

import com.syridex.base.BaseApp;

/**
 * Resources of the app context.
 */
public class ResUtils {

    public static Resources getResources() {
        return BaseApp.context.getResources();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(BaseApp.context, id);
    }

    public static String getString(int id) {
        return BaseApp.context.getString(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(BaseApp.context, id);
    }

    public static LayoutInflater getLayoutInflater() {
        // An inflater from the application context carries no activity theme, so themed attributes
        // in inflated layouts resolve against the app theme.
        return LayoutInflater.from(BaseApp.context);
    }
}
