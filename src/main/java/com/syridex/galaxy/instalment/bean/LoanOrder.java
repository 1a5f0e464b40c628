/*
 * Holds one loan order as parsed by Gson: an amount, repayment interest and principal, bank name,
 * dates, and display strings such as color and pic. It can also be sent through an Android Parcel.
 * Gson fills each field through its @SerializedName key or, where there is no annotation, through
 * the field name. writeToParcel and the Parcel constructor must keep one field order between them.
 */
package com.syridex.galaxy.instalment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

public class LoanOrder implements Parcelable, UnMix{

    private int amount;
    @SerializedName("arrived_latency")
    private String arrivedLatency;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("borrow_time")
    private String borrowTime;
    /**
     * color and pic are kept as the raw strings from the JSON, and nothing here parses them.
     */
    private String color;
    private String id;
    private int month;
    private String pic;
    @SerializedName("repayment_interest")
    private int repaymentInterest;
    /**
     * Reads the key "repayment_principa" exactly as spelled there. Changing the annotation string
     * stops this field from being filled.
     */
    @SerializedName("repayment_principa")
    private int repaymentPrincipa;
    @SerializedName("return_time")
    private String returnTime;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getArrivedLatency() {
        return arrivedLatency;
    }

    public void setArrivedLatency(String arrivedLatency) {
        this.arrivedLatency = arrivedLatency;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBorrowTime() {
        return borrowTime;
    }

    public void setBorrowTime(String borrowTime) {
        this.borrowTime = borrowTime;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRepaymentInterest() {
        return repaymentInterest;
    }

    public void setRepaymentInterest(int repaymentInterest) {
        this.repaymentInterest = repaymentInterest;
    }

    public int getRepaymentPrincipa() {
        return repaymentPrincipa;
    }

    public void setRepaymentPrincipa(int repaymentPrincipa) {
        this.repaymentPrincipa = repaymentPrincipa;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values, ints and strings interleaved in declaration order. The Parcel
     * constructor reads them in that same sequence, so any change to one method has to be repeated
     * in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeString(this.arrivedLatency);
        dest.writeString(this.bankName);
        dest.writeString(this.borrowTime);
        dest.writeString(this.color);
        dest.writeString(this.id);
        dest.writeInt(this.month);
        dest.writeString(this.pic);
        dest.writeInt(this.repaymentInterest);
        dest.writeInt(this.repaymentPrincipa);
        dest.writeString(this.returnTime);
    }

    /**
     * Keeps a no-argument path for plain construction and for Gson alongside the protected Parcel
     * constructor.
     */
    public LoanOrder() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same order. If the orders differ, values end up
     * in the wrong fields.
     */
    protected LoanOrder(Parcel in) {
        this.amount = in.readInt();
        this.arrivedLatency = in.readString();
        this.bankName = in.readString();
        this.borrowTime = in.readString();
        this.color = in.readString();
        this.id = in.readString();
        this.month = in.readInt();
        this.pic = in.readString();
        this.repaymentInterest = in.readInt();
        this.repaymentPrincipa = in.readInt();
        this.returnTime = in.readString();
    }

    /**
     * Android calls this Creator to rebuild LoanOrder objects, or to allocate arrays of them, from
     * a Parcel.
     */
    public static final Creator<LoanOrder> CREATOR = new Creator<LoanOrder>() {
        @Override
        public LoanOrder createFromParcel(Parcel source) {
            return new LoanOrder(source);
        }

        @Override
        public LoanOrder[] newArray(int size) {
            return new LoanOrder[size];
        }
    };
}
