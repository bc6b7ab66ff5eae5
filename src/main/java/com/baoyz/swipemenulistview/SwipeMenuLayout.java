package com.baoyz.swipemenulistview;

import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One list row: the adapter's content view with its SwipeMenuView laid out just right of it.
 * Swiping left scrolls the row so the menu slides in; on release the menu opens when it shows
 * more than half its width or the swipe was a fling (flag {@link #isFling}, set by {@link FlingGestureListener}), else it
 * closes.
 */
public class SwipeMenuLayout extends FrameLayout {

    /** Set by the gesture listener when the current gesture was a left fling. */
    boolean isFling;
    /** Least horizontal travel, in px, for a fling to count. */
    int minFlingDistance;
    /** X velocity a fling must stay below (a negative value: leftward and fast enough). */
    int maxFlingVelocityX;

    private View contentView;
    private SwipeMenuView menuView;
    private GestureDetector gestureDetector;
    private ObjectAnimator animator;
    private float downX;
    private int downScrollX;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        float density = getResources().getDisplayMetrics().density;
        minFlingDistance = (int) (15 * density);
        // Negative because a leftward fling has negative velocityX. At density 2 this is -1000
        // px/s.
        maxFlingVelocityX = -(int) (500 * density);
        gestureDetector = new GestureDetector(getContext(), new FlingGestureListener(this));
        addView(contentView);
        // Content is added first, at index 0, and the menu second. setContentView keeps this
        // order.
        addView(menuView);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Puts a new content view in place of the old one (when the wrapped adapter did not reuse it).
     */
    public void setContentView(View view) {
        removeView(contentView);
        contentView = view;
        // Index 0 puts the new content back before the menu, as in the constructor.
        addView(view, 0);
    }

    public void setPosition(int position) {
        menuView.setPosition(position);
    }

    public boolean isOpen() {
        // The menu shows only when scrolled right of 0. Scrolling here never goes below 0.
        return getScrollX() > 0;
    }

    /**
     * Follows one touch event of a horizontal swipe handed on by the list view.
     */
    public boolean onSwipe(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A running open or close animation is stopped so it does not fight the finger.
            stopAnimation();
            downX = event.getX();
            // Remembering the offset lets a drag that starts on an open row continue from where
            // the row is.
            downScrollX = getScrollX();
            break;
        case MotionEvent.ACTION_MOVE:
            int x = downScrollX + (int) (downX - event.getX());
            // With a 200 px menu that is open (scrollX 200), moving the finger 50 px right gives x
            // = 150. The result is clamped to 0..200.
            scrollTo(Math.max(0, Math.min(x, menuView.getWidth())), 0);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // With a 200 px menu, release at 101 px opens the menu and release at 100 px closes
            // it, because the half is an integer division.
            if (isFling || getScrollX() > menuView.getWidth() / 2) {
                smoothScrollTo(menuView.getWidth());
            } else {
                smoothScrollTo(0);
            }
            break;
        }
        return true;
    }

    /** Closes the menu smoothly. */
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    /** Closes the menu at once (a recycled row must start closed). */
    public void closeNow() {
        stopAnimation();
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int x) {
        stopAnimation();
        // Animates the scrollX property from the current offset to x over 250 ms. Any earlier
        // animation has already been cancelled.
        animator = ObjectAnimator.ofInt(this, "scrollX", x).setDuration(250);
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int height = contentView.getMeasuredHeight();
        // Unspecified width lets the menu take the sum of its buttons' widths. Its height is
        // forced to the content's height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(contentView.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        // The menu sits just beyond the right edge and becomes visible only by scrolling.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
