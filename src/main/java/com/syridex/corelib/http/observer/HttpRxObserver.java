package com.syridex.corelib.http.observer;

import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.retrofit.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a reply prepared by HttpRxObservable and hands it to three hooks: onStart on subscribe,
 * onSuccess with the (possibly null) result, onError with an ApiException for any failure.
 * Subclasses are often inner classes of presenters, so this class declares no other members they
 * could see.
 */
public abstract class HttpRxObserver<T> implements Observer<HttpResponse<T>> {

    public HttpRxObserver() {
    }

    /** The tag names the request; this class keeps no use for it. */
    public HttpRxObserver(String tag) {
    }

    protected void onStart(Disposable disposable) {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(HttpResponse<T> response) {
        onSuccess(response.getResult());
    }

    @Override
    public void onError(Throwable e) {
        // Network and parse failures have no server code.
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, "网络异常，请稍后重试"));
    }

    @Override
    public void onComplete() {
    }
}
