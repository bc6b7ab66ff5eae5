/*
 * ListView meant for use inside a ScrollView. It measures to the full height of its rows with the
 * same AT_MOST trick as GridViewForScrollView, and it refuses every touch event, so scrolling and
 * taps are left to the parent.
 */
package com.example.guide.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ScrollView嵌套的ListView
 */
public class ListViewForScrollView extends ListView {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means neither the list nor its rows see any touch,
        // so item clicks never fire and the parent handles the gesture.
        return false;
    }

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by 2 keeps the size inside MeasureSpec's 30-bit size field, and AT_MOST lets
        // the list grow to fit all of its rows.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(
        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
