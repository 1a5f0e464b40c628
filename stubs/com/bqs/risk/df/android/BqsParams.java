/*
 * Stand-in for the BQS device-fingerprint SDK (com.bqs.risk.df.android, not served by any registry):
 * the settings handed to BqsDF.initialize(Context, BqsParams). The stand-in gathers nothing, so none
 * of them is kept.
 */
package com.bqs.risk.df.android;

public class BqsParams {

    /** Partner id. */
    public void setPartnerId(String partnerId) { }

    /** Whether to use the vendor's test environment. */
    public void setTestingEnv(boolean testingEnv) { }

    /** Whether to gather the location. */
    public void setGatherGps(boolean gatherGps) { }

    /** Whether to gather the contacts. */
    public void setGatherContact(boolean gatherContact) { }

    /** Whether to gather the call records. */
    public void setGatherCallRecord(boolean gatherCallRecord) { }
}
