package com.example.guide.model.entity;

import java.io.Serializable;

/**
 * One guide of a route; Serializable so it can travel inside a serialized Route.
 */
public class GuideInfo implements Serializable {

    private String name;//导游姓名
    private String accompany_type;//导游类型
    private String guide_card;//导游证号
    /**
     * Kept as a string, so a leading zero or plus sign is not lost.
     */
    private String mobile;//手机号

    public String getName() {
        return name;
    }

    public String getAccompany_type() {
        return accompany_type;
    }

    public String getGuide_card() {
        return guide_card;
    }

    public String getMobile() {
        return mobile;
    }
}
