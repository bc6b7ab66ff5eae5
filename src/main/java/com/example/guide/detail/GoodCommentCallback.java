/*
 * Handles the reply to GuideApiImpl.fetchComments: the single GoodComment object in res_data,
 * which holds the requested page, is handed to showGoodComment.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.GoodComment;
import com.example.guide.model.entity.GoodResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.GoodCommentView;

class GoodCommentCallback extends ResponseCallback<GoodResult> {
    final GuideApiImpl api;
    final GoodCommentView callback;

    GoodCommentCallback(GuideApiImpl api, ErrorCallback listener, int requestId, GoodCommentView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    /**
     * Paging values are not checked here; the view gets whatever page the server returned.
     */
    @Override
    public void onSuccess(GoodResult result) {
        GoodComment resData = result.getRes_data();
        this.callback.showGoodComment(resData);
    }
}
