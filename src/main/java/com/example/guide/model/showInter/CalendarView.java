package com.example.guide.model.showInter;

import com.example.guide.model.entity.CalendarData;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for a screen that shows a whole calendar, and the days it marked or cleared.
 */
public interface CalendarView extends ErrorCallback {
    void showCalendar(ArrayList<CalendarData> calendar);
    void showCalendarSaved(List<CalendarData> days, int type);
}
