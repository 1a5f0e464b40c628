/*
 * A repayment plan that Gson fills from the server and that Android passes between screens as a
 * Parcelable, with its monthly DetailBean list parcelled inside it. Each class writes its fields
 * in writeToParcel and reads them back in its Parcel constructor. Both must use the same order and
 * the same types, so any new field has to be added to both at the same place.
 */
package com.syridex.galaxy.instalment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

import java.util.ArrayList;
import java.util.List;

/**
 * Repayment plan for an amount and a number of months. monthRepayment and insuranceMoney are in
 * yuan, totalRepayment and each DetailBean amount in fen (the screens format them that way).
 */
public class StagesPlan implements Parcelable, UnMix {
    @SerializedName("month_repayment")
    private float monthRepayment;
    @SerializedName("insurance_money")
    private float insuranceMoney;
    @SerializedName("total_repayment")
    private int totalRepayment;
    @SerializedName("month_repayment_detail")
    private List<DetailBean> monthRepaymentDetail;

    public float getMonthRepayment() {
        return monthRepayment;
    }

    public float getInsuranceMoney() {
        return insuranceMoney;
    }

    public int getTotalRepayment() {
        return totalRepayment;
    }

    public List<DetailBean> getMonthRepaymentDetail() {
        return monthRepaymentDetail;
    }

    /**
     * One monthly repayment: its number (1 = first month), due date and amount in fen.
     */
    public static class DetailBean implements Parcelable, UnMix {
        private int period;
        private String date;
        private int amount;

        public int getPeriod() {
            return period;
        }

        public String getDate() {
            return date;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Returns 0 because neither class parcels file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order period, date, amount must match the reads in DetailBean(Parcel).
            dest.writeInt(this.period);
            dest.writeString(this.date);
            dest.writeInt(this.amount);
        }

        /**
         * The no-argument constructor lets Gson build instances; the Parcel constructor serves
         * only CREATOR.
         */
        public DetailBean() {
        }

        protected DetailBean(Parcel in) {
            this.period = in.readInt();
            this.date = in.readString();
            this.amount = in.readInt();
        }

        /**
         * Required by Parcelable; StagesPlan's Parcel constructor passes it to
         * createTypedArrayList to rebuild the detail list.
         */
        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Floats stay floats and totalRepayment stays an int, matching the read order in
        // StagesPlan(Parcel).
        dest.writeFloat(this.monthRepayment);
        dest.writeFloat(this.insuranceMoney);
        dest.writeInt(this.totalRepayment);
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null, so a plan without details survives the round trip.
        dest.writeTypedList(this.monthRepaymentDetail);
    }

    public StagesPlan() {
    }

    protected StagesPlan(Parcel in) {
        this.monthRepayment = in.readFloat();
        this.insuranceMoney = in.readFloat();
        this.totalRepayment = in.readInt();
        this.monthRepaymentDetail = in.createTypedArrayList(DetailBean.CREATOR);
    }

    public static final Creator<StagesPlan> CREATOR = new Creator<StagesPlan>() {
        @Override
        public StagesPlan createFromParcel(Parcel source) {
            return new StagesPlan(source);
        }

        @Override
        public StagesPlan[] newArray(int size) {
            return new StagesPlan[size];
        }
    };
}
