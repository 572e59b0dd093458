/*
 * Shows a CalendarView at the bottom of the screen, reports the tapped date as a yyyy-MM-dd string
 * and then closes. The content is built only in setCustomDialog, so that method must be called
 * before show. The listener is read at tap time, so it can be set before or after the content is
 * built.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;

import java.util.Locale;

/**
 * 日历选择弹窗，点击日期回调 yyyy-MM-dd
 */
public class CalendarviewDialog extends Dialog {

    private Context mContext;
    private dateClickLister mDateClickLister;

    public CalendarviewDialog(Context context) {
        super(context);
        this.mContext = context;
        // The no-title feature is requested here because the content is added later in
        // setCustomDialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCustomDialog() {
        CalendarView calendarView = new CalendarView(mContext);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                if (mDateClickLister != null) {
                    // CalendarView months are 0-based, hence month + 1, and the fields are
                    // zero-padded; month 0 with day 5 formats as "-01-05" after the year.
                    mDateClickLister.dataClick(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
                // The dialog closes on every date change, even when no listener is set.
                dismiss();
            }
        });
        setContentView(calendarView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setDateClickLister(dateClickLister lister) {
        this.mDateClickLister = lister;
    }

    public interface dateClickLister {
        void CurrentDate(String currentDate);

        void dataClick(String dateString);
    }
}
