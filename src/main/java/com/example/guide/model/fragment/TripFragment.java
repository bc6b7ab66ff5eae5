/*
 * Shows the current trip as a list of schedules under a header with the date, weather and route
 * name, plus a news hint and a scan button. onCreate inflates the layout, requests the route
 * through DataManager and starts AMap location updates; DataManager answers through
 * showRouteDetail, showWeather or showError. Each location fix reports the converted position with
 * the route name, and requests weather only when nothing is cached in preferences. showWeather
 * fills that cache and onDestroy clears it. Results returned from the scan screen replace the
 * matching schedules in the loaded route.
 */
package com.example.guide.model.fragment;

import android.content.Intent;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.activity.NewsNoticeActivity;
import com.example.guide.model.activity.OutingActivity;
import com.example.guide.model.adapter.TripAdapter;
import com.example.guide.model.entity.DisplayInfo;
import com.example.guide.model.entity.Gps;
import com.example.guide.model.entity.GroupInfo;
import com.example.guide.model.entity.LocationDetail;
import com.example.guide.model.entity.LocationEntity;
import com.example.guide.model.entity.Route;
import com.example.guide.model.entity.RouteResult;
import com.example.guide.model.entity.Schedule;
import com.example.guide.model.entity.WeatherData;
import com.example.guide.model.entity.WeatherInfo;
import com.example.guide.model.entity.WeatherResult;
import com.example.guide.model.showInter.RouteWeatherCallback;
import com.example.guide.util.DateUtils;
import com.example.guide.util.GpsConverter;
import com.example.guide.util.LoadingDialog;
import com.example.guide.util.PreferenceUtils;

import java.util.ArrayList;

/**
 * Acts as its own click handler, AMap location listener and callback for route and weather
 * results.
 */
