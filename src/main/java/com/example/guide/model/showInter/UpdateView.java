package com.example.guide.model.showInter;

import com.example.guide.model.entity.UpdateInfo;

/**
 * Callback for a screen that shows update info and then the result of an update.
 */
public interface UpdateView extends ErrorCallback {
    void showUpdate(UpdateInfo info);

    void showUpdateResult(Object data);
}
