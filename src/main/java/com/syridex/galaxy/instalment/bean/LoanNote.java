/*
 * Models a page of loan orders parsed from JSON by Gson. LoanNote holds the list under
 * "order_list" and the "has_more" flag. Each OrderBean holds one order's amounts, dates, status
 * and an order_type code. OrderBean is also Parcelable, so a single order can be written into a
 * Parcel and rebuilt from it, while LoanNote itself is not Parcelable. getOrderThemeColor turns
 * the order_type code into a color resource id.
 */
package com.syridex.galaxy.instalment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

public class LoanNote implements UnMix {

    /**
     * Gson leaves this null when the JSON has no "order_list" key, so callers of getOrderList must
     * handle null as well as an empty list.
     */
    @SerializedName("order_list")
    private List<OrderBean> orderList;
    /**
     * Stays false when the key is absent, since that is the boolean default.
     */
    @SerializedName("has_more")
    private boolean hasMore;

    public List<OrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderBean> orderList) {
        this.orderList = orderList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public static class OrderBean implements Parcelable, UnMix {
        /**
         * These are the order_type values that getOrderThemeColor checks for. Gray is also its
         * fallback for any code other than 1 or 2.
         */
        public static final int ORDER_TYPE_BLUE = 1;//蓝色
        public static final int ORDER_TYPE_RED = 2;//红色
        public static final int ORDER_TYPE_GRAY = 3;//灰色

        private String id;
        @SerializedName("loan_amount_fee")
        private int loanAmountFee;

        private int month;
        @SerializedName("repayment_time")
        private String repaymentTime;
        @SerializedName("total_repayment")
        private int totalRepayment;
        @SerializedName("overdue_days")
        private int overdueDays;
        @SerializedName("borrow_time")
        private String borrowTime;
        @SerializedName("order_type")
        private int orderType;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLoanAmountFee() {
            return loanAmountFee;
        }

        public void setLoanAmountFee(int loanAmountFee) {
            this.loanAmountFee = loanAmountFee;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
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

        public OrderBean() {
        }

        public String getBorrowTime() {
            return borrowTime;
        }

        public void setBorrowTime(String borrowTime) {
            this.borrowTime = borrowTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns a color resource id, not a color value, so callers must resolve it through
         * Resources. For example, orderType 1 gives R.color.blue and 2 gives R.color.red. Any
         * other number, such as 3 or the 0 left when order_type is missing, gives R.color.gray.
         */
        public int getOrderThemeColor(){
            return orderType==ORDER_TYPE_BLUE?R.color.blue:(orderType==ORDER_TYPE_RED?R.color.red:R.color.gray);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine fields in a fixed order, and the Parcel constructor below reads them
         * back in that same order. A Parcel carries no field names, so adding, removing or
         * reordering a field here needs the same change there, or later values land in the wrong
         * fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.loanAmountFee);
            dest.writeInt(this.month);
            dest.writeString(this.repaymentTime);
            dest.writeInt(this.totalRepayment);
            dest.writeInt(this.overdueDays);
            dest.writeString(this.borrowTime);
            dest.writeInt(this.orderType);
            dest.writeString(this.status);
        }

        /**
         * Mirrors writeToParcel field for field. readString gives back null where null was
         * written.
         */
        protected OrderBean(Parcel in) {
            this.id = in.readString();
            this.loanAmountFee = in.readInt();
            this.month = in.readInt();
            this.repaymentTime = in.readString();
            this.totalRepayment = in.readInt();
            this.overdueDays = in.readInt();
            this.borrowTime = in.readString();
            this.orderType = in.readInt();
            this.status = in.readString();
        }


        /**
         * Required by the Parcelable contract. Android uses it to rebuild single OrderBean
         * objects, or to allocate arrays of them, from a Parcel.
         */
        public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel source) {
                return new OrderBean(source);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };
    }
}
