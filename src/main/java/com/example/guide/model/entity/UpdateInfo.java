package com.example.guide.model.entity;

/**
 * The newest app version the service offers.
 */
public class UpdateInfo {

    private int version_code;//版本号
    private String url;//安装包地址
    private String desc;//更新说明

    /**
     * The only numeric field; compare versions on it, not on desc.
     */
    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
