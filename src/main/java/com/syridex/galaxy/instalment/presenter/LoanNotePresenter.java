/*
 * Pages through loan notes, sending the page number as parameter p. A success records that page as
 * current and stores the server's hasMore flag, which decides whether later non-first loads reach
 * the network. Page 1 replaces the view's list and later pages are appended.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.observer.HttpRxObserver;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.LoanNote;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.LoanNoteActivity;
import com.syridex.galaxy.instalment.view.iface.ILoanNoteView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class LoanNotePresenter extends HimiBasePresenter<ILoanNoteView,LoanNoteActivity> {

    /**
     * Zero until a load succeeds, so getNextPage first returns 1; after page 2 loads it returns 3.
     */
    private int currentPage;
    private boolean hasMore = true;

    public LoanNotePresenter(ILoanNoteView view, LoanNoteActivity owner) {
        super(view, owner);
    }

    public void loadLoanNotes(final int page){
        // The first page always loads, even after hasMore became false, so a refresh can restart
        // paging.
        if(hasMore || page == getFirstPage()){
            HttpRequest httpRequest = HttpRequest.create();
            httpRequest.put("p",page);
            HttpRxObserver observer = new HttpRxObserver<LoanNote>(tag+"getLoanNotes"){

                @Override
                protected void onSuccess(LoanNote loanNote) {
                    // Updated only on success, so after a failed page getNextPage returns the same
                    // page again.
                    currentPage = page;
                    hasMore = loanNote.isHasMore();
                    if(getView()!=null){
                        if(page==getFirstPage()){
                            getView().refreshLoanNotes(loanNote);
                        } else {
                            getView().appendLoanNotes(loanNote);
                        }
                    }
                }

                // No loading dialog: the list shows its own refresh and load-more state.
                @Override
                protected void onStart(Disposable disposable) {
                }

                // An empty page ends that state and keeps the rows shown; page and hasMore stay.
                @Override
                protected void onError(ApiException e) {
                    if(getView()!=null){
                        getView().showToast(e.getMsg());
                        if(page==getFirstPage()){
                            getView().refreshLoanNotes(new LoanNote());
                        } else {
                            getView().appendLoanNotes(new LoanNote());
                        }
                    }
                }
            };
            subscribeObserver(HttpRxObservable.getObservable(
                    ApiProvider.getLoanApi().getLoanNotes(httpRequest),
                    getOwner(), ActivityEvent.DESTROY
                ),observer);
        } else {
            // With no more pages, no request is sent; an empty note is appended so the view can
            // end its load-more state.
            if (getView() != null) {
                getView().appendLoanNotes(new LoanNote());
            }
        }
    }

    public int getFirstPage() {
        return 1;
    }

    public int getNextPage() {
        return currentPage+1;
    }

    public boolean getHasMore() {
        return hasMore;
    }
}
