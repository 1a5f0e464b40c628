/*
 * Checks the main screen's bottom tabs and its ad banner against a test server. The ad the server
 * serves opens its redirect address, the repay tab sends a logged-out user to phone login while
 * the scene tab stays, the mine tab opens without login, and after logging in the repay tab shows
 * its own fragment.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.view.fragment.MineFragment;
import com.syridex.galaxy.instalment.view.fragment.RepayFragment;
import com.syridex.galaxy.instalment.view.fragment.SceneFragment;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    /**
     * Whatever fragment currently sits in the tabs container; each check reads it after settle().
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.tabs);
    }

    @Test
    public void tabsShowTheirFragmentsRepayAsksForLoginAndTheAdOpensItsAddress() throws Exception {
        Map<String, Object> ad = new HashMap<>();
        ad.put("id", 7);
        ad.put("image_url", "http://127.0.0.1:" + server.getPort() + "/ad.png");
        ad.put("redirect_url", "http://127.0.0.1/promo");
        ad.put("displayed", 1);
        // The ad list is set before the screen starts so the banner is built from it; its image is
        // fetched from the test server's own port.
        server.ads = Collections.<Object>singletonList(ad);

        MainActivity main = start(MainActivity.class);
        assertTrue(tab(main) instanceof SceneFragment);
        assertEquals(View.VISIBLE, main.banner_ad.getVisibility());
        click(main.banner_ad);
        Intent web = next(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1/promo", web.getDataString());

        main.bottom_navigation_bar.selectTab(1);
        settle();
        assertEquals(LoginPhoneActivity.class.getName(), nextName(main));
        assertTrue(tab(main) instanceof SceneFragment);

        main.bottom_navigation_bar.selectTab(2);
        settle();
        assertTrue(tab(main) instanceof MineFragment);

        login("13800000003");
        main.bottom_navigation_bar.selectTab(1);
        settle();
        assertTrue(tab(main) instanceof RepayFragment);
        // Once logged in, choosing the repay tab starts no login screen.
        assertNull(nextName(main));
    }
}
