/*
 * Hosts the tabbed main screen: a splash view, a lead pager and a main ViewPager holding four
 * child pages in the order home, offers, search, mine. createView builds all of this once and
 * creates the home view eagerly. It also starts push work when not configured and replays any Obj
 * jump the page was built with. Selected moves leave and enter and the tab highlight from the old
 * index to the new one. notifyView sends a few actions to every child and the rest only to the
 * selected page. The latest instance is kept statically and passed to Obj.ToActivity.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.Obj;

import unnamed.LeadPagerAdapter;
import unnamed.MainPageAdapter;
import unnamed.MainPageChangeListener;
import unnamed.MainPageChangeListener2;
import unnamed.MainTabClickListener;
import unnamed.PageEnterParam;
import unnamed.PushConfig;
import unnamed.UserSession;

/**
 * 主页请求
 */
public class MainPage extends AbstractUIPage<BaseBusinessActivity> {

	/**
	 * Overwritten by each constructor, so ToActivity hands over the most recently built MainPage.
	 */
	private static MainPage instance;
	public Obj obj;
	private View vHome;// 主页
	private View vMine;// 我的
	public View vLead;// 引导页
	public View ll_lead_layout;
	public View vLl;
	private View vOp;// 优惠
	public View vSplash;// splash
	private View vSearch;// 搜索
	public View view;
	// 当前选中页面标签
	public int pageSelected;
	// 主页面
	public List<AbstractUIPage<BaseBusinessActivity>> pages;
	public ImageView ivImg1;
	public ImageView ivImg2;
	public ImageView ivImg3;
	public ImageView ivImg4;
	public TextView tvLead;

	public TextView main_lead_tv_regist;
	public FrameLayout lead_framlayout;

	public ImageView ivLead;
	/**
	 * Time of the last back press that showed the toast; it starts at 0, so the first press always
	 * shows it.
	 */
	private long time;
	public HomePage homePage;
	public ViewPager vpPager;
	public ViewPager vpLead;
	private List<String> leadStrings;
	private PagerAdapter leadAdapter;
	private ShopListPage opPage;
	private SearchPage searchPage;
	private MinePage minePage;
	private String result = "";

	/**
	 * 构造主页
	 */
	public MainPage(BaseBusinessActivity baseBusinessActivity, Obj obj) {
		super(baseBusinessActivity);
		this.obj = obj;
		// The main page is the one Obj jumps and the message screens hand their targets to.
		instance = this;
		UserSession.setMainPage(this);
	}

	/**
	 * Tab indices; they match the order of pages in createView and the item numbers given to
	 * vpPager.setCurrentItem.
	 */
	public static final int TAG_HOME = 0;
	public static final int TAG_OP = 1;
	public static final int TAG_SEARCH = 2;
	public static final int TAG_MINE = 3;

	/**
	 * 选中
	 */
	public final void Selected(int tag) {

		// 设置离开当前界面
		pages.get(pageSelected).leave(null);
		// 当前界面取消选中
		switch (pageSelected) {
		case TAG_HOME:
			vHome.setSelected(false);
			break;
		case TAG_OP:
			vOp.setSelected(false);
			break;
		case TAG_SEARCH:
			vSearch.setSelected(false);
			break;
		case TAG_MINE:
			vMine.setSelected(false);
			break;
		}

		// pageSelected changes only after the old page has left and been deselected, so leave and
		// enter always reach different pages when the tag changes.
		pageSelected = tag;

		// 对应界面选中
		switch (pageSelected) {
		case TAG_HOME:
			vHome.setSelected(true);
			break;
		case TAG_OP:
			vOp.setSelected(true);
			break;
		case TAG_SEARCH:
			vSearch.setSelected(true);
			break;
		case TAG_MINE:
			vMine.setSelected(true);
			break;
		}
		// 设置各界面进入
		pages.get(pageSelected).enter(null);
	}

	/**
	 * 初始化界面
	 */
	private void findViews() {
		curMyView = bActivity.getLayoutInflater().inflate(R.layout.main,
				null);
		// 获取引导页
		vpLead = (ViewPager) curMyView.findViewById(R.id.main_lead_pager);

		lead_framlayout = (FrameLayout) curMyView
				.findViewById(R.id.lead_framlayout);

		// 获取启动页
		vSplash = curMyView.findViewById(R.id.main_splash_ll);
		// Forced visible at start; HomePage.enter checks it to decide whether to delay its
		// startup.
		vSplash.setVisibility(View.VISIBLE);
		// 获取展示页面的ViewPager
		vpPager = (ViewPager) curMyView.findViewById(R.id.main_pager);
		// 获取4个按钮
		vHome = curMyView.findViewById(R.id.main_home);
		vOp = curMyView.findViewById(R.id.main_op);
		vSearch = curMyView.findViewById(R.id.main_search);
		vMine = curMyView.findViewById(R.id.main_mine);

		vLl = curMyView.findViewById(R.id.main_lead_img_ll);
		ivImg1 = (ImageView) curMyView.findViewById(R.id.main_lead_img_1);
		ivImg2 = (ImageView) curMyView.findViewById(R.id.main_lead_img_2);
		ivImg3 = (ImageView) curMyView.findViewById(R.id.main_lead_img_3);
		ivImg4 = (ImageView) curMyView.findViewById(R.id.main_lead_img_4);

		// Dot 1 starts selected, matching vpLead.setCurrentItem(0) in createView.
		ivImg1.setBackgroundResource(R.drawable.main_lead_point_selected);
		ivImg3.setBackgroundResource(R.drawable.main_lead_point_normal);
		ivImg2.setBackgroundResource(R.drawable.main_lead_point_normal);
		ivImg4.setBackgroundResource(R.drawable.main_lead_point_normal);
	}

