package com.example.guide.model.activity;

import android.view.DragEvent;
import android.view.View;

/**
 * Takes the drags the event list starts and, on drop, moves the dragged event to the row under
 * the finger.
 */
class EditDragListener implements View.OnDragListener {

    final EditActivity activity;

    EditDragListener(EditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Only the drop acts. Returning true for every event, ACTION_DRAG_STARTED included, keeps
        // the list receiving the drag's later events.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            int to = activity.eventList.pointToPosition((int) event.getX(), (int) event.getY());
            // The local state must be the Integer position set by EditItemLongClickListener; any
            // other drag source would fail this cast.
            activity.moveEvent((Integer) event.getLocalState(), to);
        }
        return true;
    }
}
