/*
 * Formats money amounts with exactly two decimals using a default-locale DecimalFormat, and turns
 * integer cents into a yuan string.
 */
package com.syridex.galaxy.instalment.utils;

import java.text.DecimalFormat;

public class DataFormatUtil {

    public static String formatAmount(float number) {

        DecimalFormat format = new DecimalFormat();

        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);

        return format.format(number);
    }

    public static String formatCentsAsYuan(int cents) {

        // For example, 12345 cents becomes 123.45, shown as 123.45元.
        float amount = (float)cents / 100;

        return formatAmount(amount) + "元";

    }
}
