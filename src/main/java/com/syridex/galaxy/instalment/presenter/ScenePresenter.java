/*
 * Keeps the scene the user picks and loads the current user's profile for the scene fragment.
 * saveScene writes the choice into the application instance. loadUserInfo fetches a UserBean and
 * stores it in the static HimiApp.userBean before passing it to the view.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.fragment.SceneFragment;
import com.syridex.galaxy.instalment.view.iface.ISceneView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ScenePresenter extends HimiBasePresenter<ISceneView, SceneFragment> {
    public ScenePresenter(ISceneView view, SceneFragment fragment) {
        super(view, fragment);
    }


    /**
     * Writes straight to the shared application instance with no request and no view callback, so
     * the choice outlives this presenter.
     */
    public void saveScene(Config.SceneBean sceneBean) {
        HimiApp.getInstance().selectedScene = sceneBean;
    }

    public void loadUserInfo() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().getUserInfo(),
                this.getOwner(), FragmentEvent.DESTROY),
                new HttpRxLoadingObserver<UserBean>(TextUtils.concat(tag, "-userinfo").toString()) {

                    @Override
                    protected void onSuccess(UserBean userBean) {
                        super.onSuccess(userBean);
                        // A null response leaves the earlier HimiApp.userBean in place instead of
                        // clearing it.
                        if (userBean != null) HimiApp.userBean = userBean;
                        // The view is still called when userBean is null, so showUserInfo must
                        // accept null.
                        if (getView() != null)
                            getView().showUserInfo(userBean);
                    }
                });

    }
}