public class TripFragment extends com.example.guide.model.showInter.ShowErrorFragmentInter implements View.OnClickListener,
		AMapLocationListener, RouteWeatherCallback {
	private RelativeLayout newsLayout;
	private ImageView newsHint;
	public static String newsKey = "news";
	public static String noticeKey = "notice";
	public static String hintKey = "hint";
	public static String prefsFile = "NEWSNOTICE";
	private View rootView;
	public TextView emptyView;
	private ImageView scanButton;
	private TripAdapter tripAdapter;
	private ListView tripList;
	private TextView tempText;// 温度
	private TextView dateText;// 日期
	private TextView dayText;
	private TextView weatherDetailText;// 天气类型
	private TextView tempDetailText;// 高低温
	private TextView lineNameText;
	private TextView lineNumberText;
	private LinearLayout headLayout;
	private View headerView;
	private String placeholderText = "";
	private String pendingText = null;
	/**
	 * Starts as an empty Route and becomes null if a route response carries no data, so later code
	 * checks it for null.
	 */
	private Route route = new Route();
	private LoadingDialog loadingDialog;
	private WeatherResult weatherResult;
	private WeatherData weatherData;
	public AMapLocationClient locationClient = null;
	public AMapLocationClientOption locationOption = null;
	/**
	 * Name of the loaded route, read by both location listeners; it stays null until
	 * showRouteDetail runs, so earlier fixes send a null name.
	 */
	String routeName = null;
	/**
	 * Ten minutes between continuous location fixes: 10 * 60 * 1000 = 600000 ms.
	 */
	private final int locationInterval = 10 * 60 * 1000;
	LocationListener locationListener = new SystemLocationListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view tree is built here rather than in onCreateView, so initViews and initTrips can
		// use it before the view is attached; onCreateView just returns it.
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_trip,
				null);
		// initViews must come first, because initTrips sets an adapter on tripList, which
		// initViews looks up.
		initViews();
		initTrips();
		startLocation();// 定位
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootView;
	}

	public void initViews() {
		tripList = (ListView) rootView.findViewById(R.id.trip_list);
		scanButton = (ImageView) rootView.findViewById(R.id.saosao);
		emptyView = (TextView) rootView.findViewById(R.id.empt_text);
		newsLayout = (RelativeLayout) rootView.findViewById(R.id.news_layout);
		newsLayout.setOnClickListener(this);
		scanButton.setOnClickListener(new ScanClickListener(this));
		// tripList is looked up above because initHeaderView adds the header to it; the null check
		// keeps the header from being added twice.
		if (headerView == null) {
			initHeaderView();
			initDate();
		}
		newsHint = (ImageView) rootView.findViewById(R.id.news_hint);
		loadingDialog = new LoadingDialog(getActivity());
		// Dismissed by showRouteDetail or showError, whichever DataManager calls.
		loadingDialog.show("行程信息加载中");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void showRouteDetail(RouteResult res) {
		// A response with no data sets route to null. The list is still re-bound, the empty text
		// shows if the adapter holds nothing, and the loading dialog is closed.
		route = res.getRes_data();
		if (route != null) {
			lineNameText.setText(route.getName());
			routeName = route.getName();
			ArrayList<Schedule> list = route.getSchedule_list();
			tripAdapter.setItinerary_id(route.get_id());
			tripAdapter.setSchedules(list);
		}
		DisplayInfo displayinfo = route != null ? route.getDisplay_fields() : null;
		if (displayinfo != null) {
			GroupInfo groupinfo = displayinfo.getTour_count();
			if (groupinfo != null) {
				lineNumberText.setText(groupinfo.getVal());
			}
		}

		tripList.setAdapter(tripAdapter);
		if ((tripAdapter != null) && (tripAdapter.getCount() > 0)) {
			emptyView.setVisibility(TextView.GONE);
		} else {
			emptyView.setVisibility(TextView.VISIBLE);
		}
		loadingDialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshNewsHint();
	}

	@Override
	public void showWeather(WeatherResult result) {
		weatherResult = result;
		if (weatherResult != null) {
			ArrayList<WeatherInfo> weatherInfos = weatherResult.getResults();
			if (weatherInfos != null && weatherInfos.size() > 0) {
				WeatherInfo weatherInfo = weatherInfos.get(0);
				if (weatherInfo != null) {
					ArrayList<WeatherData> weatherDataList = weatherInfo
							.getWeather_data();
					if (weatherDataList != null && weatherDataList.size() > 0) {
						weatherData = weatherDataList.get(0);
						if (weatherData != null) {
							// 温度
							String currentTemp = weatherData.getDate();
							// Takes the text after the first full-width colon, up to but excluding
							// the last character; with no colon, indexOf returns -1, so the text
							// starts at index 0.
							currentTemp = currentTemp.substring(currentTemp.indexOf("：") + 1,
									currentTemp.length() - 1);
							tempText.setText(currentTemp);
							// Cached so later location fixes reuse it instead of refetching; the
							// cache is cleared in onDestroy().
							PreferenceUtils.putString("WEATHERFILE",
									"WEATHETEMPKEY", currentTemp);
							// 高低温
							String temperature = weatherData.getTemperature();
							temperature = temperature.replace("~", "/");
							tempDetailText.setText(temperature);
							PreferenceUtils.putString("WEATHERFILE",
									"WEATHETEMPDETAILKEY", temperature);
							// 天气类型
							String weather = weatherData.getWeather() + " ";
							weatherDetailText.setText(weather);
							PreferenceUtils.putString("WEATHERFILE",
									"WEATHERWEATHERDETAILKEY", weather);
						}

					}
				}
			}

		}
	}

	private void initHeaderView() {
		// The header holds the date, weather and route fields; its click target head_botton opens
		// OutingActivity through onClick.
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_item01,
				null);
		headLayout = (LinearLayout) headerView.findViewById(R.id.head_botton);
		headLayout.setOnClickListener(this);
		dayText = (TextView) headerView.findViewById(R.id.day);
		dateText = (TextView) headerView.findViewById(R.id.date);
		tempText = (TextView) headerView.findViewById(R.id.temp);
		weatherDetailText = (TextView) headerView
				.findViewById(R.id.weather_detail);
		tempDetailText = (TextView) headerView.findViewById(R.id.temp_detail);
		lineNameText = (TextView) headerView
				.findViewById(R.id.line_name_content);
		lineNumberText = (TextView) headerView
				.findViewById(R.id.line_number_content);
		// Added while the list has no adapter; on older Android versions addHeaderView must be
		// called before setAdapter.
		tripList.addHeaderView(headerView);
		tripList.setAdapter(null);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request and result codes are not checked, so any returning activity with a
		// "schedule" extra updates the list.
		if (data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				Schedule sch = (Schedule) bundle.getSerializable("schedule");
				if (sch != null) {
					if (route != null && route.getSchedule_list() != null) {
						ArrayList<Schedule> list = route.getSchedule_list();
						for (Schedule schedule : list) {
							// Schedules with an empty id are skipped and ids match
							// case-insensitively. Every matching entry in the route gets the
							// returned fields, and the adapter is notified once per match.
							if (!TextUtils.isEmpty(schedule.getId())) {
								if (schedule.getId().equalsIgnoreCase(
										sch.getId())) {
									schedule.setDesc(sch.getDesc());
									schedule.setTitle(sch.getTitle());
									schedule.setCity(sch.getCity());
									schedule.setDate(sch.getDate());
									schedule.setEvent_list(sch.getEvent_list());
									schedule.setSpot_count(sch.getSpot_count());
									schedule.setHas_updated(sch
											.getHas_updated());
									tripAdapter.notifyDataSetChanged();
								}
							}

						}
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 显示时间
	 */
	private void initDate() {
		// Reads the current date twice, once for the weekday label and once for the formatted
		// date.
		String today = DateUtils.getCurrentDate();
		String weekday = DateUtils.formatWeekday(today);
		dayText.setText(weekday);
		today = DateUtils.getCurrentDate();
		today = DateUtils.formatDate(today);
		dateText.setText(today);

	}

	/**
	 * 加载天气
	 */
	public void requestWeather(String city) {
		if (city != null && !city.isEmpty()) {
			// Drops the final character of the city name before the request, so for a
			// three-character name only the first two are sent. Null or empty names send nothing.
			city = city.substring(0, city.length() - 1);
			DataManager.getInstance().fetchWeather(city, this, 100010);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_layout:
			Intent newsIntent = new Intent(getActivity(), NewsNoticeActivity.class);
			getActivity().startActivity(newsIntent);
			break;
		case R.id.head_botton:
			Intent intent = new Intent();
			intent.setClass(getActivity(), OutingActivity.class);
			// Passes the route id, or null when no route was loaded.
			intent.putExtra("", (route != null) ? route.get_id() : null);
			getActivity().startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * 刷新 消息提醒
	 */
	private void refreshNewsHint() {
		// Each flag defaults to false when unset, and the hint dot shows if any of the three is
		// true. This runs from onResume, so the dot updates after returning from
		// NewsNoticeActivity.
		boolean newsUnread = PreferenceUtils.getBoolean(prefsFile, newsKey, false);
		boolean noticeUnread = PreferenceUtils.getBoolean(prefsFile, noticeKey, false);
		boolean hintUnread = PreferenceUtils.getBoolean(prefsFile, hintKey, false);
		if (newsUnread || noticeUnread || hintUnread) {
			newsHint.setVisibility(View.VISIBLE);
		} else {
			newsHint.setVisibility(View.GONE);
		}
	}

	private void startLocation() {
		// The fragment itself receives the fixes in onLocationChanged(AMapLocation).
		locationClient = new AMapLocationClient(getActivity());
		// 设置定位监听
		locationClient.setLocationListener(this);
		// 设置定位参数
		locationOption = new AMapLocationClientOption();
		// 设置定位模式为高精度模式
		locationOption
				.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置是否需要显示地址信息
		locationOption.setNeedAddress(true);
		// 设置是否只定位一次
		locationOption.setOnceLocation(false);

		if (locationOption.isOnceLocationLatest()) {
			locationOption.setOnceLocationLatest(true);
		}
		// 设置是否强制刷新WIFI
		locationOption.setWifiActiveScan(true);
		// 设置是否允许模拟位置
		locationOption.setMockEnable(false);
		// 设置定位间隔,单位毫秒
		locationOption.setInterval(locationInterval);
		// 给定位客户端对象设置定位参数
		locationClient.setLocationOption(locationOption);
		// 启动定位
		locationClient.startLocation();

	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {

		if (null != aMapLocation) {
			if (aMapLocation.getErrorCode() == 0) {

				// 获取当前城市
				String city = aMapLocation.getCity();

				// Weather is requested only when all three cached values are empty. If any one is
				// set, the cached values are shown as they are, even the empty ones.
				String temp = PreferenceUtils.getString("WEATHERFILE",
						"WEATHETEMPKEY", null);
				String tempDetail = PreferenceUtils.getString("WEATHERFILE",
						"WEATHETEMPDETAILKEY", null);
				String weatherDetail = PreferenceUtils.getString("WEATHERFILE",
						"WEATHERWEATHERDETAILKEY", null);
				if (TextUtils.isEmpty(temp) && TextUtils.isEmpty(tempDetail)
						&& TextUtils.isEmpty(weatherDetail)) {
					requestWeather(city);
				} else {
					tempText.setText(temp);
					tempDetailText.setText(tempDetail);
					weatherDetailText.setText(weatherDetail);
				}
				LocationDetail location = new LocationDetail();
				// AMap reports GCJ-02 coordinates; they are converted to WGS-84 before being sent,
				// while the type still says "gaode".
				Gps gps = GpsConverter.gcj02ToWgs84(
						aMapLocation.getLatitude(), aMapLocation.getLongitude());
				location.setLatitude(gps.getWgLat() + "");
				location.setLongitude(gps.getWgLon() + "");
				LocationEntity locationEntity = new LocationEntity();
				Log.i("Trip", "gps.lat" + gps.getWgLat() + "gps.lon"
						+ gps.getWgLon());
				locationEntity.setName(routeName);
				location.setType("gaode");
				locationEntity.setCoordinate(location);
				// Runs on every successful fix, about every ten minutes, whether or not the route
				// has loaded.
				DataManager.getInstance().updateLocation(this, locationEntity);
			}
		}
		// A null fix restarts the client. Fixes with a non-zero error code are ignored and the
		// client keeps its regular interval.
		if (null == aMapLocation) {
			locationClient.startLocation();
		} 
	}

	private void initTrips() {
		DataManager.getInstance().fetchLatestRouteDetail(this, 60);
		// Starts with no schedules; showRouteDetail fills it once the route arrives.
		tripAdapter = new TripAdapter(null, getActivity(), null);
		tripList.setAdapter(tripAdapter);

	}

	@Override
	public void showError(int errorCode, int errorType, String errorDetail,
			String errorMessage) {
		// Shows the empty text and closes the loading dialog, leaving any schedules already shown
		// in place.
		super.showError(errorCode, errorType, errorDetail, errorMessage);
		loadingDialog.dismiss();
		emptyView.setVisibility(TextView.VISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops updates before destroying the client so no more fixes arrive.
		locationClient.stopLocation();// 停止定位
		locationClient.onDestroy();// 销毁定位客户端
		// Clearing the cached weather makes the next instance fetch weather again on its first
		// fix.
		PreferenceUtils.putString("WEATHERFILE", "WEATHETEMPKEY", null);
		PreferenceUtils.putString("WEATHERFILE", "WEATHETEMPDETAILKEY", null);
		PreferenceUtils.putString("WEATHERFILE", "WEATHERWEATHERDETAILKEY",
				null);

	}
}
