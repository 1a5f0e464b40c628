/*
 * Follows identity verification through its three inputs: the ID card scan, the card details form
 * and the liveness check. The scan and liveness screens are not run; their results go straight
 * into onActivityResult with request codes 100 and 101, so the test controls images and verdict.
 * The details form rejects a bad check character and a bad validity term before opening
 * LoanAuthActivity, and the liveness result leaves both statuses submitted and the user's auth ID
 * at 1.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.megvii.idcardlib.IDCardScanActivity;
import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class IdentityAuthActivityTest extends AppTestBase {

    @Test
    public void refusedLicenceStopsScanScanResultsAndLivenessUpload() throws Exception {
        login("13800138003");
        shadowOf(HimiApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        IdentityAuthActivity identity = start(IdentityAuthActivity.class);
        assertEquals("前往提交", text(identity, R.id.tv_idcard_status));
        assertEquals("前往提交", text(identity, R.id.tv_face_status));

        click(identity.findViewById(R.id.ll_idcard));
        // Confirming the prompt starts no activity and shows no toast; the scan is driven below
        // through onActivityResult instead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_idcard_confirm));
        assertNull(next(identity));
        assertNull(ShadowToast.getLatestToast());

        // A front-side result (side 0) makes the screen start the scanner again for side 1; the
        // back-side result then leads, after settle, to the details form.
        identity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("side", 0).putExtra("idcardImg", new byte[]{1}));
        Intent back = next(identity);
        assertEquals(IDCardScanActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("side", 0));
        identity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("side", 1).putExtra("idcardImg", new byte[]{2}));
        settle();
        Intent infoIntent = next(identity);
        assertEquals(IdcardInfoActivity.class.getName(), infoIntent.getComponent().getClassName());

        IdcardInfoActivity info = start(IdcardInfoActivity.class, infoIntent);
        ((TextView) info.findViewById(R.id.et_name)).setText("Zhang San");
        ((TextView) info.findViewById(R.id.et_idnum)).setText("110105194912310021");
        ((EditText) info.findViewById(R.id.et_term)).setText("2015.06.01-2035.06.01");
        // The number's last character is the wrong check character, the same sample CheckUtilsTest
        // rejects, so submit stops at the number.
        click(info.findViewById(R.id.tv_action_submit));
        assertEquals("身份证号码错误！", ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.et_idnum)).setText("11010519491231002x");
        ((EditText) info.findViewById(R.id.et_term)).setText("2015.06.01-");
        // With the number fixed (lower-case x is accepted), the open-ended term is the only fault
        // left.
        click(info.findViewById(R.id.tv_action_submit));
        assertEquals("身份证有效期格式不对", ShadowToast.getTextOfLatestToast());
        assertNull(next(info));
        ((EditText) info.findViewById(R.id.et_term)).setText("2015.06.01-长期");
        // 长期 as the end date passes, and submit opens the loan authentication steps.
        click(info.findViewById(R.id.tv_action_submit));
        assertEquals(LoanAuthActivity.class.getName(), nextName(info));

        HashMap<String, byte[]> images = new HashMap<>();
        for (String key : new String[]{"image_best", "image_env", "image_action1", "image_action2", "image_action3"}) {
            images.put(key, new byte[]{3});
        }
        // Liveness result: a delta string, five images keyed by name, and a JSON verdict built
        // from the app's own verify_success string so its text matches what the screen expects.
        identity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("delta", "d").putExtra("images", images)
                .putExtra("result", "{\"result\":\"" + identity.getString(R.string.verify_success) + "\"}"));
        settle();
        assertEquals("已提交", text(identity, R.id.tv_idcard_status));
        assertEquals("已提交", text(identity, R.id.tv_face_status));
        assertEquals(1, HimiApp.userBean.getAuth().getID());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
