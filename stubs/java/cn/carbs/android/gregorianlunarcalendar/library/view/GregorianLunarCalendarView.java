// Stands in for GregorianLunarCalendarView (cn.carbs): year / month / day wheels in Gregorian or Chinese lunar reckoning (android.icu ChineseCalendar); getCalendarData().getCalendar() is the picked day.
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.addapp.pickers.widget.WheelView;

public class GregorianLunarCalendarView extends LinearLayout {
    private static final int FIRST_YEAR = 1901;
    private static final int LAST_YEAR = 2099;
    /** ChineseCalendar's EXTENDED_YEAR minus the Gregorian year in which that lunar year starts. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;
    private static final String MONTH_NAMES = "正二三四五六七八九十冬腊";

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    /** The picked day, at noon. */
    private final Calendar picked = Calendar.getInstance();
    private boolean lunar;
    /** In lunar mode: the months of the shown lunar year as {month (0-based), leap (0/1)}. */
    private final List<int[]> lunarMonths = new ArrayList<>();

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheel.setOnItemSelectListener(index -> readWheels());
        }
        yearWheel.setLabel("年");
        picked.set(Calendar.HOUR_OF_DAY, 12);
        fillWheels();
    }

    public void toGregorianMode() {
        lunar = false;
        fillWheels();
    }

    public void toLunarMode() {
        lunar = true;
        fillWheels();
    }

    public boolean isGregorian() {
        return !lunar;
    }

    public CalendarData getCalendarData() {
        return new CalendarData((Calendar) picked.clone());
    }

    private ChineseCalendar chinese() {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(picked.getTimeInMillis());
        return chinese;
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private void fillWheels() {
        if (!lunar) {
            int year = picked.get(Calendar.YEAR);
            yearWheel.setItems(range(FIRST_YEAR, LAST_YEAR), year - FIRST_YEAR);
            monthWheel.setLabel("月");
            dayWheel.setLabel("日");
            monthWheel.setItems(range(1, 12), picked.get(Calendar.MONTH));
            dayWheel.setItems(range(1, picked.getActualMaximum(Calendar.DAY_OF_MONTH)), picked.get(Calendar.DAY_OF_MONTH) - 1);
            return;
        }
        ChineseCalendar chinese = chinese();
        int year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET;
        int month = chinese.get(ChineseCalendar.MONTH);
        int leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH);
        yearWheel.setItems(range(FIRST_YEAR, LAST_YEAR), year - FIRST_YEAR);
        monthWheel.setLabel(null);
        dayWheel.setLabel(null);
        lunarMonths.clear();
        List<String> monthNames = new ArrayList<>();
        ChineseCalendar walker = new ChineseCalendar();
        walker.setTimeInMillis(picked.getTimeInMillis());
        walker.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        walker.set(ChineseCalendar.MONTH, 0);
        walker.set(ChineseCalendar.DAY_OF_MONTH, 1);
        int selectedMonth = 0;
        while (walker.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET == year) {
            int m = walker.get(ChineseCalendar.MONTH);
            int l = walker.get(ChineseCalendar.IS_LEAP_MONTH);
            if (m == month && l == leap) {
                selectedMonth = lunarMonths.size();
            }
            lunarMonths.add(new int[]{m, l});
            monthNames.add((l == 1 ? "闰" : "") + MONTH_NAMES.charAt(m) + "月");
            walker.add(ChineseCalendar.MONTH, 1);
        }
        monthWheel.setItems(monthNames, selectedMonth);
        List<String> dayNames = new ArrayList<>();
        for (int d = 1; d <= chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH); d++) {
            dayNames.add(lunarDayName(d));
        }
        dayWheel.setItems(dayNames, chinese.get(ChineseCalendar.DAY_OF_MONTH) - 1);
    }

    /** Sets the picked day from the wheels (a day past the month's end becomes its last day) and refreshes them. */
    private void readWheels() {
        int year = FIRST_YEAR + yearWheel.getSelectedIndex();
        if (!lunar) {
            picked.set(Calendar.DAY_OF_MONTH, 1);
            picked.set(Calendar.YEAR, year);
            picked.set(Calendar.MONTH, monthWheel.getSelectedIndex());
            picked.set(Calendar.DAY_OF_MONTH, Math.min(dayWheel.getSelectedIndex() + 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            int[] month = lunarMonths.get(monthWheel.getSelectedIndex());
            ChineseCalendar chinese = lunarMonthStart(year, month[0], month[1]);
            if (chinese.get(ChineseCalendar.MONTH) != month[0] || chinese.get(ChineseCalendar.IS_LEAP_MONTH) != month[1]) {
                // The chosen year lacks that leap month: take the ordinary month of that number.
                chinese = lunarMonthStart(year, month[0], 0);
            }
            int days = chinese.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            chinese.set(ChineseCalendar.DAY_OF_MONTH, Math.min(dayWheel.getSelectedIndex() + 1, days));
            picked.setTimeInMillis(chinese.getTimeInMillis());
        }
        fillWheels();
    }

    private ChineseCalendar lunarMonthStart(int year, int month, int leap) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(picked.getTimeInMillis());
        chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
        chinese.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        chinese.set(ChineseCalendar.MONTH, month);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, leap);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return chinese;
    }

    static String lunarDayName(int day) {
        String digits = "一二三四五六七八九十";
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String tens = day < 10 ? "初" : day < 20 ? "十" : "廿";
        return tens + digits.charAt(day % 10 - 1);
    }

    public static class CalendarData {
        private final Calendar calendar;

        CalendarData(Calendar calendar) {
            this.calendar = calendar;
        }

        /** The picked day (Gregorian). */
        public Calendar getCalendar() {
            return calendar;
        }

        /** The picked day in the Chinese lunar calendar, e.g. "2019年四月初四". */
        public String getLunarText() {
            ChineseCalendar chinese = new ChineseCalendar();
            chinese.setTimeInMillis(calendar.getTimeInMillis());
            int month = chinese.get(ChineseCalendar.MONTH);
            return (chinese.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET) + "年"
                    + (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTH_NAMES.charAt(month) + "月"
                    + lunarDayName(chinese.get(ChineseCalendar.DAY_OF_MONTH));
        }
    }
}
