package com.syridex.galaxy.instalment.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Depth transform: a page leaving to the left slides away as usual, a page leaving to the right
 * stays in place, fading and shrinking as if it sank behind the next one. Needs the ViewPager to
 * draw in reverse order.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // Cancels the default slide so the page stays where it is.
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
