package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.adapter.EventAdapter;
import com.example.guide.model.entity.Event;
import com.example.guide.model.entity.Route;
import com.example.guide.model.entity.Schedule;
import com.example.guide.model.entity.Sequence;
import com.example.guide.model.showInter.LoadingCallback;
import com.example.guide.model.showInter.RouteView;
import com.example.guide.model.showInter.ShowErrorInter;

import java.util.ArrayList;

/**
 * 行程编辑页面：the events of one schedule day ("schedule" extra, with "itinerary_id"). A long press
 * drags an event to a new place; the edit icon and the add button open AddActivity (request 100),
 * after which the day is read again from the service. Save stores the event order, tells the
 * tourists the itinerary changed, and hands the day back in the "schedule" extra.
 */
public class EditActivity extends ShowErrorInter implements View.OnClickListener, LoadingCallback, RouteView {

    /**
     * 顶部文字
     */
    private TextView titleText;

    /**
     * 返回图片
     */
    private ImageView backButton;

    /**
     * 顶部保存按钮
     */
    private Button saveButton;

    /**
     * 添加安排
     */
    private TextView addText;

    /**
     * 安排列表
     */
    ListView eventList;

    /**
     * Replaced in showEvents whenever the schedule is replaced.
     */
    private EventAdapter adapter;

    /**
     * 正在编辑的一天
     */
    private Schedule schedule;

    private String itineraryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("编辑行程");
        backButton = (ImageView) findViewById(R.id.backimg);
        backButton.setOnClickListener(this);
        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        addText = (TextView) findViewById(R.id.add_event);
        addText.setOnClickListener(this);
        eventList = (ListView) findViewById(R.id.event_list);
        eventList.setOnItemLongClickListener(new EditItemLongClickListener(this));
        eventList.setOnDragListener(new EditDragListener(this));

        // The "schedule" extra is required: showEvents reads its id and event list at once.
        schedule = (Schedule) getIntent().getSerializableExtra("schedule");
        itineraryId = getIntent().getStringExtra("itinerary_id");
        showEvents();
    }

    /**
     * The adapter works on the schedule's own event list, so moving a row reorders the schedule.
     */
    private void showEvents() {
        adapter = new EventAdapter(this, schedule.getEvent_list(), schedule.getId(), itineraryId);
        eventList.setAdapter(adapter);
    }

    /**
     * Moves the event at from to position to; a drop outside the rows or on its own row does nothing.
     */
    void moveEvent(int from, int to) {
        // pointToPosition gives INVALID_POSITION when the drop misses every row.
        if (to == AdapterView.INVALID_POSITION || to == from) {
            return;
        }
        Event event = (Event) adapter.getItem(from);
        // Removed before inserting, so to counts in the shortened list. In [A,B,C], moving 0 to 2
        // gives [B,C,A], and moving 2 to 0 gives [C,A,B].
        adapter.remove(from);
        adapter.insert(event, to);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.save:
                saveSequence();
                break;
            case R.id.add_event:
                Intent intent = new Intent(this, AddActivity.class);
                intent.putExtra("schedule_id", schedule.getId());
                intent.putExtra("itinerary_id", itineraryId);
                // Request 100 is the code onActivityResult tests for.
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    private void saveSequence() {
        // The ids go in the adapter's current order, which is the order stored.
        ArrayList<String> ids = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((Event) adapter.getItem(i)).getId());
        }
        Sequence sequence = new Sequence();
        sequence.setItinerary_id(itineraryId);
        sequence.setSchedule_id(schedule.getId());
        sequence.setEvent_id_list(ids);
        // Stays up through both the save and the notice. It is dismissed in showNoticeSent or
        // showError.
        loadingDialog.show("正在保存行程");
        DataManager.getInstance().saveSequence(this, sequence);
    }

    /**
     * Called when the event order is saved: the tourists are told next.
     */
    @Override
    public void showSequenceSaved() {
        // Chained after the save, so the caller gets the day only once both requests succeed. If
        // the notice fails, showError leaves the screen open with the order already saved.
        DataManager.getInstance().notifyItineraryUpdated(itineraryId, schedule.getId(), this);
    }

    /**
     * Called when the itinerary-updated notice is posted: the edited day goes back to the caller.
     */
    @Override
    public void showNoticeSent() {
        loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("schedule", schedule);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * AddActivity saved an event (request 100, from the add button or a row's edit icon). A new
     * event gets its id from the service, so the day is read again from the itinerary.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any saved event reloads the whole itinerary; a cancelled AddActivity changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadingDialog.show("正在刷新行程");
            DataManager.getInstance().fetchRouteById(itineraryId, this);
        }
    }

    @Override
    public void showRoute(Route route) {
        // Dismissed first, even when the answer holds no matching day.
        loadingDialog.dismiss();
        if (route != null && route.getSchedule_list() != null) {
            for (Schedule day : route.getSchedule_list()) {
                // Days are matched by id, ignoring case. If none matches, the list shown stays as
                // it was.
                if (schedule.getId().equalsIgnoreCase(day.getId())) {
                    schedule = day;
                    showEvents();
                    break;
                }
            }
        }
    }

    @Override
    public void showError(int flowType, int code, String errorKey, String errorMessage) {
        super.showError(flowType, code, errorKey, errorMessage);
        loadingDialog.dismiss();
    }
}
