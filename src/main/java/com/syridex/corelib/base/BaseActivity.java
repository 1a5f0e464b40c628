package com.syridex.corelib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.syridex.corelib.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: a LifecycleProvider of ActivityEvent and the view of its presenters.
 * onCreate sets the layout, binds the views, then runs initBundleData() and init(), in that order.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {

    protected Context mContext;
    private Unbinder unbinder;
    private Dialog loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        initBundleData();
        init();
    }

    protected abstract int getContentViewId();

    /** Reads the intent extras; runs before init(). */
    protected abstract void initBundleData();

    protected abstract void init();

    /** The dialog showLoading shows; made on first use. */
    protected abstract Dialog createLoadingView();

    @Override
    public void showLoading() {
        if (loadingView == null) {
            loadingView = createLoadingView();
        }
        if (!loadingView.isShowing()) {
            loadingView.show();
        }
    }

    @Override
    public void closeLoading() {
        dismissDialog(loadingView);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    protected void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Streams bound to DESTROY complete without a callback, so the loading dialog is closed here.
        closeLoading();
        unbinder.unbind();
    }
}
