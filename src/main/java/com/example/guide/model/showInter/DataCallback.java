/*
 * Declares two untyped display hooks, showData and showResult, besides the shared error hook.
 */
package com.example.guide.model.showInter;

/**
 * <p>标题：数据返回页面显示接口</p>
 * <p/>
 */
public interface DataCallback extends ErrorCallback {
    void showData(Object data);

    void showResult(Object param);
}
