/*
 * Single-month calendar grid drawn by hand, with seven columns starting on Sunday and rows 44 dp
 * high. It starts on the current month, and openCalendar resets it to today's month, clears the
 * selection and reports today's date and the month. Taps are mapped back to a day number, which is
 * highlighted and reported as a yyyy-MM-dd string, and days whose DPInfo in DPManager has isPic
 * set get a small dot.
 */
package com.quaratra.praise.DatePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * 月历：显示当前月，点击某天回调 yyyy-MM-dd
 */
public class DPMonthView extends View {

    private static final int COLUMNS = 7;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF5A5F;

    private int year;
    /** 1~12 */
    private int month;
    /**
     * -1 means no day is selected; any value outside 1..days never matches in onDraw.
     */
    private int selectedDay = -1;
    private OnDatePickerClickListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;

    public DPMonthView(Context context) {
        this(context, null);
    }

    public DPMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (44 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to keep month in 1–12.
        month = c.get(Calendar.MONTH) + 1;
    }

    public void setOnDatePickClickListener(OnDatePickerClickListener listener) {
        this.listener = listener;
    }

    /**
     * 显示当前月份，并回调当天日期和月份
     */
    public void openCalendar() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        selectedDay = -1;
        // requestLayout is needed because the row count, and therefore the height, can change from
        // one month to another.
        requestLayout();
        invalidate();
        if (listener != null) {
            listener.onCurrentDate(format(year, month, c.get(Calendar.DAY_OF_MONTH)));
            listener.onMonthChanged(year, month);
        }
    }

    private static String format(int year, int month, int day) {
        // Zero-padded, so month 3 and day 5 end as -03-05.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /** 本月1号是星期几（周日为0） */
    private int firstDayOffset() {
        Calendar c = Calendar.getInstance();
        // The month is converted back to Calendar's zero-based numbering.
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives the number of empty cells before
        // day 1.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        // Leading blank cells plus days, rounded up to whole weeks: an offset of 5 and 31 days
        // give ceil(36 / 7) = 6 rows.
        return (int) Math.ceil((firstDayOffset() + daysInMonth()) / (float) COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The width comes from the parent; the height asks for all rows at 44 dp each.
        setMeasuredDimension(width, resolveSize(rows() * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        int offset = firstDayOffset();
        int days = daysInMonth();
        DPManager manager = DPManager.getInstance();
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float cx = (index % COLUMNS + 0.5f) * cellWidth;
            // Cell index 10 lands in column 3 of row 1, and each coordinate is the centre of its
            // cell.
            float cy = (index / COLUMNS + 0.5f) * rowHeight;
            if (day == selectedDay) {
                circlePaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.4f, circlePaint);
                textPaint.setColor(0xFFFFFFFF);
            } else {
                textPaint.setColor(COLOR_TEXT);
            }
            // Shifting by half of ascent plus descent centres the digits vertically on cy.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(day), cx, baseline, textPaint);
            // obtainDPInfo creates an entry for every drawn day that has none, so drawing fills
            // DPManager for the whole month.
            if (manager.obtainDPInfo(year, month, day).isPic != null) {
                circlePaint.setColor(COLOR_SELECTED);
                canvas.drawCircle(cx, cy + rowHeight * 0.32f, rowHeight * 0.05f, circlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is required to receive the matching ACTION_UP.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = getWidth() / (float) COLUMNS;
            if (cellWidth <= 0) {
                return true;
            }
            int column = (int) (event.getX() / cellWidth);
            int row = (int) (event.getY() / rowHeight);
            // Inverse of the drawing layout: with an offset of 3, a tap in row 0, column 4 gives 0
            // + 4 - 3 + 1 = day 2.
            int day = row * COLUMNS + column - firstDayOffset() + 1;
            // The column check rejects taps at the right edge, where x equals the width; taps in
            // blank cells produce days outside the month and are ignored.
            if (column < COLUMNS && day >= 1 && day <= daysInMonth()) {
                selectedDay = day;
                invalidate();
                if (listener != null) {
                    listener.onDatePick(format(year, month, day));
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnDatePickerClickListener {
        void onDatePick(String date);

        void onCurrentDate(String date);

        void onMonthChanged(int year, int month);
    }
}
