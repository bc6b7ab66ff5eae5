package com.example.guide.model.view.stretchablelistview;

import android.view.View;

/**
 * Callbacks of a StretchableListView; each gets the list view itself.
 */
public interface ListLoadListener {

    /** 下拉超过头部高度后松开：刷新 */
    void onRefresh(View view);

    /** 点击底部或滑到底部：加载更多 */
    void more(View view);

    /** 手指向上滑动 */
    void toUp(View view);

    /** 手指向下滑动 */
    void toDown(View view);
}
