package com.syridex.corelib.base;

/**
 * What every presenter may ask of its view.
 */
public interface IBaseView {

    void showLoading();

    void closeLoading();

    void showToast(String msg);
}
