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

/**
 * Singleton facade where every method forwards to one repository instance.
 */
public class DataManager {

    private GuideEventListener repository;

    private static volatile DataManager instance;


    /**
     * The repository is created once and shared by all callers of the singleton.
     */
    private DataManager() {
        repository = new GuideApiImpl();
    }

    /**
     * Double-checked locking on the volatile field.
     */
    public static DataManager getInstance() {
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
     * The request id is passed through so the callback can tell concurrent requests apart.
     */
    public void fetch(String action, DataCallback callback, int requestId) {
        this.repository.onTextAction(action, callback, requestId);
    }

    public void fetchPair(String parm1, String action, DataCallback callback, int id) {
        this.repository.onSelectionMade(parm1, action, callback, id);
    }

    public void login(String phone_number, String captcha, LoadingCallback callback) {
        this.repository.onLinkClicked(phone_number, captcha, callback);
    }

    /**
     * Whether this blocks, and whether it returns null on failure, depends on the repository.
     */
    public File downloadFile(String filePath1, String fileName, ProgressDialog progressDialog) {
        return this.repository.resolveFile(filePath1, fileName, progressDialog);
    }

    public void fetchPaged(String startTime, String endTime, UpdateView callback, int requestId) {
        this.repository.onPlayStarted(startTime, endTime, callback, requestId);
    }

    public void fetchRecords(String filePath, String fileName, SearchResultCallback callback, int requestId) {
        this.repository.onVideoAction(filePath, fileName, callback, requestId);
    }

    public void checkCode(String phone, RouteView callback) {
        this.repository.onFailed(phone, callback);

    }

    public void verify(String phone, RouteWeatherCallback callback, int requestId) {
        this.repository.onSubmitted(phone, callback, requestId);

    }

    public void load(TripCategoryCallback callback) {
        this.repository.onRequestFinished(callback);

    }

    public void bindAccount(CalendarView callback, String title, String desc) {
        this.repository.onEventSaved(callback, title, desc);
    }

    public void syncCalendar(CalendarView callback, int year, ArrayList<CalendarData> month) {
        this.repository.onCalendarLoaded(callback, year, month);
    }

    public void cancelTask(GuideDetailView callback) {
        this.repository.onDetailReady(callback);
    }

    public void saveSequence(LoadingCallback callback, Sequence sq) {
        this.repository.onSequenceLoaded(callback, sq);
    }

    public void queryRecord(GuideDetailInfoCallback callback, int arg) {
        this.repository.onItemSelected(callback,arg);
    }

    public void submitRecord(RouteResultCallback callback, int id) {
        this.repository.onPageChanged(callback, id);
    }

    public void fetchNearby(int orderId, int mLatitudeDegree, int mLongitudeDegree, String mTitleKey, NewsNoticeView callback) {
        this.repository.onNamedAction(orderId,mLatitudeDegree, mLongitudeDegree, mTitleKey,callback);
    }

    public void fetchCalendar(int type,int page,int pageSize, GoodCommentView callback) {
        this.repository.onGridAction(page, pageSize, type, callback);
    }

    public void fetchCount(int page,int pageSize, RecordView callback) {
        this.repository.onCountChanged(page, pageSize, callback);
    }

    public void fetchList(int page,int pageSize  , RewardView callback) {
        this.repository.onOptionChanged(page, pageSize, callback);
    }

    public void fetchDetail(int page,int pageSize , RewardDetailCallback callback) {
        this.repository.onStatusChanged(page, pageSize, callback);
    }

    public void updateEvent(EventUpdateBean bean, TripCategoryCallback callback, int guideNum) {
        this.repository.onEventUpdated(bean, callback, guideNum);
    }

    public void sendRequest(MeInfoCallback callback) {
        this.repository.onCancelled(callback);
    }

    public void sendMessages(MessageListCallback callback, ArrayList<String> arrayList, String chatId) {
        this.repository.onShareRequested(callback, arrayList, chatId);
    }

    public void sendLogin(RouteView callback) {
        this.repository.onCompleted(callback);
    }

    public void fetchOrders(UpdateView callback, int arg) {
        this.repository.onTabSelected(callback, arg);
    }

    public void updateLocation(RouteWeatherCallback callback, LocationEntity entity) {
        this.repository.onLocationSelected(callback, entity);
    }

    public void submit(RouteWeatherCallback callback,int arg) {
        this.repository.onStepChanged(callback, arg);
    }

    public void logout(PageConfigView callback) {
        this.repository.onReset(callback);
    }

    /**
     * Password login that blocks the calling thread: posts the given params with the account as
     * username to the login URL and, when the result holds a session, stores it the same way the
     * asynchronous password login does. A status other than 200 throws.
     */
    public LoginResult loginWithAccount(String account, Map<String, Object> loginParam, OkHttpClient httpClient)
            throws IOException {
        Map<String, Object> params = new HashMap<>(loginParam);
        params.put("username", account);
        params.put("user_type", 4);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Request request = new Request.Builder().url(ApiUrls.loginUrl).post(body).build();
        Response response = httpClient.newCall(request).execute();
        if (response.code() != 200) {
            response.body().close();
            throw new IOException("login failed with status " + response.code());
        }
        LoginResult result = new Gson().fromJson(response.body().string(), LoginResult.class);
        SessionResult res_data = result.getRes_data();
        if (res_data != null) {
            PreferenceUtils.putString2("myguide", "sessionid", res_data.getSession_id());
            PreferenceUtils.putInt2("myguide", "user_id", res_data.getUser_id());
        }
        return result;
    }
}
