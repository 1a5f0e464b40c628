/*
 * Loads the instalment stages for one id and gives the StagesData to the stages view. The request
 * carries only the id. It is passed with the activity and ActivityEvent.DESTROY to
 * HttpRxObservable.getObservable and subscribed through a loading observer.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.StagesData;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.StagesActivity;
import com.syridex.galaxy.instalment.view.iface.IStagesView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class StagesPresenter extends HimiBasePresenter<IStagesView, StagesActivity> {
    public StagesPresenter(IStagesView view, StagesActivity activity) {
        super(view, activity);
    }

    public void loadStages(String id) {
        HttpRequest request = HttpRequest.create();
        request.put("id", id);
        // The observer tag is the presenter tag plus the request's string form, so the tag follows
        // whatever the request contains.
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getStagesApi().getStages(request),
                getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<StagesData>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(StagesData stagesData) {
                        // The base success handling runs first. The view is then updated only if
                        // it is still attached, since getView may return null.
                        super.onSuccess(stagesData);
                        if (getView() != null) {
                            getView().showStages(stagesData);
                        }
                    }
                });

    }
}
