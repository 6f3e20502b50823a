/*
 * Builds and shows two kinds of AlertDialog: a confirm dialog whose confirm button calls back to
 * the caller, and a loading dialog put together in code from a spinner and optional text. Both
 * methods return the dialog so the caller can dismiss it later. No state is kept between calls.
 */
package com.ixvazo.mall.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import utils.ViewUtil;

public class AlertDialogUtils {

    public interface OnPositiveListener {
        /**
         * Called only from the confirm button, after the dialog has been dismissed.
         */
        void onPostive();
    }

    /**
     * A "提示" dialog with the message, "确定" (runs the listener) and "取消" (only closes).
     */
    public static AlertDialog showDialog(Context context, String msg, final OnPositiveListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs, so the listener sees
                        // it already closed. With a null listener the button only closes it.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPostive();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A loading dialog: a spinner and the message (left out when empty). It is shown at once and
     * returned so the caller can dismiss it; cancelable tells whether back and outside taps close it.
     */
    public static AlertDialog showLoding(Activity activity, String msg, boolean cancelable) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The same 20 dp value is used for the padding on all four sides and again as the gap
        // between the spinner and the text.
        int padding = ViewUtil.dp2Px(activity, 20);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(activity);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewUtil.dp2Px(activity, 36), ViewUtil.dp2Px(activity, 36)));
        if (!TextUtils.isEmpty(msg)) {
            TextView textView = new TextView(activity);
            textView.setText(msg);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = padding;
            layout.addView(textView, lp);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setCancelable(cancelable)
                .create();
        // Outside taps are given the same flag explicitly, so the back key and outside touches
        // agree on whether the dialog can be closed.
        dialog.setCanceledOnTouchOutside(cancelable);
        // Showing a dialog on a finishing activity can fail with a window token error. In that
        // case the dialog is returned unshown, and the caller can still hold it and call dismiss.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
