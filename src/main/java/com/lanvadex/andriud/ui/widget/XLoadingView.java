/*
 * A two-child ViewSwitcher that shows a status layout while data loads, fails or comes back empty,
 * and shows the caller's content once loading succeeds. The status layout is inflated first as
 * child 0. Anything added later lands at child 1, and when there is more than one such view they
 * are wrapped together in a vertical LinearLayout. showLoading, loadEmpty, loadFailed and
 * loadSuccess set mStatus, toggle the images and text, and switch children through show. loadEmpty
 * and loadFailed make the status layout tappable, and taps call back into the OnLoadListener.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lanvadex.android.tastyfood.R;

/**
 * 数据加载显示
 * <p>
 * STATUS_LOADING:加载中<br>
 * STATUS_FAILED:加载失败<br>
 * STATUS_COMPLETE:加载完成<br>
 * </p>
 * 
 * @category ViewSwitcher
 * 
 */
public class XLoadingView extends ViewSwitcher implements View.OnClickListener {

    /**
     * mStatus always holds one of these values. onClick acts only on STATUS_FAILED and
     * STATUS_EMPTY.
     */
    public static final int STATUS_FAILED = -1;

    public static final int STATUS_COMPLETE = 1;

    public static final int STATUS_LOADING = 0;

    public static final int STATUS_EMPTY = -2;

    private int mStatus = STATUS_LOADING;

    private AnimationDrawable mAnimationDrawable;

    private LinearLayout mHelpContainer;

    private ImageView mLoadingImage;

    private ImageView mLoadFailedImage;

    private TextView mLoadingTextView;

    private OnLoadListener mOnLoadListener;

    private LinearLayout mEmptyLayout;
    // 空
    private ImageView mLoadEmptyImage;
    private View mLoadEmptyImageParent;
    private String mLoadEmptyText;
    private String mLoadingText;
    private TextView mLoadEmptyTextView;
    private String mLoadFailedText;
    private boolean isHtmlText = false;

    public XLoadingView(Context context) {
        this(context, null);
    }

    public XLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Empty-state taps reach only a SimpleOnLoadListener, because the plain OnLoadListener
     * interface has no empty callback.
     */
    private void clickEmpty() {
        if (mOnLoadListener instanceof SimpleOnLoadListener) {
            SimpleOnLoadListener v = (SimpleOnLoadListener) mOnLoadListener;
            v.onEmptyClick();
        }
    }

