/*
 * Screen callback that receives NewsNoticeData, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.NewsNoticeData;

public interface NewsNoticeView extends ErrorCallback {
    void showNewsNotice(NewsNoticeData newsNoticeData);
}
