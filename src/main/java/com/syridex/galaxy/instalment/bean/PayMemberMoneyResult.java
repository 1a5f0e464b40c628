/*
 * Carries two int status codes, bankStatus and payStatus, read from JSON keys of the same names.
 * The code gives no meaning to their values.
 */
package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

public class PayMemberMoneyResult implements UnMix {

    private int bankStatus;
    private int payStatus;

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
