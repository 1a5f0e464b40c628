/*
 * ID card details (number, address, expiry date and name) that can be bound from JSON and passed
 * between components as a Parcelable. equals compares all four strings, treating two nulls as
 * equal.
 */
package com.syridex.galaxy.instalment.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

/**
 * 身份证信息
 *
 */
public class IDCardInfo implements Parcelable, UnMix {
    @SerializedName("id_no")
    private String idNo;
    private String address;
    @SerializedName("expired_date")
    private String expiredDate;
    private String name;

    public IDCardInfo(String idNo, String address, String expiredDate, String name) {
        this.idNo = idNo;
        this.address = address;
        this.expiredDate = expiredDate;
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel contents need no special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (idNo, address, expiredDate, name) must match the read order in the
        // Parcel constructor. Reordering either side moves values into the wrong fields.
        dest.writeString(this.idNo);
        dest.writeString(this.address);
        dest.writeString(this.expiredDate);
        dest.writeString(this.name);
    }

    public IDCardInfo() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them.
     */
    protected IDCardInfo(Parcel in) {
        this.idNo = in.readString();
        this.address = in.readString();
        this.expiredDate = in.readString();
        this.name = in.readString();
    }

    /**
     * Used by the framework to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<IDCardInfo> CREATOR = new Creator<IDCardInfo>() {
        @Override
        public IDCardInfo createFromParcel(Parcel source) {
            return new IDCardInfo(source);
        }

        @Override
        public IDCardInfo[] newArray(int size) {
            return new IDCardInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        // instanceof is false for null and for other types, so those cases return false.
        if (o instanceof IDCardInfo) {
            IDCardInfo other = (IDCardInfo) o;
            // TextUtils.equals treats two nulls as equal. Example: two instances with the same
            // idNo, expiredDate and name and both addresses null compare equal, while null versus
            // an empty address does not.
            if (TextUtils.equals(idNo, other.idNo) && TextUtils.equals(address, other.address) &&
                    TextUtils.equals(expiredDate, other.expiredDate) && TextUtils.equals(name, other.name)) {
                flag = true;
            }
        }
        return flag;
    }
}
