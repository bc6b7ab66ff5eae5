/*
 * Declares the app's requests, one method for each. Each takes the view or callback that receives
 * its outcome, and several also take an int request value chosen by the caller. downloadFile is
 * the only method that returns a value; all the others are void and report only through the object
 * passed in. How and on which thread the work runs is left to the implementation.
 */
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
 * The repository DataManager forwards to; each method is one request whose result reaches the
 * given view.
 */
public interface GuideEventListener {
    void requestCaptcha(String phoneNum, DataCallback callback, int request);

    void loginWithCaptcha(String phoneNum, String captcha, DataCallback callback, int request);

    void login(String userName, String passWord, UpdateView callback, int request);

    void fetchLatestRouteDetail(RouteWeatherCallback callback, int request);

    void fetchLatestRouteResult(RouteResultCallback callback, int request);

    void fetchGuideDetailInfo(GuideDetailInfoCallback callback, int request);

    /**
     * Unlike several fetches here, it takes no int request value.
     */
    void fetchGuideDetail(GuideDetailView callback);

    void searchCert(String type, String content, SearchResultCallback callback, int request);

    void sendMessages(MessageListCallback callback, ArrayList<String> to, String message);

    void fetchMeInfo(MeInfoCallback callback);

    void fetchComments(int page, int pageSize, int type, GoodCommentView callback);

    void fetchPunishmentList(int page, int pageSize, RewardView callback);

    void fetchRewardList(int page, int pageSize, RewardDetailCallback callback);

    /**
     * AddActivity passes 1001 when it creates an event and 1002 when it edits one. It uses the
     * same TripCategoryCallback object it gives to fetchCategories.
     */
    void updateEvent(EventUpdateBean bean, TripCategoryCallback callback, int updType);

    /**
     * AddActivity calls this through DataManager from onCreate. It calls it again when the
     * category row is tapped before a list has arrived.
     */
    void fetchCategories(TripCategoryCallback callback);

    void fetchLatestRoute(RouteView callback);

    void fetchRouteById(String itineraryId, RouteView callback);

    void fetchRecords(int page, int pageSize, RecordView callback);

    void fetchWeather(String city, RouteWeatherCallback callback, int request);

    void saveSequence(LoadingCallback callback, Sequence sequence);

    void notifyItineraryUpdated(String itineraryId, String scheduleId, LoadingCallback callback);

    void fetchAppVersion(UpdateView callback, int request);

    void updateLocation(RouteWeatherCallback callback, LocationEntity location);

    /**
     * Returns its File directly and takes a ProgressDialog rather than a result callback.
     */
    File downloadFile(String url, String name, ProgressDialog progressView);

    void fetchPageConfig(PageConfigView callback);

    void fetchCalendar(CalendarView callback, String startDate, String endDate);

    void saveCalendar(CalendarView callback, int type, ArrayList<CalendarData> items);

    void fetchArticles(int page, int pageSize, int latestId, String type, NewsNoticeView callback);
}
