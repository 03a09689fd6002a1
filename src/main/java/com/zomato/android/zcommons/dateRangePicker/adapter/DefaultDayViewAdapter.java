/*
 * Gives each calendar cell a themed text view, which the cell then uses to show its day number.
 */
package com.zomato.android.zcommons.dateRangePicker.adapter;

import android.view.ContextThemeWrapper;

import com.zomato.android.zcommons.StyleRes;
import com.zomato.android.zcommons.dateRangePicker.interfaces.DayViewAdapter;
import com.zomato.android.zcommons.dateRangePicker.views.CalendarCellView;
import com.zomato.android.zcommons.legacyViews.NitroTextView;

/**
 * Default day view adapter that shows the day of month in a NitroTextView
 */
public class DefaultDayViewAdapter implements DayViewAdapter {
    @Override
    public void customizeDayView(CalendarCellView mainView) {
        NitroTextView nitroView = new NitroTextView(new ContextThemeWrapper(mainView.getContext(), StyleRes.calendarDayText));
        // The label takes its drawable state from the cell, so state-based colours follow the
        // cell.
        nitroView.setDuplicateParentStateEnabled(true);
        nitroView.setNitroTextViewType(14);
        nitroView.setTextColorType(0);

        mainView.addView(nitroView);
        // Added as a child first, then registered so the cell can set its day text on this view.
        mainView.setDayOfMonthTextView(nitroView);
    }
}
