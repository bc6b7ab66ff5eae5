/*
 * Screen callback that receives RewardData, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.RewardData;

public interface RewardView extends ErrorCallback {
    void showReward(RewardData rewardData);
}
