/*
 * Builds and shows a two-button alert dialog from a custom layout, filling in a default label,
 * title or message wherever the caller passes null. showSimpleDialog forwards to buildSimpleDialog
 * with no key listener. The builder shows the dialog first and only then replaces its window
 * content, wires the buttons and texts on that inflated view, and returns the dialog already
 * visible.
 */
package com.syridex.galaxy.instalment.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syridex.base.utils.ResUtils;
import com.msxiaodai.galaxywallet.R;

public class DialogUtils {

    public static Dialog showSimpleDialog(Context context, final String title, final String content,
                                              final String okLabel, final String cancelLabel,
                                              final View.OnClickListener okListener,
                                              final View.OnClickListener cancelListener) {
        return buildSimpleDialog(context, title, content, okLabel, cancelLabel, okListener, cancelListener, null);
    }

    private static Dialog buildSimpleDialog(final Context context, final String title, final String content,
                                              final String okLabel, final String cancelLabel,
                                              final View.OnClickListener okListener,
                                              final View.OnClickListener cancelListener,
                                              final DialogInterface.OnKeyListener onKeyListener) {
        final Dialog dialog = new AlertDialog.Builder(context).create();
        final View view = ResUtils.getLayoutInflater().inflate(R.layout.dialog_simple_alert, null);
        // The content is set after show() so that the AlertDialog's own content setup, which runs
        // on first show, does not replace this layout.
        dialog.show();
        dialog.getWindow().setContentView(view);

        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }

        Button ok = (Button) view.findViewById(R.id.ok);
        ok.setText(okLabel == null ? "确定" : okLabel);
        // This fallback only dismisses the dialog. A caller-supplied listener replaces it
        // entirely, so that listener must dismiss the dialog itself if needed.
        final View.OnClickListener defaultListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        };
        ok.setOnClickListener(okListener == null ? defaultListener : okListener);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setText(cancelLabel == null ? "取消" : cancelLabel);
        cancel.setOnClickListener(cancelListener == null ? defaultListener : cancelListener);

        // The title id comes from the corelib R class, so dialog_simple_alert must contain a view
        // with that id.
        TextView tvTitle = (TextView) view.findViewById(com.syridex.corelib.R.id.title);
        tvTitle.setText(title == null ? "提示" : title);

        // The message view is forced visible and falls back to a generic confirmation question
        // when content is null.
        view.findViewById(R.id.simple_content).setVisibility(
                View.VISIBLE);
        ((TextView) view.findViewById(R.id.simple_content))
                .setText(content == null ? "您确定吗？" : content);

        return dialog;
    }

}
