/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview, not served by any registry):
 * the options picker the info screens build. Shows up to three NumberPickers in a dialog; where
 * three lists are given, the second and third columns follow the choice in the columns before them.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.GRAY;
        private int bgColor = Color.WHITE;
        private int titleBgColor = Color.LTGRAY;
        private int titleColor = Color.BLACK;
        private int buttonSize = 16;
        private int titleSize = 18;
        private int contentSize = 18;
        private boolean isDialog = false;
        private boolean outSideCancelable = true;
        private boolean linkage = true;
        private final boolean[] cyclic = new boolean[3];
        private final int[] selected = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Confirm button text. */
        public Builder setSubmitText(String text) { submitText = text; return this; }

        /** Cancel button text. */
        public Builder setCancelText(String text) { cancelText = text; return this; }

        /** Title text. */
        public Builder setTitleText(String text) { titleText = text; return this; }

        /** Confirm button colour. */
        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        /** Cancel button colour. */
        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        /** Background colour of the columns. */
        public Builder setBgColor(int color) { bgColor = color; return this; }

        /** Background colour of the title bar. */
        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }

        /** Title colour. */
        public Builder setTitleColor(int color) { titleColor = color; return this; }

        /** Text size (sp) of the confirm and cancel buttons. */
        public Builder setSubCalSize(int size) { buttonSize = size; return this; }

        /** Title size (sp). */
        public Builder setTitleSize(int size) { titleSize = size; return this; }

        /** Text size (sp) of the options, applied where the platform allows it (API 29 on). */
        public Builder setContentTextSize(int size) { contentSize = size; return this; }

        /** true: a centred dialog; false: a panel at the bottom of the screen. */
        public Builder isDialog(boolean dialog) { isDialog = dialog; return this; }

        /** Whether a touch outside the picker closes it. */
        public Builder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

        /** Whether the second and third columns follow the choice before them. */
        public Builder setLinkage(boolean linked) { linkage = linked; return this; }

        /** Whether each column wraps around. */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        /** The indices chosen when the picker first shows. */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
            return this;
        }

        /** Builds the picker. */
        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    private OptionsPickerView(final Builder builder) {
        this.builder = builder;
        Context context = builder.context;

        TextView cancel = button(context, builder.cancelText, builder.cancelColor, builder.buttonSize);
        TextView submit = button(context, builder.submitText, builder.submitColor, builder.buttonSize);
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(builder.titleSize);
        title.setGravity(Gravity.CENTER);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                columns[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentSize, context.getResources().getDisplayMetrics()));
            }
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (builder.linkage) showColumns(newVal, 0, 0);
        });
        columns[1].setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (builder.linkage) showColumns(columns[0].getValue(), newVal, 0);
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        if (!builder.isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // With no options there is nothing to choose, so the listener is not called.
            if (items1 != null && !items1.isEmpty()) {
                builder.listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), v);
            }
        });
    }

    /** One column of options. */
    public void setPicker(List<T> options) {
        setPicker(options, null, null);
    }

    /** Three columns: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        showColumns(builder.selected[0], builder.selected[1], builder.selected[2]);
    }

    /** Shows the picker. */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void showColumns(int option1, int option2, int option3) {
        option1 = fill(0, items1, option1);
        List<T> second = at(items2, option1);
        option2 = fill(1, second, option2);
        fill(2, at(at(items3, option1), option2), option3);
    }

    /** Puts list into column index, selects the given row where it exists and returns the row selected. */
    private int fill(int index, List<T> list, int selected) {
        NumberPicker picker = columns[index];
        int size = list == null ? 0 : list.size();
        picker.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(size - 1, 0));
        if (size > 0) {
            String[] names = new String[size];
            for (int i = 0; i < size; i++) {
                names[i] = String.valueOf(list.get(i));
            }
            picker.setDisplayedValues(names);
        }
        picker.setWrapSelectorWheel(builder.cyclic[index]);
        picker.setValue(Math.min(Math.max(selected, 0), Math.max(size - 1, 0)));
        return picker.getValue();
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static TextView button(Context context, String text, int color, int size) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(size);
        return button;
    }
}
