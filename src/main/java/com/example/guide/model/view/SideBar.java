/*
 * Vertical letter index. It paints the letters array in equal slots that start a quarter of the
 * way down the view, highlights the touched letter, and reports each change of letter to a
 * listener while the finger moves. Drawing and touch use the same slot height, height/22 - 2, so
 * the two must change together. letters is static, so every SideBar shows the list most recently
 * passed to setLetters. On release the highlight clears and the optional letter TextView is
 * hidden.
 */
package com.example.guide.model.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 字母索引侧边栏
 */
public class SideBar extends View {
    // 触摸事件
    private LetterChangeListener listener;
    // 索引字母
    public static String[] letters;
    /**
     * -1 means no letter is selected; a touch on a letter sets it, and ACTION_UP resets it.
     */
    private int currentIndex = -1;// 选中
    private Paint paint = new Paint();

    private TextView letterView;// 对话框首字母textview

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textView) {
        this.letterView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度

        if (letters != null) {
            // Example: a height of 880 gives 880/22 - 2 = 38 pixels per slot. The divisor is 22
            // whatever the number of letters.
            int singleHeight = height / 22 - 2;// 获取每一个字母的高度
            for (int i = 0; i < letters.length; i++) {
                paint.setColor(Color.rgb(33, 65, 98));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                // 抗锯齿
                paint.setAntiAlias(true);
                // Paint.setTextSize takes pixels, so the letters do not scale with screen density.
                paint.setTextSize(30);
                // 选中的状态
                if (i == currentIndex) {
                    paint.setColor(Color.parseColor("#3399ff"));
                    paint.setFakeBoldText(true);
                }
                // x坐标等于中间-字符串宽的一半.
                float xPos = width / 2 - paint.measureText(letters[i]) / 2;
                // Baselines start a quarter of the way down. With height 880 and a slot of 38,
                // letter 0 sits at y=258 and letter 1 at y=296.
                float yPos = height / 4 + singleHeight * i + singleHeight;// 字母Y坐标
                canvas.drawText(letters[i], xPos, yPos, paint);
                // The reset drops the highlight color and fake bold so they do not carry over; the
                // next pass sets every attribute again.
                paint.reset();// 重置画笔
            }

        }

    }

    /**
     * Turns the touch Y, offset by a quarter of the height, into a letter index by the slot
     * height used in onDraw.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // getHeight()/4 is integer division, matching the offset onDraw uses.
        final float y = event.getY() - getHeight() / 4;// 点击y坐标
        final int oldIndex = currentIndex;
        final LetterChangeListener onTouchingLetterChangedListener = listener;
        // Example: with a height of 880 and a touch at y=440, (440-220)/(880/22-2) gives 5.
        final int touchedIndex = (int) (y / (getHeight() / 22 - 2));// 点击y坐标除以每个字母的高度 即字母索引

        // The action is not masked, so only a plain ACTION_UP clears the selection; down, move,
        // cancel and pointer actions all take the default branch.
        switch (action) {
            case MotionEvent.ACTION_UP:
                // 设置背景颜色
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;
                invalidate();
                if (letterView != null) {
                    letterView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Sliding within one slot keeps the same index, so the listener is not called
                // again for it.
                if (oldIndex != touchedIndex) {// 上次和这次索引不等==字母改变
                    // The int cast truncates toward zero, so a touch up to one slot above the
                    // first letter still gives index 0; farther above gives a negative index,
                    // which is ignored.
                    if (touchedIndex >= 0 && letters != null && touchedIndex < letters.length) {
                        if (onTouchingLetterChangedListener != null) {
                            onTouchingLetterChangedListener
                                    .onLetterChanged(letters[touchedIndex]);
                        }
                        if (letterView != null) {
                            letterView.setText(letters[touchedIndex]);
                            letterView.setVisibility(View.VISIBLE);
                        }
                        // Updated only for an in-range index, so after an out-of-range touch,
                        // oldIndex still holds the last valid letter.
                        currentIndex = touchedIndex;
                        invalidate();// 重绘
                    }
                }
                break;
        }
        // Every event is consumed, so touches on the bar never reach the parent.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            LetterChangeListener listener) {
        this.listener = listener;
    }

    public void setLetters(ArrayList<String> charList) {
        // toArray fills this exact-size array and returns it, so letters ends up holding the
        // list's contents in order.
        letters = new String[charList.size()];
        letters = charList.toArray(letters);
        // Only this view is redrawn, although the static array now changes what every instance
        // draws.
        invalidate();
    }
}
