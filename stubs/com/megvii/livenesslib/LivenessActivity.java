/*
 * Stand-in for the Megvii (Face++) liveness detection screen (not served by any registry; it needs
 * the camera SDK). Says that no check can be made here and closes with RESULT_CANCELED.
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("无法进行人脸识别：本机没有检测设备");
        setContentView(text);
        setResult(RESULT_CANCELED);
        text.postDelayed(this::finish, 2000);
    }
}
