// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView), not served: a time picker made of
// android.widget.NumberPicker columns (one per field switched on by setType) with 取消/确定 buttons, shown in a
// Dialog (isDialog(true), the app's use) or at the bottom of the activity's content. 确定 hands the Date to
// OnTimeSelectListener; every wheel change goes to OnTimeSelectChangeListener. The wheel look options
// (visible count, line spacing, alpha gradient) are kept but the NumberPicker draws its own way.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private Dialog mDialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.options = builder;
        rootView = new FrameLayout(builder.context);
        contentContainer = new LinearLayout(builder.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(builder.context);
        cancel.setText("取消");
        cancel.setTextColor(builder.cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        TextView submit = new TextView(builder.context);
        submit.setText("确定");
        submit.setTextColor(builder.submitColor);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentContainer.addView(bar);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        Calendar now = Calendar.getInstance();
        // The day column always offers 1 to 31 whatever month is shown, and getDate clamps the day
        // to the month's length; the library's day wheel lists only the days of the chosen month.
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            NumberPicker p = new NumberPicker(builder.context);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            // Each column always starts at the current time; the library starts at the date given
            // to setDate when there is one.
            p.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(getDate(), v);
                }
                dismiss();
            }
        });

        if (builder.isDialog) {
            mDialog = new Dialog(builder.context);
            mDialog.setCancelable(true);
            mDialog.setContentView(rootView);
        }
    }

    /** 由各列的值拼出日期（未显示的列取当前时间的值，日不超过该月天数） */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int v = pickers[i].getValue();
            if (i == 1) {
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, v - 1);
            } else if (i == 2) {
                c.set(Calendar.DAY_OF_MONTH, Math.min(v, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                c.set(FIELDS[i], v);
            }
        }
        return c.getTime();
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null && options.context instanceof Activity) {
            ViewGroup decor = ((Activity) options.context).findViewById(android.R.id.content);
            decor.addView(rootView);
        }
    }

    private void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
