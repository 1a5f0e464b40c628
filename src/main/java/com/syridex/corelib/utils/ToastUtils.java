package com.syridex.corelib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syridex.base.BaseApp;

/**
 * Short toasts on the app context. Calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }
}
