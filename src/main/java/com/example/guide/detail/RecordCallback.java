/*
 * Handles the reply to GuideApiImpl.fetchRecords: the RecordData in res_data, the requested page
 * of summaries, goes to showRecord with no null or empty check.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.RecordData;
import com.example.guide.model.entity.RecordResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.RecordView;

class RecordCallback extends ResponseCallback<RecordResult> {
    final GuideApiImpl api;
    final RecordView callback;

    RecordCallback(GuideApiImpl api, ErrorCallback listener, int requestId, RecordView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RecordResult result) {
        RecordData resData = result.getRes_data();
        this.callback.showRecord(resData);
    }
}
