/*
 * Runs the splash screen twice: the first run loads the app config and opens the guide, and once
 * the stored version code matches the app's, the next run opens the main screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void loadsConfigThenOpensGuideOnFirstRunAndMainAfter() throws Exception {
        SplashActivity first = start(SplashActivity.class);
        waitUntil(() -> first.isFinishing());
        assertNotNull(HimiApp.getInstance().getConfig());
        assertEquals(IndicatorActivity.class.getName(), nextName(first));

        // Storing the current version code is what lets the next run skip the guide.
        ConfigPrefer.getInstance().put("version_code", HimiApp.versionCode);
        SplashActivity second = start(SplashActivity.class);
        waitUntil(() -> second.isFinishing());
        assertEquals(MainActivity.class.getName(), nextName(second));
    }
}
