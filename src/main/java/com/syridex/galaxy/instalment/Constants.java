package com.syridex.galaxy.instalment;

import com.syridex.corelib.http.retrofit.RetrofitUtils;

/**
 * Web pages on the configured server. They are fixed when this class is first used, which is after
 * HimiApp has set the base URL.
 */
public class Constants {

    private static final String BASE_URL = RetrofitUtils.getBaseUrl();

    public static final String LOAN_LINK = BASE_URL + "page/loan";
    public static final String AGREEMENT_URL = BASE_URL + "page/agreement";

    /** Auth pages of the loan authentication screen. */
    public static final String AUTH_PAGE_PROFILE = BASE_URL + "page/auth/profile";
    public static final String AUTH_PAGE_BANK = BASE_URL + "page/auth/bank";
    public static final String AUTH_PAGE_EXT = BASE_URL + "page/auth/ext";
    public static final String AUTH_PAGE_RELATION = BASE_URL + "page/auth/relation";
    public static final String AUTH_PAGE_NUMBER = BASE_URL + "page/auth/number";
    public static final String AUTH_PAGE_ALIPAY = BASE_URL + "page/auth/alipay";
}
