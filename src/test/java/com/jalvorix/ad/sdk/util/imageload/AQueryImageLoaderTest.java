/*
 * Checks AQueryImageLoader against images served by the LocalImages rule. showImage must fill an
 * ImageView from an address that lacks its scheme, and loadImage must hand the decoded bitmap to a
 * result. Both calls finish asynchronously, so each assert waits with waitUntil first.
 */
package com.jalvorix.ad.sdk.util.imageload;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.jalvorix.ad.sdk.util.imageload.LocalImages.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AQueryImageLoaderTest {

    @Rule
    public LocalImages images = new LocalImages();

    @Test
    public void showsAndLoadsAnImageFromALocalAddress() throws Exception {
        AQueryImageLoader loader = new AQueryImageLoader(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // without its scheme, as ad servers send it: http: is put in front
        loader.showImage(images.base.substring("http:".length()) + "pic.png", view);
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        // The served pic.png is 2 by 3 pixels, so a height of 3 shows that this exact image was
        // decoded.
        assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());

        LocalImages.Result result = new LocalImages.Result();
        loader.loadImage(images.base + "pic.png", result);
        waitUntil(result::done);
        assertEquals(2, result.bitmap.getWidth());
        assertEquals(3, result.bitmap.getHeight());
    }
}
