package com.syridex.galaxy.instalment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.corelib.http.retrofit.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stubserver.LendingServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in lending server on a free port and points the app at it; the app's
 * requests run on io threads, so the helpers here idle the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected LendingServer server;

    @Before
    public void startServer() throws Exception {
        server = new LendingServer();
        server.start(0);
        RetrofitUtils.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        HimiApp.getInstance().logout();
    }

    @After
    public void stopServer() {
        HimiApp.getInstance().logout();
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets the requests in flight come back: idles until nothing new arrives for a moment. */
    protected void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <A extends Activity> A start(Class<A> type) throws Exception {
        return start(type, new Intent(HimiApp.getInstance(), type));
    }

    protected <A extends Activity> A start(Class<A> type, Intent intent) throws Exception {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The activity this one asked to start next, or null. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected void click(View view) throws Exception {
        assertTrue(view.performClick());
        settle();
    }

    /** Logs in through the app's own API (SMS code from the server's output), as LoginPresenter does. */
    protected UserBean login(String mobile) {
        HttpRequest request = HttpRequest.create();
        request.put("mobile", mobile);
        ApiProvider.getUserApi().sendSmsCode(request).blockingFirst();
        request.put("sms_code", server.getSmsCode(mobile));
        HimiApp.userBean = ApiProvider.getUserApi().login(request).blockingFirst().getResult();
        return HimiApp.userBean;
    }
}
