/*
 * Gives a calendar grid cell visual feedback while it is pressed and passes taps on to the grid's
 * item click listener. On press it swaps the mark icon and recolours the cell. On release it fires
 * the item click, then posts a CalendarDayTask after 100 ms with the same views and the day found
 * at this position in the adapter's day list. A cancelled gesture, or one dragged far enough away,
 * posts the same task without the click. The listener shares the adapter's day list, grid view and
 * soft context reference.
 */
package com.example.guide.model.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.entity.DayBean;

class CalendarDayTouchListener implements View.OnTouchListener {
    private float downX;
    private float downY;
    /**
     * Re-read from the day at the current position on every event, so it always matches the day
     * list and not an earlier bind.
     */
    private String type;
    private float moveX;
    private float moveY;
    /**
     * These views and the position are never assigned in this class, so they must be set before
     * the first touch arrives; onTouch uses them on every event.
     */
    ImageView markIcon;
    TextView dayText;
    TextView restText;
    View dayBackground;
    int position;
    final CalendarAdapter adapter;

    CalendarDayTouchListener(CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no soft reference the event is still consumed but nothing changes. The referenced
        // context may itself be null, and that only skips the colour changes on press.
        if (this.adapter.softReference != null) {
            Context mContext = this.adapter.softReference.get();
            DayBean day = this.adapter.dayList.get(this.position);
            this.type = day.getType();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = event.getX();
                    this.downY = event.getY();
                    this.markIcon.setImageResource(R.mipmap.mark_write);
                    if (mContext != null) {
                        this.dayBackground.setBackgroundColor(mContext.getResources().getColor(R.color.header_bg));
                        this.dayText.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The grid must already have an item click listener, because it is called
                    // directly with the cell's background view, its position and an id of 0.
                    this.adapter.gridView.getOnItemClickListener().onItemClick(this.adapter.gridView, this.dayBackground, this.position, 0);
                    new Handler().postDelayed(new CalendarDayTask(this.adapter, this.markIcon, this.dayText, this.dayBackground, this.type, mContext, this, day), 100);
                    break;
                default:
                    // Every other action lands here; for example, a press at (0, 0) moved to (6,
                    // 8) is exactly 10 px away and keeps the pressed look, while (6, 9) is about
                    // 10.8 px away and posts the restore task.
                    this.moveX = event.getX();
                    this.moveY = event.getY();
                    // Restore the cell once the gesture is cancelled or the finger has moved far
                    // enough away, in any direction
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || Math.hypot(this.downX - this.moveX, this.downY - this.moveY) > 10.0f) {
                        new Handler().postDelayed(new CalendarDayTask(this.adapter, this.markIcon, this.dayText, this.dayBackground, this.type, mContext, this, day), 100);
                        break;
                    }
                    break;
            }
        }
        // Returning true for every action, even when nothing was done, lets this listener keep
        // receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
