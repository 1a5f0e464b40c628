/*
 * Checks the loan record list's paging: ten settled loans plus one open loan make eleven orders,
 * the first page shows ten with the open loan on top, scrolling to the end loads the eleventh, and
 * a refresh after one more loan brings back a first page of ten led by the new loan. Tapping a row
 * opens RepayDetailActivity for that order.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.nordenix.www.easyrecyclerview.EasyRecyclerView;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoanNoteActivityTest extends AppTestBase {

    @Test
    public void pagesLoadsMoreRefreshesAndOpensTheRepayDetail() throws Exception {
        borrower("13800138013");
        for (int i = 0; i < 10; i++) {
            settledLoan();
        }
        String open = loan(1000, 3);

        LoanNoteActivity page = start(LoanNoteActivity.class);
        RecyclerView list = ((EasyRecyclerView) page.findViewById(R.id.rv_loan_list)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("还款中", state(list, 0));

        list.scrollToPosition(9);
        // Reaching row 9 triggers the next page, which holds only the last order, a settled one.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("已结清", state(list, 10));

        loan(2000, 6);
        list.scrollToPosition(0);
        settle();
        ((EasyRecyclerView) page.findViewById(R.id.rv_loan_list)).refresh();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("2,000.00元 / 6期", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_order_amount)).getText().toString());

        // Row 1 is now the loan opened before the refresh.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(page);
        assertEquals(RepayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(open, detail.getStringExtra("extra_id"));
        assertFalse(detail.getBooleanExtra("extra_boolean", true));
    }

    /** A loan repaid in full (the quota allows five open ones). */
    private void settledLoan() {
        String id = loan(1000, 3);
        // Repays everything with pwd 123456, then the server is told the resulting pay order went
        // through, which settles the loan.
        ApiProvider.getRepayApi().repayAll(request("id", id, "pwd", "123456", "bankId", "")).blockingFirst();
        server.markOrderPaid(server.getLastPayOrderId());
    }

    private String state(RecyclerView list, int row) throws Exception {
        // The row is scrolled into view and settled first, as a view holder exists only for
        // laid-out rows.
        list.scrollToPosition(row);
        settle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_order_state))
                .getText().toString();
    }
}
