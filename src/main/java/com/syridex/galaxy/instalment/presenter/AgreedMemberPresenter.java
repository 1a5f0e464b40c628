/*
 * Drives the member fee screen. loadMemberMoneyInfo fetches the fee details and passes them to the
 * view, and submit sends the payment request, tagged with the selected scene's id when there is
 * one. Both requests go through HttpRxObservable with the owning activity and
 * ActivityEvent.DESTROY, and each callback checks the view for null before using it. While a
 * payment is in flight the confirm control is disabled; it is enabled again on success or on
 * failure.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.MemberMoneyInfoResult;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.AgreeMembersActivity;
import com.syridex.galaxy.instalment.view.iface.IAgreeMemberView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Member fee: shows the fee and the quota it unlocks, and pays it.
 */
public class AgreedMemberPresenter extends HimiBasePresenter<IAgreeMemberView, AgreeMembersActivity> {

    public AgreedMemberPresenter(IAgreeMemberView view, AgreeMembersActivity owner) {
        super(view, owner);
    }

    /** The scene chosen on the home tab, null if none. */
    public Config.SceneBean getScene() {
        // Read from the application instance, so it reflects whatever scene is stored there at
        // call time.
        return HimiApp.getInstance().selectedScene;
    }

    public void loadMemberMoneyInfo() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getMemberApi().getMemberMoneyInfo(HttpRequest.create()), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<MemberMoneyInfoResult>(tag + "getMemberMoneyInfo") {
                    @Override
                    protected void onSuccess(MemberMoneyInfoResult result) {
                        super.onSuccess(result);
                        if (getView() != null) {
                            getView().showMoneyInfo(result);
                        }
                    }
                });
    }

    /** Pays the fee; the payment's outcome is polled on the next page. Confirm is disabled meanwhile. */
    public void submit() {
        HttpRequest request = HttpRequest.create();
        Config.SceneBean scene = getScene();
        // Without a scene the request goes out with no used_for field at all, rather than a null
        // one.
        if (scene != null) {
            request.put("used_for", String.valueOf(scene.getId()));
        }
        if (getView() != null) {
            // Disabled before subscribing so a second tap cannot send a second payment while this
            // one runs.
            getView().setConfirmEnabled(false);
        }
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getMemberApi().payMemberMoney(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<Object>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(Object value) {
                        super.onSuccess(value);
                        if (getView() != null) {
                            getView().setConfirmEnabled(true);
                            getView().goNext();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Re-enabled on error so the user can try again; goNext is not called.
                        super.onError(e);
                        if (getView() != null) {
                            getView().setConfirmEnabled(true);
                        }
                    }
                });
    }
}
