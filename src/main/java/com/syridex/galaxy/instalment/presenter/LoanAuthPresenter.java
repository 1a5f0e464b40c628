/*
 * Drives the loan authentication screen. loadAuthList fetches the list of steps, keeps it in
 * authList and shows it; isProfileAuthorized then answers from that cached list without a new
 * request. applyLoanAuth submits the application and keeps the action control disabled until a
 * reply or an error arrives. startAlipayAuth opens a fixed page through a view intent. Each
 * callback checks the view for null before using it.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.galaxy.instalment.Constants;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.ApplyLoanAuthResult;
import com.syridex.galaxy.instalment.bean.Authentication;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.activity.LoanAuthActivity;
import com.syridex.galaxy.instalment.view.iface.ILoanAuthView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * Loan authentication: the list of steps and their states, and the application once they are done.
 */
public class LoanAuthPresenter extends HimiBasePresenter<ILoanAuthView, LoanAuthActivity> {

    /** The list last shown, null until it arrives. */
    private List<Authentication> authList;

    public LoanAuthPresenter(ILoanAuthView view, LoanAuthActivity owner) {
        super(view, owner);
    }

    public void loadAuthList() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getAuthApi().getLoanAuthList(HttpRequest.create()), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<List<Authentication>>(tag + "getLoanAuthList") {
                    @Override
                    protected void onSuccess(List<Authentication> list) {
                        super.onSuccess(list);
                        // Cached before the view check, so isProfileAuthorized sees the new list
                        // even when no view is attached.
                        authList = list;
                        if (getView() != null) {
                            getView().showAuthList(list);
                        }
                    }
                });
    }

    /** The action button stays disabled while the request runs. */
    public void applyLoanAuth() {
        if (getView() != null) {
            // Disabled before the request so repeated taps cannot submit twice; both callbacks
            // below turn it back on.
            getView().setActionClickable(false);
        }
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getAuthApi().applyLoanAuth(HttpRequest.create()), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<ApplyLoanAuthResult>(tag + "applyLoanAuth") {
                    @Override
                    protected void onSuccess(ApplyLoanAuthResult result) {
                        super.onSuccess(result);
                        if (getView() != null) {
                            getView().setActionClickable(true);
                            getView().showApplyResult(result);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (getView() != null) {
                            // On error the control is re-enabled and showApplyResult is not
                            // called.
                            getView().setActionClickable(true);
                        }
                    }
                });
    }

    /** Whether the personal info step is done (submitted or in review) in the list last shown. */
    public boolean isProfileAuthorized() {
        // Returns false before the list arrives or when it holds no TYPE_PERSONAL entry. If there
        // are several such entries, the first one decides.
        if (authList != null) {
            for (Authentication auth : authList) {
                if (auth.authType == Authentication.TYPE_PERSONAL) {
                    return auth.isAuth();
                }
            }
        }
        return false;
    }

    public void startAlipayAuth() {
        // authPageIntent is a plain ACTION_VIEW intent, so Constants.AUTH_PAGE_ALIPAY is handed to
        // the system as an address, started from the owner activity.
        getOwner().startActivity(IntentProvider.authPageIntent(Constants.AUTH_PAGE_ALIPAY));
    }
}
