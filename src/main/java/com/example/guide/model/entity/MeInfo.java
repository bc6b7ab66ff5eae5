/*
 * Holds a guide's personal profile: identity and contact data, employer ids, certificates,
 * education, photos and contract terms. It extends BaseBean, so the inherited status fields sit
 * beside the profile, and it implements Serializable. Every property has a getter and a setter
 * that read or replace the field with no validation. Unset ints read as 0, booleans as false and
 * references as null.
 */
package com.example.guide.model.entity;

import java.io.Serializable;
import java.util.List;

public class MeInfo extends BaseBean implements Serializable{

    /**
     * The numeric ids are ints, so a value above Integer.MAX_VALUE (2147483647) cannot be held,
     * and an id that was never set reads as 0.
     */
    private int user_id;//用户id
    private String user_name;//用户昵称
    private String phone_num;//手机号
    private int register_comp_id;//注册的公司ID
    private int register_org_id;//注册的接待中心ID
    private String id_card;//身份证
    private String guide_card;//导游证号
    private String edu_bg;//教育
    private String college;//毕业学院
    private String nationality;//国籍
    /**
     * fulltime is stored as an int rather than a boolean, so the setter accepts any integer and
     * does not limit it to 0 or 1.
     */
    private int fulltime;//是否兼职
    /**
     * speciality is a List<String>, while languages and major are single strings; setSpeciality
     * keeps the caller's list reference, so later changes to that list show through getSpeciality.
     */
    private List<String> speciality ;//专业
    /**
     * The three picture fields are strings, not image data, and each is stored exactly as given.
     */
    private String pic_idcard_1;//朝天图
    private String pic_idcard_2;//背面图
    private String pic_avatar;//头像图
    /**
     * create_time, comp_probation and comp_contract are ints, while birthday, issued_date and
     * expired_date are strings, so time values are handled differently from field to field.
     */
    private int  create_time;
    /**
     * leader_card, tw_card and is_liberal are primitive booleans, so a missing value reads as
     * false rather than as unknown.
     */
    private boolean leader_card;//是否获得领队从业资格证
    private boolean tw_card;//是否获得赴台游证
    private String sex;//性别
    /**
     * level and level_card_id are separate strings, so a level name can be set without a card
     * number and the other way round.
     */
    private String level;//等级证的等级名字
    private String level_card_id;//等级证的编号
    private String qualification;
    private String languages;//其他语言
    private String major;//专业
    private int comp_probation;//首次试用合同到期
    private int comp_contract;//合同（工作）到期
    private String birthday;//生日
    private boolean is_liberal;//是否是自由导游
    private String gov_name;//所属部门
    private String comp_name;//所属的市场领队和培训团队
    /**
     * issued_date and expired_date are stored as given, and neither setter checks their format or
     * that one comes before the other.
     */
    private String issued_date;
    private String expired_date;
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public int getRegister_comp_id() {
        return register_comp_id;
    }

    public void setRegister_comp_id(int register_comp_id) {
        this.register_comp_id = register_comp_id;
    }

    public int getRegister_org_id() {
        return register_org_id;
    }

    public void setRegister_org_id(int register_org_id) {
        this.register_org_id = register_org_id;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getGuide_card() {
        return guide_card;
    }

    public void setGuide_card(String guide_card) {
        this.guide_card = guide_card;
    }

    public String getEdu_bg() {
        return edu_bg;
    }

    public void setEdu_bg(String edu_bg) {
        this.edu_bg = edu_bg;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getFulltime() {
        return fulltime;
    }

    public void setFulltime(int fulltime) {
        this.fulltime = fulltime;
    }

    public List<String> getSpeciality() {
        return speciality;
    }

    public void setSpeciality(List<String> speciality) {
        this.speciality = speciality;
    }

    public String getPic_idcard_1() {
        return pic_idcard_1;
    }

    public void setPic_idcard_1(String pic_idcard_1) {
        this.pic_idcard_1 = pic_idcard_1;
    }

    public String getPic_idcard_2() {
        return pic_idcard_2;
    }

    public void setPic_idcard_2(String pic_idcard_2) {
        this.pic_idcard_2 = pic_idcard_2;
    }

    public String getPic_avatar() {
        return pic_avatar;
    }

    public void setPic_avatar(String pic_avatar) {
        this.pic_avatar = pic_avatar;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public boolean isLeader_card() {
        return leader_card;
    }

    public void setLeader_card(boolean leader_card) {
        this.leader_card = leader_card;
    }

    public boolean isTw_card() {
        return tw_card;
    }

    public void setTw_card(boolean tw_card) {
        this.tw_card = tw_card;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_card_id() {
        return level_card_id;
    }

    public void setLevel_card_id(String level_card_id) {
        this.level_card_id = level_card_id;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public int getComp_probation() {
        return comp_probation;
    }

    public void setComp_probation(int comp_probation) {
        this.comp_probation = comp_probation;
    }

    public int getComp_contract() {
        return comp_contract;
    }

    public void setComp_contract(int comp_contract) {
        this.comp_contract = comp_contract;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The getter is named is_liberal(), after the field, while the setter is named setIs_liberal.
     */
    public boolean is_liberal() {
        return is_liberal;
    }

    public void setIs_liberal(boolean is_liberal) {
        this.is_liberal = is_liberal;
    }

    public String getGov_name() {
        return gov_name;
    }

    public void setGov_name(String gov_name) {
        this.gov_name = gov_name;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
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
