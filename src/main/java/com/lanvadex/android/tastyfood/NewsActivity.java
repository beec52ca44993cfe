/*
 * Shows personal messages and broadcast messages as two pages of a ViewPager. Each page has its
 * own list, adapter and loading view, held in two-element arrays indexed by TAG_MESSAGE and
 * TAG_BROADCAST. onCreate registers a receiver for the message broadcast and sends a user who is
 * not logged in to LoginActivity with the requested tab. Otherwise it builds the views, listeners
 * and pager adapter, then update opens the tab named by the flag extra. getData requests one page
 * for a tab and hands the result to ListLoadCallback; onDestroy unregisters the receiver.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import logic.bean.UserBean;

import unnamed.ListLoadCallback;
import unnamed.MessageStore;
import unnamed.NewsAdapter;
import unnamed.NewsClickListener;
import unnamed.NewsPageChangeListener;
import unnamed.NewsPagerAdapter;
import unnamed.NewsReceiver;
import unnamed.NewsRunnable;
import unnamed.ScreenMetrics;
import unnamed.DebugLog;
import unnamed.UserSession;

public class NewsActivity extends BaseBusinessActivity {
    private View vTitleBack;
    public TextView vMessage;
    public TextView vBroadcast;

    public View vTab;
    private ViewPager vpPager;
    public View[] views;
    public int pageSelected;

    public static final int TAG_MESSAGE = 0;
    public static final int TAG_BROADCAST = 1;

    public XListView[] lvLists;
    public NewsAdapter[] listAdapters;
    private NewsReceiver broadcast;

    public MessageStore messageDao;
	public XLoadingView[] mXLoadingViews;

    private void findViews() {
        setContentView(R.layout.activity_news);
        vTitleBack = findViewById(R.id.llBack);
        vMessage = (TextView) findViewById(R.id.tvMessage);
        vBroadcast = (TextView) findViewById(R.id.tvBroadcast);
        vTab = findViewById(R.id.vTab);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
        // Centers the tab indicator within half the screen width: with screenWidth 1080 and an
        // indicator width of 200, the margin is (540 − 200) / 2 = 170.
        marginLayoutParams.leftMargin = (int) ((ScreenMetrics.screenWidth / 2.0f-marginLayoutParams.width)/2.0f);
        vpPager = (ViewPager) findViewById(R.id.vpPager);
    }

    private void initBroadcast() {
        broadcast = new NewsReceiver(this, null);
        registerReceiver(broadcast, new IntentFilter("com.tastyfood.message"));
    }

    /**
     * 动态加载标签页
     */
    public final void postLoad(int pageNum) {
        // The load runs 500 ms later on the UI thread, posted through vMessage's message queue.
        vMessage.postDelayed(new NewsRunnable(
                this, pageNum), 500);
    }

    private void setListeners() {
        NewsClickListener listener = new NewsClickListener(this, null);
        vTitleBack.setOnClickListener(listener);
        vMessage.setOnClickListener(listener);
        vBroadcast.setOnClickListener(listener);
        vpPager.setOnPageChangeListener(new NewsPageChangeListener(this, null));
    }

    /**
     * Compares the current pageSelected with the new position. Going from 0 to 1 puts the icon on
     * the broadcast tab and going from 1 to 0 puts it on the message tab. Any other pair,
     * including the same page, clears both icons.
     */
    public final void setViewVisiable(int position) {
        if (pageSelected == TAG_MESSAGE && position == TAG_BROADCAST) {
            vBroadcast.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_black, 0);
            vMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (pageSelected == TAG_BROADCAST && position == TAG_MESSAGE) {
            vMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_black, 0);
            vBroadcast.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            vMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vBroadcast.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void stopBroadcast() {
        unregisterReceiver(broadcast);
    }

    private void update() {
        Intent intent = getIntent();
        int flag = -1;
        // Only the values 0 and 1 switch tabs, each by simulating a click on the matching tab; -1
        // or any other value leaves the pager where it is.
        if (intent.hasExtra("flag")) {
            flag = intent.getIntExtra("flag", -1);
            DebugLog.debug("QY", "update flag:" + flag);
            if (flag == TAG_MESSAGE) {
                vMessage.performClick();
            } else if (flag == TAG_BROADCAST) {
                vBroadcast.performClick();
            }
        } else {
            DebugLog.debug("QY", "update not flag");
        }
    }

    public void clickBroadcast() {
        // Skipped when the page is already shown, so no page change is triggered.
        if (pageSelected != TAG_BROADCAST)
            vpPager.setCurrentItem(TAG_BROADCAST);
    }

    public void clickMessage() {
        if (pageSelected != TAG_MESSAGE)
            vpPager.setCurrentItem(TAG_MESSAGE);
    }

    /**
     * 获取个人消息与广播消息数据
     */
    public void getData(int flag, int pageNum) {
        UserBean user = UserSession.getUser();
        // Tab index maps to request type flag + 1 (message 1, broadcast 2). With no user the
        // customer id is sent as -1. The list, adapter and loading view at that tab's index
        // receive the result.
        ActionHelper.taskPushList(NewsActivity.this, -1L,
        		user == null ? -1 : (int) user.getCustId(), flag + 1,
        		pageNum, new ListLoadCallback<>(
                lvLists[flag],pageNum,listAdapters[flag],mXLoadingViews[flag]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the login check, so onDestroy still has a registered receiver to
        // remove when the activity finishes early.
        initBroadcast();
        if (!UserSession.isLogin()) {
            Bundle extras = new Bundle();
            // The requested tab travels with the redirect, together with this class as the
            // destination.
            extras.putInt("flag", getIntent().getIntExtra("flag", -1));
            startActivity(new Intent(NewsActivity.this, LoginActivity.class)
                    .putExtra("to", NewsActivity.class).putExtra("extras",
                            extras));
            finish();
            return;
        }
        messageDao = MessageStore.getInstance(context);
        findViews();
        setListeners();
        // Sized two, one slot per tab; getData reads the slot at its flag index.
        views = new View[2];
        lvLists = new XListView[2];
        listAdapters = new NewsAdapter[2];
		mXLoadingViews = new XLoadingView[2];
        vpPager.setAdapter(new NewsPagerAdapter(this, null));
        update();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopBroadcast();
    }
}
