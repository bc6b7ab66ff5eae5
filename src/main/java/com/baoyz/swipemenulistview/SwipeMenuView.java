package com.baoyz.swipemenulistview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of menu buttons behind a row's content, one button per menu item, built from the
 * item's background, icon, title, title size and color, and width. A tap on a button is handed
 * to the adapter with the button's index.
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private SwipeMenu menu;
    private SwipeMenuAdapter adapter;
    /**
     * Set on every getView through SwipeMenuLayout.setPosition, because the row may be reused.
     */
    private int position;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuAdapter adapter) {
        super(menu.getContext());
        this.menu = menu;
        this.adapter = adapter;
        setOrientation(HORIZONTAL);
        for (SwipeMenuItem item : menu.getMenuItems()) {
            // Each button takes its item's width and the row's full height. Child order matches
            // the item list order.
            addView(createItemView(menu.getContext(), item),
                    new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    private View createItemView(Context context, SwipeMenuItem item) {
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        // A null background leaves the button without one.
        itemView.setBackground(item.getBackground());
        // One listener serves all buttons; the tapped one is told apart by its child index.
        itemView.setOnClickListener(this);
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            itemView.addView(icon);
        }
        // A null or empty title adds no text view, so an item can be icon only.
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            // 字号按 sp
            title.setTextSize(item.getTitleSize());
            title.setTextColor(item.getTitleColor());
            itemView.addView(title);
        }
        return itemView;
    }

    @Override
    public void onClick(View v) {
        // The child index equals the item's index in menu.getMenuItems, since children are added
        // in that order and never moved.
        adapter.onItemClick(this, menu, indexOfChild(v));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
