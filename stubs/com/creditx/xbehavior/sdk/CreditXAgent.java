/*
 * Stand-in for the CreditX behaviour SDK (com.creditx.xbehavior.sdk, not served by any registry):
 * the agent the app reports user actions to. The stand-in records and sends nothing.
 */
package com.creditx.xbehavior.sdk;

import android.text.Editable;
import android.text.TextWatcher;

public class CreditXAgent {

    public static void onSubmit(String action, boolean success, String message) {
    }

    public static void onUserLoginSuccess(LoginMethod method, String userId) {
    }

    public static void onClick(String action) {
    }

    public static void onInputFocusChange(String action, boolean hasFocus) {
    }

    public static void onInputContentChanged(String action, String encodedContent) {
    }

    /** A watcher for the input field reported under action; it reports nothing. */
    public static TextWatcher createTextWatcher(String action) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
