package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

/**
 * Answer to an application for a loan quota; tips is shown on the state page.
 */
public class ApplyLoanAuthResult implements UnMix {
    private String tips;

    public String getTips() {
        return tips;
    }
}
