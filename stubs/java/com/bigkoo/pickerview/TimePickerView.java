// Small replacement of Android-PickerView 3.x (TimePickerView), written for this project.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker shown at the bottom of the screen: a bar with "取消", the title and "确定", and a
 * date wheel below. "确定" hands the chosen date, with the view that opened the picker, to the
 * builder's listener.
 *
 * Layout (subclasses rely on it): {@link #contentContainer} holds one vertical LinearLayout whose
 * first child is the top bar; the bar's children are cancel (0), title (1), submit (2).
 */
public class TimePickerView {

    protected ViewGroup contentContainer;
    /** The view passed to {@link #show(View)}: the one the picker was opened for. */
    protected View clickView;

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final DatePicker mDatePicker;

    public TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        contentContainer = new FrameLayout(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barText(context, "取消");
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, cancelLp);
        TextView title = barText(context, builder.title == null ? "" : builder.title);
        title.setTextColor(Color.parseColor("#333333"));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleLp);
        TextView submit = barText(context, "确定");
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, submitLp);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        // A platform DatePicker replaces the library's wheels, so the Builder has no date range,
        // start date or wheel-type settings, while the library's Builder does; the picker opens on
        // the DatePicker's own default date.
        mDatePicker = new DatePicker(context);
        content.addView(mDatePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Clearing zeroes the hour, minute, second and millisecond, so the listener
                    // always gets midnight of the chosen day in the default time zone, unlike the
                    // library's picker, which can also offer hour, minute and second wheels.
                    // DatePicker months are zero-based like Calendar's, so they pass through
                    // unchanged.
                    calendar.clear();
                    calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
                    mBuilder.listener.onTimeSelect(calendar.getTime(), clickView);
                }
                dismiss();
            }
        });

        // The picker is a Dialog pinned to the bottom of the screen, whereas the library's picker
        // by default adds its view into the activity's own content view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentContainer);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#057DFF"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /** Opens the picker for the given view, which the listener gets back. */
    public void show(View v) {
        clickView = v;
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
