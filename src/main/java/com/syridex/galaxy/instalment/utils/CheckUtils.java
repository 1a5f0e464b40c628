package com.syridex.galaxy.instalment.utils;

/**
 * Format checks for what the user types in. A null text fails every check.
 */
public class CheckUtils {

    /** Mainland mobile number: 11 digits, starting with 13 to 19. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 12 to 19 digits whose last digit is the Luhn check digit. */
    public static boolean isBankCardNo(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNo.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** 18-character resident ID: 17 digits and the ISO 7064 MOD 11-2 check character (0-9 or X). */
    public static boolean isValidIdNumber(String idNumber) {
        if (idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idNumber.charAt(17));
    }

    /** The validity text as printed on the card: "yyyy.MM.dd-yyyy.MM.dd" or "yyyy.MM.dd-长期". */
    public static boolean isValidTerm(String term) {
        return term != null && term.matches("\\d{4}\\.\\d{2}\\.\\d{2}-(\\d{4}\\.\\d{2}\\.\\d{2}|长期)");
    }
}
