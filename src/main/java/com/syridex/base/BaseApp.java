package com.syridex.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the app context and the application for static use.
 */
public class BaseApp extends Application {

    public static Context context;
    public static BaseApp application;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        application = this;
    }
}
