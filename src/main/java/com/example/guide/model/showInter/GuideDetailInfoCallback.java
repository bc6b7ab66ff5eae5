/*
 * Screen callback that receives a GuideDetail, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.GuideDetail;

public interface GuideDetailInfoCallback extends ErrorCallback {
    void showGuideDetailInfo(GuideDetail detail);
}
