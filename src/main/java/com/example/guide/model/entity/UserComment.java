package com.example.guide.model.entity;

import android.text.TextUtils;

/**
 * One comment a tourist left on the guide.
 */
public class UserComment {

    private String id;
    private String nick_name;//评论人昵称
    private String created_at;//评论时间
    private String content;//评论内容
    private String from;//来源平台

    public String getNick_name() {
        return nick_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Two comments are the same when they have the same non-empty id, so a page loaded twice does
     * not add its rows twice.
     */
    @Override
    public boolean equals(Object o) {
        // An empty or null id makes a comment equal to nothing, not even itself.
        if (!(o instanceof UserComment) || TextUtils.isEmpty(id)) {
            return false;
        }
        return id.equals(((UserComment) o).id);
    }

    @Override
    public int hashCode() {
        // Equal comments share an id, so hashing the id alone keeps hashCode consistent with
        // equals.
        return id == null ? 0 : id.hashCode();
    }
}
