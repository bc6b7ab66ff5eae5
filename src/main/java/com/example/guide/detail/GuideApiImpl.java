/*
 * Turns each GuideEventListener call into one HTTP request and returns at once. Each method wraps
 * the given view in a ResponseCallback subclass, then either fills a key/value map for
 * HttpHelper.postMap, serializes a bean or list with Gson for HttpHelper.postJson, or calls
 * HttpHelper.get with no body. The reply later reaches the view through that callback's onSuccess,
 * which chooses the view method to call. Almost every callback gets requestId 0; updateEvent
 * passes its updType instead. downloadFile is the only method that returns a value directly.
 */
package com.example.guide.detail;

import android.util.Log;

import com.example.guide.error.MainHandler;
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
import com.example.guide.network.ApiUrls;
import com.example.guide.network.HttpHelper;
import com.example.guide.listener.GuideEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements each listener method as one HTTP call whose response is routed to a per-request
 * ResponseCallback subclass. The view passed in is used both as the error sink and as the success
 * target.
 */
public class GuideApiImpl implements GuideEventListener {
    private MainHandler mainHandler = new MainHandler();

    /**
     * Posts the phone number with user_type 4; the LoginResult reply goes unchanged to showData,
     * and unlike loginWithCaptcha nothing is stored in preferences.
     */
    @Override
    public void requestCaptcha(String phoneNum, DataCallback callback, int request) {
        LoginCallback loginCallback = new LoginCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("phone_num", phoneNum);
        params.put("user_type", 4);
        HttpHelper.postMap(ApiUrls.captchaUrl, params, loginCallback);
    }

    /**
     * Sends the same phone_num and user_type as requestCaptcha plus the captcha;
     * SessionLoginCallback saves the session id and user id before calling showResult, or reports
     * an error when res_data is null.
     */
    @Override
    public void loginWithCaptcha(String phoneNum, String captcha, DataCallback callback, int request) {
        SessionLoginCallback loginCallback = new SessionLoginCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("phone_num", phoneNum);
        params.put("user_type", 4);
        params.put("captcha", captcha);
        HttpHelper.postMap(ApiUrls.loginCaptchaUrl, params, loginCallback);
    }

    /**
     * Password login uses the keys username and passwd; PasswordLoginCallback stores the session
     * and passes only res_data to showLoginResult.
     */
    @Override
    public void login(String userName, String passWord, UpdateView callback, int request) {
        PasswordLoginCallback loginCallback = new PasswordLoginCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("user_type", 4);
        params.put("passwd", passWord);
        HttpHelper.postMap(ApiUrls.loginUrl, params, loginCallback);
    }

    @Override
    public void fetchLatestRouteDetail(RouteWeatherCallback callback, int request) {
        // Same URL as fetchLatestRouteResult and fetchLatestRoute; only the callback differs, so
        // each caller receives a different view method.
        RouteOverviewCallback routeOverviewCallback = new RouteOverviewCallback(this, callback, 0, callback);
        HttpHelper.get(ApiUrls.itineraryLatestUrl, routeOverviewCallback);
    }

    /**
     * RouteCheckedCallback checks error_code itself and forwards the whole result only when it is
     * 0, so this caller sees failures as showError calls.
     */
    @Override
    public void fetchLatestRouteResult(RouteResultCallback callback, int request) {
        RouteCheckedCallback routeCheckedCallback = new RouteCheckedCallback(this, callback, 0, callback);
        HttpHelper.get(ApiUrls.itineraryLatestUrl, routeCheckedCallback);
    }

    /**
     * Sends no payload; GuideDetailCallback passes res_data to showGuideDetailInfo.
     */
    @Override
    public void fetchGuideDetailInfo(GuideDetailInfoCallback callback, int request) {
        GuideDetailCallback guideDetailCallback = new GuideDetailCallback(this, callback, 0, callback);
        HttpHelper.postJson(ApiUrls.guideCertUrl, "", guideDetailCallback);
    }

    @Override
    public void fetchGuideDetail(GuideDetailView callback) {
        // Same endpoint as fetchGuideDetailInfo, but the result goes to a GuideDetailView rather
        // than a GuideDetailInfoCallback.
        GuideDetailCallback2 guideDetailCallback2 = new GuideDetailCallback2(this, callback, 0, callback);
        HttpHelper.postJson(ApiUrls.guideCertUrl, "", guideDetailCallback2);
    }

