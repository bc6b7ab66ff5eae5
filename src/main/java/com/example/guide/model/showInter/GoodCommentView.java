/*
 * Screen callback that receives a loaded GoodComment, with errors going through ErrorCallback.
 */
package com.example.guide.model.showInter;

import com.example.guide.model.entity.GoodComment;

public interface GoodCommentView  extends ErrorCallback {
    void showGoodComment(GoodComment entity);
}
