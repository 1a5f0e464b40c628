package com.syridex.galaxy.instalment.widget;

import android.app.Dialog;
import android.content.Context;

import com.msxiaodai.galaxywallet.R;

/**
 * The loading dialog every screen shows while a request runs. A touch outside does not close it;
 * back does.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context) {
        super(context);
        setContentView(R.layout.view_loading);
        setCanceledOnTouchOutside(false);
    }
}
