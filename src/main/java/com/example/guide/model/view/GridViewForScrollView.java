/*
 * GridView meant for use inside a ScrollView. onMeasure replaces the height spec with an AT_MOST
 * spec of a very large size, so the grid takes the height of all its rows instead of scrolling on
 * its own.
 */
package com.example.guide.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 适合
 * ScrollView嵌套
 * 的GridView
 */
public class GridViewForScrollView extends GridView {
    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by 2 keeps the size within the 30 bits MeasureSpec uses for size, because the
        // top two bits hold the mode.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(
        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
