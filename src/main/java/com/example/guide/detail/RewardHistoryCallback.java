/*
 * Handles the reply to GuideApiImpl.fetchRewardList by passing the RewardData in res_data to
 * showRewardDetail on a RewardDetailCallback, while RewardCallback routes the same type to
 * showReward.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.RewardData;
import com.example.guide.model.entity.RewardResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.RewardDetailCallback;

class RewardHistoryCallback extends ResponseCallback<RewardResult> {
    final GuideApiImpl api;
    final RewardDetailCallback callback;

    RewardHistoryCallback(GuideApiImpl api, ErrorCallback listener, int requestId, RewardDetailCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * No null check is made on res_data.
     */
    @Override
    public void onSuccess(RewardResult result) {
        RewardData resData = result.getRes_data();
        this.callback.showRewardDetail(resData);
    }
}
