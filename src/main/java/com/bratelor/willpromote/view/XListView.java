/*
 * A ListView with one header whose height follows a downward drag, and one footer that triggers
 * loading more. Touch handling grows the header while the list is at its top. On release it either
 * fires onRefresh and holds the header open at the threshold height, or collapses it. Loading more
 * starts from a footer tap or from scrolling to the end, and mLoading blocks further calls until
 * stopLoadMore. Likewise, mRefreshing blocks new pulls until stopRefresh. The list registers
 * itself as its own scroll listener for the load-more check.
 */
package com.bratelor.willpromote.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 唯一的头部是下拉刷新的提示，尾部是"加载更多"。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener mListener;

    // 头部：外层随拖动改变高度的内容区
    private LinearLayout mHeaderContent;
    private TextView mHeaderStatus;
    private TextView mHeaderTime;
    /**
     * Header height, 60 dp in pixels, past which a release triggers a refresh.
     */
    private int mHeaderThreshold;
    private boolean mPullRefreshEnable = true;
    private boolean mRefreshing = false;
    /**
     * -1 means no touch position has been recorded yet.
     */
    private float mLastY = -1;
    /**
     * True from the first move that grows the header until the finger lifts, marking the gesture
     * as owned by the pull.
     */
    private boolean mPulling = false;

    // 尾部
    private TextView mFooterText;
    private boolean mPullLoadEnable = false;
    private boolean mLoading = false;
    /**
     * Last scroll state from onScrollStateChanged; onScroll reads it to tell user scrolling apart
     * from layout callbacks.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderThreshold = (int) (60 * density);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderStatus = new TextView(context);
        mHeaderStatus.setText("下拉刷新");
        mHeaderStatus.setTextColor(Color.GRAY);
        mHeaderTime = new TextView(context);
        mHeaderTime.setText("上次更新时间：刚刚");
        mHeaderTime.setTextColor(Color.GRAY);
        mHeaderTime.setTextSize(12);
        mHeaderContent.addView(mHeaderStatus);
        mHeaderContent.addView(mHeaderTime);
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, so the header is not treated as a list item; the footer below
        // is added the same way.
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        mFooterText = new TextView(context);
        mFooterText.setText("加载更多");
        mFooterText.setTextColor(Color.GRAY);
        mFooterText.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        mFooterText.setPadding(0, pad, 0, pad);
        mFooterText.setVisibility(View.GONE);
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(mFooterText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);

        // Calls super directly so the list receives its own scroll events.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (enable) {
            // Keeps the loading text if a load is already running when the footer is shown again.
            mFooterText.setText(mLoading ? "加载中..." : "加载更多");
            mFooterText.setVisibility(View.VISIBLE);
        } else {
            mFooterText.setVisibility(View.GONE);
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeaderStatus.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooterText.setText("加载更多");
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("上次更新时间：" + time);
    }

    private int getHeaderHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Negative heights are clamped to 0, so pushing up past the top just hides the header.
        lp.height = height < 0 ? 0 : height;
        mHeaderContent.setLayoutParams(lp);
    }

    private void startLoadMore() {
        // Ignores requests while loading is disabled or a load is running; the caller must call
        // stopLoadMore to allow the next one.
        if (!mPullLoadEnable || mLoading) {
            return;
        }
        mLoading = true;
        mFooterText.setText("加载中...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded DOWN starts from the current position, giving a delta of
                // 0.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // A pull starts only at the top of the list while dragging down, and continues
                // while the header is open, so dragging back up shrinks it.
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    if (!mPulling) {
                        // 开始下拉：取消ListView自己的点击/滚动处理
                        mPulling = true;
                        // A copied CANCEL sent to the ListView ends its own press or scroll, so
                        // the drag does not also click or scroll items.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // 头部高度随下拉增长
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / 1.8f));
                    mHeaderStatus.setText(getHeaderHeight() > mHeaderThreshold ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned at its first row while the header grows.
                    setSelection(0);
                    return true;
                }
                break;
            // Reached for UP, CANCEL and any other action, each of which ends the drag.
            default:
                mLastY = -1;
                if (mPulling) {
                    mPulling = false;
                    // Past the threshold, the header stays at threshold height, showing the
                    // refreshing text, until stopRefresh collapses it.
                    if (getHeaderHeight() > mHeaderThreshold) {
                        mRefreshing = true;
                        mHeaderStatus.setText("正在刷新...");
                        setHeaderHeight(mHeaderThreshold);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    // Consuming the release keeps the ListView from treating the end of the pull
                    // as a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        // getCount includes the header and footer, so this fires when the footer row is in view as
        // scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只在用户滚动时滑到底部才加载，布局引起的回调不加载
        if (mScrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