    /**
     * Type and content go to the server as given; the whole SearchResult, not just res_data,
     * reaches showSearchResult.
     */
    @Override
    public void searchCert(String type, String content, SearchResultCallback callback, int request) {
        SearchCallback searchCallback = new SearchCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("content", content);
        HttpHelper.postMap(ApiUrls.certUrl, params, searchCallback);
    }

    /**
     * The recipient list is put into the map as one list value, so how it is encoded is left to
     * HttpHelper.postMap; the reply's SendMessage list goes to showMessages.
     */
    @Override
    public void sendMessages(MessageListCallback callback, ArrayList<String> to, String message) {
        SendMessageCallback sendMessageCallback = new SendMessageCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("to", to);
        params.put("content", message);
        HttpHelper.postMap(ApiUrls.messageSendUrl, params, sendMessageCallback);
    }

    /**
     * GET with no parameters; the MeInfo in res_data goes to showMeInfo.
     */
    @Override
    public void fetchMeInfo(MeInfoCallback callback) {
        UserInfoCallback userInfoCallback = new UserInfoCallback(this, callback, 0, callback);
        HttpHelper.get(ApiUrls.guideDetailUrl, userInfoCallback);
    }

    /**
     * Page, page size and type are sent as given, with no range check here.
     */
    @Override
    public void fetchComments(int page, int pageSize, int type, GoodCommentView callback) {
        GoodCommentCallback commentCallback = new GoodCommentCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("type", type);
        HttpHelper.postMap(ApiUrls.guideCommentListUrl, params, commentCallback);
    }

    /**
     * Both this and fetchRewardList decode a RewardResult; this one routes it through
     * RewardCallback to showReward, the other through RewardHistoryCallback to showRewardDetail.
     */
    @Override
    public void fetchPunishmentList(int page, int pageSize, RewardView callback) {
        RewardCallback rewardCallback = new RewardCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        HttpHelper.postMap(ApiUrls.guidePunishmentListUrl, params, rewardCallback);
    }

    @Override
    public void fetchRewardList(int page, int pageSize, RewardDetailCallback callback) {
        RewardHistoryCallback historyCallback = new RewardHistoryCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        HttpHelper.postMap(ApiUrls.guideRewardListUrl, params, historyCallback);
    }

    /**
     * updType is also the requestId. A value of 1001 posts the JSON of the bean to
     * scheduleEventUrl and 1002 to scheduleEventUpdateUrl; any other value builds the callback but
     * sends nothing, so neither success nor error reaches the view.
     */
    @Override
    public void updateEvent(EventUpdateBean bean, TripCategoryCallback callback, int updType) {
        AddTripCallback tripCallback = new AddTripCallback(this, callback, updType, callback);
        if (updType == 1001) {
            HttpHelper.postJson(ApiUrls.scheduleEventUrl, new Gson().toJson(bean), tripCallback);
        } else if (updType == 1002) {
            HttpHelper.postJson(ApiUrls.scheduleEventUpdateUrl, new Gson().toJson(bean), tripCallback);
        }
    }

    /**
     * Sends no payload; the category list goes to showCategories.
     */
    @Override
    public void fetchCategories(TripCategoryCallback callback) {
        CategoryCallback categoryCallback = new CategoryCallback(this, callback, 0, callback);
        HttpHelper.postJson(ApiUrls.eventCategoryUrl, "", categoryCallback);
    }

    /**
     * Third method on itineraryLatestUrl; RouteCallback passes only res_data to showRoute.
     */
    @Override
    public void fetchLatestRoute(RouteView callback) {
        RouteCallback routeCallback = new RouteCallback(this, callback, 0, callback);
        HttpHelper.get(ApiUrls.itineraryLatestUrl, routeCallback);
    }

    /**
     * The itinerary id is sent under the key id, and the reply ends in the same showRoute as
     * fetchLatestRoute, so the view cannot tell the two apart by method.
     */
    @Override
    public void fetchRouteById(String itineraryId, RouteView callback) {
        RouteByIdCallback routeByIdCallback = new RouteByIdCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("id", itineraryId);
        HttpHelper.postMap(ApiUrls.itineraryDetailUrl, params, routeByIdCallback);
    }

    /**
     * Page and page size are sent as given; the RecordData in res_data goes to showRecord.
     */
    @Override
    public void fetchRecords(int page, int pageSize, RecordView callback) {
        RecordCallback recordCallback = new RecordCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        HttpHelper.postMap(ApiUrls.itinerarySummaryListUrl, params, recordCallback);
    }

