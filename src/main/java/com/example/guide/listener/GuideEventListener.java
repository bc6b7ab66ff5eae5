package com.example.guide.listener;

import com.example.guide.model.entity.CalendarData;
import com.example.guide.model.entity.EventUpdateBean;
import com.example.guide.model.entity.LocationEntity;
import com.example.guide.model.entity.Sequence;
import com.example.guide.model.showInter.CalendarView;
import com.example.guide.model.showInter.DataCallback;
import com.example.guide.model.showInter.GoodCommentView;
import com.example.guide.model.showInter.GuideDetailInfoCallback;
import com.example.guide.model.showInter.GuideDetailView;
import com.example.guide.model.showInter.LoadingCallback;
import com.example.guide.model.showInter.MeInfoCallback;
import com.example.guide.model.showInter.MessageListCallback;
import com.example.guide.model.showInter.NewsNoticeView;
import com.example.guide.model.showInter.PageConfigView;
import com.example.guide.model.showInter.RecordView;
import com.example.guide.model.showInter.RewardDetailCallback;
import com.example.guide.model.showInter.RewardView;
import com.example.guide.model.showInter.RouteResultCallback;
import com.example.guide.model.showInter.RouteView;
import com.example.guide.model.showInter.RouteWeatherCallback;
import com.example.guide.model.showInter.SearchResultCallback;
import com.example.guide.model.showInter.TripCategoryCallback;
import com.example.guide.model.showInter.UpdateView;
import com.example.guide.model.view.ProgressDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The repository DataManager forwards to; each event is one request whose result reaches the
 * given view.
 */
public interface GuideEventListener {
    void onTextAction(String phoneNum, DataCallback callback, int request);

    void onSelectionMade(String phoneNum, String captcha, DataCallback callback, int request);

    void onPlayStarted(String userName, String passWord, UpdateView callback, int request);

    void onStepChanged(RouteWeatherCallback callback, int request);

    void onPageChanged(RouteResultCallback callback, int request);

    void onItemSelected(GuideDetailInfoCallback callback, int request);

    void onDetailReady(GuideDetailView callback);

    void onVideoAction(String type, String content, SearchResultCallback callback, int request);

    void onShareRequested(MessageListCallback callback, ArrayList<String> to, String message);

    void onCancelled(MeInfoCallback callback);

    void onGridAction(int page, int pageSize, int longitude, GoodCommentView callback);

    void onOptionChanged(int page, int pageSize, RewardView callback);

    void onStatusChanged(int page, int pageSize, RewardDetailCallback callback);

    void onEventUpdated(EventUpdateBean bean, TripCategoryCallback callback, int updType);

    void onRequestFinished(TripCategoryCallback callback);

    void onCompleted(RouteView callback);

    void onFailed(String itineraryId, RouteView callback);

    void onCountChanged(int page, int pageSize, RecordView callback);

    void onSubmitted(String payload, RouteWeatherCallback callback, int request);

    void onSequenceLoaded(LoadingCallback callback, Sequence sequence);

    void onLinkClicked(String itineraryId, String scheduleId, LoadingCallback callback);

    void onTabSelected(UpdateView callback, int request);

    void onLocationSelected(RouteWeatherCallback callback, LocationEntity available);

    File resolveFile(String url, String name, ProgressDialog progressView);

    void onReset(PageConfigView callback);

    void onEventSaved(CalendarView callback, String startDate, String endDate);

    void onCalendarLoaded(CalendarView callback, int type, ArrayList<CalendarData> items);

    void onNamedAction(int page, int pageSize, int action, String role, NewsNoticeView callback);
}
