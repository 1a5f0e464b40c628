/*
 * Checks that the SMS countdown on the login screen is shared across LoginChecknoActivity
 * instances, using a test clock for RxJava's computation scheduler. The first screen sends a code
 * and runs ten virtual seconds before it is destroyed. A second screen, for another number, picks
 * up the count at 49s with the label disabled, and its send is refused until 49 more seconds end
 * the count; after that a send reaches the second number. counting and tick pair each clock step
 * with a wait or a settle, so that main-thread updates land before the assertions.
 */
package com.syridex.galaxy.instalment.presenter;

import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.activity.LoginChecknoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginPresenterTest extends AppTestBase {

    /**
     * Set up as a field, before any activity is built, so that their timers use it.
     */
    private final TestScheduler clock = testClock();

    @Test
    public void countdownRefusesSecondSendUntilItEnds() throws Exception {
        // Built directly rather than through start, since the test needs the controller to destroy
        // the screen later.
        ActivityController<LoginChecknoActivity> first = Robolectric.buildActivity(LoginChecknoActivity.class,
                IntentProvider.getLoginChecknoIntent("13900000001", true)).setup();
        click(first.get().findViewById(R.id.tv_get_checkno));
        counting((TextView) first.get().findViewById(R.id.tv_get_checkno));
        assertNotNull(server.getSmsCode("13900000001"));
        tick(10);
        first.pause().stop().destroy();

        // The gate is static: a new screen resumes the countdown, and a send for any number is refused.
        LoginChecknoActivity second = start(LoginChecknoActivity.class, IntentProvider.getLoginChecknoIntent("13900000002", true));
        // Moves no time forward but settles, so the new screen shows the shared count.
        tick(0);
        TextView label = (TextView) second.findViewById(R.id.tv_get_checkno);
        // A count shown as 59s at the start, less the 10 seconds ticked, gives 49s.
        assertEquals("49s", label.getText().toString());
        assertFalse(label.isEnabled());
        click(label);
        assertNull(server.getSmsCode("13900000002"));

        tick(49);
        assertEquals("获取验证码", label.getText().toString());
        assertTrue(label.isEnabled());
        click(label);
        counting(label);
        assertNotNull(server.getSmsCode("13900000002"));
    }

    /** Waits for the send to come back and the countdown to show its first second. */
    private void counting(TextView label) throws Exception {
        // Triggering actions inside the loop lets the first timer step run as soon as the send
        // returns from its io thread.
        waitUntil(() -> {
            clock.triggerActions();
            return !label.isEnabled();
        });
    }

    /**
     * Advances virtual time, then settles so that the label updates reach the main thread.
     */
    private void tick(int seconds) throws Exception {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        settle();
    }
}
