package com.example.guide.model.entity;

/**
 * Status fields every response of the guide service carries: error_code 0 means success, any
 * other code comes with an error_msg key. Subclasses add their own res_data.
 */
public class BaseBean {

    /**
     * Protected, since result classes such as GoodResult and InfoResult read it directly.
     */
    protected int error_code;//错误码，0为成功
    protected String error_msg;//错误信息

    public int getError_code() {
        return error_code;
    }

    /**
     * Only error_code can be changed locally; error_msg has no setter and stays as received.
     */
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
