/*
 * A pull-down header whose inner container starts at zero height and grows as the list is dragged,
 * holding an arrow, a progress image and a hint text. setVisibleHeight sizes the container,
 * setPullProgress turns a drag percentage into an arrow image level, and setState swaps the arrow
 * for the progress image and picks the hint. run advances the progress image one level per call,
 * cycling through a fixed range, for whatever code posts it repeatedly.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

public class XListViewHeader extends LinearLayout implements Runnable {

    public final static int STATE_NORMAL = 0;// 普通状态，可以拉下刷新
    public final static int STATE_READY = 1;// 转换为释放刷新
    public final static int STATE_REFRESHING = 2;// 正在刷新

    /** 箭头所在View */
    private ImageView mArrowImage;
    /** 正在刷新的进度指示View */
    private ImageView mProgressImage;
    /** 正在刷新的帧动画 */
    AnimationDrawable mRefreshAnimation = null;
    /** 提示t文字指示文字所在View */
    private TextView mHintText;
    /** 头部View */
    private LinearLayout mHeaderContainer;

    /** 当前状态 */
    private int mState = STATE_NORMAL;

    private final int mMaxFrames = 9;
    private int mFrameIndex;

    public XListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 初始情况，设置下拉刷新view高度为0
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        mHeaderContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_xlistview_header, null);
        this.addView(mHeaderContainer, lp);
        // Bottom gravity keeps the container against this view's bottom edge while its height
        // changes.
        this.setGravity(Gravity.BOTTOM);
        mArrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
        mHintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        mProgressImage = (ImageView) findViewById(R.id.xlistview_header_progressimage);
    }

    /**
     * Returns the container's laid-out height, so a value passed to setVisibleHeight shows up here
     * only after the next layout pass.
     */
    public final int getVisibleHeight() {
        return mHeaderContainer.getHeight();
    }

    public final void setState(int state) {
        // Repeating the current state is a no-op, so text and visibility change only on a real
        // transition.
        if (state == mState) return;

        if (state == STATE_REFRESHING) {
            // Resetting the arrow to level 0 means it starts from its first level when it becomes
            // visible again.
            mArrowImage.setImageLevel(0);
            mArrowImage.setVisibility(View.INVISIBLE);
            mProgressImage.setVisibility(View.VISIBLE);
        } else {
            mArrowImage.setVisibility(View.VISIBLE);
            mProgressImage.setVisibility(View.INVISIBLE);
        }

        switch (state) {
        case STATE_NORMAL:
            mHintText.setText(R.string.xlistview_header_hint_normal);
            break;
        case STATE_READY:
            if (mState != STATE_READY) {
                mHintText.setText(R.string.xlistview_header_hint_ready);
            }
            break;
        case STATE_REFRESHING:
            mHintText.setText(R.string.xlistview_header_hint_loading);
            break;
        default:
            break;
        }

        mState = state;
    }

    public final void setVisibleHeight(int height) {
        // Negative heights clamp to 0, which hides the header completely.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    public final void setPullProgress(int progress) {
        // Maps a 0 to 100 percentage onto levels 0 to 44. For example, progress 50 gives 50/100*45
        // = 22.5, truncated to 22, while 100 gives 45 and is capped to 44 below.
        int tmpprg = (int) (progress * 1.0f / 100 * 45);
        if (tmpprg < 44)
            tmpprg = tmpprg;
        else
            tmpprg = 44;
        mArrowImage.setImageLevel(tmpprg);
    }

    @Override
    public void run() {
        mProgressImage.setImageLevel(mFrameIndex);
        mFrameIndex++;
        // After level 9 the index wraps to 0, so each cycle shows levels 0 through 9, ten in all.
        if (mFrameIndex > mMaxFrames)
            mFrameIndex = 0;
    }

}
