/*
 * Checks the loan authentication list for a fresh user and again after identity and profile are
 * done: each step's status text, the rule that blocks 资料认证 until personal info is done, and where
 * each step and the apply button lead.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoanAuthActivityTest extends AppTestBase {

    @Test
    public void showsStepsWithStatesOpensStepAndApplies() throws Exception {
        login("13800138001");
        RecyclerView list = (RecyclerView) start(LoanAuthActivity.class).findViewById(R.id.rv_auth_list);
        assertEquals("未认证", status(row(list, "个人信息")));
        click(row(list, "资料认证"));
        assertEquals("请先完成个人信息认证！", ShadowToast.getTextOfLatestToast());

        identityDone();
        profileDone();
        LoanAuthActivity activity = start(LoanAuthActivity.class);
        list = (RecyclerView) activity.findViewById(R.id.rv_auth_list);
        assertEquals("已认证", status(row(list, "个人信息")));
        assertEquals("未认证", status(row(list, "银行认证")));
        click(row(list, "银行认证"));
        // Bank authentication opens as the URL in Constants.AUTH_PAGE_BANK.
        assertEquals(Constants.AUTH_PAGE_BANK, next(activity).getDataString());
        click(row(list, "个人信息"));
        Intent step = next(activity);
        assertEquals(PersonalInfoAtivity.class.getName(), step.getComponent().getClassName());
        // The finished personal info step opens with extra_boolean true.
        assertTrue(step.getBooleanExtra("extra_boolean", false));

        click(list.findViewById(R.id.tv_action_apply));
        Intent state = next(activity);
        assertEquals(LoanStateActivity.class.getName(), state.getComponent().getClassName());
        assertTrue(state.getStringExtra("extra_tips").startsWith("借款认证已提交"));
    }

    private static View row(RecyclerView list, String name) {
        // Only rows currently laid out are children of the list, so a step scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.tv_auth_name);
            // Rows without a tv_auth_name label are skipped.
            if (label != null && name.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError("no row " + name);
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_auth_status)).getText().toString();
    }
}
