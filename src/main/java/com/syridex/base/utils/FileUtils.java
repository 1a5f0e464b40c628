package com.syridex.base.utils;

import android.net.Uri;

import com.syridex.base.BaseApp;

import java.io.File;

public class FileUtils {

    /**
     * The local file a download URL is saved to: its last path segment in the app's "download"
     * folder (external files, or the cache folder when there is no external storage). A path
     * already returned here maps to itself.
     */
    public static String getAbsolute(String url) {
        File dir = BaseApp.context.getExternalFilesDir("download");
        if (dir == null) {
            dir = BaseApp.context.getCacheDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        return new File(dir, name == null ? "download" : name).getAbsolutePath();
    }
}
