/*
 * Handles the reply to GuideApiImpl.fetchPunishmentList by passing the RewardData in res_data to
 * showReward; RewardHistoryCallback decodes the same type but routes it to showRewardDetail.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.RewardData;
import com.example.guide.model.entity.RewardResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.RewardView;

class RewardCallback extends ResponseCallback<RewardResult> {
    final GuideApiImpl api;
    final RewardView callback;

    RewardCallback(GuideApiImpl api, ErrorCallback listener, int requestId, RewardView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RewardResult result) {
        RewardData resData = result.getRes_data();
        this.callback.showReward(resData);
    }
}
