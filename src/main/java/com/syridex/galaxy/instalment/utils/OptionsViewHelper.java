package com.syridex.galaxy.instalment.utils;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syridex.base.utils.ResUtils;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

/**
 * One-column option picker, styled like the pickers of the info screens. Only one is open at a
 * time; screens call dismiss() when they are destroyed.
 */
public class OptionsViewHelper {

    private static OptionsViewHelper instance;

    private OptionsPickerView<String> pickerView;

    public static OptionsViewHelper getInstance() {
        if (instance == null) {
            instance = new OptionsViewHelper();
        }
        return instance;
    }

    /** selected is the index shown first; -1 (nothing chosen yet) shows the first option. */
    public void showPicker(Activity activity, String title, List<String> options, int selected,
                           OptionsPickerView.OnOptionsSelectListener listener) {
        dismiss();
        pickerView = new OptionsPickerView.Builder(activity, listener)
                .a("确定")
                .b("取消")
                .c(title)
                .f(16)
                .g(20)
                .e(Color.BLACK)
                .a(Color.BLUE)
                .b(ResUtils.getColor(R.color.gray))
                .d(ResUtils.getColor(R.color.background))
                .c(ResUtils.getColor(R.color.white))
                .h(18)
                .c(true)
                .a(false, false, false)
                .a(Math.max(selected, 0), 0, 0)
                .b(false)
                .a(false)
                .a();
        pickerView.a(options);
        pickerView.e();
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
            pickerView = null;
        }
    }
}
