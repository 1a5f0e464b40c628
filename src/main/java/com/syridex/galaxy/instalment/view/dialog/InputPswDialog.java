/*
 * Shows a password box typed through a custom keyboard and watches its text. When the text reaches
 * six characters, the dialog closes and passes the text to OnInputPswListener. Of the two text
 * links, one only closes the dialog and the other also asks the listener to open verification.
 */
package com.syridex.galaxy.instalment.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.syridex.galaxy.instalment.widget.PayPsdInputView;
import com.syridex.galaxy.instalment.widget.keyboard.CustomKeyboardView;
import com.syridex.galaxy.instalment.widget.keyboard.KhKeyboardView;
import com.msxiaodai.galaxywallet.R;

/**
 * Asks for the 6-digit pay password on the app's own keyboard. The sixth digit closes the dialog
 * and hands the password to the listener; "forgot password" closes it and asks the listener to
 * open the SMS verification.
 */
public class InputPswDialog extends Dialog implements TextWatcher {

    /**
     * Implemented by the caller; both methods run after the dialog has already been dismissed.
     */
    public interface OnInputPswListener {
        void onPasswordEntered(String psw);

        void openVerifyActivity();
    }

    private OnInputPswListener listener;

    public InputPswDialog(Activity activity, OnInputPswListener listener) {
        super(activity);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_psw);
        // Stretches the dialog window to full width; it comes after setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        PayPsdInputView input = (PayPsdInputView) findViewById(R.id.ppiv_dialog_password);
        // Ties the layout's keyboard view to the input box so that digits come from the app
        // keyboard; the helper object is not kept.
        new KhKeyboardView(activity, (CustomKeyboardView) findViewById(R.id.keyboard_dialog)).bindInput(input);
        // The dialog watches its own input, and only afterTextChanged acts on it.
        input.addTextChangedListener(this);

        findViewById(R.id.tv_forget_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the callback, so the dialog is already gone when the listener
                // opens the next screen.
                dismiss();
                InputPswDialog.this.listener.openVerifyActivity();
            }
        });
        findViewById(R.id.tv_cancel_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires when the length is exactly six, as on the sixth digit; deleting back to five does
        // nothing. toString copies the text before the listener gets it.
        if (editable.length() == 6) {
            dismiss();
            listener.onPasswordEntered(editable.toString());
        }
    }
}
