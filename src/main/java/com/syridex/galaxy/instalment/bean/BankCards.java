package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

import java.util.List;

/**
 * The user's bound cards.
 */
public class BankCards implements UnMix {
    @SerializedName("bank_list")
    private List<BankCardBean> bankList;

    public List<BankCardBean> getBankList() {
        return bankList;
    }

    /**
     * formatBankName is the text shown for the card, e.g. the bank name and the card's last digits.
     */
    public static class BankCardBean implements UnMix {
        private int id;
        @SerializedName("format_bank_name")
        private String formatBankName;

        public int getId() {
            return id;
        }

        public String getFormatBankName() {
            return formatBankName;
        }
    }
}
