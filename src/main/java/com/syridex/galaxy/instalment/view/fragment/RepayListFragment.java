/*
 * Shows a RecyclerView of loan orders, either those being repaid or, when created with overdue
 * true, the overdue ones. newInstance stores the flag in the arguments, and initBundleData reads
 * it back into overdue. init uses that flag to pick both the adapter type and which presenter load
 * to start, so initBundleData must run before init. showLoanNote replaces the adapter's rows and
 * switches the empty text. A row tap opens that order's detail screen.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syridex.galaxy.instalment.adapter.LoanListAdapter;
import com.syridex.galaxy.instalment.base.HimiBaseFragment;
import com.syridex.galaxy.instalment.bean.LoanNote;
import com.syridex.galaxy.instalment.listener.RecyclerItemClickListener;
import com.syridex.galaxy.instalment.presenter.RepayListPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.IOrderListView;
import com.syridex.galaxy.instalment.widget.decoration.SpacesItemDecoration;
import com.msxiaodai.galaxywallet.R;

/**
 * The orders being repaid, or with "extra_boolean" true the overdue ones. A tap opens the order's
 * repay detail.
 */
public class RepayListFragment extends HimiBaseFragment implements IOrderListView,
        RecyclerItemClickListener<LoanNote.OrderBean> {

    @BindView(R.id.rv_order_list) RecyclerView rvOrderList;
    @BindView(R.id.tv_empty) TextView tvEmpty;

    private RepayListPresenter presenter = new RepayListPresenter(this, this);
    private LoanListAdapter adapter;
    /**
     * False unless the arguments carry extra_boolean set to true; it is only set in
     * initBundleData.
     */
    private boolean overdue;

    public static RepayListFragment newInstance(boolean overdue) {
        RepayListFragment fragment = new RepayListFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_boolean", overdue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_repay_list;
    }

    @Override
    protected void initBundleData() {
        // Arguments that are missing, as when the fragment is built without newInstance, read as
        // not overdue instead of throwing.
        overdue = getArguments() != null && getArguments().getBoolean("extra_boolean");
    }

    @Override
    protected void init() {
        rvOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets 22 px above and below and none at the sides, so neighbouring rows end up
        // 44 px apart.
        rvOrderList.addItemDecoration(new SpacesItemDecoration(0, 22, 0, 22));
        // The same flag chooses the adapter's row type and, below, the load call, so the rows
        // always match the kind of orders requested.
        adapter = new LoanListAdapter(mContext, overdue ? LoanListAdapter.TYPE_OVERDUE : LoanListAdapter.TYPE_REPAY);
        adapter.setOnItemClickListener(this);
        rvOrderList.setAdapter(adapter);

        if (overdue) {
            presenter.loadOverdueOrders();
        } else {
            presenter.loadRepaymentOrders();
        }
    }

    @Override
    public void showLoanNote(LoanNote loanNote) {
        // Clearing first makes every answer replace the list instead of adding to it, so loading
        // again does not duplicate rows. A null note or a null order list leaves the list empty.
        adapter.clearOrders();
        if (loanNote != null && loanNote.getOrderList() != null) {
            adapter.addOrders(loanNote.getOrderList());
        }
        // This is read after the add, so the empty text shows exactly when no rows remain,
        // including both null cases.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, LoanNote.OrderBean bean) {
        // An order whose overdueDays is above zero, for example 3, passes true as the second flag,
        // while 0 passes false. This list always passes true as the third flag.
        startActivity(IntentProvider.loanDetailIntent(bean.getId(), bean.getOverdueDays() > 0, true));
    }
}
