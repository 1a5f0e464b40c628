/*
 * Loan authentication state for seven items, each an int status code. Six bind by their field
 * names and zhengxin binds from the key "zx". The isX methods test single items for submission,
 * and hasAuthing tests four items for in-progress status.
 */
package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

public class LoanAuthStatus extends BaseAuthStatus implements UnMix{
    /**
     * Binds a JSON key spelled exactly "ID" under default field naming, so renaming the field
     * changes the key it reads.
     */
    private int ID;
    private int mobile;
    private int profile;
    private int zhima;
    private int alipay;
    private int fund;
    private int insure;
    /**
     * The only field whose JSON key differs from its name; a payload key of "zhengxin" would not
     * bind.
     */
    @SerializedName("zx")
    private int zhengxin;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public int getZhima() {
        return zhima;
    }

    public void setZhima(int zhima) {
        this.zhima = zhima;
    }

    public int getAlipay() {
        return alipay;
    }

    public void setAlipay(int alipay) {
        this.alipay = alipay;
    }

    public int getFund() {
        return fund;
    }

    public void setFund(int fund) {
        this.fund = fund;
    }

    public int getInsure() {
        return insure;
    }

    public void setInsure(int insure) {
        this.insure = insure;
    }

    /**
     * Returns the raw code. isZhengxin reduces it to a submitted check.
     */
    public int getZhengxin() {
        return zhengxin;
    }

    public void setZhengxin(int zhengxin) {
        this.zhengxin = zhengxin;
    }

    /**
     * Each isX check is true only for STATUS_SUBMITED. In review and expired return false.
     */
    public boolean isMobile(){
       // An absent key leaves 0 (STATUS_UNSUBMIT), so every isX method returns false for a missing
       // item.
       return mobile == STATUS_SUBMITED;
    }

    public boolean isProfile(){
        return profile == STATUS_SUBMITED;
    }

    public boolean isZhima(){
        return zhima == STATUS_SUBMITED;
    }

    public boolean isAlipay(){
        return alipay == STATUS_SUBMITED;
    }

    public boolean isFund(){
        return fund == STATUS_SUBMITED;
    }

    public boolean isInsure(){
        return insure == STATUS_SUBMITED;
    }

    public boolean isZhengxin(){
        return zhengxin == STATUS_SUBMITED;
    }

    /**
     * True when mobile, profile, zhima or alipay is STATUS_AUTHING. fund, insure and zhengxin are
     * not part of this check.
     */
    public boolean hasAuthing(){
        // Example: with mobile = 1 and profile = 3, isMobile is true, isProfile is false and
        // hasAuthing is true. With only fund = 3, hasAuthing stays false.
        return mobile == STATUS_AUTHING || profile == STATUS_AUTHING || zhima == STATUS_AUTHING || alipay == STATUS_AUTHING;
    }

}
