/*
 * Screen callback that receives RecordData, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.RecordData;

public interface RecordView extends ErrorCallback {
    void showRecord(RecordData data);
}
