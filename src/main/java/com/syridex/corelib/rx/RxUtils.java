package com.syridex.corelib.rx;

import io.reactivex.disposables.Disposable;

public class RxUtils {

    /** Null-safe; skips an already disposed one. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
