/*
 * Runs the repay-all flow: loading the amounts for an order, paying it off with a card chosen
 * through the CustomCardSelectPresenter parent, and resetting the pay password. Each request is an
 * HttpRequest of string fields subscribed with a loading observer bound to the owner activity's
 * DESTROY event. The password field links resetPayPwd to its success callback.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.galaxy.instalment.bean.RepayAllData;
import com.syridex.galaxy.instalment.bean.RepayResult;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.RepayAllActivity;
import com.syridex.galaxy.instalment.view.iface.IRepayAllView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RepayAllPresenter extends CustomCardSelectPresenter<IRepayAllView, RepayAllActivity> {

  public RepayAllPresenter(IRepayAllView view, RepayAllActivity owner) {
    super(view, owner);
  }

  /**
   * The order is identified by the single field id; the observer tag is the presenter tag plus the
   * request's string form.
   */
  public void loadRepayData(String orderId) {
    HttpRequest request = HttpRequest.create();
    request.put("id", orderId);
    HttpRxLoadingObserver<RepayAllData> observer =
      new HttpRxLoadingObserver<RepayAllData>(tag + request.toString()) {
        @Override protected void onSuccess(RepayAllData value) {
          showRepayData(value);
        }

        protected void showRepayData(RepayAllData data) {
          super.onSuccess(data);
          if (getView() != null) {
            getView().showRepayData(data);
          }
        }
      };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getRepayApi().getRepayAllData(request),
      getOwner(),
      ActivityEvent.DESTROY), observer);
  }

  public void submitRepayAll(String bankName, String orderId, String pwd) {
    HttpRequest request = HttpRequest.create();
    // the bank id is taken from the selected card, not from the bank name
    request.put("bankId", getSelectedBankId());
    request.put("id", orderId);
    request.put("pwd", pwd);
    HttpRxLoadingObserver<RepayResult> observer =
      new HttpRxLoadingObserver<RepayResult>(tag + request.toString()) {
        @Override protected void onSuccess(RepayResult value) {
          showRepayResult(value);
        }

        protected void showRepayResult(RepayResult result) {
          super.onSuccess(result);
          if (getView() != null) {
            // On success the view receives result.getYborder_id(); on error it receives null, so a
            // null argument to onRepayResult marks a failed repayment.
            getView().onRepayResult(result.getYborder_id());
          }
        }

        @Override protected void onError(ApiException e) {
          super.onError(e);
          if (getView() != null) {
            getView().onRepayResult(null);
          }
        }
      };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getRepayApi().repayAll(request),
      getOwner(),
      ActivityEvent.DESTROY), observer);
  }

  /**
   * Holds the password from the latest resetPayPwd call so the success callback can pass it on.
   * A second call made before the first one answers replaces it, and the earlier callback then
   * reports the newer password.
   */
  String password;

  public void resetPayPwd(String pwd, String smsCode) {
    this.password = pwd;
    HttpRequest request = HttpRequest.create();
    request.put("pwd", pwd);
    // The SMS code is sent under sms_code together with the new password.
    request.put("sms_code", smsCode);
    HttpRxLoadingObserver<Object> observer =
      new HttpRxLoadingObserver<Object>(tag + request.toString()) {
        @Override protected void onSuccess(Object value) {
          super.onSuccess(value);
          if (getView() != null) {
            getView().onPayPwdReset(password);
          }
        }
      };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().resetPayPwd(request),
      getOwner(),
      ActivityEvent.DESTROY), observer);
  }

  /**
   * Only defers to the base release; nothing in this class, including password, is cleared here.
   */
  @Override public void release() {
    super.release();
  }
}
