/*
 * Checks the four input validators in CheckUtils against accepted and rejected samples; each test
 * ends with null, which must be rejected rather than thrown on.
 */
package com.syridex.galaxy.instalment.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CheckUtilsTest {

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(CheckUtils.isMobile("13800138000"));
        assertTrue(CheckUtils.isMobile("19912345678"));
        // Second digit 2 falls outside 3 to 9, so a leading 1 alone is not enough; the next
        // samples fail on length (10 and 12 digits) and on a letter.
        assertFalse(CheckUtils.isMobile("12800138000"));
        assertFalse(CheckUtils.isMobile("1380013800"));
        assertFalse(CheckUtils.isMobile("138001380001"));
        assertFalse(CheckUtils.isMobile("1380013800a"));
        assertFalse(CheckUtils.isMobile(null));
    }

    @Test
    public void bankCardNeedsLuhnCheckDigitAnd12To19Digits() {
        assertTrue(CheckUtils.isBankCardNo("5500000000000004"));
        assertTrue(CheckUtils.isBankCardNo("6011111111111117"));
        // Differs from the first sample only in its last digit, so the Luhn check digit alone
        // rejects it.
        assertFalse(CheckUtils.isBankCardNo("5500000000000005"));
        // This well-known sample passes the Luhn sum but has only 11 digits, so length rejects it;
        // the 20 nines exceed 19, and spaces are not stripped.
        assertFalse(CheckUtils.isBankCardNo("79927398713"));
        assertFalse(CheckUtils.isBankCardNo("99999999999999999999"));
        assertFalse(CheckUtils.isBankCardNo("5500 0000 0000 0004"));
        assertFalse(CheckUtils.isBankCardNo(null));
    }

    @Test
    public void idNumberNeedsItsCheckCharacter() {
        assertTrue(CheckUtils.isValidIdNumber("11010519491231002X"));
        // The check character X is accepted in either case; the later samples change it, drop it
        // or move it inside the number.
        assertTrue(CheckUtils.isValidIdNumber("11010519491231002x"));
        assertTrue(CheckUtils.isValidIdNumber("440524188001010014"));
        assertFalse(CheckUtils.isValidIdNumber("110105194912310021"));
        assertFalse(CheckUtils.isValidIdNumber("11010519491231002"));
        assertFalse(CheckUtils.isValidIdNumber("1101051949123100X2"));
        assertFalse(CheckUtils.isValidIdNumber(null));
    }

    @Test
    public void termIsStartDashEndOrLongTerm() {
        assertTrue(CheckUtils.isValidTerm("2015.06.01-2035.06.01"));
        // 长期 may replace the end date, but the start must still use dots with two-digit month and
        // day.
        assertTrue(CheckUtils.isValidTerm("2015.06.01-长期"));
        assertFalse(CheckUtils.isValidTerm("2015.06.01"));
        assertFalse(CheckUtils.isValidTerm("2015.06.01-"));
        assertFalse(CheckUtils.isValidTerm("2015.6.1-2035.6.1"));
        assertFalse(CheckUtils.isValidTerm("2015-06-01-2035-06-01"));
        assertFalse(CheckUtils.isValidTerm(null));
    }
}
