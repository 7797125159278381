// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// the registry does not serve (the served 2.x kernel has other packages and is built on the old
// Support Library). A FrameLayout around one content child: pulling the content down at its top
// and releasing calls the OnRefreshListener, pulling it up at its end calls the OnLoadMoreListener;
// a text behind the content shows the state until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int barHeight;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = bar(Gravity.TOP);
        footer = bar(Gravity.BOTTOM);
    }

    private TextView bar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setVisibility(INVISIBLE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            close();
        }
    }

    @Override
    public void finishRefresh(int delayed, final boolean success) {
        if (refreshing) {
            header.setText(success ? "刷新完成" : "刷新失败");
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore() {
        if (loading) {
            loading = false;
            close();
        }
    }

    /** The content is the last child; header and footer were added first. */
    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private void close() {
        content().setTranslationY(0);
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
    }

    /**
     * Whether the content can still scroll that way: the view itself, or, for a group that does
     * not scroll at all, a group inside it (plain views such as a Button are not looked into).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (!(view instanceof ViewGroup) || view.canScrollVertically(-direction)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup && child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    /** Which pull a finger moved by dy starts, if any. */
    private int pullFor(float dy) {
        if (refreshing || loading || getChildCount() < 3) {
            return 0;
        }
        if (dy > touchSlop && onRefreshListener != null && !canScroll(content(), -1)) {
            return 1;
        }
        if (dy < -touchSlop && onLoadMoreListener != null && !canScroll(content(), 1)) {
            return -1;
        }
        return 0;
    }

    /** The content follows the finger at half its distance, only in the pull's direction. */
    private float offsetFor(float y) {
        float offset = (y - downY) / 2;
        return pull > 0 ? Math.max(0, offset) : Math.min(0, offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(event.getY() - downY);
                }
                break;
            default:
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(event.getY() - downY);
                }
                if (pull != 0) {
                    float offset = offsetFor(event.getY());
                    content().setTranslationY(offset);
                    TextView bar = pull > 0 ? header : footer;
                    bar.setVisibility(VISIBLE);
                    if (pull > 0) {
                        bar.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                    } else {
                        bar.setText(-offset >= barHeight ? "释放立即加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pull != 0) {
                    release(Math.abs(offsetFor(event.getY())) >= barHeight);
                }
                pull = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    release(false);
                }
                pull = 0;
                return true;
            default:
                return true;
        }
    }

    private void release(boolean far) {
        if (!far) {
            close();
        } else if (pull > 0) {
            refreshing = true;
            content().setTranslationY(barHeight);
            header.setVisibility(VISIBLE);
            header.setText("正在刷新...");
            onRefreshListener.onRefresh(this);
        } else {
            loading = true;
            content().setTranslationY(-barHeight);
            footer.setVisibility(VISIBLE);
            footer.setText("正在加载...");
            onLoadMoreListener.onLoadMore(this);
        }
    }
}
