/*
 * Holds values parsed from JSON: the bound bank card string, whether a pay password exists, the
 * remaining quota, a list of integer options, a monthly repayment figure, a close_loan flag and a
 * tips string. All are plain fields with getters and setters and no logic.
 */
package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

import java.util.List;

public class SigningData implements UnMix {

    @SerializedName("bind_bank_card")
    private String bindBankCard;
    @SerializedName("has_pay_pwd")
    private boolean hasPayPwd;

    @SerializedName("left_quota")
    private int leftQuota;
    /**
     * Filled from the "deadline_options" key, not from a key matching the field name. It is null
     * if the key is absent, so check before iterating.
     */
    @SerializedName("deadline_options")
    private List<Integer> stageOptions;
    /**
     * month_repayment, close_loan and tips take their keys from the field names as written.
     */
    private int month_repayment;
    private boolean close_loan;
    private String tips;


    public void setMonth_repayment(int month_repayment) {
        this.month_repayment = month_repayment;
    }

    public int getMonth_repayment() {
        return month_repayment;
    }

    public String getBindBankCard() {
        return bindBankCard;
    }

    public void setBindBankCard(String bindBankCard) {
        this.bindBankCard = bindBankCard;
    }

    public boolean isHasPayPwd() {
        return hasPayPwd;
    }

    public void setHasPayPwd(boolean hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    public int getLeftQuota() {
        return leftQuota;
    }

    public void setLeftQuota(int leftQuota) {
        this.leftQuota = leftQuota;
    }

    public List<Integer> getStageOptions() {
        return stageOptions;
    }

    public void setStageOptions(List<Integer> stageOptions) {
        this.stageOptions = stageOptions;
    }

    public boolean isClose_loan() {
        return close_loan;
    }

    public void setClose_loan(boolean close_loan) {
        this.close_loan = close_loan;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
