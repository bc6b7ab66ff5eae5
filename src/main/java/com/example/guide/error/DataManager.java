/*
 * Process-wide facade for the guide app's server calls. Every request method but one forwards its
 * arguments to a single GuideApiImpl created with the lazily built singleton, so callers reach the
 * network layer through getInstance(). The exception, loginWithAccount, performs a password login
 * on the calling thread with a caller-supplied OkHttpClient and stores the returned session id and
 * user id in the preferences file named myguide.
 */
package com.example.guide.error;

import com.example.guide.model.entity.CalendarData;
import com.example.guide.model.entity.EventUpdateBean;
import com.example.guide.model.entity.LocationEntity;
import com.example.guide.model.entity.LoginResult;
import com.example.guide.model.entity.SessionResult;
import com.example.guide.model.entity.Sequence;
import com.example.guide.model.showInter.CalendarView;
import com.example.guide.model.showInter.DataCallback;
import com.example.guide.model.showInter.GoodCommentView;
import com.example.guide.model.showInter.GuideDetailView;
import com.example.guide.model.showInter.GuideDetailInfoCallback;
import com.example.guide.model.showInter.LoadingCallback;
import com.example.guide.model.showInter.MeInfoCallback;
import com.example.guide.model.showInter.MessageListCallback;
import com.example.guide.model.showInter.NewsNoticeView;
import com.example.guide.model.showInter.PageConfigView;
import com.example.guide.model.showInter.RecordView;
import com.example.guide.model.showInter.RewardView;
import com.example.guide.model.showInter.RewardDetailCallback;
import com.example.guide.model.showInter.RouteView;
import com.example.guide.model.showInter.RouteResultCallback;
import com.example.guide.model.showInter.RouteWeatherCallback;
import com.example.guide.model.showInter.SearchResultCallback;
import com.example.guide.model.showInter.TripCategoryCallback;
import com.example.guide.model.showInter.UpdateView;
import com.example.guide.model.view.ProgressDialog;
import com.example.guide.listener.GuideEventListener;
import com.example.guide.detail.GuideApiImpl;
import com.example.guide.network.ApiUrls;
import com.example.guide.util.PreferenceUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataManager {

    /**
     * The only repository; assigned once in the constructor, with no setter.
     */
    private GuideEventListener repository;

    private static volatile DataManager instance;


    /**
     * Private, so the only instance comes from getInstance.
     */
    private DataManager() {
        repository = new GuideApiImpl();
    }

    /**
     * Double-checked locking on the volatile field.
     */
    public static DataManager getInstance() {
        // The unlocked first check skips synchronization once the instance exists; the second
        // check inside the lock stops two threads that both saw null from each building one, and
        // volatile makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * The request id is passed on; GuideApiImpl reports errors under request code 0.
     */
    public void requestCaptcha(String phoneNum, DataCallback callback, int requestId) {
        // requestId travels with the call unchanged; this class never reads it.
        this.repository.requestCaptcha(phoneNum, callback, requestId);
    }

    public void loginWithCaptcha(String phoneNum, String captcha, DataCallback callback, int requestId) {
        this.repository.loginWithCaptcha(phoneNum, captcha, callback, requestId);
    }

    public void notifyItineraryUpdated(String itineraryId, String scheduleId, LoadingCallback callback) {
        this.repository.notifyItineraryUpdated(itineraryId, scheduleId, callback);
    }

    /**
     * Passes the dialog through with the URL and file name, and returns the repository's File as
     * is.
     */
    public File downloadFile(String url, String fileName, ProgressDialog progressDialog) {
        return this.repository.downloadFile(url, fileName, progressDialog);
    }

    public void login(String userName, String password, UpdateView callback, int requestId) {
        this.repository.login(userName, password, callback, requestId);
    }

    public void searchCert(String type, String content, SearchResultCallback callback, int requestId) {
        this.repository.searchCert(type, content, callback, requestId);
    }

    /**
     * Takes no request id, unlike several other fetch methods here.
     */
    public void fetchRouteById(String itineraryId, RouteView callback) {
        this.repository.fetchRouteById(itineraryId, callback);

    }

    public void fetchWeather(String city, RouteWeatherCallback callback, int requestId) {
        this.repository.fetchWeather(city, callback, requestId);

    }

    public void fetchCategories(TripCategoryCallback callback) {
        this.repository.fetchCategories(callback);

    }

    /**
     * The callback comes before the date range here, matching the repository call.
     */
    public void fetchCalendar(CalendarView callback, String startDate, String endDate) {
        this.repository.fetchCalendar(callback, startDate, endDate);
    }

    /**
     * type and the item list are forwarded unchanged; their meaning is set by the repository.
     */
    public void saveCalendar(CalendarView callback, int type, ArrayList<CalendarData> items) {
        this.repository.saveCalendar(callback, type, items);
    }

    public void fetchGuideDetail(GuideDetailView callback) {
        this.repository.fetchGuideDetail(callback);
    }

    public void saveSequence(LoadingCallback callback, Sequence sq) {
        this.repository.saveSequence(callback, sq);
    }

    public void fetchGuideDetailInfo(GuideDetailInfoCallback callback, int requestId) {
        this.repository.fetchGuideDetailInfo(callback,requestId);
    }

    public void fetchLatestRouteResult(RouteResultCallback callback, int requestId) {
        this.repository.fetchLatestRouteResult(callback, requestId);
    }

    public void fetchArticles(int page, int pageSize, int latestId, String type, NewsNoticeView callback) {
        this.repository.fetchArticles(page,pageSize, latestId, type,callback);
    }

    /**
     * Parameters arrive as type, page, pageSize but are forwarded as page, pageSize, type; a
     * change to either signature must keep this mapping.
     */
    public void fetchComments(int type,int page,int pageSize, GoodCommentView callback) {
        this.repository.fetchComments(page, pageSize, type, callback);
    }

    public void fetchRecords(int page,int pageSize, RecordView callback) {
        this.repository.fetchRecords(page, pageSize, callback);
    }

    public void fetchPunishmentList(int page,int pageSize  , RewardView callback) {
        this.repository.fetchPunishmentList(page, pageSize, callback);
    }

    public void fetchRewardList(int page,int pageSize , RewardDetailCallback callback) {
        this.repository.fetchRewardList(page, pageSize, callback);
    }

    public void updateEvent(EventUpdateBean bean, TripCategoryCallback callback, int updType) {
        this.repository.updateEvent(bean, callback, updType);
    }

    public void fetchMeInfo(MeInfoCallback callback) {
        this.repository.fetchMeInfo(callback);
    }

    /**
     * Forwards the recipient list as the same object, together with one message text.
     */
    public void sendMessages(MessageListCallback callback, ArrayList<String> recipients, String message) {
        this.repository.sendMessages(callback, recipients, message);
    }

    public void fetchLatestRoute(RouteView callback) {
        this.repository.fetchLatestRoute(callback);
    }

    public void fetchAppVersion(UpdateView callback, int requestId) {
        this.repository.fetchAppVersion(callback, requestId);
    }

    public void updateLocation(RouteWeatherCallback callback, LocationEntity entity) {
        this.repository.updateLocation(callback, entity);
    }

    public void fetchLatestRouteDetail(RouteWeatherCallback callback,int requestId) {
        this.repository.fetchLatestRouteDetail(callback, requestId);
    }

    public void fetchPageConfig(PageConfigView callback) {
        this.repository.fetchPageConfig(callback);
    }

    /**
     * Password login that blocks the calling thread: posts the given params with the account as
     * username to the login URL and, when the result holds a session, stores it the same way the
     * asynchronous password login does. A status other than 200 throws.
     */
    public LoginResult loginWithAccount(String account, Map<String, Object> loginParam, OkHttpClient httpClient)
            throws IOException {
        // Copies the caller's map so the two keys added below never reach it; the copy also lets
        // loginParam be an unmodifiable map.
        Map<String, Object> params = new HashMap<>(loginParam);
        // Set after copying, so these overwrite any username or user_type in loginParam; user_type
        // is always the number 4.
        params.put("username", account);
        params.put("user_type", 4);
        // Gson writes the map as one JSON object, e.g. {"username":"a","user_type":4,...}, sent as
        // UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Request request = new Request.Builder().url(ApiUrls.loginUrl).post(body).build();
        // execute() blocks until the server answers, so this must run off the main thread; network
        // failures reach the caller as IOException.
        Response response = httpClient.newCall(request).execute();
        if (response.code() != 200) {
            // Closing the unread body releases the connection before the exception leaves.
            response.body().close();
            throw new IOException("login failed with status " + response.code());
        }
        // string() reads the whole body and closes it.
        LoginResult result = new Gson().fromJson(response.body().string(), LoginResult.class);
        SessionResult res_data = result.getRes_data();
        // With no session in the result nothing is stored, and the result is still returned for
        // the caller to inspect.
        if (res_data != null) {
            // Keys sessionid and user_id in preferences myguide; values from an earlier login are
            // overwritten.
            PreferenceUtils.putString("myguide", "sessionid", res_data.getSession_id());
            PreferenceUtils.putInt("myguide", "user_id", res_data.getUser_id());
        }
        return result;
    }
}
