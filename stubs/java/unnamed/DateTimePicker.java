// Stands in for the android-pickers (addapp) DateTimePicker under a renamed name: year / month / day / hour / minute (24 h) wheels within a date and a time-of-day range.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.addapp.pickers.widget.WheelView;

public class DateTimePicker extends PickerDialog {

    public interface OnDateTimePickListener {
        void onDateTimePick(String year, String month, String day, String hour, String minute);
    }

    protected final WheelView[] wheels = new WheelView[5];
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    private int year, month, day, hour, minute;
    private boolean linkage = true;
    private OnDateTimePickListener listener;

    /** mode: the wheel set; this stand-in always shows year, month, day, hour and minute on a 24-hour clock. */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        year = startYear = now.get(Calendar.YEAR);
        month = startMonth = now.get(Calendar.MONTH) + 1;
        day = startDay = now.get(Calendar.DAY_OF_MONTH);
        endYear = startYear + 10;
        endMonth = 12;
        endDay = 31;
        String[] labels = {"年", "月", "日", "时", "分"};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(activity);
            wheels[i].setLabel(labels[i]);
            addWheel(wheels[i], true);
        }
        wheels[0].setOnItemSelectListener(index -> {
            year = value(0);
            fillMonths();
        });
        wheels[1].setOnItemSelectListener(index -> {
            month = value(1);
            fillDays();
        });
        wheels[2].setOnItemSelectListener(index -> day = value(2));
        wheels[3].setOnItemSelectListener(index -> {
            hour = value(3);
            fillMinutes();
        });
        wheels[4].setOnItemSelectListener(index -> minute = value(4));
    }

    public void setActionButtonTop(boolean top) {
        setActionBarOnTop(top);
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /** true: at the range's first/last year, month, day and hour the inner wheels stop at the range's bounds; false: they keep their full span. */
    public void setCanLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** true: the wheels share the width equally; false: each is as wide as its text. */
    public void setWeightEnable(boolean weighted) {
        for (WheelView wheel : wheels) {
            wheel.setLayoutParams(weighted
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setWheelModeEnable(boolean wheelMode) {
        for (WheelView wheel : wheels) {
            wheel.setWheelMode(wheelMode);
        }
    }

    public void setStyle(PickerStyle style) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor((style.alpha << 24) | (style.color & 0xFFFFFF));
            wheel.setDividerVisible(style.visible);
        }
    }

    /** The text after each wheel's values; null for none. */
    public void setLabel(String year, String month, String day, String hour, String minute) {
        String[] labels = {year, month, day, hour, minute};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        fill(0, startYear, endYear, year, "%d");
        year = value(0);
        fillMonths();
        fill(3, startHour, endHour, hour, "%02d");
        hour = value(3);
        fillMinutes();
        super.show();
    }

    private int value(int wheel) {
        return Integer.parseInt(wheels[wheel].getSelectedItem());
    }

    /** Fills a wheel with from..to and selects wanted, or the nearest bound. */
    private void fill(int wheel, int from, int to, int wanted, String format) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.US, format, i));
        }
        wheels[wheel].setItems(items, Math.max(0, Math.min(wanted, to) - from));
    }

    private void fillMonths() {
        int from = linkage && year == startYear ? startMonth : 1;
        int to = linkage && year == endYear ? endMonth : 12;
        fill(1, from, to, month, "%02d");
        month = value(1);
        fillDays();
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int to = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (linkage && year == endYear && month == endMonth) {
            to = Math.min(to, endDay);
        }
        int from = linkage && year == startYear && month == startMonth ? startDay : 1;
        fill(2, from, to, day, "%02d");
        day = value(2);
    }

    private void fillMinutes() {
        int from = linkage && hour == startHour ? startMinute : 0;
        int to = linkage && hour == endHour ? endMinute : 59;
        fill(4, from, to, minute, "%02d");
        minute = value(4);
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onDateTimePick(wheels[0].getSelectedItem(), wheels[1].getSelectedItem(),
                    wheels[2].getSelectedItem(), wheels[3].getSelectedItem(), wheels[4].getSelectedItem());
        }
    }
}
