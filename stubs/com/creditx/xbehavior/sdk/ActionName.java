/*
 * Stand-in for the CreditX behaviour SDK (com.creditx.xbehavior.sdk, not served by any registry):
 * the names of the actions the app reports.
 */
package com.creditx.xbehavior.sdk;

/**
 * String constants for the CreditX action names, grouped as Submit, Input and Click; each value
 * equals its field name, so Submit.VERIFY_ID_PIC_WITH_OWNER and Click.VERIFY_ID_PIC_WITH_OWNER
 * carry the same string.
 */
public class ActionName {

    public static class Submit {
        public static final String LOGIN = "LOGIN";
        public static final String LOAN_SUBMISSION = "LOAN_SUBMISSION";
        public static final String BIND_DEBIT_CARD = "BIND_DEBIT_CARD";
        public static final String CONTACT_INFO_SAVE_CONTACTS = "CONTACT_INFO_SAVE_CONTACTS";
        public static final String VERIFY_ID_PIC_WITH_OWNER = "VERIFY_ID_PIC_WITH_OWNER";
        public static final String BIOMETRIC_AUTH = "BIOMETRIC_AUTH";
        public static final String VERIFY_ID = "VERIFY_ID";
        public static final String PERSONAL_COMPANY_INFO = "PERSONAL_COMPANY_INFO";
    }

    public static class Input {
        public static final String LOGIN_USER_ID = "LOGIN_USER_ID";
        public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
        public static final String LOAN_SUBMISSION_AMOUNT = "LOAN_SUBMISSION_AMOUNT";
        public static final String PERSONAL_HOME_ADDRESS = "PERSONAL_HOME_ADDRESS";
        public static final String PERSONAL_COMPANY_NAME = "PERSONAL_COMPANY_NAME";
        public static final String PERSONAL_COMPANY_ADDRESS = "PERSONAL_COMPANY_ADDRESS";
        public static final String PERSONAL_COMPANY_PHONE = "PERSONAL_COMPANY_PHONE";
        public static final String VERIFY_ID_NAME = "VERIFY_ID_NAME";
        public static final String VERIFY_ID_IDENTITY = "VERIFY_ID_IDENTITY";
        public static final String CONTACT_INFO_CONTACT_1_NAME = "CONTACT_INFO_CONTACT_1_NAME";
        public static final String CONTACT_INFO_CONTACT_1_PHONE = "CONTACT_INFO_CONTACT_1_PHONE";
        public static final String CONTACT_INFO_CONTACT_2_NAME = "CONTACT_INFO_CONTACT_2_NAME";
        public static final String CONTACT_INFO_CONTACT_2_PHONE = "CONTACT_INFO_CONTACT_2_PHONE";
    }

    public static class Click {
        public static final String LOAN_INDEX_LOAN_CLICKED = "LOAN_INDEX_LOAN_CLICKED";
        public static final String VERIFY_ID_PIC_FRNT = "VERIFY_ID_PIC_FRNT";
        public static final String VERIFY_ID_PIC_BAK = "VERIFY_ID_PIC_BAK";
        public static final String VERIFY_ID_PIC_WITH_OWNER = "VERIFY_ID_PIC_WITH_OWNER";
        public static final String CONTACT_INFO_CONTACT_1_FROM_ADDRESS_BOOK = "CONTACT_INFO_CONTACT_1_FROM_ADDRESS_BOOK";
        public static final String CONTACT_INFO_CONTACT_2_FROM_ADDRESS_BOOK = "CONTACT_INFO_CONTACT_2_FROM_ADDRESS_BOOK";
    }
}
