/*
 * Exercises the pages that show a payment code: the customer service page and the offline Alipay
 * repay page each open an image screen from their barcode, and ImageActivity shows the Alipay
 * code, saves it as barcode.png in the download directory and closes on a tap.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.utils.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerActivityTest extends AppTestBase {

    @Test
    public void serviceAndAlipayPagesOpenTheirPayCodesAndTheCodeSavesToAFile() throws Exception {
        CustomerActivity customer = start(CustomerActivity.class);
        assertEquals("联系客服", ((TextView) customer.findViewById(R.id.tv_title)).getText().toString());
        click(customer.findViewById(R.id.iv_barcode));
        // The service page passes img_type 0; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, next(customer).getIntExtra("img_type", -1));
        click(customer.findViewById(R.id.tv_action_confirm));
        assertTrue(customer.isFinishing());

        AlipayRepayActivity alipay = start(AlipayRepayActivity.class);
        assertEquals("线下还款", ((TextView) alipay.findViewById(R.id.tv_title)).getText().toString());
        click(alipay.findViewById(R.id.iv_barcode));
        Intent code = next(alipay);
        assertEquals(ImageActivity.class.getName(), code.getComponent().getClassName());

        ImageActivity image = start(ImageActivity.class, code);
        ImageView shown = (ImageView) image.findViewById(R.id.iv_img);
        assertEquals(R.drawable.alipay_code, shadowOf(shown.getDrawable()).getCreatedFromResId());
        File file = new File(FileUtils.getDownloadDirectory() + "/barcode.png");
        // The file must be absent first, so its presence afterwards proves the download button
        // wrote it.
        assertFalse(file.exists());
        click(image.findViewById(R.id.iv_download));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        byte[] png = Files.readAllBytes(file.toPath());
        // Only the first four bytes are compared: 0x89 followed by PNG starts every PNG file,
        // which is enough to show the saved bytes are PNG-encoded.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        click(shown);
        assertTrue(image.isFinishing());
    }
}
