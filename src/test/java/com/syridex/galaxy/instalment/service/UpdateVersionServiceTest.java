/*
 * Checks the app update flow from start to end. A local HTTP server serves known bytes as
 * galaxy.apk, and the lending server is told that a new version exists at that URL. Starting
 * MainActivity shows the update dialog, and its ok button starts UpdateVersionService with the
 * URL. The test then creates and starts that service by hand, waits for the install intent and
 * compares the downloaded file with the served bytes.
 */
package com.syridex.galaxy.instalment.service;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.sun.net.httpserver.HttpServer;
import com.syridex.base.utils.FileUtils;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateVersionServiceTest extends AppTestBase {

    @Test
    public void newVersionAsksThenDownloadsTheFileAndAsksToInstallIt() throws Exception {
        byte[] apk = "the new version".getBytes("UTF-8");
        // Port 0 picks a free loopback port; the URL built from it is handed to the lending server
        // below.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/galaxy.apk", ex -> {
            // A fixed length equal to apk.length lets the response end cleanly after the single
            // write.
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        try {
            server.hasNewVersion = true;
            server.downloadUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/galaxy.apk";
            MainActivity main = start(MainActivity.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本", ((TextView) dialog.findViewById(com.syridex.corelib.R.id.title)).getText().toString());

            click(dialog.findViewById(R.id.ok));
            // Robolectric records the service start instead of running it, so the intent is
            // checked here and run by hand below.
            Intent download = shadowOf(main).getNextStartedService();
            assertEquals(UpdateVersionService.class.getName(), download.getComponent().getClassName());
            assertEquals(server.downloadUrl, download.getStringExtra("down_url"));

            // Calls create and then startCommand with flags 0 and start id 1, in the order the
            // system would use on delivery.
            Robolectric.buildService(UpdateVersionService.class, download).create().startCommand(0, 1);
            // The install activity is started from the application context, so it is watched there
            // rather than on main; peek leaves it in place for the read below.
            waitUntil(() -> shadowOf(HimiApp.getInstance()).peekNextStartedActivity() != null);
            Intent install = shadowOf(HimiApp.getInstance()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // FileUtils.getAbsolute maps the download URL to the local path where the service
            // saved the file.
            assertArrayEquals(apk, Files.readAllBytes(new File(FileUtils.getAbsolute(server.downloadUrl)).toPath()));
        } finally {
            // Stopped in finally so that the file server's port is freed even when an assertion
            // fails.
            files.stop(0);
        }
    }
}
