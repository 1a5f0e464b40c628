/*
 * Confirms an already bound card: cardBound leaves a card ending 3445 and an SMS code on the
 * server, the screen shows that number masked with its bank, and a fresh code requested here
 * completes the confirmation.
 */
package com.syridex.galaxy.instalment.view.activity;

import com.syridex.galaxy.instalment.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class CardTwoActivityTest extends AppTestBase {

    @Test
    public void showsTheCardOnRecordAndConfirmsItWithTheSmsCode() throws Exception {
        String mobile = "13800000008";
        login(mobile);
        cardBound(mobile);
        // Kept so the next request can be shown to send a different code.
        String bindCode = server.getSmsCode(mobile);
        ActivityController<CardTwoActivity> controller = Robolectric.buildActivity(CardTwoActivity.class).setup();
        CardTwoActivity activity = controller.get();
        settle();
        assertEquals("**** **** **** 3445", activity.tvCardno.getText().toString());
        assertEquals("工商银行", activity.tvBank.getText().toString());

        click(activity.tvGetCheckno);
        assertNotEquals(bindCode, server.getSmsCode(mobile));
        assertFalse(activity.tvGetCheckno.isEnabled());
        activity.etCheckno.setText(server.getSmsCode(mobile));
        click(activity.tvActionConfirm);
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
