/*
 * Tests CustomImgLoader with Robolectric and a local image server. Empty or null URLs fail without
 * a request, and a call from another thread is refused. A file already in the cache is used with
 * no request. Two loads of one URL made at the same time share one request and leave the file
 * cached. An answer other than 200 gives no bitmap and caches nothing. cached mirrors where the
 * loader keeps files, so the tests can seed and inspect the cache.
 */
package com.jalvorix.ad.sdk.util.imageload;

import android.content.Context;

import com.jalvorix.ad.sdk.util.UrlHash;
import com.jalvorix.ad.sdk.util.imageload.LocalImages.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.jalvorix.ad.sdk.util.imageload.LocalImages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomImgLoaderTest {

    @Rule
    public LocalImages images = new LocalImages();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The path is imgCache under the external cache dir, with the file named by UrlHash.hash of
     * the full URL. It has to match the loader's own naming, or the seeding and checks below test
     * the wrong file.
     */
    private File cached(String url) {
        return new File(new File(context.getExternalCacheDir(), "imgCache"), UrlHash.hash(url));
    }

    @Test
    public void emptyUrlFailsAtOnceAndOtherThreadsAreRefused() throws Exception {
        Result empty = new Result();
        CustomImgLoader.load(context, "", empty);
        CustomImgLoader.load(context, null, empty);
        // Each call fails once, giving two failures, and zero hits shows that neither call reached
        // the server.
        assertEquals(2, empty.failures);
        assertEquals(0, images.hits.get());

        // The array gives the lambda a slot it can write to, because captured locals must be
        // effectively final.
        Throwable[] thrown = new Throwable[1];
        Thread other = new Thread(() -> {
            try {
                CustomImgLoader.load(context, images.base + "pic.png", new Result());
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        other.start();
        // join waits for the thread to end, so its outcome is visible before the assert.
        other.join();
        assertTrue(thrown[0] instanceof UnsupportedOperationException);
    }

    @Test
    public void cachedFileIsUsedWithoutARequestAndOneRequestServesLoadsInFlight() throws Exception {
        String url = images.base + "pic.png";
        cached(url).getParentFile().mkdirs();
        // The cache is seeded with the bytes the server would send, so a height of 3 passes while
        // hits stays 0.
        Files.write(cached(url).toPath(), images.png);
        Result fromCache = new Result();
        CustomImgLoader.load(context, url, fromCache);
        waitUntil(fromCache::done);
        assertEquals(3, fromCache.bitmap.getHeight());
        assertEquals(0, images.hits.get());

        assertTrue(cached(url).delete());
        Result first = new Result();
        Result second = new Result();
        CustomImgLoader.load(context, url, first);
        // Both calls are made back to back before the first can finish, so one hit means the
        // second load joined the first request.
        CustomImgLoader.load(context, url, second);
        waitUntil(() -> first.done() && second.done());
        assertEquals(2, second.bitmap.getWidth());
        assertEquals(1, images.hits.get());
        assertTrue(cached(url).exists());
    }

    @Test
    public void anAnswerOtherThan200FailsAndCachesNothing() throws Exception {
        String url = images.base + "missing.png";
        Result result = new Result();
        CustomImgLoader.load(context, url, result);
        waitUntil(result::done);
        assertNull(result.bitmap);
        // A failed answer must leave no file, otherwise a later load would be served the failure
        // from the cache.
        assertFalse(cached(url).exists());
    }
}
