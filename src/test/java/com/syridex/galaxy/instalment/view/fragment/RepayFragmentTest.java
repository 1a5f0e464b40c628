/*
 * Checks the repay tab's two lists against loans whose dates are moved on the test server: a loan
 * made 40 days earlier counts as overdue, a new one as repaying, and tapping the overdue row opens
 * its repay detail.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.view.activity.MainActivity;
import com.syridex.galaxy.instalment.view.activity.RepayDetailActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RepayFragmentTest extends AppTestBase {

    @Test
    public void repayTabListsRepayingAndOverdueLoans() throws Exception {
        borrower("13800138014");
        String late = loan(1000, 3);
        // The server clock moves 40 days, so the first loan's first due date, a month after it was
        // made, is past when the second loan is made; today mirrors that shift locally.
        server.advanceDays(40);
        loan(2000, 6);
        LocalDate today = LocalDate.now().plusDays(40);

        MainActivity main = start(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        settle();
        assertEquals(1, rows(main).getAdapter().getItemCount());
        // The 2,000 loan over 6 stages owes 2,000 plus 20 a stage, 2,120, due a month after the
        // shifted today.
        assertEquals("还款日 " + today.plusMonths(1) + "  共应还2,120.00元", state(main));
        assertEquals(View.GONE, main.findViewById(R.id.tv_empty).getVisibility());

        click(main.findViewById(R.id.tv_tab_overdue));
        assertEquals(1, rows(main).getAdapter().getItemCount());
        // Overdue days run from the first loan's due date to the shifted today; with a 30-day
        // month that is 40 − 30 = 10.
        long days = ChronoUnit.DAYS.between(today.minusDays(40).plusMonths(1), today);
        assertEquals("已逾期" + days + "天", state(main));

        click(rows(main).findViewHolderForAdapterPosition(0).itemView);
        Intent detail = next(main);
        assertEquals(RepayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(late, detail.getStringExtra("extra_id"));
        assertTrue(detail.getBooleanExtra("extra_boolean", false));
    }

    private static RecyclerView rows(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.rv_order_list);
    }

    private static String state(MainActivity main) {
        return ((TextView) rows(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_state))
                .getText().toString();
    }
}
