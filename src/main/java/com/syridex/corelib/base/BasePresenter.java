package com.syridex.corelib.base;

import com.syridex.corelib.http.observer.HttpRxObserver;
import com.syridex.corelib.http.retrofit.HttpResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Base presenter. Presenters are built before the owner's onCreate, so the constructor only stores
 * its arguments. The first getOwner() call watches the owner's lifecycle (when it is a
 * LifecycleProvider), and its DESTROY event calls onDestroy().
 */
public class BasePresenter<V extends IBaseView, T> {

    protected String tag = getClass().getSimpleName();
    private V view;
    private T owner;
    private boolean watching;

    public BasePresenter(V view, T owner) {
        this.view = view;
        this.owner = owner;
    }

    /** Null once released. */
    public V getView() {
        return view;
    }

    public T getOwner() {
        if (!watching && owner instanceof LifecycleProvider) {
            watching = true;
            ((LifecycleProvider<?>) owner).lifecycle().subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object event) throws Exception {
                    if (event == ActivityEvent.DESTROY || event == FragmentEvent.DESTROY) {
                        onDestroy();
                    }
                }
            });
        }
        return owner;
    }

    public <X> void subscribeObserver(Observable<HttpResponse<X>> observable, HttpRxObserver<X> observer) {
        observable.subscribe(observer);
    }

    public void onDestroy() {
        release();
    }

    public void release() {
        view = null;
        owner = null;
    }
}
