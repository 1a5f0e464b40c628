package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.bean.RepayResult;
import com.syridex.galaxy.instalment.bean.StagesData;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.RepayDetailActivity;
import com.syridex.galaxy.instalment.view.iface.IRepayDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Presenter for one instalment stage and its repayment. The bank card used for paying is the one
 * currently selected through CustomCardSelectPresenter.
 */
public class RepayDetailPresenter extends CustomCardSelectPresenter<IRepayDetailView, RepayDetailActivity> {
    // Password handed back to the view once the SMS confirmation succeeds
    String pendingPwd;

    public RepayDetailPresenter(IRepayDetailView view, RepayDetailActivity activity) {
        super(view, activity);
    }

    /**
     * Fetches one stage by id and passes it to the view. The request is tied to the activity and
     * ends at DESTROY. The view is updated only while it is still attached.
     */
    public void loadStageDetail(String id) {
        HttpRequest request = HttpRequest.create();
        request.put("id", id);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getStagesApi().getStageDetail(request),
                getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<StagesData.StageBean>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(StagesData.StageBean stageBean) {
                        super.onSuccess(stageBean);
                        if (getView() != null) {
                            getView().showStageData(stageBean);
                        }
                    }
                });

    }

    /**
     * Same as loadStageDetail but uses getOverdueStageDetail. Both results go to showStageData, so
     * the view cannot tell which endpoint answered.
     */
    public void loadOverdueStageDetail(String id) {
        HttpRequest request = HttpRequest.create();
        request.put("id", id);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getStagesApi().getOverdueStageDetail(request),
                getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<StagesData.StageBean>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(StagesData.StageBean stageBean) {
                        super.onSuccess(stageBean);
                        if (getView() != null) {
                            getView().showStageData(stageBean);
                        }
                    }
                });

    }

    /**
     * An empty bankName shows a toast and sends nothing. bankName itself is never sent: the bankId
     * comes from getSelectedBankId, so the selection must already match the card.
     */
    public void payWithBankCard(String bankName, String id, String pwd) {
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show("数据错误，请刷新");
            return;
        }
        HttpRequest request = HttpRequest.create();
        // the bank id comes from the card currently selected in the base presenter
        request.put("bankId", getSelectedBankId());
        request.put("id", id);
        request.put("pwd", pwd);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getRepayApi().repay(request),
                getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<RepayResult>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(RepayResult repayResult) {
                        super.onSuccess(repayResult);
                        if (getView() != null) {
                            // On success the view receives the order id from the result.
                            getView().onRepayResult(repayResult.getYborder_id());
                        }
                    }

                    // Failure reports null to the same callback, so a null argument means the
                    // payment did not go through.
                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        if (getView() != null) {
                            getView().onRepayResult(null);
                        }
                    }
                });

    }

    /**
     * Same flow as payWithBankCard but calls repayOverdue. The same empty-bankName check applies,
     * and bankId again comes from the selection.
     */
    public void payOverdueWithBankCard(String bankName, String id, String pwd) {
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show("数据错误，请刷新");
            return;
        }
        HttpRequest request = HttpRequest.create();
        request.put("bankId", getSelectedBankId());
        request.put("id", id);
        request.put("pwd", pwd);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getRepayApi().repayOverdue(request),
                getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<RepayResult>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(RepayResult repayResult) {
                        super.onSuccess(repayResult);
                        if (getView() != null) {
                            getView().onRepayResult(repayResult.getYborder_id());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        if (getView() != null) {
                            getView().onRepayResult(null);
                        }
                    }
                });

    }

    /**
     * Sends the password with the SMS code to the reset endpoint. On success the same password is
     * handed back to the view for the repayment. This class does not override onError, so it makes
     * no view callback on failure.
     */
    public void resetPayPwd(String pwd, String smsCode) {
        // Stored before the request so onSuccess can hand it back. A second call before the first
        // finishes overwrites it.
        this.pendingPwd = pwd;
        HttpRequest request = HttpRequest.create();
        request.put("pwd", pwd);
        request.put("sms_code", smsCode);
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().resetPayPwd(request),
                getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<Object>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null)
                            getView().repayWithPassword(pendingPwd);
                    }
                }
        );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
