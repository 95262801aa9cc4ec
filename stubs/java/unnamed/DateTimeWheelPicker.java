// Stands in for the addapp DateTimePicker under invented member names; forwards to DateTimePicker.
package unnamed;

import android.app.Activity;

import cn.addapp.pickers.widget.WheelView;

public class DateTimeWheelPicker extends DateTimePicker {

    public interface DateTimePickListener extends OnDateTimePickListener {
    }

    public DateTimeWheelPicker(Activity activity, int mode) {
        super(activity, mode);
    }

    /** true: each wheel wraps from its last value back to its first. */
    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setMinDate(int year, int month, int day) {
        setDateRangeStart(year, month, day);
    }

    public void setMaxDate(int year, int month, int day) {
        setDateRangeEnd(year, month, day);
    }

    public void setDefaultDate(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day, hour, minute);
    }

    public void setMinTime(int hour, int minute) {
        setTimeRangeStart(hour, minute);
    }

    public void setMaxTime(int hour, int minute) {
        setTimeRangeEnd(hour, minute);
    }

    /** This picker has no seconds wheel (its listener reports year to minute), so only false can be honoured. */
    public void setShowSecond(boolean showSecond) {
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setShowDivider(boolean show) {
        for (WheelView wheel : wheels) {
            wheel.setDividerVisible(show);
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setLabels(String year, String month, String day, String hour, String minute) {
        setLabel(year, month, day, hour, minute);
    }
}
