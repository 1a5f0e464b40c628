/*
 * A bank's display name and code, bound from the JSON keys bank_name and bank_code and read
 * through the two getters.
 */
package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

public class BankInfo implements UnMix {
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_code")
    private String bankCode;

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
