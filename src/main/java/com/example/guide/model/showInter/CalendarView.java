package com.example.guide.model.showInter;

import com.example.guide.model.entity.CalendarData;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for a screen that shows a whole calendar and pages of it located by an offset.
 */
public interface CalendarView extends ErrorCallback {
    void showCalendar(ArrayList<CalendarData> calendar);
    void showCalendarPage(List<CalendarData> tidayData, int offset);
}
