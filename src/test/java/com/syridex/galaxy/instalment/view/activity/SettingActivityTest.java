/*
 * Covers the settings screen: version text, the environment switch offered outside release builds,
 * and logout. The switch is driven through its picker dialog; choosing a row stores it, relabels
 * the entry and changes the HTTP base URL to that row of the netConfigs array.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.base.utils.ResUtils;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class SettingActivityTest extends AppTestBase {

    /** The first view under root that is of the type and, for a TextView, shows the text (null: any). */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // When text is given, type must be TextView or a subclass, because the match casts root to
        // TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsVersionSwitchesEnvironmentOutsideReleaseAndLogsOut() throws Exception {
        login("13800000017");
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("1.0", settings.tvVersion.getText().toString());
        assertEquals(View.VISIBLE, settings.tvSetTest.getVisibility());
        assertEquals("线上正式环境", settings.tvSetTest.getText().toString());

        click(settings.tvSetTest);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 2 is expected to store 2 under version_online and to make entry 2 of netConfigs the
        // base URL.
        find(picker, NumberPicker.class, null).setValue(2);
        click(find(picker, TextView.class, "确定"));
        assertEquals(2, ConfigPrefer.getInstance().getInt("version_online", 0));
        assertEquals("线下测试环境", settings.tvSetTest.getText().toString());
        assertEquals(ResUtils.getStringArray(R.array.netConfigs)[2], RetrofitUtils.getBaseUrl());

        click(settings.findViewById(R.id.tv_logout));
        assertFalse(HimiApp.getInstance().isLogin());
        assertNull(HimiApp.userBean);
        // Logout clears the login state and the static user, and returns to the main screen.
        assertEquals(MainActivity.class.getName(), nextName(settings));

        // The release flag is set last, on a newly started screen, since the steps before need the
        // switch visible.
        HimiApp.getInstance().isReleaseBuild = true;
        assertEquals(View.GONE, start(SettingActivity.class).tvSetTest.getVisibility());
    }
}