	/**
	 * 设置监听
	 */
	private void setListeners() {
		MainTabClickListener itemClicker = new MainTabClickListener(this, null);
		vHome.setOnClickListener(itemClicker);
		vOp.setOnClickListener(itemClicker);
		vSearch.setOnClickListener(itemClicker);
		vMine.setOnClickListener(itemClicker);
		// 监听主页切换事件
		vpPager.setOnPageChangeListener(new MainPageChangeListener2(this));
	}

	public void ToActivity(String action, Object op) {
		Obj.ToActivity(bActivity, MainPage.instance, action, op);
	}

	public void clickHome(Obj obj) {
		// A click on the tab already selected is ignored; otherwise the pager moves, and every tab
		// except offers also receives the Obj through setData.
		if (pageSelected != MainPage.TAG_HOME) {
			vpPager.setCurrentItem(0);
			homePage.setData(obj);
		}
	}

	public void clickMine(Obj obj) {
		if (pageSelected != MainPage.TAG_MINE) {
			vpPager.setCurrentItem(3);
			minePage.setData(obj);
		}
	}

	public void clickOp(Obj obj) {
		if (pageSelected != MainPage.TAG_OP) {
			vpPager.setCurrentItem(1);
		}
	}

	public void clickSearch(Obj obj) {
		if (pageSelected != MainPage.TAG_SEARCH) {
			vpPager.setCurrentItem(2);
			searchPage.setData(obj);
		}
	}

	@Override
	public <E extends Activity> View createView(E vfSplash, int level) {
		if (curMyView != null) {
			return curMyView;
		}
		findViews();
		setListeners();

		// 获取几个引导页
		leadStrings = new ArrayList<String>();
		// Four entries are handed to LeadPagerAdapter.
		leadStrings.add("#EC837E");
		leadStrings.add("#58B3E0");
		leadStrings.add("#F5AA52");
		leadStrings.add("#F5AA52");

		leadAdapter = new LeadPagerAdapter(this, leadStrings);

		pages = new ArrayList<AbstractUIPage<BaseBusinessActivity>>();
		// 加入四个子页面
		pages.add(homePage = new HomePage(bActivity, this));
		pages.add(opPage = new ShopListPage(bActivity));
		pages.add(searchPage = new SearchPage(bActivity, this));
		pages.add(minePage = new MinePage(bActivity, this));

		// 初始化list的参数
		Bundle bundle = new Bundle();
		// The offers page gets its list parameters as an Obj parsed from fixed JSON before its
		// parent is set.
		bundle.putSerializable("ObjData",
				Obj.ToObj("{\"action\":11,\"opFlag\":1}"));
		opPage.initData(bundle);
		opPage.setParent(this);

		// Home is the initial tab, since pageSelected defaults to 0. Its view is built eagerly,
		// after findViews has assigned vpLead and vSplash, which HomePage reads.
		vHome.setSelected(true);

		// 创建首页视图
		homePage.createView(bActivity, MainPage.TAG_HOME);

		// 设置适配器
		vpLead.setAdapter(leadAdapter);
		vpLead.setCurrentItem(0);

		// 引导页改变监听
		vpLead.setOnPageChangeListener(new MainPageChangeListener(this, null));

		// An offscreen limit of 8 exceeds the four pages, so no child view is dropped while
		// swiping.
		leadAdapter.notifyDataSetChanged();
		// 设置缓存页数
		vpPager.setOffscreenPageLimit(8);
		// 主页适配器设置
		vpPager.setAdapter(new MainPageAdapter(this, null));
		// Push work starts only when PushConfig reports it is not configured, using the api_key
		// meta value.
		if (!PushConfig.isConfigured(this.context))
			PushManager.startWork(context, 0,
					PushConfig.getMetaValue(this.context, "api_key"));
		// A startup Obj is replayed once and then cleared.
		if (this.obj != null) {
			Obj.ToActivity(bActivity, MainPage.instance,
					Obj.ToString(this.obj), null);
			this.obj = null;
		}
		return curMyView;
	}

	/**
	 * 加载主页
	 */
	@Override
	public int enter(PageEnterParam<?> param) {

		pages.get(pageSelected).enter(null);

		return 0;
	}

	/**
	 * 退出主页
	 */
	@Override
	public boolean handleBack() {
		boolean b = false;
		long l = System.currentTimeMillis();
		// A press more than 3000 ms after the last toast shows the toast again and returns true; a
		// second press within that window returns false. Example: presses at t and t+2000 ms give
		// true, then false.
		if (l - time > 3000L) {
			Toast.makeText(this.context, "再按一次最小化114订餐", Toast.LENGTH_SHORT)
					.show();
			time = l;
			b = true;
		}
		return b;
	}

	/**
	 * 离开界面，主页不做处理
	 */
	@Override
	public int leave(PageEnterParam<?> param) {
		return 0;
	}

	/**
	 * 处理各界面信息
	 */
	@Override
	public void notifyView(int action, Bundle data) {

		// This action also hides the lead frame, then falls through to default routing to the
		// selected page.
		if (action == 1000000000) {
			lead_framlayout.setVisibility(View.GONE);
		}
		switch (action) {
		// These actions reach every child page, not just the selected one, and return without the
		// default routing.
		case 100:
		case 101:
		case 108:
		case 600:
			for (AbstractUIPage<BaseBusinessActivity> page : pages) {
				page.notifyView(action, data);
			}
			return;
		default:
			pages.get(pageSelected).notifyView(action, data);
			break;
		}

	}

	/**
	 * Implemented by HomePage; setData receives the Obj that clickHome passes on.
	 */
	public interface PageDataListener
	{
	  void setData(Obj data);
	}
}
