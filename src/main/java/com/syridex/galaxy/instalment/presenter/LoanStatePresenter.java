/*
 * Polls the server after a loan or a payment has been submitted and reports the outcome to the
 * view. All three pollers follow one pattern. An Rx interval's ticks each trigger one request, and
 * failed requests are swallowed into an empty stream. The chain is bound to the owner's DESTROY
 * event and delivered on the main thread. Its Disposable is kept in a field so the observer can
 * stop polling once a final answer arrives, and onDestroy disposes all three fields as well.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.http.retrofit.HttpResponse;
import com.syridex.corelib.rx.RxUtils;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.bean.PayMemberMoneyResult;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.LoanStateActivity;
import com.syridex.galaxy.instalment.view.iface.ILoanStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 申请借款完成/轮询借款状态 Presenter
 *
 */
public class LoanStatePresenter extends HimiBasePresenter<ILoanStateView, LoanStateActivity> {
    /**
     * Subscriptions of the three pollers, kept so each can be stopped from its own observer and
     * from onDestroy.
     */
    private Disposable loanPollTimer;
    private Disposable payPollTimer;
    private Disposable memberPollTimer;

    public LoanStatePresenter(ILoanStateView view, LoanStateActivity activity) {
        super(view, activity);
    }

    /**
     * 轮询借款订单状态
     */
    public void pollLoanOrder(String loanId) {
        // Built once and reused by every tick's request.
        final HttpRequest request = HttpRequest.create();
        request.put("id", loanId);
        // Emits 3, 4 and 5, so it makes three requests: the first after 5 s and the rest every 5
        // s. Polling gives up after about 15 s, and the tick value itself is not used. A failed
        // request is skipped, so the next tick asks again.
        Observable.intervalRange(3, 3, 5, 5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<HttpResponse<LoanOrder>>>() {
                    @Override
                    public ObservableSource<HttpResponse<LoanOrder>> apply(Long timestamp) throws Exception {
                        return ApiProvider.getOrderApi().getLoanOrder(request)
                                .onErrorResumeNext(Observable.<HttpResponse<LoanOrder>>empty());
                    }
                })
                .compose(getOwner().<HttpResponse<LoanOrder>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<LoanOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A repeated call cancels the earlier loan polling before its subscription
                        // is replaced, so only one loan poll runs at a time.
                        if (loanPollTimer != null && !loanPollTimer.isDisposed()) {
                            loanPollTimer.dispose();
                        }
                        loanPollTimer = d;
                    }

                    @Override
                    public void onNext(HttpResponse<LoanOrder> poll) {
                        // Code 0 is final: polling stops and the view gets the order. Code 12
                        // tells the view of a failure with no order but leaves the remaining ticks
                        // running, so it may be reported again. Other codes are ignored until the
                        // next tick.
                        if (poll.getCode() == 0) {
                            if (loanPollTimer != null && !loanPollTimer.isDisposed()) {
                                loanPollTimer.dispose();
                            }
                            if (getView() != null) {
                                getView().handleOrderResult(true, poll.getResult());
                            }
                        } else if (poll.getCode() == 12) {
                            if (getView() != null) {
                                getView().handleOrderResult(false, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {}

                    // Reached after the third tick; nothing is pushed to the view here, so if no
                    // tick returned code 0 or 12 the view is never told.
                    @Override
                    public void onComplete() {}
                });
    }

    public void pollPayOrder(String payOrderId) {
        // An empty id starts no polling at all.
        if (TextUtils.isEmpty(payOrderId)) return;
        final HttpRequest request = HttpRequest.create();
        request.put("yborderId", payOrderId);
        // The first request goes out after 3 s and then every 3 s with no upper bound. Only code 0
        // or 1 or DESTROY stops it; a failed request waits for the next tick.
        Observable.interval(3, 3, TimeUnit.SECONDS)
                .flatMap(new io.reactivex.functions.Function<Long, ObservableSource<HttpResponse<Object>>>() {
                    @Override
                    public ObservableSource<HttpResponse<Object>> apply(Long aLong) throws Exception {
                        return ApiProvider.getPayApi().queryPayOrder(request)
                                .onErrorResumeNext(Observable.<HttpResponse<Object>>empty());
                    }
                })
                .compose(getOwner().<HttpResponse<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onNext and onDestroy can stop an interval that otherwise has no
                        // end.
                        payPollTimer = d;
                    }

                    @Override
                    public void onNext(HttpResponse<Object> poll) {
                        // Codes 0 and 1 both end polling, opening the result page as success or
                        // failure; any other code waits for the next tick.
                        if (poll.getCode() == 0) {
                            if (getView() != null) {
                                getView().openResultPage(true);
                            }
                            RxUtils.dispose(payPollTimer);
                        } else if (poll.getCode() == 1) {
                            if (getView() != null) {
                                getView().openResultPage(false);
                            }
                            RxUtils.dispose(payPollTimer);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Request failures are swallowed before this point, so this only logs
                        // other errors in the chain.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any poller still running when the screen goes away, alongside the DESTROY binding
        // on each chain.
        RxUtils.dispose(loanPollTimer);
        RxUtils.dispose(payPollTimer);
        RxUtils.dispose(memberPollTimer);
    }

    public void pollMemberPayment() {
        // Polls every 3 s, starting after 3 s, with no upper bound until a result arrives or the
        // owner is destroyed; a failed request waits for the next tick.
        Observable.interval(3, 3, TimeUnit.SECONDS)
                .flatMap(new io.reactivex.functions.Function<Long, ObservableSource<HttpResponse<PayMemberMoneyResult>>>() {
                    @Override
                    public ObservableSource<HttpResponse<PayMemberMoneyResult>> apply(Long aLong) throws Exception {
                        return ApiProvider.getMemberApi().queryPayMemberMoney()
                                .onErrorResumeNext(Observable.<HttpResponse<PayMemberMoneyResult>>empty());
                    }
                })
                .compose(getOwner().<HttpResponse<PayMemberMoneyResult>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<PayMemberMoneyResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onNext and onDestroy can stop this open-ended interval.
                        memberPollTimer = d;
                    }

                    @Override
                    public void onNext(HttpResponse<PayMemberMoneyResult> poll) {
                        // Stops at the first successful response whose payStatus is not 1, while
                        // payStatus 1 keeps polling. The short-circuit && reads getResult only
                        // after isSuccess passes.
                        if (poll.isSuccess() && poll.getResult().getPayStatus() != 1) {
                            if (getView() != null) {
                                getView().handlePaymentResult(poll.getResult());
                            }
                            RxUtils.dispose(memberPollTimer);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
