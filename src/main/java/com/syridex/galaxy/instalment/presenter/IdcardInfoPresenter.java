/*
 * Sends the fields of a recognised ID card to the user API and moves the view to the next page
 * when the save succeeds. The request's lifetime is tied to the owner activity's DESTROY event.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.IDCardInfo;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.IdcardInfoActivity;
import com.syridex.galaxy.instalment.view.iface.IIdcardInfoView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 身份证信息的提交
 */

public class IdcardInfoPresenter extends HimiBasePresenter<IIdcardInfoView, IdcardInfoActivity> {
    public IdcardInfoPresenter(IIdcardInfoView view, IdcardInfoActivity owner) {
        super(view, owner);
    }

    /**
     * Sends four fields. The value from getExpiredDate goes out under the key "expireDate". There
     * is no local check here, so empty or null fields are passed on as they are.
     */
    public void submitIdcardInfo(IDCardInfo idCardInfo) {
        HttpRequest httpRequest = HttpRequest.create();
        httpRequest.put("name", idCardInfo.getName());
        httpRequest.put("idNo", idCardInfo.getIdNo());
        httpRequest.put("address", idCardInfo.getAddress());
        httpRequest.put("expireDate", idCardInfo.getExpiredDate());
        // The tag is built from the request's string form, so it changes with the card details
        // being sent.
        subscribeObserver(
                HttpRxObservable.getObservable(
                        ApiProvider.getUserApi().saveIdCardInfo(httpRequest),
                        getOwner(),
                        ActivityEvent.DESTROY
                ),
                new HttpRxLoadingObserver<Object>(tag + httpRequest.toString()) {
                    @Override
                    protected void onSuccess(Object o) {
                        super.onSuccess(o);

                        // The next page opens only on success and only while the view is still
                        // attached. On error the user stays on this page.
                        if (getView() != null) {
                            getView().openNextPage();
                        }
                    }
                }
        );
    }
}
