package com.syridex.galaxy.instalment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.presenter.CardPresenter;
import com.syridex.galaxy.instalment.presenter.CardTwoPresenter;
import com.syridex.galaxy.instalment.presenter.CheckNoPresenter;
import com.syridex.galaxy.instalment.presenter.LoginPresenter;
import com.syridex.corelib.http.retrofit.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
        // ConfigPrefer's singleton would keep the previous test's application and its settings.
        Field prefer = ConfigPrefer.class.getDeclaredField("instance");
        prefer.setAccessible(true);
        prefer.set(null, null);
        // The SMS countdowns are static, as in one process of the app: start each test idle.
        for (Class<?> presenter : new Class<?>[]{LoginPresenter.class, CheckNoPresenter.class,
                CardPresenter.class, CardTwoPresenter.class}) {
            Field countdown = presenter.getDeclaredField("countdown");
            countdown.setAccessible(true);
            countdown.set(null, 1L);
        }
        server = new LendingServer();
        server.start(0);
        RetrofitUtils.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        HimiApp.getInstance().logout();
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        HimiApp.getInstance().logout();
        server.stop();
    }

    /** Moves RxJava's computation scheduler (timers, polling) onto a clock the test advances. */
    protected static TestScheduler testClock() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        return clock;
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

    /**
     * Lets the requests in flight come back: idles the main looper until the app's HTTP client has
     * had no call running for a while (at most ten seconds).
     */
    protected void settle() throws Exception {
        Field field = RetrofitUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 15 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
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

    protected static HttpRequest request(Object... keysAndValues) {
        HttpRequest request = HttpRequest.create();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            request.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return request;
    }

    private static RequestBody parts(String... names) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String name : names) {
            body.addFormDataPart(name, name + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        }
        return body.build();
    }

    /** Identity (ID card and liveness) done for the logged-in user, through the app's API. */
    protected void identityDone() {
        ApiProvider.getUploadApi().uploadIdCardImg(parts("frontImage", "backImage")).blockingFirst();
        ApiProvider.getUserApi().saveIdCardInfo(request("name", "Zhang San", "idNo", "11010519491231002X",
                "address", "Beijing", "expiredDate", "2010.01.01-2030.01.01")).blockingFirst();
        ApiProvider.getUploadApi().uploadLiveness(parts("delta", "image_best", "image_env",
                "image_action1", "image_action2", "image_action3")).blockingFirst();
    }

    /** A card bound for the logged-in user, with the SMS code the server printed. */
    protected void cardBound(String mobile) {
        HttpRequest request = request("bankCode", "ICBC", "cardNo", "6222020200112233445", "mobile", mobile);
        ApiProvider.getApi().sendBindCardSms(request).blockingFirst();
        request.put("smsCode", server.getSmsCode(mobile));
        ApiProvider.getBankApi().bindCard(request).blockingFirst();
    }

    /** Personal info, occupation and contacts stored and the profile submitted. */
    protected void profileDone() {
        ApiProvider.getUserApi().submitPersonalInfo(request("region_name", "北京 北京市 东城区",
                "address", "1 Main St", "marital_status", 1, "edu_type", 1, "car_status", 1)).blockingFirst();
        ApiProvider.getAuthApi().submitOccupationInfo(request("companyName", "ACME", "regionName",
                "北京 北京市 东城区", "jobType", 1, "incomeLevel", 1, "companyAddress", "2 Main St",
                "companyTel", "01012345678")).blockingFirst();
        ApiProvider.getContactsApi().saveContacts(request("kinship", 1, "kinshipName", "Li", "kinshipMobile",
                "13800000001", "socialship", 1, "socialshipName", "Wang", "socialshipMobile", "13800000002")).blockingFirst();
        ApiProvider.getAuthApi().submitPersonalAuth().blockingFirst();
    }

    /** A logged-in user who may borrow: identity, card, pay password "123456" and profile. */
    protected UserBean borrower(String mobile) {
        login(mobile);
        identityDone();
        cardBound(mobile);
        ApiProvider.getUserApi().setPayPwd(request("pwd", "123456")).blockingFirst();
        profileDone();
        return HimiApp.userBean = ApiProvider.getUserApi().getUserInfo().blockingFirst().getResult();
    }

    /** A loan of the amount (yuan) over the months for the borrower; its id. */
    protected String loan(int amount, int months) {
        return ApiProvider.getLoanApi().applyLoan(request("loan", amount, "month", months, "pwd", "123456",
                "usedFor", 1, "token", "")).blockingFirst().getResult().getId();
    }
}
