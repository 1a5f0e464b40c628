/*
 * Checks CheckNoActivity's SMS countdown, with RxJava's computation scheduler replaced by a test
 * clock that the test advances by hand. One send starts the count. A send attempted while the
 * count runs is shown to be refused by logging in a second user, whose number then receives no
 * code, and a send after the full count does reach that user.
 */
package com.syridex.galaxy.instalment.presenter;

import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.view.activity.CheckNoActivity;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CheckNoPresenterTest extends AppTestBase {

    /**
     * Set up as a field so the scheduler hook is in place before the activity starts; stopServer
     * resets it.
     */
    private final TestScheduler clock = testClock();

    @Test
    public void countdownRefusesSecondSendUntilItEnds() throws Exception {
        login("13900000011");
        CheckNoActivity activity = start(CheckNoActivity.class);
        TextView label = (TextView) activity.findViewById(R.id.tv_get_checkno);
        click(label);
        waitUntil(() -> {
            // Runs the actions due at the current virtual time, so the first tick runs once the
            // send response has arrived.
            clock.triggerActions();
            return "59s".equals(label.getText().toString());
        });
        assertNotNull(server.getSmsCode("13900000011"));

        // The code goes to the user's mobile: a second user shows whether a second send went out.
        login("13900000012");
        assertNull(server.getSmsCode("13900000012"));
        // From 59s, thirty virtual seconds leave 29s on the label.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        settle();
        assertEquals("29s", label.getText().toString());
        click(label);
        assertNull(server.getSmsCode("13900000012"));

        // Twenty-nine more seconds reach the end, where the label returns to its prompt and is
        // enabled again.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        settle();
        assertEquals("获取验证码", label.getText().toString());
        assertTrue(label.isEnabled());
        click(label);
        waitUntil(() -> server.getSmsCode("13900000012") != null);
    }
}
