/*
 * Walks a logged-in user from the member-fee screen into the payment state screen and on to the
 * repay result once the server records the fee as paid. Fee and available amount come from the
 * test server, and the agreement link opens as a URL intent. The state screen's polling is driven
 * by moving the shared TestScheduler in 3-second steps, so nothing happens until the test advances
 * it.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgreeMembersActivityTest extends AppTestBase {

    /** LoanStateActivity polls on RxJava's computation scheduler: the test moves its clock. */
    private final TestScheduler clock = testClock();

    @Test
    public void showsFeeAgreementPaymentAndStateOncePaid() throws Exception {
        login("13800138012");
        AgreeMembersActivity page = start(AgreeMembersActivity.class);
        assertEquals("99元", ((TextView) page.findViewById(R.id.agree_members_tv_insurance_money)).getText().toString());
        assertEquals("5000元", ((TextView) page.findViewById(R.id.agree_members_tv_available)).getText().toString());

        click(page.findViewById(R.id.agree_members_tv_proxy_protocol));
        assertEquals(page.getString(R.string.group_insurance_agreement_url), next(page).getDataString());
        TextView confirm = (TextView) page.findViewById(R.id.agree_members_tv_action_confirm);
        // The agree box starts checked: the first click unchecks it and disables confirm, the
        // second checks it again and re-enables it.
        click(page.findViewById(R.id.agree_members_ctv_agree));
        assertFalse(confirm.isEnabled());
        click(page.findViewById(R.id.agree_members_ctv_agree));
        assertTrue(confirm.isEnabled());

        click(confirm);
        Intent stateIntent = next(page);
        assertEquals(6, stateIntent.getIntExtra("extra_int", 0));
        // The state screen is started with the very intent confirm produced, so it renders the
        // fee-payment title from that intent.
        LoanStateActivity state = start(LoanStateActivity.class, stateIntent);
        assertEquals("会员费支付中", ((TextView) state.findViewById(R.id.tv_title)).getText().toString());
        // One poll while the fee is still unpaid must start nothing.
        poll();
        assertNull(next(state));

        server.markMemberFeePaid("13800138012");
        Intent result = result(state);
        assertEquals(RepayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("extra_boolean", false));
        assertTrue(state.isFinishing());
    }

    private void poll() throws Exception {
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        settle();
    }

    /** Polls until the state screen opens its result page. */
    private Intent result(LoanStateActivity state) throws Exception {
        // Each attempt moves the clock another 3 seconds, so polls keep firing until one sees the
        // paid fee and starts an activity, which next() then returns.
        waitUntil(() -> {
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            return shadowOf(state).peekNextStartedActivity() != null;
        });
        return next(state);
    }
}