    private void init() {
        inflate(getContext(), R.layout.layout_xloadingview, this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        mHelpContainer = (LinearLayout) findViewById(R.id.xloadingview_layout);
        mLoadingImage = (ImageView) findViewById(R.id.xloadingview_image_loading);
        // The loading image's drawable must be an AnimationDrawable or this cast fails. It is
        // started here and stopped by each non-loading state.
        mAnimationDrawable = (AnimationDrawable) mLoadingImage.getDrawable();
        mLoadEmptyImage = (ImageView) findViewById(R.id.xloadingview_load_empty);
        mLoadEmptyImageParent = (View) mLoadEmptyImage.getParent();
        mLoadFailedImage = (ImageView) findViewById(R.id.xloadingview_image_failed);
        mLoadingTextView = (TextView) findViewById(R.id.xloadingview_text_loading);
        mLoadEmptyTextView = (TextView) findViewById(R.id.xloadingview_load_empty_text);
        mAnimationDrawable.start();
        // 设置大小
        ViewGroup.LayoutParams lp = mLoadingImage.getLayoutParams();
        // Each status image becomes a square 0.375 of the screen width. For example, a 1080 px
        // wide screen gives 405 px.
        lp.height = lp.width = (int) (screenWidth * 0.375f);
        lp = mLoadEmptyImage.getLayoutParams();
        lp.height = lp.width = (int) (screenWidth * 0.375f);
        lp = mLoadFailedImage.getLayoutParams();
        lp.height = lp.width = (int) (screenWidth * 0.375f);
        mLoadingText = getContext().getString(R.string.xloadingview_loading);
        mLoadFailedText = getContext().getString(R.string.xloadingview_loading_failed);
        mLoadEmptyText = getContext().getString(R.string.xloadingview_loading_empty);
    }

    /**
     * Flips to the other child only when index is the child currently displayed, and returns
     * whether it flipped. With two children, loadSuccess calls show(0): from child 0 it moves to
     * the content, and when the content is already showing it does nothing and returns false.
     */
    private boolean show(int index) {
        boolean flag = false;
        if (getDisplayedChild() == index) {
            showNext();
            flag = true;
        }
        return flag;
    }

    @Override
    public synchronized void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The first two children, the status layout and the first content view, are added
        // normally. From the third child on, the second child is moved into a vertical wrapper
        // that takes its place at index 1, and each later child goes into that wrapper, so the
        // switcher keeps two direct children.
        if (getChildCount() >= 2) {
            if (mEmptyLayout == null) {
                View view = this.getChildAt(1);
                LayoutParams flParams = (LayoutParams) view.getLayoutParams();
                this.removeViewAt(1);
                mEmptyLayout = new LinearLayout(getContext());
                mEmptyLayout.setOrientation(LinearLayout.VERTICAL);
                super.addView(mEmptyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // The moved view is made visible so that it shows inside the wrapper, whatever
                // visibility the switcher had given it.
                view.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(flParams);
                mEmptyLayout.addView(view, llParams);
            }
            // Only width and height carry over from the requested parameters; margins and gravity
            // are dropped.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(params.width, params.height);
            mEmptyLayout.addView(child, llParams);
        } else {
            super.addView(child, index, params);
        }
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * 加载空布局
     */
    public boolean loadEmpty() {
        return loadEmpty(mLoadEmptyText);
    }

    /**
     * 加载空布局
     */
    public boolean loadEmpty(String hintText) {
        String text = hintText;
        mStatus = STATUS_EMPTY;
        // A null or empty hint falls back to the stored empty text, which setEmptyText can
        // replace.
        if (TextUtils.isEmpty(hintText)) {
            text = mLoadEmptyText;
        }
        // After setHtmlEmptyText(true) the text is parsed as HTML markup; otherwise it is shown as
        // plain text.
        mLoadEmptyTextView.setText( isHtmlText?Html.fromHtml(text):text);
        mAnimationDrawable.stop();
        mLoadingImage.setVisibility(View.GONE);
        mLoadEmptyImageParent.setVisibility(View.VISIBLE);
        mLoadFailedImage.setVisibility(View.GONE);
        mHelpContainer.setOnClickListener(this);
        mLoadingTextView.setVisibility(View.GONE);
        // show(1) switches from the content back to the status layout. If the status layout is
        // already showing, it stays and the method returns false.
        return show(1);
    }

    /**
     * 加载失败
     */
    public void loadFailed() {
        // Changes only the status layout, to the failure image and text, and makes it tappable; no
        // children are switched.
        mStatus = STATUS_FAILED;
        mAnimationDrawable.stop();
        mLoadingImage.setVisibility(View.GONE);
        mLoadEmptyImageParent.setVisibility(View.GONE);
        mLoadFailedImage.setVisibility(View.VISIBLE);
        mHelpContainer.setOnClickListener(this);
        mLoadingTextView.setVisibility(View.VISIBLE);
        mLoadingTextView.setText(mLoadFailedText);
    }

    /**
     * 加载成功
     */
    public boolean loadSuccess() {
        mStatus = STATUS_COMPLETE;
        mAnimationDrawable.stop();
        mLoadingImage.setVisibility(View.GONE);
        mLoadEmptyImageParent.setVisibility(View.GONE);
        mLoadFailedImage.setVisibility(View.GONE);
        // Removing the click listener stops taps on the hidden status layout from triggering a
        // retry or an empty callback.
        mHelpContainer.setOnClickListener(null);
        mLoadingTextView.setVisibility(View.GONE);
        return show(0);
    }

    /**
     * From the failed state, a tap shows the loading layout, blocks further taps and calls
     * onFailedClick through startLoad. From the empty state, a tap calls onEmptyClick. Taps in
     * other states are ignored.
     */
    @Override
    public void onClick(View v) {
        // 点击按钮者加载成功/失败布局，开始加载
        if (mStatus == STATUS_FAILED) {
            // 切换到加载中布局
            showLoading();
            // 不可再点击
            mHelpContainer.setOnClickListener(null);
            startLoad();
        } else if (mStatus == STATUS_EMPTY) {
            if (mOnLoadListener instanceof SimpleOnLoadListener) {
                clickEmpty();
            }
        }
    }

    public void setEmptyImage(int resId) {
        mLoadEmptyImage.setImageResource(resId);
    }

    public void setEmptyText(String text) {
        mLoadEmptyText = text;
    }

    public void setHtmlEmptyText(boolean isHtmlText) {
        this.isHtmlText = isHtmlText;
    }

    /**
     * 加载失败显示的内容
     */
    public void setLoadFailedText(String text) {
        mLoadFailedText = text;
    }

    /**
     * 设置加载监听器
     */
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.mOnLoadListener = onLoadListener;
    }

    /**
     * 显示加载布局, 使用默认提示文字
     */
    public boolean showLoading() {
        return showLoading(mLoadingText);
    }

    /**
     * 显示加载布局, 并使用自定义文字
     */
    public boolean showLoading(String hintText) {
        // The given text replaces the stored loading text, so a later showLoading() without
        // arguments reuses it.
        mLoadingText = hintText;
        mLoadingTextView.setText(hintText);
        mStatus = STATUS_LOADING;
        mAnimationDrawable.start();
        mLoadingImage.setVisibility(View.VISIBLE);
        mLoadEmptyImageParent.setVisibility(View.GONE);
        mLoadFailedImage.setVisibility(View.GONE);
        mLoadingTextView.setVisibility(View.VISIBLE);
        return show(1);
    }

    /**
     * 开始加载数据
     */
    public void startLoad() {
        // Shows the loading layout first, then asks the listener to reload through onFailedClick.
        // With no listener set, only the layout changes.
        showLoading();
        if (mOnLoadListener != null) {
            mOnLoadListener.onFailedClick();
        }
    }

    /**
     * 加载失败监听器
     * 
     * @category XLoadingView
     * 
     */
    public interface OnLoadListener {

        /**
         * 加载失败，并且点击重试
         */
        void onFailedClick();

    }

    /**
     * 加载失败监听器
     * 
     * @category XLoadingView
     * 
     */
    public static class SimpleOnLoadListener implements OnLoadListener {

        @Override
        public void onFailedClick() {
        }

        public void onEmptyClick() {
        }
    }
}
