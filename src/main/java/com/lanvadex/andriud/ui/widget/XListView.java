package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.lanvadex.android.tastyfood.R;

import unnamed.ListDataObserver;
import unnamed.ListHeaderLayoutListener;
import unnamed.ListHeaderScrollBackTask;
import unnamed.ListLoadMoreClickListener;
import unnamed.SwipeListListener;

/**
 * List with pull-to-refresh and load-more. Pulling the header past its height and letting go
 * calls IXListViewListener.onRefresh; scrolling to the footer, or tapping it, calls onLoadMore.
 * Both stay running until the page calls stopRefresh / stopLoadMore (XRefresh); finishLoadMore
 * ends loading more until the next refresh. A tap on a row of an ISwipe adapter goes to its
 * itemClick. With the swipeMode attribute set, rows whose adapter allows it slide open to show
 * their back view.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, XRefresh {

    /**
     * Pull-to-refresh and load-more callbacks.
     */
    public interface IXListViewListener {
        public void onRefresh();

        public void onLoadMore();
    }

    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLL_DURATION = 400;
    /** The header follows the finger at this fraction of its movement. */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int REFRESH_FRAME_DELAY = 100;

    public Scroller mScroller;
    public int mScrollBack;
    private float mLastY = -1;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    public XListViewHeader mHeaderView;
    public View mHeaderViewContent;
    public int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    public boolean mPullRefreshing;

    private XListViewFooter mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    public boolean mIsLoadMoreFinished;
    private boolean mIsFooterReady;

    public ListAdapter adapter;
    public SwipeListViewTouchListener mTouchListener;
    private boolean mSwipeEnabled;
    private SwipeListViewListener mSwipeListener;
    private final DataSetObserver mDataObserver = new ListDataObserver(this);

    /** Advances the header's refresh frame while refreshing. */
    private final Runnable mRefreshFrames = new Runnable() {
        @Override
        public void run() {
            if (mPullRefreshing) {
                mHeaderView.run();
                postDelayed(this, REFRESH_FRAME_DELAY);
            }
        }
    };

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context, attrs);
    }

    private void initWithContext(Context context, AttributeSet attrs) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);

        mHeaderView = new XListViewHeader(context);
        mHeaderViewContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        addHeaderView(mHeaderView);
        mFooterView = new XListViewFooter(context);
        mFooterView.setOnClickListener(new ListLoadMoreClickListener(this));
        mFooterView.hideContent();
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ListHeaderLayoutListener(this));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XListView);
        mSwipeEnabled = a.getInt(R.styleable.XListView_swipeMode, 0) != 0;
        mTouchListener = new SwipeListViewTouchListener(this,
                a.getResourceId(R.styleable.XListView_swipeFrontView, R.id.swipelist_frontview),
                a.getResourceId(R.styleable.XListView_swipeBackView, R.id.swipelist_backview),
                (int) a.getDimension(R.styleable.XListView_swipeOffsetLeft, 0),
                a.getInt(R.styleable.XListView_swipeActionLeft, SwipeListViewTouchListener.SWIPE_ACTION_REVEAL));
        a.recycle();
        mSwipeListener = new SwipeListListener(this);
        mTouchListener.setSwipeListViewListener(mSwipeListener);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, as the last footer.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(mDataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
            if (adapter instanceof ISwipe) {
                ((ISwipe<?>) adapter).setEnableSwipe(mSwipeEnabled);
            }
        }
        mTouchListener.resetItems();
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeaderViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Load-more works only while enabled; the footer is shown only then.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mIsLoadMoreFinished = false;
            mFooterView.showContent();
            mFooterView.setState(XListViewFooter.STATE_IDLE);
        } else {
            mFooterView.hideContent();
            mFooterView.setState(XListViewFooter.STATE_HIDDEN);
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    public boolean isLoading() {
        return mPullRefreshing || mPullLoading;
    }

    /**
     * Shows the header refreshing and calls onRefresh, as a pull would.
     */
    public void startRefresh() {
        if (mPullRefreshing) {
            return;
        }
        mHeaderView.setVisibleHeight(mHeaderViewHeight);
        beginRefresh();
    }

    private void beginRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        post(mRefreshFrames);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    @Override
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            removeCallbacks(mRefreshFrames);
            resetHeaderHeight();
        }
        mHeaderView.setState(XListViewHeader.STATE_NORMAL);
        // A refresh starts the pages over, so there may be more to load again.
        mIsLoadMoreFinished = false;
        if (mEnablePullLoad) {
            mFooterView.showContent();
            mFooterView.setState(XListViewFooter.STATE_IDLE);
        }
    }

    /**
     * Calls onLoadMore unless a load or refresh is running, loading more is disabled or it has
     * finished.
     */
    public void startLoadMore() {
        if (mPullLoading || mPullRefreshing || !mEnablePullLoad || mIsLoadMoreFinished) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(XListViewFooter.STATE_IDLE);
        }
    }

    @Override
    public void finishLoadMore() {
        mIsLoadMoreFinished = true;
        mPullLoading = false;
        mFooterView.showContent();
        mFooterView.setState(XListViewFooter.STATE_COMPLETE);
    }

    @Override
    public void finishLoadMoreHideText() {
        mIsLoadMoreFinished = true;
        mPullLoading = false;
        mFooterView.hideContent();
    }

    /**
     * Removes the adapter's item at this position (its row closes), e.g. once the server has
     * deleted it.
     */
    public void dismiss(int position) {
        mTouchListener.dismiss(position + getHeaderViewsCount());
    }

    /** Tells the swipe listener the data changed; ListDataObserver calls it. */
    public void onListChanged() {
        mSwipeListener.onListChanged();
    }

    /**
     * Adapters call this for each row they hand out, so a reused row shows its own swipe state and
     * a tap on its front view reaches the adapter's itemClick, whether or not the list swipes.
     */
    public void recycle(View convertView, int position) {
        mTouchListener.reloadSwipeStateInView(convertView, position + getHeaderViewsCount());
    }

    private void updateHeaderHeight(float delta) {
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            if (mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                mHeaderView.setState(XListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            }
            if (mHeaderViewHeight > 0) {
                mHeaderView.setPullProgress(mHeaderView.getVisibleHeight() * 100 / mHeaderViewHeight);
            }
        }
        setSelection(0);
    }

    private void resetHeaderHeight() {
        post(new ListHeaderScrollBackTask(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mSwipeEnabled && mTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSwipeEnabled && mTouchListener.onTouch(this, ev)) {
            return true;
        }
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                }
                break;
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                        beginRefresh();
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reaching the footer loads the next page, once there are rows besides header and footer.
        if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
