package com.example.guide.model.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.adapter.CalendarAdapter;
import com.example.guide.model.entity.CalendarData;
import com.example.guide.model.entity.DayBean;
import com.example.guide.model.showInter.CalendarView;
import com.example.guide.model.showInter.ShowErrorInter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 工作日历界面: one month of days; tapping a free day marks it as a rest day, tapping a rest day
 * cancels it. Itinerary days are left as they are.
 */
public class CalendarActivity extends ShowErrorInter implements CalendarView,
        View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView monthText;
    private Button prevButton, nextButton;
    private GridView calendarGrid;
    private CalendarAdapter calendarAdapter;

    /**
     * 当前显示的月份, months away from today's month
     */
    private int monthOffset = 0;

    /**
     * The shown month; today's date when monthOffset is 0, so the adapter marks today.
     */
    private Calendar calendar;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        monthText = (TextView) findViewById(R.id.calendar_month);
        prevButton = (Button) findViewById(R.id.calendar_prev);
        prevButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.calendar_next);
        nextButton.setOnClickListener(this);
        calendarGrid = (GridView) findViewById(R.id.calendar_grid);
        calendarAdapter = new CalendarAdapter(this);
        calendarGrid.setAdapter(calendarAdapter);
        // The cells' touch listener hands taps on days to this listener.
        calendarGrid.setOnItemClickListener(this);
        showMonth();
    }

    /**
     * Fills the grid with the month's days, blank cells (day 0) first up to the weekday of the
     * 1st with Sunday in the first column, and asks for the month's calendar entries.
     */
    private void showMonth() {
        // Rebuilt from today on every call, so monthOffset alone decides the month shown.
        calendar = Calendar.getInstance();
        // Calendar.add keeps the day in range: on the 31st, one month on gives the last day of a
        // 30-day month.
        calendar.add(Calendar.MONTH, monthOffset);
        calendarAdapter.setCalendar(calendar);
        monthText.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(calendar.getTime()));

        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this is 0 to 6. A 1st on a
        // Wednesday (4) gives 3 blank cells.
        int blanks = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // 28 to 31, taken from the shown month.
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<DayBean> dayBeans = new ArrayList<DayBean>();
        for (int i = 0; i < blanks; i++) {
            dayBeans.add(new DayBean());
        }
        for (int i = 1; i <= days; i++) {
            DayBean dayBean = new DayBean();
            dayBean.setDay(i);
            dayBeans.add(dayBean);
        }
        calendarAdapter.initDay(dayBeans);

        // The request covers the 1st through the last day of the shown month, formatted as
        // yyyy-MM-dd.
        String startDate = dateFormat.format(day.getTime());
        day.set(Calendar.DAY_OF_MONTH, days);
        String endDate = dateFormat.format(day.getTime());
        // Dismissed in showCalendar or showError.
        loadingDialog.show("日历加载中");
        DataManager.getInstance().fetchCalendar(this, startDate, endDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_prev:
                // monthOffset has no bound; every step reloads the month from the service.
                monthOffset--;
                showMonth();
                break;
            case R.id.calendar_next:
                monthOffset++;
                showMonth();
                break;
            default:
                break;
        }
    }

    /**
     * A free day is set as a rest day (type 1), a rest day is cancelled (type 0); blank cells and
     * itinerary days are not changed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DayBean dayBean = (DayBean) calendarAdapter.getItem(position);
        // Compared on the constant, so a null type passes this check. Blank cells have no day
        // above 0 and are skipped here.
        if (dayBean.getDay() <= 0 || DayBean.itinerary.equalsIgnoreCase(dayBean.getType())) {
            return;
        }
        // Cloned so that setting the day leaves the shown month's calendar untouched.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, dayBean.getDay());
        CalendarData calendarData = new CalendarData();
        calendarData.setDate(dateFormat.format(day.getTime()));
        // The same event is sent for both setting and cancelling; only type differs.
        calendarData.setEvent(DayBean.user_mark);
        ArrayList<CalendarData> list = new ArrayList<CalendarData>();
        list.add(calendarData);
        // A null or empty type is a free day and is set (1). Any other type reaching here is
        // cancelled (0).
        int type = TextUtils.isEmpty(dayBean.getType()) ? 1 : 0;
        DataManager.getInstance().saveCalendar(this, type, list);
    }

    @Override
    public void showCalendar(ArrayList<CalendarData> entries) {
        calendarAdapter.updateStatus(entries);
        loadingDialog.dismiss();
    }

    /**
     * Called with the days sent and the type once the server has set (1) or cancelled them.
     */
    @Override
    public void showCalendarSaved(List<CalendarData> days, int type) {
        if (type != 1) {
            // Cancelled days lose their type, so they show as free days again.
            for (CalendarData calendarData : days) {
                // This changes the objects that were sent, before the adapter marks them.
                calendarData.setEvent(null);
            }
        }
        calendarAdapter.markResult(days);
    }

    @Override
    public void showError(int type, int errCode, String errMsg, String errData) {
        super.showError(type, errCode, errMsg, errData);
        loadingDialog.dismiss();
    }
}
