/*
 * Limited-time sale page: a paged list with a banner carousel and a countdown header above it.
 * onCreate takes signId from the "ObjData" extra, builds the headers, attaches the listeners and
 * adapters, then requests the banners and the first page of items. Banner results drive
 * generatePoint, and page changes select the matching dot. Three timers may run: a one-second
 * fixed-rate task from startTimer, the countdown task from validate, and rushTimer. onDestroy
 * cancels all three. stringToLong turns a time of day into today's epoch milliseconds, for use by
 * the countdown.
 */
package com.lanvadex.android.tastyfood;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ShareDialog;
import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import logic.adapter.BannerAdapter;
import logic.bean.BannerInfo;
import logic.bean.CityBean;
import logic.bean.Obj;
import logic.bean.RushToBuyBean;

import unnamed.DateUtils2;
import unnamed.CountdownTask;
import unnamed.ScreenMetrics;
import unnamed.FileUtils2;
import unnamed.UserSession;
import unnamed.ListLoadCallback;
import unnamed.RushToBuyBannerCallback;
import unnamed.RushToBuyHandler;
import unnamed.RushToBuyTimer;
import unnamed.RushToBuyListListener;
import unnamed.RushToBuyLoadListener;
import unnamed.RushToBuyAdapter;
import unnamed.RushToBuyTimerTask;

/**
 * 
 * 限时抢购
 * 
 */
