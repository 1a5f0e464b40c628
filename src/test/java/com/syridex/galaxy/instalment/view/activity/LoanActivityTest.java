/*
 * Drives the loan application screen for a fully authenticated new user and for one without
 * identity. The first test edits amount, term and scene, checks the repay plan, sets a pay
 * password through two SetPswActivity steps, then follows the created order through the state
 * screen's polling, including one failed query, to the success screen. Intents another activity
 * receives pass through a Parcel first, so Parcelable extras are read as after a real launch.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanActivityTest extends AppTestBase {

    @Test
    public void newUserSetsThePayPasswordAndAppliesForALoanThroughToTheSuccessScreen() throws Exception {
        login("13800000006");
        identityDone();
        cardBound("13800000006");
        profileDone();
        HimiApp app = HimiApp.getInstance();
        app.setConfig(ApiProvider.getConfigApi().getConfig().blockingFirst().getResult());
        // Index 1 of the configured scenes is 教育, the scene the screen shows first.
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

        click(loan.tvRepayPlan);
        // A tap on the plan at this point starts nothing.
        assertNull(next(loan));
        amount(loan, "2000");
        assertEquals("每月应还686.00", text(loan.tvRepayPlan));

        click(loan.tvLoanStages);
        // The term picker opens on row 0 (3个月); row 1 is 6个月, and the monthly amount is recomputed
        // for it.
        assertEquals(0, pick(1));
        assertEquals("6个月", text(loan.tvLoanStages));
        assertEquals("每月应还353.00", text(loan.tvRepayPlan));
        click(loan.tvLoanScene);
        assertEquals("教育", text(loan.tvLoanScene));
        // The scene picker opens on row 1, the current scene; row 2 is 装修, whose id 3 becomes the
        // selected scene.
        assertEquals(1, pick(2));
        assertEquals("装修", text(loan.tvLoanScene));
        assertEquals(3, app.selectedScene.getId());

        click(loan.tvRepayPlan);
        // Six rows match the 6-month term chosen above.
        RepayPlanActivity plan = start(RepayPlanActivity.class, parcelled(next(loan)));
        assertEquals(6, plan.rvStageList.getAdapter().getItemCount());
        View first = plan.rvStageList.getChildAt(0);
        assertEquals("第1期", text((TextView) first.findViewById(R.id.tv_plan_period)));
        assertEquals("353.00元", text((TextView) first.findViewById(R.id.tv_plan_amount)));
        assertEquals("2,120.00元", text(plan.tvAmount));

        // No pay password yet: confirm asks for a new one twice, and the loan is applied with it.
        click(loan.tvActionConfirm);
        Intent setPsw = next(loan);
        // Kept because the password result is delivered to the loan screen by hand below.
        int pswRequest = shadowOf(loan).getNextStartedActivityForResult().requestCode;
        SetPswActivity setFirst = start(SetPswActivity.class, setPsw);
        SetPswActivityTest.type(setFirst.keyboardView, "1", "2", "3", "4", "5", "6");
        Intent repeat = next(setFirst);
        SetPswActivity setSecond = start(SetPswActivity.class, repeat);
        SetPswActivityTest.type(setSecond.keyboardView, "1", "2", "3", "4", "5", "6");
        // The repeat screen's result goes to the first screen, which then produces the result
        // meant for the loan screen.
        shadowOf(setFirst).receiveResult(repeat, Activity.RESULT_OK, shadowOf(setSecond).getResultIntent());
        // Both steps' intents are alike, so Robolectric's receiveResult can't tell their request codes apart.
        loan.onActivityResult(pswRequest, Activity.RESULT_OK, shadowOf(setFirst).getResultIntent());
        settle();
        assertTrue(HimiApp.userBean.isHasPayPwd());
        Intent state = next(loan);
        assertEquals(LoanStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals(4, state.getIntExtra("extra_int", 0));
        // Reading the order back from the API checks what was actually applied for, not just the
        // screen.
        LoanOrder order = ApiProvider.getOrderApi().getLoanOrder(request("id", state.getStringExtra("extra_id")))
                .blockingFirst().getResult();
        assertEquals(2000, order.getAmount());
        assertEquals(6, order.getMonth());
        assertEquals("22B573", order.getColor());
        controller.destroy();

        // Created before the state screen starts, since that screen polls on the scheduler this
        // clock drives.
        TestScheduler clock = testClock();
        LoanStateActivity waiting = start(LoanStateActivity.class, state);
        assertEquals("放款中", text(waiting.tvTitle));
        // The first query fails (the server answers 404); the next one finds the order.
        String base = RetrofitUtils.getBaseUrl();
        RetrofitUtils.setBaseUrl(base + "gone/");
        // One 5-second step fires one query against the broken base URL; it fails and nothing is
        // started.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        settle();
        assertNull(next(waiting));
        RetrofitUtils.setBaseUrl(base);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // A one-element array lets the lambda hand back the intent, as a lambda cannot assign a
        // local variable.
        Intent[] success = new Intent[1];
        waitUntil(() -> (success[0] = next(waiting)) != null);
        LoanSuccessActivity done = start(LoanSuccessActivity.class, parcelled(success[0]));
        assertEquals("2,000.00", text(done.tvMoney));
        assertEquals("6个月", text(done.tvDuration));
        assertEquals("工商银行(3445)", text(done.tvCard));
    }

    @Test
    public void userWithoutIdentityIsSentToIdentityAuth() throws Exception {
        // This user has no identity step done, so the screen redirects and finishes on start.
        login("13800000016");
        HimiApp.getInstance().setConfig(ApiProvider.getConfigApi().getConfig().blockingFirst().getResult());
        LoanActivity loan = start(LoanActivity.class);
        assertEquals(IdentityAuthActivity.class.getName(), nextName(loan));
        assertTrue(loan.isFinishing());
    }

    /** The intent as another activity gets it: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without this class loader the copy's Bundle may fail to unmarshal the app's Parcelable
        // extras.
        copy.setExtrasClassLoader(LoanActivityTest.class.getClassLoader());
        return copy;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Types the amount and leaves the field, as the user does. */
    private void amount(LoanActivity loan, String amount) throws Exception {
        loan.etLoanAmount.setText(amount);
        // Taking and then clearing focus gives the field the focus loss a user causes by moving
        // on.
        loan.etLoanAmount.requestFocus();
        loan.etLoanAmount.clearFocus();
        settle();
    }

    /** Chooses the row in the open picker and confirms it; returns the row it opened on. */
    private int pick(int row) throws Exception {
        // Searches the latest dialog's whole view tree, so the picker and its button are found
        // whatever the dialog's layout.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker column = (NumberPicker) find(root, NumberPicker.class, null);
        int shown = column.getValue();
        column.setValue(row);
        click(find(root, TextView.class, "确定"));
        return shown;
    }

    private static View find(View view, Class<?> type, String text) {
        // A match needs the type and, when text is given, equal text; the cast means text may only
        // be given for TextView types.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        // Leaves are not ViewGroups, so the loop never runs for them; children are searched in
        // order, depth first, and the first hit wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
