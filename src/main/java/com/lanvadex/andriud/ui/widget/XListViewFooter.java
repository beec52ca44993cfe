/*
 * A footer view for a list that inflates one layout and shows a progress bar and a hint text for
 * each load state. Callers collapse or restore the inner content with hideContent and showContent
 * and move it with setBottomMargin, while setState picks what the hint says. All of these act on
 * views looked up once in init. Every constructor calls init before anything else can run.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

/**
 * 下拉刷新列表View底部
 */
class XListViewFooter extends LinearLayout {

    /**
     * Only STATE_LOADING, STATE_COMPLETE, STATE_ERROR and STATE_EMPTY get their own hint.
     * STATE_IDLE, STATE_HIDDEN and any unknown value show the normal hint.
     */
    public final static int STATE_IDLE = 0;// 空闲
    public final static int STATE_LOADING = 1;// 加载中
    public final static int STATE_COMPLETE = 2;// 加载完成
    public final static int STATE_HIDDEN = 3;// 隐藏
    public final static int STATE_ERROR = 4;// 出错
    public final static int STATE_EMPTY = 5;// 空内容

    private Context mContext;
    private View mContentView;
    private View mProgressBar;
    private TextView mHintView;

    public XListViewFooter(Context context) {
        super(context);
        init(context);
    }

    private XListViewFooter(Context context, int i) {
        super(context);
        init(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        // The layout is inflated with no parent, so its root's own layout parameters are dropped.
        // The line after addView sets full width and wrapped height instead.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_xlistview_footer, null);
        this.addView(moreView);// 注意，这里需要添加一个footerView
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContentView = moreView.findViewById(R.id.xlistview_footer_content);
        mProgressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    private void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the bottom margin from the content's parameters, the same field setBottomMargin
     * writes, so the two round-trip.
     */
    public final int getBottomMargin() {
        return ((LinearLayout.LayoutParams) mContentView.getLayoutParams()).bottomMargin;
    }

    /**
     * Zero height collapses the content while the footer itself stays attached. showContent undoes
     * this by going back to WRAP_CONTENT.
     */
    public final void hideContent() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    public final void setBottomMargin(int height) {
        // A negative value returns early and leaves the previous margin in place.
        if (height < 0) return;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public final void setState(int state) {
        // The bar shows only while loading; the hint tells the other states.
        hideProgressBar();
        if (state == STATE_LOADING) {
            showProgressBar();
            // The loading hint reuses a string from the header's set rather than a footer string.
            mHintView.setText(R.string.xlistview_header_hint_loading);
        } else if (state == STATE_COMPLETE) {
            mHintView.setText(R.string.xlistview_footer_hint_finished);
        } else if (state == STATE_ERROR) {
            mHintView.setText(R.string.xlistview_footer_hint_error);
        } else if (state == STATE_EMPTY) {
            mHintView.setText(R.string.xlistview_footer_hint_done);
        } else {
            mHintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public final void showContent() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }

}
