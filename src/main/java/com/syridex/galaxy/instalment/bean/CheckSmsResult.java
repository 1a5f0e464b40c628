/*
 * Whether the server accepted an SMS code; a missing key leaves it false.
 */
package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

public class CheckSmsResult implements UnMix {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
