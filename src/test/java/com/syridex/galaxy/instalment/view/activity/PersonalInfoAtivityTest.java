/*
 * Fills in the basic, occupation and contact sections through their pickers and text fields, then
 * reopens the hub to see each marked submitted and each form shown read-only with the stored
 * choices. Helpers start the screen a row's intent names, drive the picker dialog by walking its
 * view tree for the first NumberPicker and the confirm label, and read or set text on any
 * TextView.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.msxiaodai.galaxywallet.R;
import com.syridex.galaxy.instalment.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PersonalInfoAtivityTest extends AppTestBase {

    @Test
    public void submitsEachSectionThenShowsItReadOnly() throws Exception {
        login("13800138002");
        PersonalInfoAtivity info = start(PersonalInfoAtivity.class);
        // A fresh user's sections read as not yet submitted.
        assertEquals("前往提交", text(info, R.id.tv_basic_states));
        assertEquals("前往提交", text(info, R.id.tv_contact_states));

        Activity basic = open(info, R.id.rl_personal_info);
        // Picker rows map to the texts checked at the end: education row 1 reads 高中, marriage row
        // 1 已婚, car row 0 无车.
        pick(basic, R.id.tv_education, 1);
        pick(basic, R.id.tv_marriage, 1);
        pick(basic, R.id.tv_car, 0);
        pick(basic, R.id.tv_city, 0);
        type(basic, R.id.et_address, "1 Main St");
        click(basic.findViewById(R.id.tv_action_confirm));
        // A confirm the screen accepts closes the form, which is how the test knows the section
        // went through.
        assertTrue(basic.isFinishing());

        Activity job = open(info, R.id.rl_occupation);
        pick(job, R.id.tv_occupation, 2);
        type(job, R.id.et_income, "3");
        type(job, R.id.et_company, "ACME");
        pick(job, R.id.tv_city, 0);
        type(job, R.id.et_address, "2 Main St");
        click(job.findViewById(R.id.tv_action_confirm));
        assertTrue(job.isFinishing());

        Activity contacts = open(info, R.id.rl_contact);
        pick(contacts, R.id.tv_family, 0);
        type(contacts, R.id.et_contact_name1, "Li");
        type(contacts, R.id.et_contacts1, "13800000001");
        pick(contacts, R.id.tv_friend, 4);
        type(contacts, R.id.et_contact_name2, "Wang");
        type(contacts, R.id.et_contacts2, "13800000002");
        click(contacts.findViewById(R.id.tv_action_confirm));
        assertTrue(contacts.isFinishing());

        // A new hub instance is started so the labels reflect what was saved, not state left on
        // the first instance.
        info = start(PersonalInfoAtivity.class);
        assertEquals("已提交", text(info, R.id.tv_basic_states));
        assertEquals("已提交", text(info, R.id.tv_occupation_states));
        assertEquals("已提交", text(info, R.id.tv_contact_states));
        basic = open(info, R.id.rl_personal_info);
        assertEquals("高中", text(basic, R.id.tv_education));
        assertEquals("已婚", text(basic, R.id.tv_marriage));
        assertEquals("无车", text(basic, R.id.tv_car));
        assertEquals("北京-北京市-东城区", text(basic, R.id.tv_city));
        assertEquals("1 Main St", text(basic, R.id.et_address));
        // Once a section is submitted its confirm button is disabled, so the form is read-only.
        assertFalse(basic.findViewById(R.id.tv_action_confirm).isEnabled());
        job = open(info, R.id.rl_occupation);
        assertEquals("个体户", text(job, R.id.tv_occupation));
        assertEquals("3", text(job, R.id.et_income));
        assertEquals("ACME", text(job, R.id.et_company));
        assertFalse(job.findViewById(R.id.tv_action_confirm).isEnabled());
        contacts = open(info, R.id.rl_contact);
        assertEquals("父母", text(contacts, R.id.tv_family));
        assertEquals("朋友", text(contacts, R.id.tv_friend));
        assertEquals("13800000002", text(contacts, R.id.et_contacts2));
        assertFalse(contacts.findViewById(R.id.tv_action_confirm).isEnabled());
    }

    /** Taps a row and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private Activity open(Activity from, int rowId) throws Exception {
        // The row's click must start a screen; its intent is then used as-is to start that
        // activity, so any extras it carries reach the new screen.
        click(from.findViewById(rowId));
        Intent intent = next(from);
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Opens the picker behind the view, turns its first column to the row and confirms. */
    private void pick(Activity activity, int viewId, int row) throws Exception {
        click(activity.findViewById(viewId));
        List<View> views = new ArrayList<>();
        // Collects the dialog's tree in pre-order, so the first NumberPicker found is the first
        // column the picker adds.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View view : views) {
            // NumberPicker.setValue does not call the value-change listener, so linked columns
            // keep the rows they were filled with instead of following this one.
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(row);
                break;
            }
        }
        // Clicks every view labelled 确定, the picker's default confirm text; that button dismisses
        // the dialog and hands all three column values to the listener.
        for (View view : views) {
            if (view instanceof TextView && "确定".equals(((TextView) view).getText().toString())) {
                click(view);
            }
        }
    }

    /**
     * Adds the view itself, then, for a group, each child's subtree in child order.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Sets text directly; this works on EditText fields too, since EditText extends TextView.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
