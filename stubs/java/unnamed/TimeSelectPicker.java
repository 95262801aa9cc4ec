// Stands in for a renamed Bigkoo-style TimePickerView: year / month / day / hour / minute wheels in a bottom dialog; reports the chosen Date.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.addapp.pickers.widget.WheelView;

public class TimeSelectPicker extends PickerDialog {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView[] wheels;
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored, so all five wheels always show, and ALL is the only Type here;
     * Bigkoo's Type also has modes such as YEAR_MONTH_DAY and HOURS_MINS that hide wheels.
     */
    public TimeSelectPicker(Context context, Type type) {
        super(context);
        yearWheel = wheel(START_YEAR, END_YEAR, "年");
        monthWheel = wheel(1, 12, "月");
        dayWheel = wheel(1, 31, "日");
        hourWheel = wheel(0, 23, "时");
        minuteWheel = wheel(0, 59, "分");
        wheels = new WheelView[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel};
        WheelView.OnItemSelectListener dayFollower = index -> fitDays();
        yearWheel.setOnItemSelectListener(dayFollower);
        monthWheel.setOnItemSelectListener(dayFollower);
        setTime(new Date());
    }

    private WheelView wheel(int from, int to, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setItems(numbers(from, to));
        wheel.setLabel(label);
        addWheel(wheel, true);
        return wheel;
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** Keeps the day wheel to the days of the chosen month. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + yearWheel.getSelectedIndex(), monthWheel.getSelectedIndex(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setItems(numbers(1, days), Math.min(dayWheel.getSelectedIndex(), days - 1));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setButtonTextSize(float size) {
        cancelView.setTextSize(size);
        confirmView.setTextSize(size);
    }

    public void setContentTextSize(float size) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(size);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(color);
        }
    }

    public void setLineSpacing(float multiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearWheel.setSelectedIndex(calendar.get(Calendar.YEAR) - START_YEAR);
        monthWheel.setSelectedIndex(calendar.get(Calendar.MONTH));
        fitDays();
        dayWheel.setSelectedIndex(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setSelectedIndex(calendar.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setSelectedIndex(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + yearWheel.getSelectedIndex(), monthWheel.getSelectedIndex(),
                dayWheel.getSelectedIndex() + 1, hourWheel.getSelectedIndex(), minuteWheel.getSelectedIndex());
        listener.onTimeSelect(calendar.getTime());
    }
}