public class RushToBuyActivity extends BaseBusinessActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	
	private XLoadingView mXLoadingView;
	public XListView lvList;
	public View headView; // headview
	private TextView tvTimehh1;
	private TextView tvTimehh2;// 时
	private TextView tvTimemm1;
	private TextView tvTimemm2;// 分
	private TextView tvTimess1;
	private TextView tvTimess2;// 秒
	private QYViewPager bannerPager;
	private RadioGroup vRadioGroup; // 轮播图页码指示
	public BannerAdapter bannerAdapter;
	public RushToBuyAdapter adapter;
	/**
	 * Kept in a field so onDestroy can cancel the countdown created in validate.
	 */
	public CountdownTask timerTask; // 倒计时任务
	
	private Timer timer; // 倒计时
	public long serverTime;
	public long startTime;
	public long endTime;
	public long maxTime;
	ShareDialog shareDialog;
	public String shareText = "我是分享"; // 分享内容区
	public int activityFlag = 0;
	
	public TextView tvTitle;
	private ImageView ivBack;
	public ImageView ivShare;
	
	private CityBean currentCity;
	private Obj obj;
	public View rLTime;
	public TextView tvTime;
	public TextView tvRushToBuy;
	
	public View timeHeadView;
	private static final int HOUR = 3600; // 小时
	public BannerInfo bean;
	public boolean isRefresh; 
	public Handler handler = new RushToBuyHandler(this);
	private List<RushToBuyBean> rushToBuyBeans;
	/**
	 * Stays 0 when the "ObjData" extra holds no Obj; it is sent with both the banner request and
	 * the list request.
	 */
	private long signId;
	Timer rushTimer;
	
	/**
	 * 获取页面组件
	 */
	private void findViews() {
		// The time header starts hidden (GONE) and is added below the banner header.
		timeHeadView = LayoutInflater.from(this).inflate(R.layout.fragment_headview_yet_starttime, null);
		timeHeadView.setVisibility(View.GONE);
		tvTime = (TextView) timeHeadView.findViewById(R.id.fragment_shophome_rushtobuy_shichang);
		rLTime = timeHeadView.findViewById(R.id.fragment_headview_rushtobuy_yet_starttime_line2);
		tvRushToBuy = (TextView) timeHeadView.findViewById(R.id.fragment_htmlcontent_headview_tv_zuijia);
		tvTimehh1 = (TextView) timeHeadView.findViewById(R.id.fragment_headview_rushtobuy_remain_time_hh01);
		tvTimemm1 = (TextView) timeHeadView.findViewById(R.id.fragment_headview_rushtobuy_remain_time_mm01);
		tvTimess1 = (TextView) timeHeadView.findViewById(R.id.fragment_headview_rushtobuy_remain_time_ss01);
		tvTimehh2 = (TextView) timeHeadView.findViewById(R.id.fragment_headview_rushtobuy_remain_time_hh02);
		tvTimemm2 = (TextView) timeHeadView.findViewById(R.id.fragment_headview_rushtobuy_remain_time_mm02);
		tvTimess2 = (TextView) timeHeadView.findViewById(R.id.fragment_headview_rushtobuy_remain_time_ss02);
		headView = LayoutInflater.from(this).inflate(R.layout.fragment_headview, null);
		bannerPager = (QYViewPager)headView.findViewById(R.id.activity_product_content_pager);
		vRadioGroup = (RadioGroup) headView.findViewById(R.id.activity_product_content_radioGroup);
		((ViewGroup) bannerPager.getParent()).setClipChildren(false);// 必须在viewpager的父容器设置
		mXLoadingView = (XLoadingView) findViewById(R.id.pub_loading_layout1);
		ivBack = (ImageView) findViewById(R.id.fragment_shophome_rushtobuy_rushback);
		tvTitle = (TextView) findViewById(R.id.fragment_shophome_rushtobuy_title);
		ivShare = (ImageView) findViewById(R.id.activity_rushtobuy_rushright);
		lvList = (XListView) findViewById(R.id.activity_rush_xlistview);
		// Headers are added in this order, so the banner appears above the countdown header.
		lvList.addHeaderView(headView);
		lvList.addHeaderView(timeHeadView);
        lvList.setPullRefreshEnable(true);
        lvList.setPullLoadEnable(true);
	}
	
	private RadioButton generateRadioButton(int index){
		RadioButton rb = new RadioButton(context);
		rb.setBackgroundResource(R.drawable.activity_product_content_pager_point_selector);
		rb.setButtonDrawable(new BitmapDrawable(context.getResources()));
		// Each dot's id equals its index, which lets onPageSelected select a dot with
		// RadioGroup.check(position).
		rb.setId(index);
		rb.setPadding(0, 0, 0, 0);
		// The dot size scales from a 720-pixel reference width: on a 1080-pixel screen, 16 * 1080
		// / 720 = 24 px, with 12 px margin on each side.
		int size = (int) (16 * ScreenMetrics.screenWidth / 720f);
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, size);
		params.leftMargin = size / 2;
		params.rightMargin = size / 2;
		rb.setLayoutParams(params);
		if (index == 0) {
			rb.setChecked(true);
		}
		return rb;
	}
	
	private void getBanner() {
		ActionHelper.taskGroupBanner(this, signId, new RushToBuyBannerCallback(this));
	}
	
    /**
     * 取数据
     * 
     * @param pageIndex 页码
     */
    public final void getData(int pageIndex) {
        // The full-screen loading view appears only for page 1 when the call is not a
        // pull-to-refresh; isRefresh is then cleared, so the next call uses the default again.
        mXLoadingView.loadSuccess();
        if (pageIndex == 1 && !isRefresh) {
            mXLoadingView.showLoading();
        }
        isRefresh = false;
        // The callback holds the adapter, so adapter must be assigned before the first getData
        // call, as onCreate does.
        ListLoadCallback loadApiCallback = new ListLoadCallback<>(
                lvList, pageIndex, adapter, mXLoadingView);
        int pageSize = 10;
        ActionHelper.taskGroupActive(this, pageIndex, pageSize, signId, loadApiCallback);
    }
    
    private void initViewData() {
        rushTimer = new Timer();
    	bannerAdapter = new BannerAdapter(bannerPager);
    	bannerPager.setAdapter(bannerAdapter);
	}
    
    /**
     * 设置监听
     */
    private void setListener() {
		bannerPager.setOnPageChangeListener(this);
		ivBack.setOnClickListener(this);
		lvList.setXListViewListener(new RushToBuyListListener(this));
		RushToBuyLoadListener mLoadListener = new RushToBuyLoadListener(this);
        mXLoadingView.setOnLoadListener(mLoadListener);
    }
    
  
    /**
	 * 开启定时器
	 * @param scheduled 开始时间
	 */ 
	public final void startTimer(Date scheduled) {
		// Cancels any running timer first, so repeated calls never leave two tasks ticking.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		RushToBuyTimerTask rushTask = new RushToBuyTimerTask(this, null);
		// java.util.Timer runs the task on its own background thread, first at scheduled and then
		// every 1000 ms.
		timer.scheduleAtFixedRate(rushTask, scheduled, 1000);
	}

	/**
	 * 停止定时器
	 */
	public final void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * Returns 0 for a blank input or a parse failure. getDate ends with a space, so "14:30:00"
	 * becomes today's "yyyy-MM-dd 14:30:00", parsed with the same pattern in the China locale.
	 */
	public final long stringToLong(String strTime) {
		long nowTimes = 0;
		if (!FileUtils2.isBlank(strTime)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			String str = getDate() + strTime;
			Date d;
			try {
				d = sdf.parse(str);
				nowTimes = d.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return nowTimes;
	}
	/**
	 * 启动定时器 更新页面时间
	 */
	public final void validate(long futureTime, long nowtime) {
		// The six text views hold the two digits of hours, minutes and seconds; the returned task
		// is kept so onDestroy can cancel it.
		timerTask = DateUtils2.startCountdown(futureTime,
				tvTimehh1, tvTimemm1, tvTimess1, tvTimehh2,
				tvTimemm2, tvTimess2, nowtime, new RushToBuyTimer(this));
	}

	
	/**
     * 生成指示小圆点
     */
	public void generatePoint() {
		// Existing dots are cleared first, so repeated banner loads do not stack dots. With 0 or 1
		// image, no dots are shown.
		vRadioGroup.removeAllViews();
		int size = bannerAdapter.getImageCount();
		if(size > 1) {
			// Screen metrics are loaded before screenWidth is read, both here and in
			// generateRadioButton for each dot.
			ScreenMetrics.initScreenMetrics(context);
			int padding = (int) (16 * ScreenMetrics.screenWidth / 720f);
			for(int i = 0; i < size; i++) {
				RadioButton rb = generateRadioButton(i);
				vRadioGroup.addView(rb);
			}
			((ViewGroup.MarginLayoutParams)vRadioGroup.getLayoutParams()).bottomMargin = padding;
		}
	}
	
	public String getDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ",Locale.CHINA);
		return sdf.format(new Date());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_shophome_rushtobuy_rushback:
			finish();
			break;
		case R.id.activity_rushtobuy_rushright:
			shareDialog.init(false, shareText);
			shareDialog.show();
			break;
		default:
			break;
		}

	}
	/**
	 * 初期创建
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_to_buy);
        // The "ObjData" extra is read as an Obj; when it is null, signId stays 0.
        obj =  (Obj) getIntent().getExtras().get("ObjData");
        if(obj!=null){
        	signId = obj.getSignId();
        }
    	currentCity = UserSession.getSelectedCity();
    	shareDialog = new ShareDialog(context);
        findViews();
        setListener();
        initViewData();
        //接入适配器
        adapter = new RushToBuyAdapter(this, null);
        lvList.setAdapter(adapter);
        getBanner();
        //获取后台数据
        getData(1);
    }
   
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        stopTimer();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (rushTimer != null) {
            rushTimer.cancel();
        }
    }

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The modulo maps a pager position onto the dot ids 0 to count-1; with 3 images, position
		// 7 selects dot 1.
		vRadioGroup.check(arg0 % bannerAdapter.getImageCount());
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
