/*
 * Extends BaseAuthStatus with three int status codes read from the JSON keys "base_status",
 * "contact_status" and "job_status". A missing key leaves its field at 0, and the meaning of each
 * number is not defined here.
 */
package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

public class PersonalAuthStatus extends BaseAuthStatus implements UnMix {

    @SerializedName("base_status")
    private int baseStatus;
    @SerializedName("contact_status")
    private int contactStatus;
    @SerializedName("job_status")
    private int jobStatus;

    public int getBaseStatus() {
        return baseStatus;
    }

    public void setBaseStatus(int baseStatus) {
        this.baseStatus = baseStatus;
    }

    public int getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(int contactStatus) {
        this.contactStatus = contactStatus;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }
}
