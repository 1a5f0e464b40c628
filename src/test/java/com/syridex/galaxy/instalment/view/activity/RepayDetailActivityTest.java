/*
 * Walks a three-stage loan from its detail screen through the contract and stage list, then pays
 * one stage and afterwards the remaining balance. Each payment taps six keys on the password
 * dialog, follows the intent to the state screen and drives its polling by advancing a test
 * scheduler, letting one query hit a missing path before the server marks the order paid or failed
 * and the result screen opens.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.utils.IntentProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RepayDetailActivityTest extends AppTestBase {

    /** LoanStateActivity polls on RxJava's computation scheduler: the test moves its clock. */
    private final TestScheduler clock = testClock();

    @Test
    public void showsStageContractAndStagesThenRepaysAStageAndTheRest() throws Exception {
        borrower("13800138015");
        // A 3,000 loan over 3 stages; the figures below follow from it: each stage is 1,000 of
        // capital plus 30, so 1,030, and the contract total is 3 × 1,030 = 3,090.
        String id = loan(3000, 3);
        LocalDate due = LocalDate.now().plusMonths(1);

        RepayDetailActivity detail = start(RepayDetailActivity.class, IntentProvider.loanDetailIntent(id, false, true));
        // Days left run from today to the first due date, one month out.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), due)), text(detail, R.id.tv_leave_day));
        assertEquals("1,030.00", text(detail, R.id.tv_repay_interest));
        assertEquals(due.toString(), text(detail, R.id.tv_repay_date));
        assertEquals("工商银行(3445)", text(detail, R.id.tv_bankcard));

        click(detail.findViewById(R.id.tv_view_contract));
        ContractDetailActivity contract = start(ContractDetailActivity.class, next(detail));
        assertEquals(id, text(contract, R.id.tv_stage_num));
        assertEquals("3,000.00", text(contract, R.id.tv_repay_capital));
        assertEquals("3,090.00", text(contract, R.id.tv_total));
        assertEquals("还款中", text(contract, R.id.tv_state));

        click(detail.findViewById(R.id.tv_view_stages));
        StagesActivity stages = start(StagesActivity.class, next(detail));
        LinearLayout rows = (LinearLayout) stages.findViewById(R.id.ll_stages);
        assertEquals(3, rows.getChildCount());
        assertEquals("第3期", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_stage_order)).getText().toString());
        assertEquals("1,030.00", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_stage_amount)).getText().toString());

        click(detail.findViewById(R.id.tv_action_repay));
        RepayResultActivity paid = payAndPoll(detail, true);
        assertEquals("还款成功", text(paid, R.id.tv_title));

        click(detail.findViewById(R.id.tv_action_repay_all));
        RepayAllActivity all = start(RepayAllActivity.class, next(detail));
        // After one stage is paid two remain: capital 2 × 1,000 = 2,000 and amount 2 × 1,030 =
        // 2,060.
        assertEquals("2,000.00", text(all, R.id.tv_capital));
        assertEquals("2,060.00", text(all, R.id.tv_repay_amount));
        click(all.findViewById(R.id.tv_action_repay));
        RepayResultActivity failed = payAndPoll(all, false);
        assertEquals("还款失败", text(failed, R.id.tv_title));
    }

    /** Types the pay password on the open dialog, then the state screen polls the order the test settles. */
    private RepayResultActivity payAndPoll(Activity page, boolean paid) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup keys = (ViewGroup) dialog.findViewById(R.id.keyboard_dialog);
        // digit / 3 picks the key row and digit % 3 the key within it, so digits 0 to 5 tap the
        // first three keys of the first two rows.
        for (int digit = 0; digit < 6; digit++) {
            ((ViewGroup) keys.getChildAt(digit / 3)).getChildAt(digit % 3).performClick();
        }
        settle();
        assertFalse(dialog.isShowing());
        Intent stateIntent = next(page);
        // The state screen must get the number 5 and the id of the order the server last received,
        // the same id the marking below uses.
        assertEquals(5, stateIntent.getIntExtra("extra_int", 0));
        assertEquals(server.getLastPayOrderId(), stateIntent.getStringExtra("extra_id"));
        LoanStateActivity state = start(LoanStateActivity.class, stateIntent);
        assertEquals("还款中", text(state, R.id.tv_title));
        // One query fails (the server answers 404); polling goes on.
        String base = RetrofitUtils.getBaseUrl();
        RetrofitUtils.setBaseUrl(base + "gone/");
        poll();
        // The base URL is restored before the next poll so later queries reach the server again.
        RetrofitUtils.setBaseUrl(base);
        poll();
        // The order is not settled yet, so two polls must not move the state screen on.
        assertNull(next(state));
        if (paid) {
            server.markOrderPaid(server.getLastPayOrderId());
        } else {
            server.markOrderFailed(server.getLastPayOrderId());
        }
        return start(RepayResultActivity.class, result(state));
    }

    /**
     * One polling step: three seconds of scheduler time, then settle so the work it triggers runs.
     */
    private void poll() throws Exception {
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        settle();
    }

    /** Polls until the state screen opens its result page. */
    private Intent result(LoanStateActivity state) throws Exception {
        // Each check moves the clock another three seconds, so waitUntil keeps polling until the
        // now-settled order makes the state screen start its result page.
        waitUntil(() -> {
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            return shadowOf(state).peekNextStartedActivity() != null;
        });
        return next(state);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
