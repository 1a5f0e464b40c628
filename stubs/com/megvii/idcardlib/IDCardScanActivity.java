/*
 * Stand-in for the Megvii (Face++) ID-card scan screen (not served by any registry; it needs the
 * camera SDK). Says that no scan can be made here and closes with RESULT_CANCELED.
 */
package com.megvii.idcardlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("无法扫描身份证：本机没有扫描设备");
        setContentView(text);
        setResult(RESULT_CANCELED);
        text.postDelayed(this::finish, 2000);
    }
}
