/*
 * Sends an SMS code to the current user's mobile, runs a 60-second resend countdown and checks the
 * code the user types. sendSmsCode does nothing while the countdown runs, a successful send starts
 * the countdown, and a successful verify resets it to idle before passing the server result to the
 * view. Requests and the countdown are tied to the owning activity's DESTROY event.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.rx.RxUtils;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.CheckSmsResult;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.CheckNoActivity;
import com.syridex.galaxy.instalment.view.iface.ICheckNoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CheckNoPresenter extends HimiBasePresenter<ICheckNoView, CheckNoActivity> {
    /**
     * Static and shared by all instances of this class. 1 means idle; otherwise it holds the last
     * countdown tick.
     */
    static long countdown = 1;
    private Disposable countdownDisposable;

    public CheckNoPresenter(ICheckNoView view, CheckNoActivity owner) {
        super(view, owner);
    }

    public void sendSmsCode() {
        // While a countdown runs, the call does nothing and shows nothing.
        if (isCountdownIdle()) {
            HttpRequest request = HttpRequest.create();
            // The mobile number comes from the app's current userBean, which must already be set
            // here.
            request.put("mobile", HimiApp.userBean.getMobile());

            subscribeObserver(HttpRxObservable.getObservable(
                    ApiProvider.getUserApi().sendSmsCode(request),
                    getOwner(),
                    ActivityEvent.DESTROY), new HttpRxLoadingObserver<Object>(tag + "getCheckno") {
                @Override
                protected void onSuccess(Object baseData) {
                    super.onSuccess(baseData);
                    // Only a successful send starts the countdown, so a failed request can be
                    // retried at once.
                    startCountdown();
                }
            });
        }
    }

    public void startCountdown() {
        // From idle this emits 1..60 at one-second steps, starting at once, so the view shows 59
        // down to 0. Tick 60 disposes the stream and sets countdown back to 1.
        countdownDisposable = Observable.intervalRange(countdown, 60, 0, 1, TimeUnit.SECONDS)
                .compose(getOwner().bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 60) {
                            RxUtils.dispose(countdownDisposable);
                            countdown = 1;
                        } else {
                            // Keeping the tick makes isCountdownIdle false until tick 60.
                            countdown = aLong;
                        }
                        if (getView() != null) {
                            getView().showCountdown(60 - aLong);
                        }
                    }
                });
    }

    public boolean isCountdownIdle() {
        return countdown == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interval; the static countdown keeps whatever value it last had.
        RxUtils.dispose(countdownDisposable);
    }

    public void verifySmsCode(String checkno) {
        // Only emptiness is checked here; no length rule applies.
        if (TextUtils.isEmpty(checkno)) {
            ToastUtils.show("请填写验证码");
        } else {
            HttpRequest request = HttpRequest.create();
            request.put("sms_code", checkno);

            subscribeObserver(HttpRxObservable.getObservable(
                    ApiProvider.getApi().checkSmsCode(request),
                    getOwner(),
                    ActivityEvent.DESTROY), new HttpRxLoadingObserver<CheckSmsResult>(tag + request.toString()) {
                @Override
                protected void onSuccess(CheckSmsResult checkSmsResult) {
                    super.onSuccess(checkSmsResult);
                    // Any successful response resets the countdown to idle and is passed on
                    // unchanged; what CheckSmsResult holds is left to the view.
                    countdown = 1;
                    if (getView() != null) {
                        getView().onCheckResult(checkSmsResult);
                    }
                }
            });
        }
    }
}
