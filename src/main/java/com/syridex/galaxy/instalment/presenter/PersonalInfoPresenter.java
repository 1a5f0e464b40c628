/*
 * Loads the user's personal authentication status and submits the personal authentication step for
 * the personal info screen. Both methods subscribe a loading observer tied to the owner activity's
 * DESTROY event. Each one forwards its result to the view only while getView() is non-null.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.PersonalAuthStatus;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.PersonalInfoAtivity;
import com.syridex.galaxy.instalment.view.iface.IPersonalInfoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PersonalInfoPresenter extends HimiBasePresenter<IPersonalInfoView, PersonalInfoAtivity> {

  public PersonalInfoPresenter(IPersonalInfoView view, PersonalInfoAtivity activity) {
    super(view, activity);
  }

  public void loadAuthStatus() {
    // Built with the no-argument constructor, so, unlike the other observers here, no tag string
    // is passed.
    HttpRxLoadingObserver<PersonalAuthStatus> observer = new HttpRxLoadingObserver<PersonalAuthStatus>() {
      @Override protected void onSuccess(PersonalAuthStatus value) {
        showAuthStatus(value);
      }

      protected void showAuthStatus(PersonalAuthStatus status) {
        super.onSuccess(status);
        if (getView() != null) {
          getView().showAuthStatus(status);
        }
      }
    };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getAuthStatusApi().getPersonalAuthStatus(),
      getOwner(),
      ActivityEvent.DESTROY), observer);
  }

  /**
   * The submission sends no fields of its own. The view is told through onSubmitSuccess only after
   * super.onSuccess runs, and failures fall to the observer's default onError.
   */
  public void submitPersonalAuth() {
    HttpRxLoadingObserver<Object> observer =
      new HttpRxLoadingObserver<Object>(tag + "submitPersonalAuth") {
        @Override protected void onSuccess(Object value) {
          super.onSuccess(value);
          if (getView() != null) {
            getView().onSubmitSuccess();
          }
        }
      };
    subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getAuthApi().submitPersonalAuth(),
      getOwner(),
      ActivityEvent.DESTROY), observer);
  }
}
