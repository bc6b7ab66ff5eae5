/*
 * Screen callback that receives the MeInfo entity, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.MeInfo;

public interface MeInfoCallback extends ErrorCallback {
    void showMeInfo(MeInfo meInfo);
}
