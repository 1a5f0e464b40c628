package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

/**
 * The id of the loan just applied for, which the loan state screen polls.
 */
public class LoanResult implements UnMix {
    private String id;

    public String getId() {
        return id;
    }
}
