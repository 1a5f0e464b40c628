/*
 * Handles SMS-code login. checkRegistered validates the phone number and asks whether it is
 * registered, sendSmsCode requests a code and then starts a 60-second resend countdown, and login
 * submits phone and code and stores the returned user in HimiApp.userBean. The countdown position
 * lives in a static field, so every LoginPresenter shares it and a new instance can resume rather
 * than restart. isCountdownIdle reads that field to block another SMS request while a countdown is
 * under way.
 */
package com.syridex.galaxy.instalment.presenter;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.creditx.xbehavior.sdk.LoginMethod;
import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.rx.RxUtils;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.RegistResult;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.utils.CheckUtils;
import com.syridex.galaxy.instalment.view.iface.ILoginView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends HimiBasePresenter<ILoginView, HimiBaseActivity> {
    /**
     * Subscription of the running countdown; disposed when it reaches zero, on a successful login
     * and in onDestroy.
     */
    Disposable countdownTimer;


    public LoginPresenter(ILoginView view, HimiBaseActivity owner) {
        super(view, owner);
    }

    /**
     * 用户是否注册过
     */
    public void checkRegistered(String phone) {
        // A malformed number gets a toast, and no request is made.
        if (!CheckUtils.isMobile(phone)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        HttpRequest request = HttpRequest.create();
        request.put("mobile", phone);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().checkRegistered(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<RegistResult>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(RegistResult message) {
                        super.onSuccess(message);
                        if (getView() != null) {
                            getView().showRegistered(message.registered);
                        }
                    }
                });
    }

    public void login(String phone, String checkno) {
        // Resets the shared countdown so isCountdownIdle reports true and the next sendSmsCode is
        // allowed; the running countdownTimer itself is disposed only on success.
        countdown = 1l;
        HttpRequest request = HttpRequest.create();
        request.put("mobile", phone);
        request.put("sms_code", checkno);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().login(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<UserBean>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(UserBean message) {
                        super.onSuccess(message);
                        // A null body stores no user and tells the view nothing.
                        if (message != null) {
                            CreditXAgent.onUserLoginSuccess(LoginMethod.VERIFICATION_CODE, String.valueOf(message.getUid()));
                            HimiApp.userBean = message;
                            // Login succeeded, so the resend countdown is stopped.
                            RxUtils.dispose(countdownTimer);
                            if (getView() != null) {
                                getView().onLoginSuccess(message);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Reports the failed login with the server's message after the base
                        // handler has run.
                        CreditXAgent.onSubmit(ActionName.Submit.LOGIN,false,e.getMsg());
                    }
                });
    }

    public void sendSmsCode(String phone) {
        // Ignores the call while a countdown is mid-way, that is while countdown is above 1.
        if (!isCountdownIdle()) {
            return;
        }
        HttpRequest request = HttpRequest.create();
        request.put("mobile", phone);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().sendSmsCode(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<Object>(tag + "getCheckno") {
            @Override
            protected void onSuccess(Object message) {
                super.onSuccess(message);
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the user free to retry.
                startCountdown();
            }
        });
    }

    /**
     * Last tick value seen by the countdown, where 1 means idle. It is 1 before any run, still 1
     * after the first tick, and set back to 1 when tick 60 arrives.
     */
    private static long countdown = 1l;

    // 60 秒倒计时，从上次停下的位置继续
    public void startCountdown() {
        // Emits 60 values starting at countdown, one per second with no initial delay. From a
        // fresh start that is 1 to 60, shown as 59 down to 0. Resumed at 20 it emits from 20, and
        // the timer is disposed when 60 arrives, so the view shows 40 down to 0.
        countdownTimer = Observable.intervalRange(countdown,
                60,
                0,
                1,
                TimeUnit.SECONDS)
                .compose(getOwner().<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Tick 60 ends the count, so the timer is disposed and countdown returns
                        // to idle; any other tick is saved so a later startCountdown resumes from
                        // it.
                        if (aLong == 60) {
                            RxUtils.dispose(countdownTimer);
                            countdown = 1l;
                        } else {
                            countdown = aLong;
                        }
                        if (getView() != null) {
                            // Remaining seconds are 60 minus the tick, e.g. tick 45 shows 15.
                            getView().showCountdown(60 - aLong);
                        }
                    }
                });
    }

    public boolean isCountdownIdle() {
        return countdown == 1l;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown with the screen, but the static countdown keeps its last value, so
        // isCountdownIdle stays false for a later presenter until a countdown reaches 60 or login
        // resets it.
        RxUtils.dispose(countdownTimer);
    }
}
