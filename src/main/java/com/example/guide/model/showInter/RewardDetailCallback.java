/*
 * Screen callback that receives RewardData for detail display, with errors going through
 * ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.RewardData;

public interface RewardDetailCallback extends ErrorCallback {
    void showRewardDetail(RewardData rewardData);
}
