/*
 * Wraps the caller's adapter with one header row and one footer row and drives both from touch and
 * scroll events. The header's visible height follows the finger in onTouchEvent. The refreshing
 * and loading flags keep each action from starting again until the caller's stopRefresh or
 * stopLoadMore clears them, and loadMore also refuses while a refresh is running. A
 * ListLoadListener must be set before the first touch, because move events call it directly.
 */
package com.example.guide.model.view.stretchablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.R;

/**
 * 下拉刷新、上拉加载更多的ListView.
 * At the top of the list a pull down stretches the header; let go past the header's height and
 * the listener's onRefresh runs until stopRefresh. The footer, shown while loading is enabled,
 * runs more() when tapped or when the list comes to rest at its bottom, until stopLoadMore.
 * Item click positions are those of the caller's adapter (the header is not counted).
 */
public class StretchableListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

    private ListLoadListener listener;

    private View headerContent;
    private TextView headerHint;
    private View headerProgress;
    /**
     * Natural height of the header row, measured once in init. The header must be pulled beyond it
     * to start a refresh, and it is held at this height while refreshing.
     */
    private int headerHeight;
    private boolean refreshEnabled = true;
    private boolean refreshing;

    private View footerContent;
    private TextView footerHint;
    private View footerProgress;
    /**
     * Stays false until setPullLoadEnable(true), so load more is off by default while pull refresh
     * starts on.
     */
    private boolean loadEnabled;
    private boolean loading;

    /**
     * -1 marks that no touch is in progress; up and cancel reset it.
     */
    private float lastY = -1;

    public StretchableListView(Context context) {
        super(context);
        init(context);
    }

    public StretchableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StretchableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View header = LayoutInflater.from(context).inflate(R.layout.stretchable_header, null);
        headerContent = header.findViewById(R.id.stretchable_header_content);
        headerHint = (TextView) header.findViewById(R.id.stretchable_header_hint);
        headerProgress = header.findViewById(R.id.stretchable_header_progress);
        View headerRow = header.findViewById(R.id.stretchable_header_row);
        // Measured with unspecified specs because the row has not been laid out yet, which gives
        // its wanted height.
        headerRow.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerRow.getMeasuredHeight();
        // Header and footer are added here, before any setAdapter call, with isSelectable false so
        // they get no item clicks.
        addHeaderView(header, null, false);

        View footer = LayoutInflater.from(context).inflate(R.layout.stretchable_footer, null);
        footerContent = footer.findViewById(R.id.stretchable_footer_content);
        footerHint = (TextView) footer.findViewById(R.id.stretchable_footer_hint);
        footerProgress = footer.findViewById(R.id.stretchable_footer_progress);
        // Only the footer's content takes taps, so hiding it through setPullLoadEnable(false) also
        // stops loading by tap.
        footerContent.setOnClickListener(this);
        addFooterView(footer, null, false);

        setOnScrollListener(this);
    }

    public void setListLoadListener(ListLoadListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
        if (!enable) {
            // Collapses a header that may be open, so turning refresh off leaves no gap at the
            // top.
            setHeaderVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
        footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        // Guarded by the flag, so callers may call both stop methods after any reply.
        if (refreshing) {
            refreshing = false;
            headerProgress.setVisibility(View.GONE);
            headerHint.setText("下拉刷新");
            setHeaderVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerProgress.setVisibility(View.GONE);
            footerHint.setText("查看更多");
        }
    }

    /**
     * Hands on item clicks with the header left out of the position, so the position indexes
     * the adapter the caller set.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the one header, a tap on the first data row arrives at position 1 and is
                // handed on as 0.
                itemClickListener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A row that took the down event leaves lastY unset until the list takes over the touch.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (deltaY > 0) {
                listener.toDown(this);
            } else if (deltaY < 0) {
                listener.toUp(this);
            }
            int visible = headerContent.getLayoutParams().height;
            // The header starts stretching only on a downward move at the top of the list; once it
            // is open, upward moves shrink it again, clamped at 0. Pulls count half, so a 40 pixel
            // move adds 20.
            if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                    && (visible > 0 || deltaY > 0)) {
                // 拉动距离减半，头部随手指伸缩
                setHeaderVisibleHeight((int) (visible + deltaY / 2));
                // With a headerHeight of 60, the hint changes to the release text once the header
                // passes 60, which is about 120 pixels of finger travel from closed.
                headerHint.setText(headerContent.getLayoutParams().height > headerHeight ? "松开刷新" : "下拉刷新");
                // Keeps position 0, the header, at the top while the header grows.
                setSelection(0);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            lastY = -1;
            // On release, an open header snaps to headerHeight and starts a refresh if it was
            // pulled past that height; otherwise it closes.
            if (refreshEnabled && !refreshing && headerContent.getLayoutParams().height > 0) {
                if (headerContent.getLayoutParams().height > headerHeight) {
                    refreshing = true;
                    headerProgress.setVisibility(View.VISIBLE);
                    headerHint.setText("正在刷新...");
                    setHeaderVisibleHeight(headerHeight);
                    listener.onRefresh(this);
                } else {
                    setHeaderVisibleHeight(0);
                }
            }
            break;
        }
        // The event always goes on to ListView, so normal scrolling and item taps keep working
        // during a pull.
        return super.onTouchEvent(ev);
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        // Negative heights from an upward drag become 0. The cast needs headerContent's parent to
        // be a LinearLayout.
        params.height = Math.max(height, 0);
        headerContent.setLayoutParams(params);
    }

    private void loadMore() {
        // 刷新中不加载更多：两者都要改页码
        if (loadEnabled && !loading && !refreshing) {
            loading = true;
            footerProgress.setVisibility(View.VISIBLE);
            footerHint.setText("正在加载...");
            listener.more(this);
        }
    }

    /** 点击底部：加载更多 */
    @Override
    public void onClick(View v) {
        loadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and the footer, so the last position is the footer: with 10
        // rows the count is 12, and loading starts when position 11 is visible as scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    /**
     * Required by the scroll listener interface; nothing is done on each scroll frame.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
