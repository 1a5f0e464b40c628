/*
 * Collects and submits a user's job details and loads previously saved ones for the occupation
 * screen. submitOccupationInfo runs local checks first and sends nothing unless every required
 * field passes. On a valid form it builds an HttpRequest, subscribes a loading observer bound to
 * the owner activity's DESTROY event, and reports the outcome to CreditXAgent and, on success, to
 * the view. Address lookup is inherited from AddressPresenter through getAddress.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.bean.OccupationInfo;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.OccupationInfoActivity;
import com.syridex.galaxy.instalment.view.iface.IOccupationInfoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OccupationInfoPresenter extends AddressPresenter<IOccupationInfoView, OccupationInfoActivity> {

  public OccupationInfoPresenter(IOccupationInfoView view, OccupationInfoActivity owner) {
    super(view, owner);
  }

  /**
   * jobType and monthIncome are sent as decimal strings; tel is optional and takes no part in
   * validation.
   */
  public void submitOccupationInfo(int jobType, int monthIncome, String companyName, String city, String address,
    String tel) {
    if (validateOccupationInfo(jobType, monthIncome, companyName, city, address)) {
      HttpRequest request = HttpRequest.create();
      request.put("jobType", String.valueOf(jobType));
      request.put("incomeLevel", String.valueOf(monthIncome));
      request.put("companyName", companyName);
      request.put("regionName", city);
      request.put("companyAddress", address);
      // A null phone number is sent as an empty string, so the companyTel key is still put into
      // the request.
      request.put("companyTel", tel == null ? "" : tel);
      HttpRxLoadingObserver<Object> observer =
        new HttpRxLoadingObserver<Object>(tag + request.toString()) {
          @Override protected void onSuccess(Object value) {
            super.onSuccess(value);
            // The success is recorded with CreditXAgent before the view is told through
            // onSubmitSuccess.
            CreditXAgent.onSubmit(ActionName.Submit.PERSONAL_COMPANY_INFO, true, "职业信息提交成功");
            if (getView() != null) {
              getView().onSubmitSuccess();
            }
          }

          @Override protected void onError(ApiException e) {
            super.onError(e);
            // On failure the default handling in super.onError runs first, then the server message
            // from e.getMsg() is recorded as a failed submission.
            CreditXAgent.onSubmit(ActionName.Submit.PERSONAL_COMPANY_INFO, false, e.getMsg());
          }
        };
      subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getAuthApi().submitOccupationInfo(request),
        getOwner(),
        ActivityEvent.DESTROY), observer);
    }
  }

  /**
   * Checks the fields in a fixed order and stops at the first failure, showing only that field's
   * toast. For example, jobType 1 with monthIncome 0 shows the income prompt and returns false
   * without looking at companyName. jobType 0 counts as no job chosen; null or empty strings fail
   * TextUtils.isEmpty.
   */
  private boolean validateOccupationInfo(int jobType, int monthIncome, String companyName, String city, String address) {
    if (jobType == 0) {
      ToastUtils.show("请选择职业信息");
      return false;
    }
    if (monthIncome <= 0) {
      ToastUtils.show("请填写您的月收入");
      return false;
    }
    if (TextUtils.isEmpty(companyName)) {
      ToastUtils.show("请填写您所在单位名称");
      return false;
    }
    if (TextUtils.isEmpty(city)) {
      ToastUtils.show("请选择您单位所在城市");
      return false;
    }
    if (TextUtils.isEmpty(address)) {
      ToastUtils.show("请输入您单位的详细地址");
      return false;
    }
    return true;
  }


  public void loadOccupation() {
    HttpRxLoadingObserver<OccupationInfo> observer = new HttpRxLoadingObserver<OccupationInfo>(
      tag + "getOccupation") {
      @Override protected void onSuccess(OccupationInfo value) {
        showOccupationInfo(value);
      }

      protected void showOccupationInfo(OccupationInfo info) {
        // super.onSuccess runs before the view is updated with the loaded info.
        super.onSuccess(info);
        if (getView() != null) {
          getView().showOccupationInfo(info);
        }
      }
    };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getAuthApi().getOccupation(),
      getOwner(),
      ActivityEvent.DESTROY), observer);
  }

  /**
   * Delegates to getAddress from AddressPresenter and forwards the result to the view only while
   * it is attached.
   */
  public void loadAddress(){
    getAddress(address -> {
      if (getView() != null) {
        getView().showAddress(address);
      }
    });
  }
}
