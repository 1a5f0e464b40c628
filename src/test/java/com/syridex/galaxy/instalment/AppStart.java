/*
 * A Robolectric test used as a runner. start() brings up LendingServer on port 8080 and creates
 * SplashActivity, then polls until the splash finishes or ten seconds pass. It then builds
 * whatever activity the splash asked for, with that same intent, and lets the looper run for about
 * a second before capturing it. show() renders each activity's decor view into a bitmap with
 * native graphics and writes it as a PNG.
 */
package com.syridex.galaxy.instalment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.syridex.galaxy.instalment.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.LendingServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part. Starts the stand-in server on the port of the default
 * environment (R.array.netConfigs), launches SplashActivity as the launcher would, follows it to the
 * screen it opens next, prints each screen shown and saves it as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        LendingServer server = new LendingServer();
        // A fixed port, because the app's base URL is not repointed here as it is in AppTestBase.
        server.start(8080);
        try {
            Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            long end = System.currentTimeMillis() + 10000;
            // Stops when the splash finishes itself or after ten seconds. A timeout is not a
            // failure, and the next intent is still checked.
            while (!splash.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Null when the splash started nothing; in that case only the splash is captured.
            if (next != null) {
                // The intent names its target by class name, which is loaded and narrowed to
                // Activity so Robolectric can build it with the same intent and extras.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, next).setup().get();
                // Fifty rounds of 20 ms, about a second, for the screen's posted work to finish
                // before it is captured.
                for (int i = 0; i < 50; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                show(screen);
            }
        } finally {
            // Stopped in finally so that a failure does not leave port 8080 bound for later runs.
            server.stop();
        }
    }

    private static Activity show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size; createBitmap rejects a zero width or
        // height, so the activity must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens if needed, relative to the working directory of the test run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + name + " (" + file.getPath() + ")");
        return activity;
    }
}
