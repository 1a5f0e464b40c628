/*
 * Holds the figures for repaying an order as parsed from JSON: bank name, order id, principal,
 * interest, late fees, penalty, remit, total_repayment and sum_amount, with all amounts as ints.
 * No method computes or checks any of them. Each getter returns exactly what Gson or a setter
 * stored, and a missing numeric key leaves 0.
 */
package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

public class RepayAllData implements UnMix {

    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("late_fees")
    private int lateFees;
    @SerializedName("order_id")
    private String orderId;
    private int penalty;
    private int remit;
    @SerializedName("repayment_interest")
    private int repaymentInterest;
    @SerializedName("repayment_principal")
    private int repaymentPrincipal;
    /**
     * totalRepayment and sum_amount are separate fields filled from separate keys. Nothing here
     * keeps them equal or derives one from the other.
     */
    @SerializedName("total_repayment")
    private int totalRepayment;
    private int sum_amount;

    public int getSum_amount() {
        return sum_amount;
    }

    public void setSum_amount(int sum_amount) {
        this.sum_amount = sum_amount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRemit() {
        return remit;
    }

    public void setRemit(int remit) {
        this.remit = remit;
    }

    public int getRepaymentInterest() {
        return repaymentInterest;
    }

    public void setRepaymentInterest(int repaymentInterest) {
        this.repaymentInterest = repaymentInterest;
    }

    public int getRepaymentPrincipal() {
        return repaymentPrincipal;
    }

    public void setRepaymentPrincipal(int repaymentPrincipal) {
        this.repaymentPrincipal = repaymentPrincipal;
    }

    public int getTotalRepayment() {
        return totalRepayment;
    }

    public void setTotalRepayment(int totalRepayment) {
        this.totalRepayment = totalRepayment;
    }

    public int getLateFees() {
        return lateFees;
    }

    public void setLateFees(int lateFees) {
        this.lateFees = lateFees;
    }

    public int getPenalty() {
        return penalty;
    }

    public void setPenalty(int penalty) {
        this.penalty = penalty;
    }
}
