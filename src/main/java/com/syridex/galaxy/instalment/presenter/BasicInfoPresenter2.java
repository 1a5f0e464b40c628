/*
 * Backs the basic info screen. loadPersonalInfo fetches the saved info and shows it, loadAddress
 * reuses the inherited region reader to fill the city picker, and submit validates the form before
 * posting it. Validation is local and stops at the first empty or unset field with a toast. The
 * request is built and sent only when validation passes, and a successful reply closes the page.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.bean.PersonalInfo;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.BasicInfoActivity2;
import com.syridex.galaxy.instalment.view.iface.IBasicInfoView2;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Basic personal info: shows the saved info (read-only page) or submits it.
 */
public class BasicInfoPresenter2 extends AddressPresenter<IBasicInfoView2, BasicInfoActivity2> {

    public BasicInfoPresenter2(IBasicInfoView2 view, BasicInfoActivity2 owner) {
        super(view, owner);
    }

    public void loadPersonalInfo() {
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().getPersonalInfo(HttpRequest.create()), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<PersonalInfo>(tag + "getPersonalInfo") {
                    @Override
                    protected void onSuccess(PersonalInfo info) {
                        super.onSuccess(info);
                        if (getView() != null) {
                            getView().showPersonalInfo(info);
                        }
                    }
                });
    }

    public void loadAddress() {
        // The regions are read from the asset again on every call; the picker is shown only if a
        // view is present when they arrive.
        getAddress(address -> {
            if (getView() != null) {
                getView().showCityPicker(address);
            }
        });
    }

    /**
     * city is the picker text "province-city-district". The statuses are 1-based, 0 when not
     * chosen. Nothing is sent until every field but qq and wechat is filled in.
     */
    public void submit(String qq, String wechat, String city, String address, int marriage, int education, int car) {
        if (!validate(city, address, marriage, education, car)) {
            return;
        }
        HttpRequest request = HttpRequest.create();
        // qq and wechat are sent exactly as given, empty or not, because validate does not look at
        // them.
        request.put("qq", qq);
        request.put("wechat", wechat);
        request.put("region_name", city);
        request.put("address", address);
        // The statuses go out as decimal strings, so marriage 2 becomes "2".
        request.put("marital_status", String.valueOf(marriage));
        request.put("edu_type", String.valueOf(education));
        request.put("car_status", String.valueOf(car));
        subscribeObserver(HttpRxObservable.getObservable(ApiProvider.getUserApi().submitPersonalInfo(request), getOwner(), ActivityEvent.DESTROY),
                new HttpRxLoadingObserver<Object>(tag + request.toString()) {
                    @Override
                    protected void onSuccess(Object value) {
                        super.onSuccess(value);
                        if (getView() != null) {
                            // onError is not overridden here, so this observer does not close the
                            // page on failure.
                            getView().closePage();
                        }
                    }
                });
    }

    /** Checks in order and shows only the first failure. */
    private boolean validate(String city, String address, int marriage, int education, int car) {
        // TextUtils.isEmpty fails on null or "", but a text of spaces passes. Order matters: with
        // an empty city and marriage 0, only the city toast shows and nothing is sent.
        if (TextUtils.isEmpty(city)) {
            ToastUtils.show("请选择您所在的城市");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请输入您的详细地址");
            return false;
        }
        if (marriage == 0) {
            ToastUtils.show("请选择婚姻状况");
            return false;
        }
        if (education == 0) {
            ToastUtils.show("请选择学历");
            return false;
        }
        if (car == 0) {
            ToastUtils.show("请选择车辆情况");
            return false;
        }
        return true;
    }
}
