package com.syridex.galaxy.instalment.widget.keyboard;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * Feeds the keys of a CustomKeyboardView into an input and keeps the system keyboard away.
 */
public class KhKeyboardView {
    private Activity activity;
    private CustomKeyboardView keyboardView;

    public KhKeyboardView(Activity activity, CustomKeyboardView keyboardView) {
        this.activity = activity;
        this.keyboardView = keyboardView;
    }

    public void bindInput(final EditText input) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // TYPE_NULL makes the field no text editor for the input method, so tapping it opens no
        // system keyboard; the input's own length filter still applies.
        input.setInputType(InputType.TYPE_NULL);
        keyboardView.setOnKeyClickListener(new CustomKeyboardView.OnKeyClickListener() {
            @Override
            public void onKey(int key) {
                Editable text = input.getText();
                if (key == CustomKeyboardView.KEY_DELETE) {
                    if (text.length() > 0) {
                        text.delete(text.length() - 1, text.length());
                    }
                } else {
                    text.append(String.valueOf(key));
                }
            }
        });
    }
}
