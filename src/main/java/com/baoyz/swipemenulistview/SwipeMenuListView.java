package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows can be swiped left to show a menu. The adapter set is wrapped so every
 * row carries the menu the creator {@link #menuCreator} fills; a tap on a menu item goes to
 * {@link #menuItemClickListener}.
 * A touch that moves sideways more than it moves up or down becomes a swipe and is handed to the
 * touched row's SwipeMenuLayout instead of scrolling the list.
 */
public class SwipeMenuListView extends ListView {

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_X = 1;
    private static final int TOUCH_Y = 2;

    /** The row last touched (the one whose menu may be open). */
    SwipeMenuLayout touchView;
    SwipeMenuCreator menuCreator;
    OnMenuItemClickListener menuItemClickListener;

    private OnSwipeListener swipeListener;
    private int touchSlop;
    /**
     * Reset to TOUCH_NONE on every down. After TOUCH_Y no swipe can start until the next down,
     * since startsSwipe runs only in TOUCH_NONE.
     */
    private int touchState;
    private int touchPosition;
    private float downX;
    private float downY;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The given adapter is always wrapped, so every row this list builds is a SwipeMenuLayout.
        super.setAdapter(new ListViewSwipeMenuAdapter(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Down passes through interception before any child sees it, so the row is found even
            // when a menu button takes the touch.
            touchDown(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && touchState == TOUCH_NONE
                && startsSwipe(ev)) {
            // 横向滑动：从子控件（菜单按钮）手中接过后续事件
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_MOVE:
            if (touchState == TOUCH_NONE) {
                // Moves that reach the list directly, without passing through interception, are
                // classified here.
                startsSwipe(ev);
            }
            if (touchState == TOUCH_X) {
                // touchView is non-null here because startsSwipe sets TOUCH_X only for a touched
                // row.
                touchView.onSwipe(ev);
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (touchState == TOUCH_X) {
                touchView.onSwipe(ev);
                // Reset so the next gesture starts unclassified.
                touchState = TOUCH_NONE;
                if (swipeListener != null) {
                    swipeListener.onSwipeEnd(touchPosition);
                }
                // Consumed so the list does not treat the end of a swipe as a tap on the row.
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a touch: finds the touched row, closes another row's open menu and hands the row the
     * down event.
     */
    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        touchState = TOUCH_NONE;
        // This is -1 off any row, and getChildAt then returns null. A null or non-swipe row leaves
        // touched null.
        touchPosition = pointToPosition((int) downX, (int) downY);
        View row = getChildAt(touchPosition - getFirstVisiblePosition());
        SwipeMenuLayout touched = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
        // Only one menu stays open: touching another row closes the open one.
        if (touchView != null && touchView != touched && touchView.isOpen()) {
            touchView.smoothCloseMenu();
        }
        touchView = touched;
        if (touchView != null) {
            // The row gets the down event so it stops any animation and records its start point.
            touchView.onSwipe(ev);
        }
    }

    /**
     * Decides from the distance moved whether the touch is a swipe of the row (sideways) or a
     * scroll of the list; returns true when it became a swipe.
     */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // With a touch slop of 16 px, dx 20 and dy 10 becomes a swipe, while dx 20 and dy 25 does
        // not.
        if (touchView != null && dx > touchSlop && dx > dy) {
            touchState = TOUCH_X;
            if (swipeListener != null) {
                swipeListener.onSwipeStart(touchPosition);
            }
            // The list drops its own press/scroll tracking of this touch.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            // The copy came from obtain, so it is recycled once the list has seen it.
            cancel.recycle();
            return true;
        }
        // Only vertical travel beyond the slop fixes the touch as a scroll; smaller moves stay
        // unclassified.
        if (dy > touchSlop) {
            touchState = TOUCH_Y;
        }
        return false;
    }
}
