package com.syridex.galaxy.instalment.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.msxiaodai.galaxywallet.R;

/**
 * Tells how to photograph the ID card before the scan. Its confirm button calls the given
 * listener, which starts the scan.
 */
public class IDCardPromptDialog extends Dialog {

    public IDCardPromptDialog(Context context, View.OnClickListener onConfirm) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_idcard_prompt);
        findViewById(R.id.tv_idcard_confirm).setOnClickListener(onConfirm);
    }
}
