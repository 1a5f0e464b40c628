/*
 * Serves a generated PNG from a local HTTP server for the image-loader tests, run as a JUnit rule.
 * before() encodes the image, binds the server to a free loopback port and publishes its base URL,
 * and after() stops it. waitUntil lets a test poll while the Robolectric main looper drains posted
 * callbacks, and Result records what a load listener was told so that the poll has a condition to
 * wait for.
 */
package com.jalvorix.ad.sdk.util.imageload;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A local image server for the loader tests: pic.png is a 2x3 PNG, any other path answers 404. */
class LocalImages extends ExternalResource {

    /**
     * The encoded bytes of a blank 2x3 RGB image, built once in before() and written for each hit
     * on /pic.png.
     */
    byte[] png;
    /** Requests that reached the server. */
    final AtomicInteger hits = new AtomicInteger();
    /** "http://127.0.0.1:port/" */
    String base;
    private HttpServer server;

    @Override
    protected void before() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Port 0 lets the system pick a free port, so base must be read back after start().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            boolean found = ex.getRequestURI().getPath().equals("/pic.png");
            // A length of -1 tells HttpServer there is no body, so a 404 sends headers only; a 200
            // declares exactly png.length, which must match the bytes written next.
            ex.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                ex.getResponseBody().write(png);
            }
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /**
     * Checks the condition before each idle, so a condition that already holds returns at once.
     * Otherwise it idles the main looper, fails with "timed out" once ten seconds have passed, and
     * sleeps 20 ms between polls so that background threads can progress.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** What a load reported. */
    static class Result implements IImageLoader.ImageLoadListener {
        Bitmap bitmap;
        int failures;

        @Override
        public void onImageLoaded(String url, Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onImageLoadFailed() {
            failures++;
        }

        /**
         * True once either callback has fired; a successful load that reports a null bitmap would
         * not count.
         */
        boolean done() {
            return bitmap != null || failures > 0;
        }
    }
}
