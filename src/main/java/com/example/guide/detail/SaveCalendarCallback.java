/*
 * Completes GuideApiImpl.saveCalendar. The BaseBean reply carries no items, so the callback keeps
 * the list and type from the request and hands both back to showCalendarSaved.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.BaseBean;
import com.example.guide.model.showInter.CalendarView;
import com.example.guide.model.showInter.ErrorCallback;

import java.util.ArrayList;

class SaveCalendarCallback extends ResponseCallback<BaseBean> {
    final GuideApiImpl api;
    /**
     * Same list reference as the one serialized in saveCalendar; type 1 meant create and any other
     * value cancel.
     */
    final ArrayList list;
    final CalendarView callback;
    final int type;

    SaveCalendarCallback(GuideApiImpl api, ErrorCallback listener, int requestId, CalendarView callback, ArrayList list, int type) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
        this.list = list;
        this.type = type;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        this.callback.showCalendarSaved(this.list, this.type);
    }
}
