/*
 * Verifies the SMS code step of the forgotten-password flow: a wrong code raises a toast and
 * starts nothing, the right one opens SetPswActivity, and that screen's result is returned from
 * this one together with the verified code.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.utils.IntentProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckNoActivityTest extends AppTestBase {

    @Test
    public void checksTheSmsCodeThenOpensTheNewPasswordForAForgottenOne() throws Exception {
        String mobile = "13800000007";
        login(mobile);
        ActivityController<CheckNoActivity> controller =
                Robolectric.buildActivity(CheckNoActivity.class, IntentProvider.getVerifyPswIntent()).setup();
        CheckNoActivity activity = controller.get();
        click(activity.tvGetCheckno);
        String code = server.getSmsCode(mobile);
        assertNotNull(code);
        assertFalse(activity.tvGetCheckno.isEnabled());

        // Picks a code sure to differ from the real one: 000000, or 111111 if the server happened
        // to send 000000.
        activity.etCheckno.setText(code.equals("000000") ? "111111" : "000000");
        click(activity.tvActionNext);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        activity.etCheckno.setText(code);
        assertTrue(activity.tvActionNext.isEnabled());
        click(activity.tvActionNext);
        Intent setPsw = next(activity);
        assertEquals(SetPswActivity.class.getName(), setPsw.getComponent().getClassName());
        // Hands back SetPswActivity's answer, carrying the new password in extra_psw.
        shadowOf(activity).receiveResult(setPsw, Activity.RESULT_OK, new Intent().putExtra("extra_psw", "654321"));
        assertTrue(activity.isFinishing());
        // The result carries both the verified SMS code and the new password.
        assertEquals(code, shadowOf(activity).getResultIntent().getStringExtra("extra_smscode"));
        assertEquals("654321", shadowOf(activity).getResultIntent().getStringExtra("extra_psw"));
        controller.destroy();
    }
}
