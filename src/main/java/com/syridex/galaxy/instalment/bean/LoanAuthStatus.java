package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

/**
 * Each int is one item's status code. Only zhengxin is renamed, from "zx". Every other key equals
 * its field name, including the capitalised "ID".
 */
public class LoanAuthStatus extends BaseAuthStatus implements UnMix{
    private int ID;
    private int mobile;
    private int profile;
    private int zhima;
    private int alipay;
    private int fund;
    private int insure;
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

    public int getZhengxin() {
        return zhengxin;
    }

    public void setZhengxin(int zhengxin) {
        this.zhengxin = zhengxin;
    }

    /**
     * Each isX check is true only for 1, STATUS_SUBMITED. In review (3) and expired (2) return
     * false.
     */
    public boolean isMobile(){
       return mobile == 1;
    }

    public boolean isProfile(){
        return profile == 1;
    }

    public boolean isZhima(){
        return zhima == 1;
    }

    public boolean isAlipay(){
        return alipay == 1;
    }

    public boolean isFund(){
        return fund == 1;
    }

    public boolean isInsure(){
        return insure == 1;
    }

    public boolean isZhengxin(){
        return zhengxin == 1;
    }

    /**
     * True when mobile, profile, zhima or alipay is 3, STATUS_AUTHING. fund, insure and zhengxin
     * are not part of this check.
     */
    public boolean hasAuthing(){
        return mobile == 3 || profile == 3 || zhima == 3 || alipay == 3;
    }

}
