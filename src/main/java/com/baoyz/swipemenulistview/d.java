package com.baoyz.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that sets the layout's fling flag when a horizontal fling passes its
 * thresholds.
 */
class d extends GestureDetector.SimpleOnGestureListener {

    final SwipeMenuLayout a;

    d(final SwipeMenuLayout swipeMenuLayout) {
        a = swipeMenuLayout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Clears the flag at the start of every gesture so a fling from an earlier gesture does
        // not carry over.
        a.h = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // The fling counts only when the horizontal travel exceeds a.i and the X velocity is below
        // a.j.
        if (Math.abs(e1.getX() - e2.getX()) > a.i && velocityX < a.j) {
            a.h = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
