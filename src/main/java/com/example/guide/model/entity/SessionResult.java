package com.example.guide.model.entity;

/**
 * The session a login opens: the id later requests send and the logged-in user's id.
 */
public class SessionResult {

    private String session_id;
    private int user_id;

    /**
     * The id later requests send; a string, while user_id is a number.
     */
    public String getSession_id() {
        return session_id;
    }

    public int getUser_id() {
        return user_id;
    }
}
