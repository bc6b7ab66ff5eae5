/*
 * Holds the extra fields attached to a push message: a debug flag and seven strings covering
 * version, message type, image path, time and a location given as longitude, latitude and radius.
 * The coordinates and the radius are kept as strings, so callers must parse them before doing any
 * arithmetic, and a value that is not a number only fails at that point. Each accessor stores or
 * returns its field unchanged.
 */
package com.example.guide.model.entity;

/**
 * pushExtras消息模板
 * @attribute versionName 版本名称
 * @attribute push_type app自定义的标识
 * @attribute img_url 图片的访问路径
 * @attribute msg_time 消息时间
 * @attribute longitude 经度
 * @attribute latitude 纬度
 * @attribute radius_distance 半径距离
 */
public class PushExtras {

    /**
     * The field is named Debug with a capital D; its accessors are isDebug and setDebug.
     */
    private boolean Debug;
    private String versionName;
    private String push_type;
    private String img_url;
    private String msg_time;
    private String longitude;
    private String latitude;
    private String radius_distance;

    public boolean isDebug() {
        return Debug;
    }

    public void setDebug(boolean Debug) {
        this.Debug = Debug;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRadius_distance() {
        return radius_distance;
    }

    public void setRadius_distance(String radius_distance) {
        this.radius_distance = radius_distance;
    }

    /**
     * toString lists the seven string fields in declaration order and leaves out Debug; a field
     * that was never set prints as null inside the quotes, for example versionName='null'.
     */
    @Override
    public String toString() {
        return "PushExtras{" +
                "versionName='" + versionName + '\'' +
                ", push_type='" + push_type + '\'' +
                ", img_url='" + img_url + '\'' +
                ", msg_time='" + msg_time + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", radius_distance='" + radius_distance + '\'' +
                '}';
    }
}
