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
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(16)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(ResUtils.getColor(R.color.gray))
                .setTitleBgColor(ResUtils.getColor(R.color.background))
                .setBgColor(ResUtils.getColor(R.color.white))
                .setContentTextSize(18)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(Math.max(selected, 0), 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        pickerView.setPicker(options);
        pickerView.show();
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
            pickerView = null;
        }
    }
}
