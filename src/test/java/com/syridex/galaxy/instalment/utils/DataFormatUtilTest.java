/*
 * Pins the money formats: formatAmount gives two decimals with grouping and rounds 0.069 up to
 * 0.07, while formatCentsAsYuan divides by 100, so 1999 becomes 19.99, and appends 元.
 */
package com.syridex.galaxy.instalment.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Under Robolectric for the device's en-US locale (DecimalFormat follows the default locale). */
@RunWith(RobolectricTestRunner.class)
public class DataFormatUtilTest {

    @Test
    public void amountsHaveTwoDecimalsAndGroupsAndCentsBecomeYuan() {
        assertEquals("3.00", DataFormatUtil.formatAmount(3f));
        assertEquals("1,234.50", DataFormatUtil.formatAmount(1234.5f));
        assertEquals("0.07", DataFormatUtil.formatAmount(0.069f));
        assertEquals("19.99元", DataFormatUtil.formatCentsAsYuan(1999));
        assertEquals("0.05元", DataFormatUtil.formatCentsAsYuan(5));
        assertEquals("5,000.00元", DataFormatUtil.formatCentsAsYuan(500000));
    }
}
