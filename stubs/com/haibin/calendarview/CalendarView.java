// Stand-in for the haibin CalendarView library's CalendarView, written for this app: a month grid of day cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month, weeks starting on Sunday. A click on a day selects it; marked days (setSchemeDate)
 * are tinted in their scheme colour and carry the scheme text. showYearSelectLayout switches to the
 * twelve months of a year, from which a month is picked.
 */
public class CalendarView extends LinearLayout {

    /**
     * This stub sets no date range and never calls onCalendarOutOfRange. The library limits dates
     * to a year range and reports dates outside it here.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int MUTED_COLOR = 0xFF999999;
    private static final int TODAY_COLOR = 0xFFE16531;
    private static final int SELECTED_COLOR = 0xFF1D73EB;

    private final Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean yearMode;
    private int pickYear;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = day(shownYear, shownMonth, getCurDay());
        render();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Replaces the marked days; each value is keyed by its own date. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map's keys are ignored and each day is re-keyed by its own yyyyMMdd string. The
        // library looks marked days up by the map key, so a map whose keys differ from the dates
        // marks them here but not there.
        schemes.clear();
        for (Calendar calendar : schemeDates.values()) {
            schemes.put(calendar.toString(), calendar);
        }
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    /** Shows the months of the given year to pick one from; the arrows move between years. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        pickYear = year;
        render();
    }

    /** Shows a month and selects today in it, or else its first day, without a click. */
    private void showMonth(int year, int month) {
        yearMode = false;
        shownYear = year;
        shownMonth = month;
        boolean current = year == getCurYear() && month == getCurMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        select(day(year, month, current ? getCurDay() : 1), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        render();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        Calendar marked = schemes.get(calendar.toString());
        return marked != null ? marked : calendar;
    }

    private void render() {
        removeAllViews();
        if (yearMode) {
            renderYear();
        } else {
            renderMonth();
        }
    }

    private void renderMonth() {
        LinearLayout header = addRow();
        for (String weekDay : WEEK_DAYS) {
            header.addView(cell(weekDay, MUTED_COLOR));
        }
        GregorianCalendar first = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < (offset + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                row = addRow();
            }
            int dayOfMonth = i - offset + 1;
            row.addView(dayOfMonth >= 1 && dayOfMonth <= days ? dayCell(dayOfMonth) : cell("", TEXT_COLOR));
        }
    }

    private TextView dayCell(int dayOfMonth) {
        Calendar calendar = day(shownYear, shownMonth, dayOfMonth);
        boolean today = shownYear == getCurYear() && shownMonth == getCurMonth() && dayOfMonth == getCurDay();
        boolean isSelected = selected != null && calendar.toString().equals(selected.toString());
        boolean marked = calendar.isMarked();
        int color = marked ? calendar.getSchemeColor() : today ? TODAY_COLOR : TEXT_COLOR;
        SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(dayOfMonth));
        StringBuilder description = new StringBuilder(calendar.toString());
        if (marked) {
            int start = text.length();
            String scheme = calendar.getScheme() == null ? "" : calendar.getScheme();
            text.append('\n').append(scheme);
            description.append(' ').append(scheme);
            for (int i = 0; i < calendar.addedSchemeColors.size(); i++) {
                int dot = text.length();
                text.append('•');
                text.setSpan(new ForegroundColorSpan(calendar.addedSchemeColors.get(i)), dot, dot + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                description.append(' ').append(calendar.addedSchemeTexts.get(i));
            }
            text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView cell = cell(text, color);
        cell.setContentDescription(description);
        if (today || marked) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (marked || isSelected) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(8));
            // Marked days get a light tint of their colour; the selected day a ring.
            background.setColor(marked ? (calendar.getSchemeColor() & 0x00FFFFFF) | 0x33000000 : Color.TRANSPARENT);
            if (isSelected) {
                background.setStroke(dp(2), SELECTED_COLOR);
            }
            cell.setBackground(background);
        }
        cell.setOnClickListener(v -> select(calendar, true));
        return cell;
    }

    private void renderYear() {
        LinearLayout header = addRow();
        TextView previous = cell("‹", TEXT_COLOR);
        previous.setOnClickListener(v -> showYearSelectLayout(pickYear - 1));
        TextView next = cell("›", TEXT_COLOR);
        next.setOnClickListener(v -> showYearSelectLayout(pickYear + 1));
        header.addView(previous);
        header.addView(cell(pickYear + "年", TEXT_COLOR));
        header.addView(next);
        LinearLayout row = null;
        for (int month = 1; month <= 12; month++) {
            if (month % 3 == 1) {
                row = addRow();
            }
            boolean shown = pickYear == shownYear && month == shownMonth;
            TextView cell = cell(month + "月", shown ? SELECTED_COLOR : TEXT_COLOR);
            int picked = month;
            cell.setOnClickListener(v -> showMonth(pickYear, picked));
            row.addView(cell);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(CharSequence text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight(dp(40));
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
