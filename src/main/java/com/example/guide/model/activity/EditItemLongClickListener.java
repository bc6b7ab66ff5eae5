package com.example.guide.model.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on an event row starts dragging it; the row's position travels as the drag's local
 * state to EditDragListener.
 */
class EditItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final EditActivity activity;

    EditItemLongClickListener(EditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // No ClipData: the position travels only as local state, which is seen within this app.
        // Returning true consumes the long press, so no click follows.
        view.startDrag(null, new View.DragShadowBuilder(view), position, 0);
        return true;
    }
}
