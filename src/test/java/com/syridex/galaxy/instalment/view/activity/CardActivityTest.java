/*
 * Binds a bank card end to end: the bank name is looked up once the card field loses focus, an SMS
 * code is sent to the typed mobile, and confirming with that code finishes the screen. The bound
 * card is then read back through the bank API to check what the server stored.
 */
package com.syridex.galaxy.instalment.view.activity;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.bean.BankAllInfo;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CardActivityTest extends AppTestBase {

    @Test
    public void bindsTheCardWithItsSmsCode() throws Exception {
        String mobile = "13800000009";
        login(mobile);
        ActivityController<CardActivity> controller = Robolectric.buildActivity(CardActivity.class).setup();
        CardActivity activity = controller.get();
        settle();
        activity.etCardno.setText("6222020200112233446");
        // Focusing the card field and then the mobile field moves focus off the card number, which
        // triggers the bank lookup; settle lets its answer reach tvBank.
        activity.etCardno.requestFocus();
        activity.etMobile.requestFocus();
        settle();
        assertEquals("工商银行", activity.tvBank.getText().toString());

        activity.etMobile.setText(mobile);
        click(activity.tvGetCheckno);
        assertNotNull(server.getSmsCode(mobile));
        assertFalse(activity.tvGetCheckno.isEnabled());

        activity.etCheckno.setText(server.getSmsCode(mobile));
        click(activity.findViewById(R.id.tv_action_confirm));
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Read through the API rather than the screen, so this checks what the server stored.
        BankAllInfo card = ApiProvider.getBankApi().getBindBankInfo(request()).blockingFirst().getResult();
        assertTrue(card.getCardNo().endsWith("3446"));
        assertEquals("工商银行", card.getBankName());
    }
}
