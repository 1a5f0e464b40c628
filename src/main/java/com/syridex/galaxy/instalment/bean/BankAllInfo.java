package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

/**
 * The card on record, shown for the user to confirm the binding.
 */
public class BankAllInfo implements UnMix {
    @SerializedName("card_no")
    private String cardNo;
    @SerializedName("bank_name")
    private String bankName;

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }
}
