/*
 * Handles the reply to GuideApiImpl.fetchCalendar by taking the CalendarData list out of res_data
 * and handing it to showCalendar on the view.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.CalendarData;
import com.example.guide.model.entity.CalendarResult;
import com.example.guide.model.showInter.CalendarView;
import com.example.guide.model.showInter.ErrorCallback;

import java.util.ArrayList;

class CalendarCallback extends ResponseCallback<CalendarResult> {
    final GuideApiImpl api;
    final CalendarView callback;

    CalendarCallback(GuideApiImpl api, ErrorCallback listener, int requestId, CalendarView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * The list goes on exactly as returned, with no null or empty check; an empty list reaches the
     * view unchanged.
     */
    @Override
    public void onSuccess(CalendarResult result) {
        ArrayList<CalendarData> list = result.getRes_data();
        this.callback.showCalendar(list);
    }
}
