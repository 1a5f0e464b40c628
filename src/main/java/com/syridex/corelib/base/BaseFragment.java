package com.syridex.corelib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syridex.corelib.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base support fragment: a LifecycleProvider of FragmentEvent and the view of its presenters.
 * onCreateView inflates the layout, binds the views, then runs initBundleData() and init().
 * Loading is shown with the host activity's dialog.
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initBundleData();
        init();
        return view;
    }

    protected abstract int getContentViewId();

    /** Reads the arguments; runs before init(). */
    protected abstract void initBundleData();

    protected abstract void init();

    @Override
    public void showLoading() {
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void closeLoading() {
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).closeLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeLoading();
        unbinder.unbind();
    }
}
