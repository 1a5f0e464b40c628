/*
 * Checks LoanPresenter.validateAmount against a signing record whose left_quota is 150000, with no
 * view or activity. Amounts that are empty, below 1000, not a multiple of 100 or over the quota
 * each fail, and the first four calls each show a toast. The later failing calls, with other flag
 * pairs, add no toast, and 1000 and 1500 pass with both flags set.
 */
package com.syridex.galaxy.instalment.presenter;

import com.google.gson.Gson;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.bean.SigningData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoanPresenterTest extends AppTestBase {

    @Test
    public void validateAmountRejectsBelowMinimumNonMultiplesAndAboveQuota() {
        LoanPresenter presenter = new LoanPresenter(null, null);
        presenter.signingData = new Gson().fromJson("{\"left_quota\":150000}", SigningData.class);

        assertFalse(presenter.validateAmount("", true, false));
        assertEquals("请输入借款金额", ShadowToast.getTextOfLatestToast());
        assertFalse(presenter.validateAmount("900", false, true));
        assertEquals("借款金额不能低于 1000 元", ShadowToast.getTextOfLatestToast());
        assertFalse(presenter.validateAmount("1050", false, true));
        assertEquals("借款金额必须是100的整数倍", ShadowToast.getTextOfLatestToast());
        assertFalse(presenter.validateAmount("1600", false, false));
        // 1600 is refused as over the quota while 1500 passes below, so with left_quota 150000 the
        // limit falls between them.
        assertEquals("可用额度不足", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ShadowToast.shownToastCount());

        // These failing inputs, with these flag pairs, add no toast, as the count staying at 4
        // shows.
        assertFalse(presenter.validateAmount("990", true, false));
        assertFalse(presenter.validateAmount("", false, true));
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(presenter.validateAmount("1000", true, true));
        assertTrue(presenter.validateAmount("1500", true, true));
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
