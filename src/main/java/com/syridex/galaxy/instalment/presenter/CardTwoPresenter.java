/*
 * Drives a bind step that confirms a card with an SMS code. It loads the bound bank info, sends a
 * bind SMS and confirms the bind with the code the user enters. The loaded bankAllInfo gates the
 * other two calls: when it is null they only start loading it again and send nothing, so the user
 * has to repeat the action once it arrives. The confirm control is disabled while loading and
 * enabled again when loading ends, whether it succeeds or fails. A successful SMS send starts a
 * 60-second countdown kept in this class's own static field.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.rx.RxUtils;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.BankAllInfo;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.CardTwoActivity;
import com.syridex.galaxy.instalment.view.iface.ICardTwoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CardTwoPresenter extends HimiBasePresenter<ICardTwoView, CardTwoActivity> {
    /**
     * Null until loadBindBankInfo succeeds. This class only checks it for null and hands its
     * contents to the view.
     */
    BankAllInfo bankAllInfo;

    /**
     * Static and shared by all instances of this class. 1 means idle; otherwise it holds the last
     * tick.
     */
    static long countdown = 1;
    private Disposable countdownDisposable;

    public CardTwoPresenter(ICardTwoView view, CardTwoActivity owner) {
        super(view, owner);
    }

    public void loadBindBankInfo() {

        HttpRequest request = HttpRequest.create();
        // The fixed payChannel value 1 is the only parameter.
        request.put("payChannel", 1);

        subscribeObserver(HttpRxObservable.getObservable(
                ApiProvider.getBankApi().getBindBankInfo(request),
                getOwner(),
                ActivityEvent.DESTROY), new HttpRxLoadingObserver<BankAllInfo>(tag + "getBindBankInfo") {

            @Override
            protected void onSuccess(BankAllInfo bankAllInfo) {
                super.onSuccess(bankAllInfo);
                // The outer-class qualifier is needed because the callback parameter has the same
                // name as the field.
                CardTwoPresenter.this.bankAllInfo = bankAllInfo;
                if (getView() != null) {
                    getView().setConfirmEnabled(true);
                    getView().showBankAllInfo(bankAllInfo);
                }
            }

            @Override
            protected void onStart(Disposable disposable) {
                super.onStart(disposable);
                if (getView() != null) {
                    getView().setConfirmEnabled(false);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                if (getView() != null) {
                    // Re-enabled on error too, so the user can try again; bankAllInfo stays null.
                    getView().setConfirmEnabled(true);
                }
            }
        });
    }

    public void sendSmsCode() {

        //获取短信验证码
        if(bankAllInfo==null){
            // No SMS is sent on this path, so the caller must try again after the load succeeds.
            loadBindBankInfo();
        }else{
            // Sends with no parameters and does not check isCountdownIdle first.
            subscribeObserver(HttpRxObservable.getObservable(
                    ApiProvider.getApi().sendBindSms(),
                    getOwner(),
                    ActivityEvent.DESTROY), new HttpRxLoadingObserver<Object>(tag + "getCheckno") {
                @Override
                protected void onSuccess(Object baseData) {
                    super.onSuccess(baseData);
                    startCountdown();
                }
            });
        }
    }

    public void verifyBindCode(String smsCode) {
        // Only the length is checked: it must be exactly six characters. Anything else shows the
        // six-digit toast and sends nothing.
        if (!TextUtils.isEmpty(smsCode) && smsCode.length() == 6) {

            if(bankAllInfo==null){
                // As in sendSmsCode, a missing bankAllInfo only triggers a reload, and the code is
                // not submitted.
                loadBindBankInfo();
            }else{
                HttpRequest request = HttpRequest.create();
                request.put("smsCode", smsCode);
                subscribeObserver(HttpRxObservable.getObservable(
                        ApiProvider.getBankApi().confirmBindCard(request),
                        getOwner(),
                        ActivityEvent.DESTROY), new HttpRxLoadingObserver<Object>(tag + request.toString()) {

                    @Override
                    protected void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        // Marks the countdown idle for the next bind; an interval that is still
                        // running is not disposed.
                        countdown = 1;
                        //开银行卡提交成功   开行为
                        CreditXAgent.onSubmit(ActionName.Submit.BIND_DEBIT_CARD, true, "绑定银行卡成功");
                        if (getView() != null) {
                            getView().onSubmitFinished(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        //开银行卡提交失败   开行为
                        CreditXAgent.onSubmit(ActionName.Submit.BIND_DEBIT_CARD, false, e.getMsg());
                    }
                });
            }
        } else {
            ToastUtils.show("请输入6位短信验证码");
        }
    }

    public void startCountdown() {
        // Emits 60 values counting up from countdown, the first one at once. From idle that is
        // 1..60, shown as 59 down to 0, and tick 60 disposes the stream and resets to idle.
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
        // Stops the interval when the presenter is destroyed; countdown keeps its last value.
        RxUtils.dispose(countdownDisposable);
    }
}
