package com.syridex.corelib.utils;

import android.widget.Toast;

import com.syridex.base.BaseApp;

/**
 * Short toasts on the app context.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(BaseApp.context, msg, Toast.LENGTH_SHORT).show();
    }
}
