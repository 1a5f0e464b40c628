/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served by any registry): page and
 * session reports. The stand-in records and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
