package com.syridex.galaxy.instalment.presenter;

import android.widget.EditText;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.activity.LoginChecknoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginPresenterTest extends AppTestBase {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void fakeClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void countdownRefusesSecondSendUntilItEndsOrLoginSucceeds() throws Exception {
        ActivityController<LoginChecknoActivity> first = Robolectric.buildActivity(LoginChecknoActivity.class,
                IntentProvider.getLoginChecknoIntent("13900000001", true)).setup();
        click(first.get().findViewById(R.id.tv_get_checkno));
        counting((TextView) first.get().findViewById(R.id.tv_get_checkno));
        assertNotNull(server.getSmsCode("13900000001"));
        tick(10);
        first.pause().stop().destroy();

        // The gate is static: a new screen resumes the countdown, and a send for any number is refused.
        LoginChecknoActivity second = start(LoginChecknoActivity.class, IntentProvider.getLoginChecknoIntent("13900000002", true));
        tick(0);
        TextView label = (TextView) second.findViewById(R.id.tv_get_checkno);
        assertEquals("49s", label.getText().toString());
        assertFalse(label.isEnabled());
        click(label);
        assertNull(server.getSmsCode("13900000002"));

        tick(49);
        assertEquals("获取验证码", label.getText().toString());
        assertTrue(label.isEnabled());
        click(label);
        counting(label);
        String code = server.getSmsCode("13900000002");
        assertNotNull(code);

        tick(5);
        ((EditText) second.findViewById(R.id.et_checkno)).setText(code);
        second.findViewById(R.id.tv_action_next).performClick();
        clock.advanceTimeBy(1, TimeUnit.SECONDS); // a tick while the login is in flight
        waitUntil(() -> HimiApp.userBean != null);
        LoginChecknoActivity third = start(LoginChecknoActivity.class, IntentProvider.getLoginChecknoIntent("13900000003", true));
        click(third.findViewById(R.id.tv_get_checkno));
        counting((TextView) third.findViewById(R.id.tv_get_checkno));
        assertNotNull(server.getSmsCode("13900000003"));
    }

    /** Waits for the send to come back and the countdown to show its first second. */
    private void counting(TextView label) throws Exception {
        waitUntil(() -> {
            clock.triggerActions();
            return !label.isEnabled();
        });
    }

    private void tick(int seconds) throws Exception {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        settle();
    }
}
