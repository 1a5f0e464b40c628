/*
 * Holds a list of StageBean entries parsed by Gson from the "plan_list" key. Each entry describes
 * one planned repayment with its order id, plan number, due time, days left or overdue, and
 * amounts split into principal, interest, late fees, penalty and remit. StagesData only stores and
 * returns the list. Nothing here sorts it, sums it or checks that the amounts agree.
 */
package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

import java.util.List;

public class StagesData implements UnMix {

    /**
     * Null when "plan_list" is absent. getStages returns this same list object, so changes made
     * through it show up here too.
     */
    @SerializedName("plan_list")
    private List<StageBean> stages;

    public List<StageBean> getStages() {
        return stages;
    }

    public void setStages(List<StageBean> stages) {
        this.stages = stages;
    }

    /**
     * This is a non-static inner class, so creating one with new from plain Java requires an
     * enclosing StagesData instance, as in stagesData.new StageBean().
     */
    public class StageBean implements UnMix {
        @SerializedName("bank_name")
        private String bankName;
        /**
         * id is an int, while orderId is a string from "order_id", and the two are separate
         * values.
         */
        private int id;
        /**
         * leftDays and overdueDays come from separate keys and are not derived from each other or
         * from repaymentTime.
         */
        @SerializedName("left_days")
        private int leftDays;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("repayment_time")
        private String repaymentTime;
        @SerializedName("total_repayment")
        private int totalRepayment;
        @SerializedName("overdue_days")
        private int overdueDays;
        @SerializedName("late_fees")
        private int lateFees;
        private int penalty;
        /**
         * Read from "plan_order". Nothing here uses it to order the list.
         */
        @SerializedName("plan_order")
        private int planOrder;
        private int remit;
        @SerializedName("repayment_interest")
        private int repaymentInterest;
        @SerializedName("repayment_principal")
        private int repaymentPrincipal;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLeftDays() {
            return leftDays;
        }

        public void setLeftDays(int leftDays) {
            this.leftDays = leftDays;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRepaymentTime() {
            return repaymentTime;
        }

        public void setRepaymentTime(String repaymentTime) {
            this.repaymentTime = repaymentTime;
        }

        public int getTotalRepayment() {
            return totalRepayment;
        }

        public void setTotalRepayment(int totalRepayment) {
            this.totalRepayment = totalRepayment;
        }

        public int getOverdueDays() {
            return overdueDays;
        }

        public void setOverdueDays(int overdueDays) {
            this.overdueDays = overdueDays;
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

        public int getPlanOrder() {
            return planOrder;
        }

        public void setPlanOrder(int planOrder) {
            this.planOrder = planOrder;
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
    }
}
