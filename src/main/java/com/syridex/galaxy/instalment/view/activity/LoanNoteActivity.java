/*
 * Shows the user's loan orders in a pull-to-refresh, load-more list backed by LoanNotePresenter.
 * init sets up the list and calls refresh(), which fires onRefresh to request the first page.
 * Reaching the end fires onLoadMore for presenter.getNextPage(). The presenter answers with
 * refreshLoanNotes, which replaces the shown orders, or appendLoanNotes, which adds to them; each
 * first ends its own loading state. Tapping any order that is not grey opens its detail page.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.adapter.LoanListAdapter;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.LoanNote;
import com.syridex.galaxy.instalment.listener.RecyclerItemClickListener;
import com.syridex.galaxy.instalment.presenter.LoanNotePresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ILoanNoteView;
import com.syridex.galaxy.instalment.widget.decoration.SpacesItemDecoration;
import com.msxiaodai.galaxywallet.R;
import com.nordenix.www.easyrecyclerview.EasyDefRecyclerView;
import com.nordenix.www.easyrecyclerview.listener.OnLoadListener;
import com.nordenix.www.easyrecyclerview.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LoanNoteActivity extends HimiBaseActivity implements RecyclerItemClickListener<LoanNote.OrderBean>, ILoanNoteView, OnLoadListener, OnRefreshListener {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_loan_list)
    EasyDefRecyclerView rvLoanList;

    private LoanListAdapter listAdapter;
    private LoanNotePresenter presenter = new LoanNotePresenter(this, this);

    private List<LoanNote.OrderBean> orders = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_note;
    }

    @Override
    protected void init() {

        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("我的借款");

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLoanList.setLayoutManager(manager);

        rvLoanList.addItemDecoration(new SpacesItemDecoration(0, 22, 0, 22));
        // The adapter is attached before the refresh and load listeners, so results from the first
        // load have somewhere to go.
        listAdapter = new LoanListAdapter(LoanNoteActivity.this, LoanListAdapter.TYPE_NOTE);
        listAdapter.setOnItemClickListener(this);
        rvLoanList.setAdapter(listAdapter);
        rvLoanList.setLastUpdateTimeRelateObject(this);
        rvLoanList.setOnRefreshListener(this);
        rvLoanList.setOnLoadListener(this);

        // Called last so the refresh listener is already registered when the first load starts.
        rvLoanList.refresh();
    }


    @Override
    protected void initBundleData() {
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void appendLoanNotes(LoanNote notes) {

        // Completion is signalled before the data is checked, so the loading footer stops even
        // when nothing new arrived.
        rvLoanList.setLoadMoreComplete();

        // A null or empty order list leaves the adapter unchanged and only calls setNoMore().
        if (notes.getOrderList() != null && notes.getOrderList().size() > 0) {

            listAdapter.addOrders(notes.getOrderList());
        } else {
            rvLoanList.setNoMore();
        }
    }

    @Override
    public void refreshLoanNotes(LoanNote notes) {

        rvLoanList.setRefreshComplete();
        // An empty or null first page keeps whatever the adapter already shows; only a non-empty
        // list clears the orders and reinserts from position 0.
        if (notes.getOrderList() != null && notes.getOrderList().size() > 0) {

            listAdapter.clearOrders();
            listAdapter.insertOrders(notes.getOrderList(), 0);
        }

        // Paging ends based on the presenter's flag rather than on this page's contents, so even a
        // full first page can close paging.
        if (!presenter.getHasMore()) {

            rvLoanList.setNoMore();
        }
    }

    @Override
    public void onItemClick(int position, LoanNote.OrderBean bean) {

        // Grey orders have no detail page, so taps on them are ignored.
        if (bean.getOrderType() == LoanNote.OrderBean.ORDER_TYPE_GRAY) {
            return;
        }

        // The second argument is true only when getOverdueDays() is above zero, e.g. 3 days gives
        // true and 0 gives false; the third is always true here.
        startActivity(IntentProvider.loanDetailIntent(bean.getId(), bean.getOverdueDays() > 0, true));
    }

    @Override
    public void onLoadMore() {

        // The presenter supplies the page number, so this activity keeps no paging counter of its
        // own.
        presenter.loadLoanNotes(presenter.getNextPage());
    }


    @Override
    public void onRefresh() {

        presenter.loadLoanNotes(presenter.getFirstPage());
    }

}
