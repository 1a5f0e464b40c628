package com.syridex.corelib.http.observer;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.retrofit.HttpResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Prepares an API call for an HttpRxObserver: the request runs on io, the reply arrives on the main
 * thread until the owner reaches the given event, and a non-zero code becomes an ApiException.
 * The envelope itself is passed on, so a null result still reaches onSuccess.
 */
public class HttpRxObservable {

    public static <T> Observable<HttpResponse<T>> getObservable(Observable<HttpResponse<T>> apiObservable,
                                                                LifecycleProvider<ActivityEvent> lifecycle, ActivityEvent event) {
        return checked(apiObservable).compose(lifecycle.<HttpResponse<T>>bindUntilEvent(event));
    }

    public static <T> Observable<HttpResponse<T>> getObservable(Observable<HttpResponse<T>> apiObservable,
                                                                LifecycleProvider<FragmentEvent> lifecycle, FragmentEvent event) {
        return checked(apiObservable).compose(lifecycle.<HttpResponse<T>>bindUntilEvent(event));
    }

    private static <T> Observable<HttpResponse<T>> checked(Observable<HttpResponse<T>> apiObservable) {
        return apiObservable
                .map(new Function<HttpResponse<T>, HttpResponse<T>>() {
                    @Override
                    public HttpResponse<T> apply(HttpResponse<T> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ApiException(response.getCode(), response.getMsg());
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
