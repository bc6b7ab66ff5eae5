package com.example.guide.model.showInter;

import com.example.guide.model.entity.UpdateInfo;

/**
 * Callback for a screen that shows update info, and the result of a password login.
 */
public interface UpdateView extends ErrorCallback {
    void showUpdate(UpdateInfo info);

    void showLoginResult(Object data);
}
