/*
 * Drives a card-binding screen. It loads the list of supported banks, looks up a card's bank,
 * sends a bind SMS code and submits the bind. selectedBank is the shared state: selectBank or a
 * successful queryBankInfo sets it, and sendSmsCode and bindCard read its bank code, so a bank
 * must be chosen or looked up before either can pass validation. Both sends check their input
 * first and show a toast on failure. A successful SMS send starts a 60-second countdown on the
 * main thread that blocks further sends until it ends, and every request is tied to the owning
 * activity's DESTROY event.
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
import com.syridex.galaxy.instalment.bean.BankInfo;
import com.syridex.galaxy.instalment.bean.SupportBankData;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.utils.CheckUtils;
import com.syridex.galaxy.instalment.view.activity.CardActivity;
import com.syridex.galaxy.instalment.view.iface.ICardView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CardPresenter extends HimiBasePresenter<ICardView, CardActivity> {
    /**
     * Static, so one value is shared by every instance of this class and outlives the presenter. 1
     * means idle, and while a countdown runs it holds the last tick value.
     */
    static long countdown = 1;
    /**
     * Kept so the running countdown can dispose itself at tick 60 and so onDestroy can stop it.
     */
    private Disposable countdownDisposable;
    public BankInfo selectedBank;
    /**
     * Null until loadSupportBanks succeeds. getBankNames, selectBank and getSelectedBankIndex all
     * index into it.
     */
    public List<BankInfo> bankList;

    public CardPresenter(ICardView view, CardActivity owner) {
        super(view, owner);
    }

    public void loadSupportBanks() {
        subscribeObserver(HttpRxObservable.getObservable(
                ApiProvider.getBankApi().getSupportBanks(),
                getOwner(),
                ActivityEvent.DESTROY), new HttpRxLoadingObserver<SupportBankData>(tag + "getSupportBanks") {
            @Override
            protected void onSuccess(SupportBankData supportBankData) {
                super.onSuccess(supportBankData);
                // Replaces the whole list; selectedBank is left as it was.
                bankList = supportBankData.getBankList();
            }
        });
    }

    public List<String> getBankNames() {
        // Names keep the order of bankList, so a position picked from them maps straight to
        // selectBank(index). With no list loaded the result is an empty list, not null.
        List<String> data = new ArrayList<>();
        if(bankList!=null){
            for (BankInfo bankInfo : bankList){
                data.add(bankInfo.getBankName());
            }
        }

        return data;
    }

    public void selectBank(int index) {
        // No bounds or null check: an index outside bankList, or a call before loadSupportBanks
        // succeeds, throws.
        selectedBank = bankList.get(index);
    }

    public int getSelectedBankIndex() {
        // indexOf compares with equals. It gives -1 when selectedBank is null or no list element
        // equals it, and it throws if bankList is still null.
        return bankList.indexOf(selectedBank);
    }

    /**
     * Looks up the bank of a card number. The result becomes the selected bank, whose code later
     * SMS and bind requests send.
     */
    public void queryBankInfo(String cardNo) {
        HttpRequest request = HttpRequest.create();
        request.put("card_no", cardNo);

        subscribeObserver(HttpRxObservable.getObservable(
                ApiProvider.getBankApi().getBankInfo(request),
                getOwner(),
                ActivityEvent.DESTROY), new HttpRxLoadingObserver<BankInfo>(tag + request.toString()) {
            @Override
            protected void onSuccess(BankInfo bankinfo) {
                super.onSuccess(bankinfo);
                // The looked-up bank replaces any bank picked from the list, even when no view is
                // attached.
                selectedBank = bankinfo;
                if (getView() != null) {
                    getView().showBankInfo(bankinfo);
                }
            }
        });
    }

    public void bindCard(String cardNo, String mobile, String smsCode) {

        // With no bank chosen the code is null, which checkCardInfo rejects with the choose-bank
        // toast.
        String bankCode = selectedBank == null ? null : selectedBank.getBankCode();

        // On failure the check has already shown its toast, so nothing else happens here.
        if (checkBindParams(cardNo, bankCode, mobile, smsCode)) {

            HttpRequest request = HttpRequest.create();
            request.put("cardNo", cardNo);
            request.put("bankCode", bankCode);
            request.put("mobile", mobile);
            request.put("smsCode", smsCode);
            // payChannel is sent as the fixed value 1, the same as in sendSmsCode.
            request.put("payChannel", 1);

            subscribeObserver(HttpRxObservable.getObservable(
                    ApiProvider.getBankApi().bindCard(request),
                    getOwner(),
                    ActivityEvent.DESTROY), new HttpRxLoadingObserver<Object>(tag + request.toString()) {
                @Override
                protected void onError(ApiException e) {
                    super.onError(e);
                    //开银行卡提交失败  开行为
                    CreditXAgent.onSubmit(ActionName.Submit.BIND_DEBIT_CARD, false, e.getMsg());
                }

                @Override
                protected void onSuccess(Object baseData) {
                    super.onSuccess(baseData);
                    // Marks the countdown idle so a new code can be sent at once. It does not
                    // dispose an interval that is still running, and that interval's next tick
                    // sets countdown again.
                    countdown = 1;
                    //开银行卡提交成功  开行为
                    CreditXAgent.onSubmit(ActionName.Submit.BIND_DEBIT_CARD, true, "绑定银行卡成功");
                    if (getView() != null) {
                        getView().onBindFinished(true);
                    }
                }
            });
        }
    }

    /**
     * Card details are checked first and the code only after they pass, so only one toast appears,
     * for the first failing field. The code must be non-empty and exactly six characters long; its
     * characters themselves are not checked.
     */
    private boolean checkBindParams(String cardNo, String bankCode, String mobile, String smsCode) {
        boolean isValid = false;
        if (checkCardInfo(cardNo, bankCode, mobile)) {
            if (!TextUtils.isEmpty(smsCode) && smsCode.length() == 6) {
                isValid = true;
            } else {
                ToastUtils.show("请输入6位短信验证码");
            }
        }
        return isValid;
    }

    /**
     * Checks in order the card number (non-empty and accepted by CheckUtils.isBankCardNo), then
     * the bank code, then the mobile, and stops at the first failure with its toast. The mobile is
     * only checked for being non-empty. For example, an empty card number shows only the
     * card-number toast, even when the bank is also missing.
     */
    private boolean checkCardInfo(String cardNo, String bankCode, String mobile) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(cardNo) && CheckUtils.isBankCardNo(cardNo)) {
            if (TextUtils.isEmpty(bankCode)) {
                ToastUtils.show("请选择所属银行");
            } else if (TextUtils.isEmpty(mobile)) {
                ToastUtils.show("请输入银行预留手机号");
            } else {
                isValid = true;
            }
        } else {
            ToastUtils.show("请输入正确的银行卡号码");
        }
        return isValid;
    }

    public void sendSmsCode(String cardNo, String mobile) {
        String bankCode = selectedBank == null ? null : selectedBank.getBankCode();
        // isCountdownIdle is true only when countdown is 1, so a request made while a countdown
        // runs is dropped without a message.
        if (isCountdownIdle() && checkCardInfo(cardNo, bankCode, mobile)) {

            HttpRequest request = HttpRequest.create();
            request.put("cardNo", cardNo);
            request.put("bankCode", bankCode);
            request.put("mobile", mobile);
            request.put("payChannel", 1);

            subscribeObserver(HttpRxObservable.getObservable(
                    ApiProvider.getApi().sendBindCardSms(request),
                    getOwner(),
                    ActivityEvent.DESTROY), new HttpRxLoadingObserver<Object>(tag + "getCheckno") {
                @Override
                protected void onSuccess(Object baseData) {
                    super.onSuccess(baseData);
                    // Only a successful send starts the countdown, so a failed request leaves
                    // sending open.
                    startCountdown();
                }
            });
        }
    }

    public void startCountdown() {
        // intervalRange(start, 60, 0, 1s) emits 60 values counting up from countdown, the first
        // one at once. From idle that is 1..60, shown as 59 down to 0. A left-over countdown of 45
        // emits 45 onward and shows 15 down to 0. Binding to DESTROY ends the stream with the
        // activity, and observeOn delivers ticks on the main thread for the view.
        countdownDisposable = Observable.intervalRange(countdown, 60, 0, 1, TimeUnit.SECONDS)
                .compose(getOwner().bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // At tick 60 the countdown ends: it disposes itself and resets to idle, so
                        // the later ticks of a range that started above 1 never arrive.
                        if (aLong == 60) {
                            RxUtils.dispose(countdownDisposable);
                            countdown = 1;
                        } else {
                            // Storing each tick keeps isCountdownIdle false until the end and lets
                            // a later start resume from this value.
                            countdown = aLong;
                        }
                        if (getView() != null) {
                            getView().showCountdown(60 - aLong);
                        }
                    }
                });
    }

    public boolean isCountdownIdle() {
        // True both before the first send and after tick 60 resets the value.
        return countdown == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interval. countdown itself keeps its last value because it is static.
        RxUtils.dispose(countdownDisposable);
    }
}
