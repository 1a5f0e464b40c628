/*
 * Helpers for files on external storage: they build the app's download directory path, create a
 * file with its parent directories, check that a file parses as an APK, and open the system
 * installer on an APK.
 */
package com.syridex.galaxy.instalment.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.syridex.galaxy.instalment.HimiApp;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static String getDownloadDirectory() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getPath());
        sb.append(File.separator);
        sb.append(HimiApp.appDirName);
        // The result ends with a slash, as in external root, then appDirName, then download/, so
        // callers can append a file name directly.
        sb.append("/download/");
        return sb.toString();
    }

    public static File getOrCreateFile(String filePath) {
        File destFile = new File(filePath);
        if (!destFile.exists()) {
            File parentDir = new File(destFile.getParent());
            // The results of mkdirs and createNewFile are not checked, and an IOException is only
            // logged, so the returned File may not exist.
            parentDir.mkdirs();
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return destFile;
    }

    public final static boolean isApkValid(Context context, String filePath) {
        PackageManager manager = context.getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, so a
        // partial or corrupt download counts as invalid.
        return manager.getPackageArchiveInfo(filePath,
                PackageManager.GET_ACTIVITIES) != null;
    }

    public final static void installApk(Context context,String apkPath){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // The URI is chosen the same way as in the update service's install step: a file URI
        // before Android N, and a FileProvider URI with a read grant from N on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(new File(com.syridex.base.utils.FileUtils.getAbsolute(apkPath)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            uri = FileProvider.getUriForFile(context, "com.msxiaodai.galaxywallet.fileprovider", new File(com.syridex.base.utils.FileUtils.getAbsolute(apkPath)));
            // NEW_TASK lets this start from a non-activity context such as the application or a
            // service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
