/*
 * Drives the loan application screen. loadSigningData fetches the signing terms that the stage
 * picker, the repayment preview and the quota check all depend on. loadStagesPlan asks for a
 * repayment plan for an amount and a stage count, and applyLoan validates the amount and submits
 * it with the chosen stage, purpose scene, payment password and device token. Each request goes
 * through subscribeObserver bound to the owner's DESTROY event, and results reach the view only
 * while getView() is not null. Stage and scene choices are held as indexes into signingData's
 * stage options and the config's scene list, and the chosen scene is also written to the app-wide
 * selectedScene.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.LoanResult;
import com.syridex.galaxy.instalment.bean.SigningData;
import com.syridex.galaxy.instalment.bean.StagesPlan;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.activity.LoanActivity;
import com.syridex.galaxy.instalment.view.iface.ILoanView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the loan form. signingData is set by loadSigningData, and loadStagesPlan and
 * applyLoan read it without a null check, so they must run only after that call has succeeded.
 */
public class LoanPresenter extends CustomCardSelectPresenter<ILoanView, LoanActivity> {

    /**
     * Index into signingData's stage options, sent as the month count by loadStagesPlan and
     * applyLoan; it starts at 0, so the first option is used until setStageIndex is called.
     */
    private int stageIndex;
    /**
     * Index into the config scene list, used by getSelectedScene only when the app-wide
     * selectedScene is null.
     */
    private int sceneIndex;
    /**
     * Latest repayment plan from loadStagesPlan; null until one arrives.
     */
    public StagesPlan stagesPlan;
    SigningData signingData;

    public LoanPresenter(ILoanView view, LoanActivity owner) {
        super(view, owner);
    }

