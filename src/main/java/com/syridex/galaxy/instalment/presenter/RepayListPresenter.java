/*
 * Fetches the repayment-order list and the overdue-order list for a fragment, and hands either
 * result to the same view method. Each load builds its request from the order API and passes it
 * with the fragment and FragmentEvent.DESTROY to HttpRxObservable.getObservable. It then
 * subscribes a loading observer whose onSuccess forwards the LoanNote to showLoanNote.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.LoanNote;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.fragment.RepayListFragment;
import com.syridex.galaxy.instalment.view.iface.IOrderListView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class RepayListPresenter extends HimiBasePresenter<IOrderListView, RepayListFragment> {
    public RepayListPresenter(IOrderListView view, RepayListFragment fragment) {
        super(view, fragment);
    }

    /**
     * Takes no parameters, so the observer tag is the presenter tag plus a fixed suffix rather
     * than a request's string form.
     */
    public void loadRepaymentOrders() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getOrderApi().getRepaymentOrders(),
                getOwner(), FragmentEvent.DESTROY),
                new HttpRxLoadingObserver<LoanNote>(tag + "getRepaymentOrders") {

                    @Override
                    protected void onSuccess(LoanNote loanNote) {
                        // The base handler runs before the view is touched, so its success
                        // handling happens even when the view is gone.
                        super.onSuccess(loanNote);
                        if (getView() != null) {
                            getView().showLoanNote(loanNote);
                        }
                    }
                });
    }

    /**
     * Calls getOverdueOrders but sends the result to showLoanNote, like loadRepaymentOrders, so
     * the view cannot tell which list arrived.
     */
    public void loadOverdueOrders() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getOrderApi().getOverdueOrders(),
                getOwner(), FragmentEvent.DESTROY),
                new HttpRxLoadingObserver<LoanNote>(tag + "getOverdueOrders") {

                    @Override
                    protected void onSuccess(LoanNote loanNote) {
                        super.onSuccess(loanNote);
                        if (getView() != null) {
                            getView().showLoanNote(loanNote);
                        }
                    }
                });
    }

}
