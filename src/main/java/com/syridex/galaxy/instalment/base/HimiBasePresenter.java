/*
 * Presenter base that adds HttpRxLoadingObserver, an HTTP observer that ties each request to the
 * view's loading dialog. The dialog is shown on start and closed on success or error. On error the
 * observer also toasts the ApiException message. For code 10 it logs the user out through HimiApp
 * and, when the owner is an Activity, opens the login screen.
 */
package com.syridex.galaxy.instalment.base;

import android.app.Activity;

import com.syridex.corelib.base.BasePresenter;
import com.syridex.corelib.base.IBaseView;
import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObserver;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.utils.IntentProvider;

import io.reactivex.disposables.Disposable;

/**
 * 继承方便封装的基础类
 *
 */
public class HimiBasePresenter<V extends IBaseView, T> extends BasePresenter<V, T> {

    public HimiBasePresenter(V v, T owner) {
        super(v, owner);
    }

    /**
     * An inner, non-static class, so it can call the enclosing presenter's getView() and
     * getOwner(). Its own T hides the presenter's T.
     */
    public  class HttpRxLoadingObserver<T> extends HttpRxObserver<T> {

        public HttpRxLoadingObserver() {
            super();
        }

        public HttpRxLoadingObserver(String tag) {
            super(tag);
        }

        @Override
        protected void onStart(Disposable disposable) {
            // Each callback checks getView() for null before using it, so no UI call is made when
            // there is no view.
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        protected void onError(ApiException ex) {
            if (getView() != null) {
                getView().closeLoading();
                getView().showToast(ex.getMsg());
            }

            // code 10: login required, drop the session and open the login page
            if(ex.getCode() == 10) {
                HimiApp.getInstance().logout();
                // Logout has already happened by this point even when the owner is not an
                // Activity; only the navigation to login is skipped.
                if(getOwner() instanceof Activity){
                    ((Activity)getOwner()).startActivity(IntentProvider.getLoginIntent());
                }
            }
        }

        @Override
        protected void onSuccess(T t) {
            if (getView() != null) {
                getView().closeLoading();
            }
        }

    }
}
