/*
 * Stand-in for the BQS device-fingerprint SDK (com.bqs.risk.df.android, not served by any registry):
 * the listener BqsDF hands the device token to.
 */
package com.bqs.risk.df.android;

public interface OnBqsDFListener {

    void onSuccess(String tokenKey);

    void onFailure(String resultCode, String resultDesc);
}
