/*
 * Builds every service address once, when the class is first used, by joining a host to a fixed
 * path, so changes to the system properties after that point do not affect them.
 */
package com.example.guide.network;

/**
 * Addresses of the guide service and of the weather service. Both hosts are settings (system
 * properties guide.host and weather.host) that default to this machine.
 */
public final class ApiUrls {

    /**
     * Each URL below is this value plus its path: with guide.host set to H, loginUrl is H +
     * "/user/login". The value should therefore end without a slash, or the paths get a double
     * one.
     */
    public static final String host = System.getProperty("guide.host", "http://127.0.0.1:8380");
    /**
     * When weather.host is unset, this falls back to the guide host rather than to a default of
     * its own.
     */
    public static final String weatherHost = System.getProperty("weather.host", host);
    /**
     * Read from weather.key alongside the host settings, but no URL built in this class uses it.
     */
    public static final String mapAppKey = System.getProperty("weather.key", "guide");

    public static final String captchaUrl = host + "/user/captcha";
    public static final String loginCaptchaUrl = host + "/user/login_captcha";
    public static final String loginUrl = host + "/user/login";
    public static final String appVersionUrl = host + "/app/version";
    public static final String pagesConfigUrl = host + "/pages/config";
    public static final String guideDetailUrl = host + "/guide/detail";
    public static final String guideCertUrl = host + "/guide/cert";
    public static final String certUrl = host + "/cert/search";
    public static final String guideLocationUrl = host + "/guide/location";
    public static final String guideCommentListUrl = host + "/guide/comment/list";
    public static final String guideRewardListUrl = host + "/guide/reward/list";
    public static final String guidePunishmentListUrl = host + "/guide/punishment/list";
    public static final String itineraryLatestUrl = host + "/itinerary/latest";
    public static final String govItineraryLatestUrl = host + "/gov/itinerary/latest";
    public static final String itineraryDetailUrl = host + "/itinerary/detail";
    public static final String itinerarySummaryListUrl = host + "/itinerary/summary/list";
    public static final String itineraryUpdatedNoticeUrl = host + "/itinerary/updated/notice";
    public static final String scheduleEventUrl = host + "/schedule/event";
    public static final String scheduleEventUpdateUrl = host + "/schedule/event/update";
    public static final String scheduleEventSequenceUrl = host + "/schedule/event/sequence";
    public static final String eventCategoryUrl = host + "/event/category";
    public static final String messageSendUrl = host + "/message/send";
    public static final String articleListUrl = host + "/article/list";
    public static final String calendarGetUrl = host + "/calendar/get";
    public static final String calendarCreateUrl = host + "/calendar/create";
    public static final String calendarCancelUrl = host + "/calendar/cancel";
    /**
     * Ends with the query parameter name, so callers append the location text to finish the URL.
     */
    public static final String baiduWeatherUrl = weatherHost + "/weather?location=";

    /**
     * Private so the class only holds constants and is never instantiated.
     */
    private ApiUrls() {
    }
}
