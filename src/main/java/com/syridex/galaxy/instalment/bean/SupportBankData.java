package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

import java.util.List;

/**
 * The banks a card can be bound from.
 */
public class SupportBankData implements UnMix {
    @SerializedName("bank_list")
    private List<BankInfo> bankList;

    public List<BankInfo> getBankList() {
        return bankList;
    }
}
