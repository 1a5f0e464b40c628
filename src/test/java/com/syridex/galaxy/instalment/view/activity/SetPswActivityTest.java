/*
 * Sets a pay password in two rounds on the app's keyboard. The first screen takes six digits and
 * starts itself again for confirmation; the second rejects a different entry and finishes on a
 * match, and its result, handed back by hand, makes the first screen finish with the password.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.utils.IntentProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetPswActivityTest extends AppTestBase {

    @Test
    public void setsThePasswordInTwoStepsOnTheKeyboard() throws Exception {
        SetPswActivity first = start(SetPswActivity.class, IntentProvider.getSetPswIntent(null));
        assertEquals("设置6位数字支付密码", first.tvDesc.getText().toString());
        type(first.keyboardView, "1", "2", "3", "4", "5", "6");
        Intent repeat = next(first);
        assertEquals(SetPswActivity.class.getName(), repeat.getComponent().getClassName());

        SetPswActivity second = start(SetPswActivity.class, repeat);
        assertEquals("再次输入6位数字支付密码", second.tvDesc.getText().toString());
        // 123459 differs from 123456 in its last digit, so the field must be cleared, a toast
        // shown and the screen kept open.
        type(second.keyboardView, "1", "2", "3", "4", "5", "9");
        assertEquals("", second.ppivPassword.getText().toString());
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // 删除 removes the 7 just typed, leaving 1234 then 56, the same 123456 as round one.
        type(second.keyboardView, "1", "2", "3", "4", "7", "删除", "5", "6");
        assertTrue(second.isFinishing());

        // The second screen's result intent is delivered to the first by hand, under the request
        // intent it was started with.
        shadowOf(first).receiveResult(repeat, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals("123456", shadowOf(first).getResultIntent().getStringExtra("extra_psw"));
    }

    /** Taps the keys labelled so on the app's keyboard. */
    static void type(View keyboard, String... labels) {
        for (String label : labels) {
            // performClick is true only when a click listener ran; the label is the failure
            // message, so a dead key names itself.
            assertTrue(label, key(keyboard, label).performClick());
        }
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the label;
     * null when there is none.
     */
    private static View key(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
