/*
 * Downloads an image URL into a file cache under the external cache directory, decodes it into a
 * Bitmap on an AsyncTask and reports the result to every registered listener. The static load() is
 * the entry point: it keys in-flight loaders by the URL's hash, so concurrent requests for one URL
 * share one download and each adds its listener. When the task finishes on the main thread, the
 * loader removes itself from the map and then notifies success or failure. The shared map is a
 * plain HashMap, which is why load() requires the main thread, where onPostExecute also runs.
 */
package com.jalvorix.ad.sdk.util.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jalvorix.ad.sdk.util.UrlHash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomImgLoader {
    /**
     * In-flight loaders keyed by UrlHash.hash(url); an entry lives from the first load() for a URL
     * until its task delivers a result.
     */
    private static final Map<String, CustomImgLoader> loaders = new HashMap<String, CustomImgLoader>();

    private final Context context;
    private final String url;

    private List<IImageLoader.ImageLoadListener> listeners = new ArrayList<IImageLoader.ImageLoadListener>();

    private Excutor loadTask;

    private CustomImgLoader(Context context, String url) {
        // Only the application context is kept, so a loader that outlives a caller's Activity does
        // not keep that Activity referenced.
        this.context = context.getApplicationContext();
        this.url = url;
    }

    private class Excutor extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... voids) {
            return loadInBackground();
        }

        protected Bitmap loadInBackground() {
            return loadBitmap();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            deliverResult(bitmap);
        }

        protected void deliverResult(Bitmap data) {
            onBitmapLoaded(data);
        }
    }

    private void addListener(IImageLoader.ImageLoadListener listener) {
        // A listener that is already present by equals() is not added again, so it gets a single
        // callback.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void startLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = new Excutor();
        loadTask.execute();
    }

    private void onBitmapLoaded(Bitmap bitmap) {
        // The entry is removed before notifying, so a load() for the same URL, even one made from
        // inside a listener, starts a fresh loader instead of joining this finished one.
        removeFromCache(this);

        if (bitmap != null) {
            notifyLoaded(bitmap);
        } else {
            notifyFailed();
        }
    }

    private void notifyLoaded(Bitmap bitmap) {
        for (IImageLoader.ImageLoadListener listener : listeners) {
            listener.onImageLoaded(url, bitmap);
        }
    }

    private void notifyFailed() {
        for (IImageLoader.ImageLoadListener listener : listeners) {
            listener.onImageLoadFailed();
        }
    }

    private Bitmap loadBitmap() {
        Bitmap data = null;

        try {
            File file = downloadFile();
            // A null file from downloadFile makes getAbsolutePath throw inside the try, so data
            // stays null and listeners get onImageLoadFailed; an undecodable file gives the same
            // outcome, because decodeFile returns null.
            data = BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.d("CustomImgLoader", "#loadBitmap()=" + data);
        return data;
    }

    private File downloadFile() {
        final File cacheDir = new File(context.getExternalCacheDir(), "imgCache");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        final String hashKey = UrlHash.hash(url);
        // An existing file with this name is treated as cached and decoded without any network
        // access; a null hash falls back to a single shared "unknown" file.
        File outFile = new File(cacheDir, hashKey != null ? hashKey : "unknown");
        if (!outFile.exists()) {
            try {
                int bufferSize = 1024;

                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                int code = conn.getResponseCode();
                // Any status other than 200 makes the method return null and writes no file.
                if (code == HttpURLConnection.HTTP_OK) {
                    InputStream in = conn.getInputStream();
                    FileOutputStream fo = new FileOutputStream(outFile);
                    byte[] buffer = new byte[bufferSize];
                    int len = -1;
                    try {
                        while ((len = in.read(buffer)) != -1) {
                            fo.write(buffer, 0, len);
                        }
                    } finally {
                        in.close();
                        fo.close();
                    }
                } else {
                    outFile = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // drop a partially written file
                if (outFile.exists()) {
                    outFile.delete();
                }
                outFile = null;
            }
        }

        return outFile;
    }

    private static void removeFromCache(CustomImgLoader loader) {
        final String hash = UrlHash.hash(loader.url);
        loaders.remove(hash);
    }

    public static void load(Context context, String url, IImageLoader.ImageLoadListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new UnsupportedOperationException("必须在 UI 线程中调用该方法");
        }

        if (TextUtils.isEmpty(url)) {
            listener.onImageLoadFailed();
        } else {
            String hash = UrlHash.hash(url);
            CustomImgLoader loader = loaders.get(hash);
            if (loader == null) {
                loader = new CustomImgLoader(context, url);
                loaders.put(hash, loader);
                loader.addListener(listener);
                loader.startLoad();
            } else {
                loader.addListener(listener);
            }
        }
    }
}
