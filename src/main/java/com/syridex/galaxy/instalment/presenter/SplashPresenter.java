/*
 * Loads the app configuration while the splash activity is showing. A plain HttpRxObserver carries
 * the request, so no loading observer is used. A non-null Config is stored on the application
 * instance and then the view is told the splash is finished. A failure only shows the error
 * message as a toast.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.observer.HttpRxObserver;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.SplashActivity;
import com.syridex.galaxy.instalment.view.iface.ISplashView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends HimiBasePresenter<ISplashView, SplashActivity> {
    public SplashPresenter(ISplashView view, SplashActivity activity) {
        super(view, activity);
    }

    public void loadConfig() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getConfigApi().getConfig(),
                getOwner(), ActivityEvent.DESTROY),
                new HttpRxObserver<Config>(TextUtils.concat(tag, "-config").toString()) {

                    @Override
                    protected void onSuccess(Config config) {
                        // Success goes through the observer's own onConfigLoaded, which holds the
                        // null check and the store-then-notify order.
                        onConfigLoaded(config);
                    }


                    protected void onConfigLoaded(Config config) {
                        // A null config is neither stored nor reported, so onSplashFinished is not
                        // called and nothing else reports it.
                        if (config != null) {
                            // Stored before the view is notified, so the config is already set
                            // when onSplashFinished runs.
                            HimiApp.getInstance().setConfig(config);
                            // Qualified with SplashPresenter.this so the call reaches the
                            // presenter's view from inside the anonymous observer.
                            if (SplashPresenter.this.getView() != null) {
                                SplashPresenter.this.getView().onSplashFinished();
                            }
                        }

                    }

                    // Overridden with an empty body, so HttpRxObserver's own start handling does
                    // not run for this request.
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException error) {
                        // Does not call the view, so onSplashFinished is not called after an
                        // error.
                        ToastUtils.show(error.getMsg());
                    }

                });
    }
}