    public void loadSigningData() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getLoanApi().getSigning(), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<SigningData>(tag + "getSigning") {
                    @Override
                    protected void onSuccess(SigningData message) {
                        super.onSuccess(message);
                        // Stored before the view is told, so anything the view triggers from
                        // showLoanInfo already sees the data.
                        signingData = message;
                        if (getView() != null) {
                            getView().showLoanInfo(signingData);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Some codes first send the user to another screen: 8 to login, 12 and 21
                        // to certification with different arguments, 19 to card binding and 20 to
                        // setting a payment password; any other code opens nothing.
                        switch (e.getCode()) {
                            case 8:
                                getOwner().startActivity(IntentProvider.getLoginIntent());
                                break;
                            case 12:
                                getOwner().startActivity(IntentProvider.getCertifyIntent(3));
                                break;
                            case 19:
                                getOwner().startActivity(IntentProvider.getBindCardIntent());
                                break;
                            case 20:
                                getOwner().startActivity(IntentProvider.getSetPswIntent(null));
                                break;
                            case 21:
                                getOwner().startActivity(IntentProvider.getCertifyIntent(6));
                                break;
                        }
                        // Every error, listed or not, closes the loan screen, because the form
                        // cannot work without signingData.
                        getOwner().finish();
                    }
                });
    }

    public void loadStagesPlan(String amount) {
        HttpRequest request = HttpRequest.create();
        request.put("loan", amount);
        // The month count is the stage option at stageIndex, e.g. options [3, 6, 12] with
        // stageIndex 1 sends 6.
        request.put("month", signingData.getStageOptions().get(stageIndex));
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getLoanApi().getStagesPlan(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<StagesPlan>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(StagesPlan message) {
                        super.onSuccess(message);
                        stagesPlan = message;
                        if (getView() != null) {
                            getView().showRepayPlan(stagesPlan);
                        }
                    }
                });
    }

    public void applyLoan(String amount, String payPwd) {
        // Both flags are on, so every failed check shows a toast and nothing is sent.
        if (!validateAmount(amount, true, true))
            return;
        HttpRequest request = HttpRequest.create();
        request.put("loan", amount);
        request.put("month", signingData.getStageOptions().get(stageIndex));
        request.put("pwd", payPwd);
        // usedFor takes the app-wide selected scene when one is set, else the scene at sceneIndex.
        request.put("usedFor", getSelectedScene().getId());
        String token = HimiApp.getInstance().deviceToken;
        // A missing device token is sent as an empty string rather than null.
        request.put("token", token == null ? "" : token);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getLoanApi().applyLoan(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<LoanResult>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(LoanResult message) {
                        super.onSuccess(message);
                        // Reports the outcome to the CreditX behaviour SDK: success with a fixed
                        // message here, failure with the server's message in onError.
                        CreditXAgent.onSubmit(ActionName.Submit.LOAN_SUBMISSION,true,"申请借款成功");
                        if (getView() != null) {
                            getView().onLoanSuccess(message);
                            // The confirm button, disabled in onStart, is enabled again on both
                            // success and error so the user can act again.
                            getView().setConfirmClickable(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        CreditXAgent.onSubmit(ActionName.Submit.LOAN_SUBMISSION,false,e.getMsg());
                        if (getView() != null) {
                            // Opens the failure page.
                            getView().onLoanFailed();
                            getView().setConfirmClickable(true);
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {
                        super.onStart(d);
                        if (getView() != null) {
                            // Disables confirm as soon as the request starts, which blocks a
                            // second submission while this one is in flight.
                            getView().setConfirmClickable(false);
                        }
                    }
                });
    }

    /**
     * Password from the latest setPayPwd or resetPayPwd call; both success callbacks read this
     * field, not their own argument.
     */
    String payPwd;
    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        HttpRequest request = HttpRequest.create();
        request.put("pwd", payPwd);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().setPayPwd(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<Object>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(Object message) {
                        // Marks the cached user as having a payment password before the base
                        // handler and the view run.
                        HimiApp.userBean.setHasPayPwd(true);
                        super.onSuccess(message);
                        if (getView() != null) {
                            getView().onPayPwdSet(LoanPresenter.this.payPwd);
                        }
                    }
                });
    }

    public void resetPayPwd(String payPwd, String smsCode) {
        this.payPwd = payPwd;
        HttpRequest request = HttpRequest.create();
        request.put("pwd", payPwd);
        request.put("sms_code", smsCode);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().resetPayPwd(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<Object>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(Object message) {
                        super.onSuccess(message);
                        if (getView() != null) {
                            getView().onPayPwdReset(LoanPresenter.this.payPwd);
                        }
                    }
                });
    }

    /**
     * 验证借款金额
     */
    public boolean validateAmount(String amount, boolean isForCommit, boolean toast) {
        // Empty input shows a toast only when committing, so checks made while typing stay quiet.
        if (TextUtils.isEmpty(amount)) {
            if (isForCommit)
                ToastUtils.show("请输入借款金额");
            return false;
        }
        int value = Integer.parseInt(amount);
        // For example 950 fails here; 1050 passes this check but fails the next one because 1050 %
        // 100 is 50.
        if (value < 1000) {
            if (toast)
                ToastUtils.show("借款金额不能低于 1000 元");
            return false;
        }
        if (value % 100 != 0) {
            if (toast)
                ToastUtils.show("借款金额必须是100的整数倍");
            return false;
        }
        // Skipped until signingData is loaded. The amount is scaled by 100 before it is compared
        // with leftQuota, and 100L makes the product a long so it cannot overflow int: 2000
        // becomes 200000 and fails against a leftQuota of 150000. This toast ignores the toast
        // flag.
        if (signingData != null && value * 100L > signingData.getLeftQuota()) {
            ToastUtils.show("可用额度不足");
            return false;
        }
        return true;
    }

    /**
     * 获取可选期数的名称
     */
    public List<String> getStageLabels() {
        // Returns null, not an empty list, when signingData or its options are missing; otherwise
        // it gives one label per option in the same order, e.g. 6 becomes "6个月", so a picker
        // position can go straight to setStageIndex.
        List<String> strings = null;
        if (signingData != null && signingData.getStageOptions() != null) {
            strings = new ArrayList<>();
            for (Integer stage : signingData.getStageOptions()) {
                strings.add(stage + "个月");
            }
        }
        return strings;
    }

    public List<String> getSceneNames() {
        // Names follow the config scene order, so a picked position matches setSceneIndex and
        // getScene.
        List<String> strings = new ArrayList<>();
        List<Config.SceneBean> sceneBeans = HimiApp.getInstance().getConfig().getScene();
        for (Config.SceneBean sceneBean : sceneBeans) {
            strings.add(sceneBean.getName());
        }
        return strings;
    }

    public void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }

    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
        // Also writes the chosen scene to the app-wide selectedScene, which getSelectedScene
        // prefers over sceneIndex.
        HimiApp.getInstance().selectedScene = getScene(sceneIndex);
    }
    public Config.SceneBean getScene(int sceneIndex) {
        return HimiApp.getInstance().getConfig().getScene().get(sceneIndex);
    }

    public Config.SceneBean getSelectedScene() {
        Config.SceneBean sceneBean = HimiApp.getInstance().selectedScene;
        // Falls back to the scene at sceneIndex when nothing is selected app-wide; before
        // setSceneIndex is ever called that is the first scene, since sceneIndex starts at 0.
        return sceneBean == null ? getScene(sceneIndex) : sceneBean;
    }

    public int getStageIndex() {
        return stageIndex;
    }
}
