/*
 * Checks how the app's loading observer handles a failed request made through
 * PersonalInfoAtivity's submit button. For a logged-in user with an incomplete profile, the error
 * message is only shown as a toast, and the session and screen stay as they were. After the server
 * is replaced by a fresh one that has no sessions, the same click gets code 10, which clears the
 * login and the user and starts LoginPhoneActivity.
 */
package com.syridex.galaxy.instalment.base;

import com.msxiaodai.galaxywallet.R;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.view.activity.LoginPhoneActivity;
import com.syridex.galaxy.instalment.view.activity.PersonalInfoAtivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.LendingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The loading observer's error path, through PersonalInfoAtivity's submit (HttpRxObservable -> HttpRxLoadingObserver). */
public class HimiBasePresenterTest extends AppTestBase {

    @Test
    public void anErrorOnlyShowsItsMessageButCode10LogsOutAndOpensLogin() throws Exception {
        // Logs in without filling in any profile, so the server refuses the submit.
        login("13800000010");
        PersonalInfoAtivity screen = start(PersonalInfoAtivity.class);
        click(screen.findViewById(R.id.tv_action_submit));
        assertEquals("请先完善个人信息、职业信息和联系人", ShadowToast.getTextOfLatestToast());
        assertTrue(HimiApp.getInstance().isLogin());
        assertNotNull(HimiApp.userBean);
        assertNull(nextName(screen));

        // a restarted server knows no session: it answers code 10
        server.stop();
        // The new instance is assigned to server so that the base class's stopServer stops it
        // rather than the old one.
        server = new LendingServer();
        server.start(0);
        // Repoints the app, since the new server has its own free port.
        RetrofitUtils.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        click(screen.findViewById(R.id.tv_action_submit));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(HimiApp.getInstance().isLogin());
        assertNull(HimiApp.userBean);
        assertEquals(LoginPhoneActivity.class.getName(), nextName(screen));
    }
}
