/*
 * Bottom-sheet birthday picker. onCreate binds the views, places the window at the bottom and
 * links the indicator to the wheel's mode. onStart sets the starting mode each time the dialog is
 * shown. onViewClicked reads the wheel and passes both forms of the date to the listener.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.Calendar;

import butterknife.ButterKnife;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import cn.carbs.android.indicatorview.library.IndicatorView;

import com.obvevo.kywl.R;

import unnamed.SpUtil;

/**
 * 姻缘测算的生日选择：上方在公历、农历之间切换，下方是年月日滚轮。打开时按 "isYinYang"
 * （0 公历，1 农历；没有记录时用构造时传入的值）选定显示方式。“确定”把同一天的公历和农历写法一起交给调用方。
 */
public class DialogGLC extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate, so they are null before the dialog is first created.
     */
    IndicatorView indicatorView;
    GregorianLunarCalendarView mGLCView;
    Button buttonGetData;

    private final int yangOrYin;
    private final OnDateSelectedListener listener;

    public DialogGLC(Context context, int yangOrYin, OnDateSelectedListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.yangOrYin = yangOrYin;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_glc);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        indicatorView.setTexts("公历", "农历");
        indicatorView.setOnIndicatorChangedListener((oldSelected, newSelected) -> {
            if (newSelected == 1) {
                mGLCView.toLunarMode();
            } else {
                mGLCView.toGregorianMode();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so a changed stored preference is picked up. Only a stored 1 selects
        // 农历. Example: a stored 2, or no entry when yangOrYin is 0, both give index 0.
        indicatorView.setIndex(SpUtil.getInt("isYinYang", yangOrYin) == 1 ? 1 : 0);
    }

    /**
     * Does not dismiss the dialog; closing it is left to the caller.
     */
    public void onViewClicked() {
        GregorianLunarCalendarView.CalendarData data = mGLCView.getCalendarData();
        Calendar calendar = data.getCalendar();
        // Calendar months count from 0, hence the +1: a March date gives 3月. This text always
        // comes from the Gregorian calendar, even in lunar mode, while the lunar text comes from
        // the view.
        String solar = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月"
                + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        listener.onDateSelected(solar, data.getLunarText());
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String solarBirthday, String lunarBirthday);
    }
}
