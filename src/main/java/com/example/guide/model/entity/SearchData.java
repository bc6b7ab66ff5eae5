/*
 * Holds one guide found by a search: company, guide card, name, level, avatar, languages, star
 * count, a qr string, user id and certificate dates. It extends BaseBean and pairs with
 * SearchResult, which carries one instance in res_data. The setters store values without checks,
 * so stars accepts any int, negatives included, and unset ints read as 0.
 */
package com.example.guide.model.entity;

public class SearchData extends BaseBean {

    private String comp_name;
    private String guide_card;
    private String name;
    private String level;
    private String pic_avatar;
    private String languages;
    /**
     * stars is an int, so a fractional rating cannot be stored here.
     */
    private int stars;
    private String qr;
    /**
     * user_id is an int, like the user_id in MeInfo, so the two can be compared directly.
     */
    private int user_id;
    /**
     * issued_date and expired_date are strings, matching the fields of the same names in MeInfo.
     */
    private String issued_date;
    private String expired_date;
    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getGuide_card() {
        return guide_card;
    }

    public void setGuide_card(String guide_card) {
        this.guide_card = guide_card;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPic_avatar() {
        return pic_avatar;
    }

    public void setPic_avatar(String pic_avatar) {
        this.pic_avatar = pic_avatar;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getIssued_date() {
        return issued_date;
    }

    public void setIssued_date(String issued_date) {
        this.issued_date = issued_date;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }
}
