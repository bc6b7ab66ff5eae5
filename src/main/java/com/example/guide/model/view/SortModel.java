package com.example.guide.model.view;

import java.io.Serializable;

/**
 * A contact in the tourist picker: name, phone, sex and the letter it is grouped and sorted by.
 * Serializable so the picked list can travel in an intent.
 */
public class SortModel implements Serializable {

    /**
     * All fields are Strings, so the picked list serializes whole.
     */
    private String name;
    private String phone;
    private String sex;
    // 名字拼音的首字母，非字母为 "#"
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Nothing here derives it from name; whoever fills the model sets it, "#" for non-letters.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
