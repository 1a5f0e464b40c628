/*
 * One OkHttpClient with an in-memory cookie jar serves every Retrofit built here, so the session
 * survives setBaseUrl and is lost when the process ends. The Retrofit is rebuilt lazily after each
 * base URL change; baseUrl and retrofit are guarded by the class lock, the cookie list by its own
 * lock. Login state is just whether a "session" cookie is held.
 */
package com.syridex.corelib.http.retrofit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services on the current base URL. The login session is the cookie "session" the
 * server sets at login; the cookies are kept in memory and sent back with every request.
 */
public class RetrofitUtils {

    private static final String SESSION_COOKIE = "session";
    private static final List<Cookie> cookies = new ArrayList<>();
    private static String baseUrl;
    private static Retrofit retrofit;

    /**
     * Built once and shared, so the cookie jar outlives each Retrofit rebuild.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> received) {
                    // OkHttp calls this on its worker threads while the UI thread may call
                    // isLoggedIn or clearSession, so the list is locked.
                    synchronized (cookies) {
                        for (Cookie cookie : received) {
                            // Cookies are keyed by name alone, whatever their domain or path: a
                            // new "session" replaces the one held.
                            remove(cookie.name());
                            // An expired cookie only deletes the one held.
                            if (cookie.expiresAt() > System.currentTimeMillis()) {
                                cookies.add(cookie);
                            }
                        }
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    // The copy is made under the lock so OkHttp never walks the shared list while
                    // it changes.
                    List<Cookie> matching = new ArrayList<>();
                    synchronized (cookies) {
                        for (Cookie cookie : cookies) {
                            if (cookie.matches(url)) {
                                matching.add(cookie);
                            }
                        }
                    }
                    return matching;
                }
            })
            .build();

    /** A service on the current base URL; ask again after setBaseUrl. */
    public static synchronized <S> S create(Class<S> service) {
        // setBaseUrl must have run first; Retrofit.Builder rejects a null base URL.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /** Used from the next create() on. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Services made before this call keep the old URL.
        retrofit = null;
    }

    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    /** Drops the login session. */
    public static void clearSession() {
        synchronized (cookies) {
            remove(SESSION_COOKIE);
        }
    }

    public static boolean isLoggedIn() {
        synchronized (cookies) {
            // Presence is enough here; a held cookie whose expiresAt has passed since it was
            // stored still counts.
            for (Cookie cookie : cookies) {
                if (cookie.name().equals(SESSION_COOKIE)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Callers must hold the cookies lock.
     */
    private static void remove(String name) {
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            if (it.next().name().equals(name)) {
                it.remove();
            }
        }
    }
}
