/*
 * Collects a title, a message and button texts and listeners through chained setters; create()
 * then inflates dialog_default_blue into a CustomDialog styled CYDialog. The left, right and
 * center buttons are each shown only when their text is set. A button that has a listener
 * dismisses the dialog and then calls that listener; a button without one only dismisses.
 * Backgrounds and separators change with the set of buttons present. create() inflates a fresh
 * layout on each call and stores the views it finds in fields, while the click classes read the
 * listener fields from this builder when a button is clicked.
 */
package com.example.guide.model.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.guide.R;

public class DialogBuilder {

    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private String centerText;
    private TextView titleView;
    private LinearLayout buttonLayout;
    private TextView partingLine;
    private LinearLayout titleLayout;

    private Context context;

    /**
     * Field initializers run before this body, so gravity is always -1 here and is always set to
     * Gravity.CENTER; nothing else in the class changes it.
     */
    public DialogBuilder(Context context) {
        this.context = context;
        if(gravity==-1){
            gravity = Gravity.CENTER;
        }
    }

    /**
     * 内容
     *
     * @param message 内容
     * @return
     */
    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 标题
     *
     * @param title 标题
     * @return
     */
    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * -1 means unset; the constructor replaces it, and create() applies it to the dialog window.
     */
    private int gravity = -1;

    /**
     * 左button
     *
     * @param textId 字符
     * @param listener 监听
     * @return
     */
    public DialogBuilder setLeftButton(int textId, final android.content.DialogInterface.OnClickListener listener) {
        // getText returns a CharSequence, so the resource must be plain text for this String cast
        // to succeed.
        this.leftText = (String) context.getText(textId);
        // A null listener is allowed; create() then gives the left button a handler that only
        // dismisses.
        this.leftListener = listener;
        return this;
    }

    /**
     * 右button
     *
     * @param textId 字符
     * @param listener 监听
     * @return
     */
    public DialogBuilder setRightButton(int textId, final android.content.DialogInterface.OnClickListener listener) {
        // Same rule as the left button: the resource must be plain text, and a null listener gives
        // a dismiss-only right button.
        this.rightText = (String) context.getText(textId);
        this.rightListener = listener;
        return this;
    }

    /**
     * Package-visible because the button click classes in this package read them when a click
     * happens.
     */
    android.content.DialogInterface.OnClickListener leftListener, centerListener, rightListener;

    public CustomDialog create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final CustomDialog dialog = new CustomDialog(context, R.style.CYDialog);
        View layout;

        // Inflating with a null root drops the root's layout params; setContentView below sizes
        // the layout inside the dialog.
        layout = inflater.inflate(R.layout.dialog_default_blue, null);

        titleView = (TextView) layout.findViewById(R.id.title);
        buttonLayout = (LinearLayout) layout.findViewById(R.id.button_layout);
        partingLine = (TextView) layout.findViewById(R.id.parting_line);
        titleLayout = (LinearLayout) layout.findViewById(R.id.title_layout);

        // The title view is filled even when no title was set, in which case it shows empty text
        // and the title layout stays visible.
        titleView.setText(title);

        // A left button with no text is hidden together with separator1.
        if (null != leftText) {
            ((Button) layout.findViewById(R.id.left)).setText(leftText);
            if (null != leftListener) {
                layout.findViewById(R.id.left).setOnClickListener(new LeftButtonClickListener(this, dialog));
            } else {
                layout.findViewById(R.id.left).setOnClickListener(new LeftButtonDismissListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.left).setVisibility(View.GONE);
            layout.findViewById(R.id.separator1).setVisibility(View.GONE);
        }

        // A right button with no text is hidden together with separator2.
        if (null != rightText) {
            ((Button) layout.findViewById(R.id.right)).setText(rightText);
            if (null != rightListener) {
                layout.findViewById(R.id.right).setOnClickListener(new RightButtonClickListener(this, dialog));
            } else {
                layout.findViewById(R.id.right).setOnClickListener(new RightButtonDismissListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.right).setVisibility(View.GONE);
            layout.findViewById(R.id.separator2).setVisibility(View.GONE);
        }

        if (null != centerText) {
            ((Button) layout.findViewById(R.id.center)).setText(centerText);
            if (null != centerListener) {
                layout.findViewById(R.id.center).setOnClickListener(new CenterButtonClickListener(this, dialog));
            } else {
                layout.findViewById(R.id.center).setOnClickListener(new CenterButtonDismissListener(this, dialog));
            }

            // The center background follows the buttons beside it. Alone, it takes the full-width
            // background. With only a left button it takes the right-edge background, and with
            // only a right button the left-edge one. With both side buttons it keeps the layout's
            // own background.
            if (null == leftText && null == rightText) {
                layout.findViewById(R.id.center).setBackgroundResource(R.drawable.sel_dialog_btn_center_bg);
            } else if (null != leftText && null == rightText) {
                layout.findViewById(R.id.center).setBackgroundResource(R.drawable.sel_dialog_btn_right_bg);
            } else if (null == leftText && null != rightText) {
                layout.findViewById(R.id.center).setBackgroundResource(R.drawable.sel_dialog_btn_left_bg);
            }

        } else {
            // With no center button and both side buttons, only separator1 remains, so one divider
            // sits between the two buttons.
            layout.findViewById(R.id.center).setVisibility(View.GONE);

            if (null != leftText && null != rightText) {
                layout.findViewById(R.id.separator1).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.separator2).setVisibility(View.GONE);
            } else if (null != leftText && null == rightText) {
                layout.findViewById(R.id.separator1).setVisibility(View.GONE);
                layout.findViewById(R.id.left).setBackgroundResource(R.drawable.sel_dialog_btn_center_bg);
            } else if (null == leftText && null != rightText) {
                layout.findViewById(R.id.separator2).setVisibility(View.GONE);
                layout.findViewById(R.id.right).setBackgroundResource(R.drawable.sel_dialog_btn_center_bg);
            }
        }

        // A text message takes precedence over messageView. messageColor is used as a color
        // resource id and only when it is positive, so the default 0 keeps the layout's color.
        if (null != message) {
            ((TextView) layout.findViewById(R.id.msg)).setText(message);
            if (messageColor > 0) {
                ((TextView) layout.findViewById(R.id.msg)).setTextColor(context.getResources().getColor(messageColor));
            }
        } else if (null != messageView) {
            ((LinearLayout) layout.findViewById(R.id.msg_layout)).removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.msg_layout)).addView(messageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Positions the dialog window; the gravity value is always CENTER.
        dialog.getWindow().setGravity(gravity);
        dialog.setContentView(layout);
        return dialog;
    }

    private View messageView;
    private int messageColor;

}
