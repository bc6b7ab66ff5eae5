package com.example.guide.model.entity;

/**
 * The guide's certificate as the card screen shows it.
 */
public class GuideDetail {

    private String name;//导游姓名
    private String guide_card;//导游证号
    private String level;//等级
    private String languages;//语言
    private String comp_name;//所属公司
    private String pic_avatar;//头像
    /**
     * A 0 to 10 score; the card shows two points per star.
     */
    private int stars;
    /**
     * The validity dates stay strings as sent; nothing here parses or compares them.
     */
    private String start_time;//有效期开始
    private String end_time;//有效期结束
    /**
     * The text the card turns into a QR code; scanning it finds this guide again.
     */
    private String qr;

    public String getName() {
        return name;
    }

    public String getGuide_card() {
        return guide_card;
    }

    public String getLevel() {
        return level;
    }

    public String getLanguages() {
        return languages;
    }

    public String getComp_name() {
        return comp_name;
    }

    public String getPic_avatar() {
        return pic_avatar;
    }

    /**
     * Halved for display, e.g. 7 shows three and a half stars and 10 shows five.
     */
    public int getStars() {
        return stars;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getQr() {
        return qr;
    }
}
