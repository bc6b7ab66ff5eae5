package com.example.guide.model.activity;

import com.example.guide.error.DataManager;
import com.example.guide.model.view.ProgressDialog;

/**
 * Downloads the update off the main thread; the progress dialog follows the download and is
 * closed when it ends.
 */
class MainDownloadThread extends Thread {

    final ProgressDialog progressDialog;
    final String url;
    final String name;

    MainDownloadThread(ProgressDialog progressDialog, String url, String name) {
        super();
        this.progressDialog = progressDialog;
        this.url = url;
        this.name = name;
    }

    @Override
    public void run() {
        // This blocks this thread until downloadFile returns. Only then is the dialog dismissed.
        DataManager.getInstance().downloadFile(url, name, progressDialog);
        progressDialog.dismiss();
    }
}