    /**
     * The whole WeatherResult goes to showWeather.
     */
    @Override
    public void fetchWeather(String city, RouteWeatherCallback callback, int request) {
        WeatherCallback weatherCallback = new WeatherCallback(this, callback, 0, callback);
        // The city is appended raw and must already be a query fragment in the form the weather
        // URL expects. The access key is added last.
        String url = ApiUrls.baiduWeatherUrl + city + "&output=json&ak=" + ApiUrls.mapAppKey;
        // the access key is left out of the log
        Log.d("ws", "weatherUrl=====" + ApiUrls.baiduWeatherUrl + city + "&output=json");
        HttpHelper.get(url, weatherCallback);
    }

    /**
     * The entire Sequence is serialized with Gson as the body; on success the reply is ignored and
     * showSequenceSaved is called.
     */
    @Override
    public void saveSequence(LoadingCallback callback, Sequence sequence) {
        SaveScheduleCallback scheduleCallback = new SaveScheduleCallback(this, callback, 0, callback);
        String payload = new Gson().toJson(sequence);
        HttpHelper.postJson(ApiUrls.scheduleEventSequenceUrl, payload, scheduleCallback);
    }

    /**
     * Both ids are posted as given; the reply goes through DeleteScheduleCallback, whose success
     * calls showNoticeSent.
     */
    @Override
    public void notifyItineraryUpdated(String itineraryId, String scheduleId, LoadingCallback callback) {
        DeleteScheduleCallback deleteCallback = new DeleteScheduleCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("itinerary_id", itineraryId);
        params.put("schedule_id", scheduleId);
        HttpHelper.postMap(ApiUrls.itineraryUpdatedNoticeUrl, params, deleteCallback);
    }

    /**
     * GET with no parameters; the UpdateInfo in res_data goes to showUpdate.
     */
    @Override
    public void fetchAppVersion(UpdateView callback, int request) {
        UpdateCallback updateCallback = new UpdateCallback(this, callback, 0, callback);
        HttpHelper.get(ApiUrls.appVersionUrl, updateCallback);
    }

    /**
     * LocationCallback gets the view only as its error listener, and its onSuccess is empty, so a
     * successful post changes nothing on the view.
     */
    @Override
    public void updateLocation(RouteWeatherCallback callback, LocationEntity location) {
        LocationCallback locationCallback = new LocationCallback(this, callback, 0);
        HttpHelper.postJson(ApiUrls.guideLocationUrl, new Gson().toJson(location), locationCallback);
    }

    /**
     * Delegates entirely to HttpHelper.downloadFile and returns its File, passing progressView
     * through.
     */
    @Override
    public File downloadFile(String url, String name, ProgressDialog progressView) {
        return HttpHelper.downloadFile(url, name, progressView);
    }

    /**
     * page_name is a fixed value, and the PageConfig reply itself goes to showPageConfig.
     */
    @Override
    public void fetchPageConfig(PageConfigView callback) {
        PageConfigCallback pageConfigCallback = new PageConfigCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", "guide_wechat");
        HttpHelper.postMap(ApiUrls.pagesConfigUrl, params, pageConfigCallback);
    }

    /**
     * Start and end dates are sent as the strings given, with no format check.
     */
    @Override
    public void fetchCalendar(CalendarView callback, String startDate, String endDate) {
        CalendarCallback calendarCallback = new CalendarCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        HttpHelper.postMap(ApiUrls.calendarGetUrl, params, calendarCallback);
    }

    /**
     * Type 1 posts to the create URL and any other value, for example 2, to the cancel URL. The
     * items are serialized here, but the callback keeps the same list reference and returns it to
     * showCalendarSaved, so later changes to the list show up there and not in the payload.
     */
    @Override
    public void saveCalendar(CalendarView callback, int type, ArrayList<CalendarData> items) {
        SaveCalendarCallback saveCalendarCallback = new SaveCalendarCallback(this, callback, 0, callback, items, type);
        String payload = new Gson().toJson(items);
        if (type == 1) {
            HttpHelper.postJson(ApiUrls.calendarCreateUrl, payload, saveCalendarCallback);
        } else {
            HttpHelper.postJson(ApiUrls.calendarCancelUrl, payload, saveCalendarCallback);
        }
    }

    /**
     * type is a String here, unlike the int type in fetchComments.
     */
    @Override
    public void fetchArticles(int page, int pageSize, int latestId, String type, NewsNoticeView callback) {
        NewsNoticeCallback newsNoticeCallback = new NewsNoticeCallback(this, callback, 0, callback);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        // latest_id is the id to page from.
        params.put("latest_id", latestId);
        params.put("type", type);
        HttpHelper.postMap(ApiUrls.articleListUrl, params, newsNoticeCallback);
    }
}
