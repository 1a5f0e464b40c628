/*
 * Covers the first-run guide: four pages each with a dot, dot clicks that jump pages, a next
 * button shown only on the last page, and that button opening MainActivity, storing the app's
 * versionCode under version_code and finishing.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.view.View;

import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IndicatorActivityTest extends AppTestBase {

    @Test
    public void fourPagesWithDotsAndTheLastPageOpensMain() throws Exception {
        IndicatorActivity guide = start(IndicatorActivity.class);
        // The pager's adapter is not set right after start, so the test waits for it before
        // counting pages.
        waitUntil(() -> guide.vpInPager.getAdapter() != null);
        assertEquals(4, guide.vpInPager.getAdapter().getCount());
        assertEquals(4, guide.llIndicator.getChildCount());
        assertEquals(View.GONE, guide.btNext.getVisibility());

        guide.llIndicator.getChildAt(3).performClick();
        assertEquals(3, guide.vpInPager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.btNext.getVisibility());
        guide.llIndicator.getChildAt(1).performClick();
        assertEquals(View.GONE, guide.btNext.getVisibility());
        guide.llIndicator.getChildAt(3).performClick();

        click(guide.btNext);
        assertEquals(MainActivity.class.getName(), nextName(guide));
        assertEquals(HimiApp.versionCode, ConfigPrefer.getInstance().getInt("version_code", -1));
        assertTrue(guide.isFinishing());
    }
}
