/*
 * Hides the soft keyboard for the window holding the given view through the application context's
 * input method service, and ignores a null view.
 */
package com.syridex.galaxy.instalment.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syridex.galaxy.instalment.HimiApp;

public class DisplayUtils {

    public static void hideSoftInput(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) HimiApp.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was explicitly forced open.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
