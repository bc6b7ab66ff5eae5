/*
 * Gesture callbacks that tell the owning SwipeMenuLayout whether the current touch ended in a
 * fling: each down clears layout.isFling and a qualifying fling sets it, so the flag only reflects
 * the latest gesture.
 */
package com.baoyz.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SwipeMenuLayout layout;

    FlingGestureListener(final SwipeMenuLayout swipeMenuLayout) {
        layout = swipeMenuLayout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        layout.isFling = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // The fling counts only when the horizontal travel exceeds layout.minFlingDistance and the X
        // velocity is below layout.maxFlingVelocityX.
        if (Math.abs(e1.getX() - e2.getX()) > layout.minFlingDistance
                && velocityX < layout.maxFlingVelocityX) {
            // velocityX is compared with its sign, not its magnitude, so leftward flings give
            // negative values here.
            layout.isFling = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
