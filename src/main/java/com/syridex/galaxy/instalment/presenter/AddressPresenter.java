/*
 * Loads the province, city and district lists for an address picker from a bundled JSON asset and
 * hands them to a callback. getAddress runs readAddress on an IO thread, switches to the main
 * thread and stops delivery once the owner reaches DESTROY. readAddress parses the asset with Gson
 * into the private Province and City shapes, then flattens them into three index-aligned lists
 * wrapped in an Address. Subclasses call getAddress and pass the result on to their view.
 */
package com.syridex.galaxy.instalment.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syridex.corelib.base.IBaseView;
import com.syridex.corelib.base.UnMix;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.Address;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters whose screen has a province / city / district picker. The regions come
 * from the asset region.json: [{"name":"P","cities":[{"name":"C","districts":["D1","D2"]}]}].
 */
public class AddressPresenter<V extends IBaseView, T> extends HimiBasePresenter<V, T> {

    /**
     * Receives the parsed regions on the main thread; it is not called if reading or parsing
     * fails.
     */
    public interface AddressCallback {
        void onAddress(Address address);
    }

    public AddressPresenter(V view, T owner) {
        super(view, owner);
    }

    /**
     * Reads the regions off the main thread and hands them back on it, unless the owner is
     * destroyed first.
     */
    public void getAddress(final AddressCallback callback) {
        // getOwner() must implement LifecycleProvider<ActivityEvent>, or the cast throws. Errors,
        // such as a missing asset, only print a stack trace.
        Observable.fromCallable(AddressPresenter::readAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LifecycleProvider<ActivityEvent>) getOwner()).<Address>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(callback::onAddress, Throwable::printStackTrace);
    }

    private static Address readAddress() throws Exception {
        List<Province> provinces;
        try (Reader reader = new InputStreamReader(HimiApp.context.getAssets().open("region.json"), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        }
        // The three lists share indexes: levelTwo.get(i) and levelThree.get(i) belong to
        // levelOne.get(i). For the sample in the class comment the result is [P], [[C]] and [[[D1,
        // D2]]].
        List<String> levelOne = new ArrayList<>();
        List<List<String>> levelTwo = new ArrayList<>();
        List<List<List<String>>> levelThree = new ArrayList<>();
        for (Province province : provinces) {
            levelOne.add(province.name);
            List<String> cities = new ArrayList<>();
            List<List<String>> districts = new ArrayList<>();
            for (City city : province.cities) {
                cities.add(city.name);
                // Each district list is the one Gson built, added as it is.
                districts.add(city.districts);
            }
            levelTwo.add(cities);
            levelThree.add(districts);
        }
        return new Address(levelOne, levelTwo, levelThree);
    }

    private static class Province implements UnMix {
        String name;
        List<City> cities;
    }

    private static class City implements UnMix {
        String name;
        List<String> districts;
    }
}
