/*
 * Stand-in for the BQS device-fingerprint SDK (com.bqs.risk.df.android, not served by any registry):
 * the settings handed to BqsDF.a(Context, BqsParams). The stand-in gathers nothing, so none of them
 * is kept.
 */
package com.bqs.risk.df.android;

public class BqsParams {

    /** Partner id. */
    public void a(String partnerId) { }

    /** Whether to use the vendor's test environment. */
    public void b(boolean testingEnv) { }

    /** Whether to gather the location. */
    public void a(boolean gatherGps) { }

    /** Whether to gather the contacts. */
    public void c(boolean gatherContact) { }

    /** Whether to gather the call records. */
    public void d(boolean gatherCallRecord) { }
}
