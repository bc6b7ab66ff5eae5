package com.example.guide.model.entity;

import java.io.Serializable;

/**
 * One tourist of a route; Serializable so it can travel inside a serialized Route.
 */
public class Tourist implements Serializable {

    private String name;//姓名
    private String sex;//性别
    private String age;//年龄
    private String mobile;//手机号
    /**
     * Kept as a string, so letters such as a final X survive.
     */
    private String id_card;//身份证号

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Stays a string as sent; parse it before any arithmetic.
     */
    public String getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId_card() {
        return id_card;
    }
}
