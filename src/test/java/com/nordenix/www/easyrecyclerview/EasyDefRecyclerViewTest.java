/*
 * Drives EasyDefRecyclerView inside a Robolectric activity, backed by a LoanListAdapter, to check
 * how its empty view and its load-more trigger react to the refresh, load-more and no-more states.
 * The single test counts refresh and load callbacks through a fixed sequence: refresh with no
 * data, tap the empty view, add rows until the last row fires a load, hold further loads while one
 * is pending, stop after setNoMore, and allow loading again after a new refresh.
 */
package com.nordenix.www.easyrecyclerview;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.galaxy.instalment.adapter.LoanListAdapter;
import com.syridex.galaxy.instalment.bean.LoanNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EasyDefRecyclerViewTest {

    /**
     * Builds count blank orders; the test only needs rows to exist, not their content.
     */
    private static List<LoanNote.OrderBean> orders(int count) {
        List<LoanNote.OrderBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new LoanNote.OrderBean());
        }
        return list;
    }

    /**
     * Runs everything posted to the main looper, so that the layout and callbacks queued by
     * adapter changes happen before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyViewTapRefreshesAndTheLastRowLoadsMoreUntilNoMore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EasyDefRecyclerView list = new EasyDefRecyclerView(host);
        host.setContentView(list);
        LoanListAdapter adapter = new LoanListAdapter(host, LoanListAdapter.TYPE_NOTE);
        // Single-element arrays let the lambdas below change counts that the test reads, since
        // captured locals must be effectively final.
        int[] refreshes = {0};
        int[] loads = {0};
        list.setOnRefreshListener(() -> refreshes[0]++);
        list.setOnLoadListener(() -> loads[0]++);
        list.setAdapter(adapter);
        // Child 1 of the list is taken as the empty view, and the text assertion confirms it.
        View empty = ((ViewGroup) list).getChildAt(1);
        assertEquals("暂无数据，点击刷新", ((TextView) empty).getText().toString());

        list.refresh();
        assertEquals(1, refreshes[0]);
        list.setRefreshComplete();
        assertEquals(View.VISIBLE, empty.getVisibility());

        empty.performClick();
        assertEquals(2, refreshes[0]);
        assertEquals(View.GONE, empty.getVisibility());
        adapter.addOrders(orders(1));
        list.setRefreshComplete();
        idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, loads[0]);

        adapter.addOrders(orders(1));
        idle();
        // No second load is requested while the first has not been marked complete.
        assertEquals(1, loads[0]); // still loading
        list.setLoadMoreComplete();
        adapter.addOrders(orders(1));
        idle();
        assertEquals(2, loads[0]);

        // After setNoMore, added rows no longer trigger a load until a refresh and its completion
        // reset the state, as the count of 3 at the end shows.
        list.setNoMore();
        adapter.addOrders(orders(1));
        idle();
        assertEquals(2, loads[0]);
        list.refresh();
        adapter.clearOrders();
        adapter.addOrders(orders(1));
        list.setRefreshComplete();
        idle();
        assertEquals(3, loads[0]);
    }
}
