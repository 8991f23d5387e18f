// Stand-in for the haibin CalendarView library's Calendar, written for this app: one day, with its marks.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    final List<Integer> addedSchemeColors = new ArrayList<>();
    final List<String> addedSchemeTexts = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Adds a further mark, shown as a dot in its colour. */
    public void addScheme(int color, String text) {
        addedSchemeColors.add(color);
        addedSchemeTexts.add(text);
    }

    boolean isMarked() {
        return scheme != null || !addedSchemeTexts.isEmpty();
    }

    /** The day as yyyyMMdd, the key the marks are looked up by. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
