package com.syridex.galaxy.instalment.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.dialog.InputPswDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoanActivityTest extends AppTestBase {

    @Test
    public void signsPlansAndAppliesForALoanThroughToTheSuccessScreen() throws Exception {
        borrower("13800000006");
        HimiApp app = HimiApp.getInstance();
        app.setConfig(ApiProvider.getConfigApi().getConfig().blockingFirst().getResult());
        app.selectedScene = app.getConfig().getScene().get(1);
        ActivityController<LoanActivity> controller = Robolectric.buildActivity(LoanActivity.class).setup();
        LoanActivity loan = controller.get();
        settle();
        assertEquals("教育", text(loan.tvLoanScene));
        assertEquals("5000元", text(loan.tvAvailable));
        assertEquals("5000", text(loan.etLoanAmount));
        assertEquals("3个月", text(loan.tvLoanStages));
        assertEquals("总计应还1,716.00", text(loan.tvRepayPlan));
        assertEquals("工商银行(3445)", text(loan.tvBank));

        amount(loan, "1050");
        assertEquals("借款金额必须是100的整数倍", ShadowToast.getTextOfLatestToast());
        amount(loan, "6000");
        assertEquals("可用额度不足", ShadowToast.getTextOfLatestToast());
        click(loan.tvRepayPlan);
        assertNull(next(loan));
        amount(loan, "2000");
        assertEquals("每月应还686.00", text(loan.tvRepayPlan));

        click(loan.tvLoanStages);
        assertEquals(0, pick(1));
        assertEquals("6个月", text(loan.tvLoanStages));
        assertEquals("每月应还353.00", text(loan.tvRepayPlan));
        click(loan.tvLoanScene);
        assertEquals(1, pick(2));
        assertEquals("装修", text(loan.tvLoanScene));
        assertEquals(3, app.selectedScene.getId());

        click(loan.tvRepayPlan);
        RepayPlanActivity plan = start(RepayPlanActivity.class, parcelled(next(loan)));
        assertEquals(6, plan.rvStageList.getAdapter().getItemCount());
        View first = plan.rvStageList.getChildAt(0);
        assertEquals("第1期", text((TextView) first.findViewById(R.id.tv_plan_period)));
        assertEquals("353.00元", text((TextView) first.findViewById(R.id.tv_plan_amount)));
        assertEquals("2,120.00元", text(plan.tvAmount));

        click(loan.tvActionConfirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputPswDialog);
        SetPswActivityTest.type(dialog.findViewById(R.id.keyboard_dialog), "1", "2", "3", "4", "5", "6");
        settle();
        assertFalse(dialog.isShowing());
        Intent state = next(loan);
        assertEquals(LoanStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals(4, state.getIntExtra("extra_int", 0));
        LoanOrder order = ApiProvider.getOrderApi().getLoanOrder(request("id", state.getStringExtra("extra_id")))
                .blockingFirst().getResult();
        assertEquals(2000, order.getAmount());
        assertEquals(6, order.getMonth());
        assertEquals("22B573", order.getColor());
        controller.destroy();

        LoanStateActivity waiting = start(LoanStateActivity.class, state);
        assertEquals("放款中", text(waiting.tvTitle));
        Intent[] success = new Intent[1];
        waitUntil(() -> (success[0] = next(waiting)) != null);
        LoanSuccessActivity done = start(LoanSuccessActivity.class, parcelled(success[0]));
        assertEquals("2,000.00", text(done.tvMoney));
        assertEquals("6个月", text(done.tvDuration));
        assertEquals("工商银行(3445)", text(done.tvCard));
    }

    /** The intent as another activity gets it: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(LoanActivityTest.class.getClassLoader());
        return copy;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Types the amount and leaves the field, as the user does. */
    private void amount(LoanActivity loan, String amount) throws Exception {
        loan.etLoanAmount.setText(amount);
        loan.etLoanAmount.requestFocus();
        loan.etLoanAmount.clearFocus();
        settle();
    }

    /** Chooses the row in the open picker and confirms it; returns the row it opened on. */
    private int pick(int row) throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker column = (NumberPicker) find(root, NumberPicker.class, null);
        int shown = column.getValue();
        column.setValue(row);
        click(find(root, TextView.class, "确定"));
        return shown;
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
