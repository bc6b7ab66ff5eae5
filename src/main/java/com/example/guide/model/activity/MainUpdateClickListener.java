package com.example.guide.model.activity;

import android.content.DialogInterface;

import com.example.guide.model.entity.UpdateInfo;

/**
 * Starts the download of the offered version when the update dialog is accepted.
 */
class MainUpdateClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final UpdateInfo info;

    MainUpdateClickListener(MainActivity mainActivity, UpdateInfo info) {
        super();
        activity = mainActivity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button wired to this listener starts the download; which button was pressed is not
        // checked.
        activity.downloadUpdate(info);
    }
}
