/*
 * Fetches the contract for one trade number and passes the result to the contract detail view. The
 * request's lifetime is tied to the owner activity's DESTROY event.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.ContractData;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.ContractDetailActivity;
import com.syridex.galaxy.instalment.view.iface.IContractView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 获取合同数据
 */

public class ContractPresenter extends HimiBasePresenter<IContractView, ContractDetailActivity> {

    public ContractPresenter(IContractView view, ContractDetailActivity owner) {
        super(view, owner);
    }

    /**
     * The trade number is sent under the key "id". The tag includes the request's string form, so
     * requests for different trades get different tags.
     */
    public void loadContract(String tradeNo) {
        HttpRequest httpRequest = HttpRequest.create();
        httpRequest.put("id", tradeNo);
        subscribeObserver(
                HttpRxObservable.getObservable(
                        ApiProvider.getContractApi().getContract(httpRequest),
                        getOwner(),
                        ActivityEvent.DESTROY
                ), new HttpRxLoadingObserver<ContractData>(tag + httpRequest.toString()) {
                    @Override
                    protected void onSuccess(ContractData contractData) {
                        super.onSuccess(contractData);
                        // The response can arrive after the view has been detached, so it is only
                        // shown while getView() is non-null.
                        if (getView() != null) {
                            getView().showContractData(contractData);
                        }
                    }
                }
        );
    }
}
