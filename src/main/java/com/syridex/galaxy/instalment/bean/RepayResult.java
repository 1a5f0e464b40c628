/*
 * Carries one string, yborder_id, read from the JSON key of that name. It is null when the key is
 * missing.
 */
package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

public class RepayResult implements UnMix {

    private String yborder_id;

    public String getYborder_id() {
        return yborder_id;
    }

    public void setYborder_id(String yborder_id) {
        this.yborder_id = yborder_id;
    }
}
