/*
 * Builds a numeric keypad in code as four horizontal rows of three buttons, and reports each tap
 * to a single listener as an int key. Digit keys pass their own value and the delete key passes
 * KEY_DELETE. The blank bottom-left button is disabled.
 */
package com.syridex.galaxy.instalment.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Numeric keyboard: keys 1-9, 0 and Delete in four rows. Taps go to the OnKeyClickListener.
 */
public class CustomKeyboardView extends LinearLayout {
    public static final int KEY_DELETE = -1;
    /**
     * Marks the empty bottom-left slot. Its button is disabled, so this value does not come from a
     * tap.
     */
    private static final int KEY_NONE = -2;

    public interface OnKeyClickListener {
        /** A digit 0-9, or KEY_DELETE. */
        void onKey(int key);
    }

    private OnKeyClickListener listener;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int[][] rows = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {KEY_NONE, 0, KEY_DELETE}};
        for (int[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            for (final int key : row) {
                Button button = new Button(context);
                // Digits show their own value, KEY_DELETE shows the delete label, and KEY_NONE
                // shows nothing.
                button.setText(key >= 0 ? String.valueOf(key) : key == KEY_DELETE ? "删除" : "");
                button.setEnabled(key != KEY_NONE);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap before any listener is set, or after it is set to null, is
                        // ignored.
                        if (listener != null) {
                            listener.onKey(key);
                        }
                    }
                });
                // A width of 0 with weight 1 splits each row equally among its three buttons.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.listener = listener;
    }
}
