/*
 * Drives the main screen with three independent requests: the app version check, the user profile
 * and the ad info. Each method builds an anonymous observer and subscribes it through
 * subscribeObserver, handing over the owner activity and ActivityEvent.DESTROY so the stream is
 * tied to that activity's lifecycle. Results go either into app-wide state on HimiApp
 * (versionInfo, userBean) or to the view. Every callback that touches the view first checks
 * getView() for null, since the view may no longer be attached when the answer arrives.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.observer.HttpRxObserver;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.AdInfoResult;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.bean.VersionInfo;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.MainActivity;
import com.syridex.galaxy.instalment.view.iface.IMainView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends HimiBasePresenter<IMainView, MainActivity> {

  public MainPresenter(IMainView view, MainActivity owner) {
    super(view, owner);
  }

  public void checkVersion() {
    HttpRxObserver observer = new HttpRxObserver<VersionInfo>(tag + "checkVersion") {

      @Override protected void onSuccess(VersionInfo value) {
        onVersionChecked(value);
      }


      // Start and error are empty overrides, so a failed check leaves HimiApp's versionInfo
      // unchanged and shows nothing to the user.
      @Override protected void onStart(Disposable d) {
      }

      @Override protected void onError(ApiException e) {
      }

      protected void onVersionChecked(VersionInfo info) {
        // The result is stored on the app instance before the view check, so it is kept even when
        // getView() is null and nothing is shown.
        HimiApp.getInstance().versionInfo = info;
        if (getView() != null) {
          getView().showVersionInfo(info);
        }
      }
    };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getAppApi().checkVersion(),
      getOwner(), ActivityEvent.DESTROY), observer);
  }

  public void loadUserInfo() {
    // This is the only request here that uses the loading observer; its tag is the presenter tag
    // joined with "-userinfo".
    HttpRxLoadingObserver<UserBean> observer =
      new HttpRxLoadingObserver<UserBean>(TextUtils.concat(tag, "-userinfo").toString()) {
        @Override protected void onSuccess(UserBean value) {
          saveUserInfo(value);
        }

        protected void saveUserInfo(UserBean info) {
          // super.onSuccess runs first, then the profile goes into the static HimiApp.userBean;
          // the view is not called on success.
          super.onSuccess(info);
          HimiApp.userBean = info;
        }

        // This override does not call super.onError; it only closes the loading indicator through
        // the view, and HimiApp.userBean keeps its previous value.
        @Override protected void onError(ApiException e) {
          if (getView() != null) {
            getView().closeLoading();
          }
        }
      };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().getUserInfo(),
      getOwner(), ActivityEvent.DESTROY), observer);
  }

  public void loadAdInfo() {
    HttpRxObserver<AdInfoResult> observer = new HttpRxObserver<AdInfoResult>(
      tag + "getAdInfo") {
      @Override protected void onSuccess(AdInfoResult value) {
        onAdInfoResult(value);
      }

      @Override protected void onStart(Disposable d) {

      }

      // A failure is reported as showAdInfo(null), so the view gets one call either way and must
      // accept a null argument.
      @Override protected void onError(ApiException e) {
        if (getView() != null) {
          getView().showAdInfo(null);
        }
      }

      protected void onAdInfoResult(AdInfoResult info) {
        if (getView() != null) {
          getView().showAdInfo(info);
        }
      }
    };
    subscribeObserver(
      HttpRxObservable.getObservable(ApiProvider.getAdApi().getAdInfo(),
        getOwner(), ActivityEvent.DESTROY), observer);
  }


}
