/*
 * Drives phone login end to end: a phone number the screen rejects, then a valid one that opens
 * the SMS code screen, whose code is read from the test server; the run ends with the app holding
 * the logged-in user and starting the main screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginPhoneActivityTest extends AppTestBase {

    @Test
    public void phoneThenSmsCodeLogsInAndOpensMain() throws Exception {
        LoginPhoneActivity phone = start(LoginPhoneActivity.class);
        EditText etPhone = (EditText) phone.findViewById(R.id.et_phone);
        // Ten digits, one short of the eleven used below, so the next tap must only toast, with no
        // dialog and no screen started.
        etPhone.setText("1380013800");
        click(phone.findViewById(R.id.tv_action_next));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next(phone));

        etPhone.setText("13800138000");
        click(phone.findViewById(R.id.tv_action_next));
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent intent = next(phone);
        assertEquals(LoginChecknoActivity.class.getName(), intent.getComponent().getClassName());

        LoginChecknoActivity checkno = start(LoginChecknoActivity.class, intent);
        click(checkno.findViewById(R.id.tv_get_checkno));
        // The code button turning disabled shows the request went out; only then is the server
        // asked for the code it issued to this number.
        waitUntil(() -> !checkno.findViewById(R.id.tv_get_checkno).isEnabled());
        ((EditText) checkno.findViewById(R.id.et_checkno)).setText(server.getSmsCode("13800138000"));
        click(checkno.findViewById(R.id.tv_action_next));
        // Login finishes asynchronously, so the static user bean being set is the signal to check
        // the next screen.
        waitUntil(() -> HimiApp.userBean != null);
        assertEquals(MainActivity.class.getName(), nextName(checkno));
        assertEquals("13800138000", HimiApp.userBean.getMobile());
        assertTrue(HimiApp.getInstance().isLogin());
    }
}
