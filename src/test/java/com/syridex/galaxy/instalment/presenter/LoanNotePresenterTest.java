/*
 * Checks LoanNotePresenter's paging against the server. A Recorder view logs each refresh or
 * append call with its row count, and the test waits on that log. Eleven paid loans make a first
 * page of 10 rows and a second of 1. The short page clears hasMore, and a further load returns no
 * rows without changing the page. A first-page load resets the next page to 2, and after logout a
 * failed load gives the view no rows while keeping the page number.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.bean.LoanNote;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.LoanNoteActivity;
import com.syridex.galaxy.instalment.view.iface.ILoanNoteView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoanNotePresenterTest extends AppTestBase {

    /** What the presenter handed to its view: "refresh:n" or "append:n" rows. */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void firstPageResetsNextPageIncrementsAndAShortPageEndsTheList() throws Exception {
        // The borrower setup gives this user the identity, card, pay password and profile that a
        // loan needs.
        borrower("13800138113");
        // Eleven orders, one more than a page of ten, so the list takes two pages with one row on
        // the second.
        for (int i = 0; i < 11; i++) {
            String id = loan(1000, 3);
            ApiProvider.getRepayApi().repayAll(request("id", id, "pwd", "123456", "bankId", "")).blockingFirst();
            // Completes, on the server, the payment order that repayAll has just created.
            server.markOrderPaid(server.getLastPayOrderId());
        }
        // Recorder stands in for the screen's view, so every call the presenter makes to its view
        // lands in calls.
        LoanNotePresenter presenter = new LoanNotePresenter(new Recorder(), start(LoanNoteActivity.class));
        assertEquals(1, presenter.getNextPage());

        presenter.loadLoanNotes(presenter.getNextPage());
        waitUntil(() -> calls.size() == 1);
        assertEquals("refresh:10", calls.get(0));
        assertTrue(presenter.getHasMore());
        assertEquals(2, presenter.getNextPage());

        presenter.loadLoanNotes(presenter.getNextPage());
        waitUntil(() -> calls.size() == 2);
        assertEquals("append:1", calls.get(1));
        assertFalse(presenter.getHasMore());
        assertEquals(3, presenter.getNextPage());

        presenter.loadLoanNotes(presenter.getNextPage());
        // With hasMore false the append arrives without any wait, carrying no rows, and the page
        // stays at 3.
        assertEquals("append:null", calls.get(2));
        assertEquals(3, presenter.getNextPage());

        presenter.loadLoanNotes(presenter.getFirstPage());
        waitUntil(() -> calls.size() == 4);
        assertEquals("refresh:10", calls.get(3));
        assertTrue(presenter.getHasMore());
        assertEquals(2, presenter.getNextPage());

        // A failed page ends the list's loading with no rows and keeps the page.
        HimiApp.getInstance().logout();
        // Logout drops the session, so this page request fails.
        presenter.loadLoanNotes(presenter.getNextPage());
        waitUntil(() -> calls.size() == 5);
        assertEquals("append:null", calls.get(4));
        assertEquals(2, presenter.getNextPage());
        presenter.loadLoanNotes(presenter.getFirstPage());
        waitUntil(() -> calls.size() == 6);
        assertEquals("refresh:null", calls.get(5));
    }

    private class Recorder implements ILoanNoteView {
        @Override
        public void refreshLoanNotes(LoanNote notes) {
            calls.add("refresh:" + rows(notes));
        }

        @Override
        public void appendLoanNotes(LoanNote notes) {
            calls.add("append:" + rows(notes));
        }

        /**
         * A null order list is printed as "null", which tells a load with no rows apart from an
         * empty page.
         */
        private String rows(LoanNote notes) {
            return notes.getOrderList() == null ? "null" : String.valueOf(notes.getOrderList().size());
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void closeLoading() {
        }

        @Override
        public void showToast(String msg) {
        }
    }
}
