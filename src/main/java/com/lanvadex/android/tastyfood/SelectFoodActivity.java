/*
 * Lets the user pick recommended dishes for one restaurant from a grid, then either hands the
 * picks back to the caller or submits them to the server. onCreate reads the restaurant id, store
 * name and source code from the intent, seeds the selection, builds the grid and requests the tag
 * list through ActionHelper with a LoadRecommendCallback. Tapping grid position 0 opens an
 * add-dish dialog after a login check, and any other position toggles an entry of list in
 * recoList. submit ends the screen: code 201 returns recoList to the caller, while any other code
 * goes through recommend.
 */
package com.lanvadex.android.tastyfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.CustomAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logic.bean.RecommendTypeTagBean;

import unnamed.AddFoodClickListener;
import unnamed.AddRecommendCallback;
import unnamed.DismissClickListener;
import unnamed.LoadRecommendCallback;
import logic.util.logutil.LogUtil;
import unnamed.RecommendListAdapter;
import unnamed.SelectFoodClickListener;
import unnamed.SubmitFoodCallback;
import unnamed.UserSession;

/**
 * 
 * 类介绍：选择推荐列表页
 */
public class SelectFoodActivity extends BaseBusinessActivity {

	public long restaurantId;// 餐馆ID
	public List<RecommendTypeTagBean> list = new ArrayList<RecommendTypeTagBean>();// 推荐列表
	/**
	 * Current selection, read and toggled by MyOnItemClickListener; when code is 201 it starts as
	 * the caller's own list.
	 */
	public List<RecommendTypeTagBean> recoList = new ArrayList<RecommendTypeTagBean>();// 选择推荐列表
	/**
	 * Beans found here are left out of the ids that recommend submits.
	 */
	public List<RecommendTypeTagBean> newRecommend = new ArrayList<RecommendTypeTagBean>();// 对比AddRecommend列表
	private RecommendTypeTagBean recommendTypeTagBean;// 传入时预先选中的推荐对象
	private String storeName;// 商家名称
	private int code;// 来源代码，201时直接返回选择结果
	private RecommendListAdapter adapter;// 数据适配器
	private View vTitleBack;// 返回
	private ImageView okImg;// 确认
	public EditText etFoodName;// 添加的推荐菜名称
	private TextView tvTitle;// 文字标题
	private GridView gvGrid;// 列表
	private TextView tvOK;// 提交按钮
	private TextView tvCancel;// 取消按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = this.getIntent();
		// All three extras are required; finish() only marks the activity to close, so the rest of
		// onCreate still runs with the fields at their defaults.
		if (i.hasExtra("restaurantId") && i.hasExtra("storeName")
				&& i.hasExtra("code")) {
			restaurantId = i.getLongExtra("restaurantId", -1L);
			storeName = i.getStringExtra("storeName");
			code = i.getIntExtra("code", -1);
			recommendTypeTagBean = (RecommendTypeTagBean) i
					.getSerializableExtra("recommendTypeTagBean");
		} else {
			this.finish();
		}
		// For code 201 the caller's earlier selection replaces the empty list; a null extra falls
		// back to a new list so the add below has a list to work on.
		if (code == 201) {
			recoList = (List<RecommendTypeTagBean>) i
					.getSerializableExtra("recoList");
			if (recoList == null) {
				recoList = new ArrayList<RecommendTypeTagBean>();
			}
		}
		// The preselected bean is appended after the 201 list is loaded, so it starts out selected
		// in either mode.
		if (recommendTypeTagBean != null)
			recoList.add(recommendTypeTagBean);
		findViews();
		setListeners();
		// The adapter is attached before initData makes its request, so the grid exists before any
		// data arrives.
		adapter = new RecommendListAdapter(this, null);
		gvGrid.setAdapter(adapter);
		gvGrid.setOnItemClickListener(new MyOnItemClickListener(this));
		initData(restaurantId, false);
	}

	/**
	 * 
	 * 事件监听
	 */
	private void setListeners() {
		SelectFoodClickListener sfcl = new SelectFoodClickListener(this, null);
		vTitleBack.setOnClickListener(sfcl);
		okImg.setOnClickListener(sfcl);
	}

	/**
	 * 
	 * 初始化布局控件
	 */
	private void findViews() {
		this.setContentView(R.layout.select_food_activity);
		vTitleBack = findViewById(R.id.v_title_back);
		gvGrid = (GridView) findViewById(R.id.gv_grid);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		okImg = (ImageView) findViewById(R.id.iv_ok);
		tvTitle.setText(TextUtils.isEmpty(storeName) ? "" : storeName);
	}

	/**
	 * 
	 * 初始化数据
	 */
	private void initData(long restaurantId, boolean refresh) {
		// The refresh argument is not read here; every call shows the loading state and hands this
		// activity to LoadRecommendCallback.
		showLoading();
		ActionHelper.taskRecommendTypeTagList(this, restaurantId,
				new LoadRecommendCallback(this));
	}

	/**
	 * 
	 * 未登录时跳转登录页
	 * 
	 * @return 已登录时为true
	 */
	public final boolean jump() {
		boolean boo = true;
		// When no user is logged in, the login screen is started for a result and false is
		// returned, so callers such as the item click skip the add dialog.
		if (!UserSession.isLogin()) {
			Intent in = new Intent(this, LoginActivity.class);
			startActivityForResult(in, 32768);
			boo = false;
			return boo;
		}
		return boo;
	}

	/**
	 * 
	 * 添加推荐菜
	 */
	public final void addFood(long restaurantId, String name) {
		showLoading("正在添加推荐菜...");
		// The callback receives the name and restaurant id along with the activity.
		ActionHelper.taskAddRecommendTypeTag(context, restaurantId, name,
				new AddRecommendCallback(this, name, restaurantId));
	}

	/**
	 * 
	 * 确定选中推荐
	 */
	private void recommend() {
		LogUtil.debug("QY", "recommend");
		showLoading();
		// Collects the ids of selected beans that are not in newRecommend, using equals. For
		// example, recoList A, B, C with newRecommend holding B sends the ids of A and C.
		List<Long> recommendIds = new ArrayList<Long>();
		if (recoList.size() > 0) {
			for (int i = 0; i < recoList.size(); i++) {
				RecommendTypeTagBean recommendbean = recoList.get(i);
				if (!newRecommend.contains(recommendbean))
					recommendIds.add(recommendbean.getRecommendTypeId());
			}
			// If every selected bean is already in newRecommend, the screen closes with RESULT_OK
			// and no request is sent; onPause closes the loading indicator.
			if (recommendIds.isEmpty()) {
				setResult(Activity.RESULT_OK);
				this.finish();
			} else {
				// The ids are copied into a Long array because taskAddRecommendType takes an
				// array.
				Long[] idsArray = new Long[recommendIds.size()];
				for (int i = 0; i < idsArray.length; i++) {
					idsArray[i] = recommendIds.get(i);
				}
				ActionHelper.taskAddRecommendType(context, idsArray,
						new SubmitFoodCallback(this)); 
			}
		} else {
			// An empty selection closes the loading state before finishing with RESULT_OK.
			closeLoading();
			setResult(Activity.RESULT_OK);
			this.finish();
		}

	}

	/**
	 * 
	 * 刷新适配器
	 */
	public final void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	/**
	 * 
	 * 提交选择结果
	 */
	public final void submit() {
		LogUtil.debug("QY", "submit code:" + code);
		switch (code) {
		case 201:
			Intent returnIntent = new Intent();
			// The list is cast to Serializable so it can travel in the result intent under the key
			// "selectResult".
			returnIntent.putExtra("selectResult", (Serializable) recoList);
			setResult(Activity.RESULT_OK, returnIntent);
			this.finish();
			break;
		default:
			recommend();
			break;
		}

	}

	/**
	 * 
	 * 添加推荐菜
	 */
	final void addClick() {
		// Each call inflates a new dialog and stores its views in the fields, replacing any set
		// from an earlier dialog.
		final View v = LayoutInflater.from(this).inflate(
				R.layout.add_recommend, null);
		CustomAlertDialog build = new CustomAlertDialog(this, v, Gravity.CENTER,
				R.style.loading_dialog);
		tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
		tvOK = (TextView) v.findViewById(R.id.tv_ok);
		etFoodName = (EditText) v.findViewById(R.id.et_food_name);
		tvCancel.setOnClickListener(new DismissClickListener(this, build));
		tvOK.setOnClickListener(new AddFoodClickListener(this, build));
		build.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closing the loading state here covers every path that finishes or leaves the screen
		// while a request is pending.
		this.closeLoading();
	}

	/**
	 * 
	 * 列表点击：第一项添加推荐菜，其余项切换选中状态
	 */
	public static class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		final SelectFoodActivity activity;

		public MyOnItemClickListener(SelectFoodActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Position 0 is the add cell, so data items are shifted by one: position 3 reads
			// list.get(2). A second tap on the same bean removes it again.
			if (position == 0) {
				if (activity.jump()) {
					activity.addClick();
				}
			} else {
				RecommendTypeTagBean recommendTypeTagBean = activity.list
						.get(position - 1);
				if (activity.recoList.contains(recommendTypeTagBean)) {
					activity.recoList.remove(recommendTypeTagBean);
				} else {
					activity.recoList.add(recommendTypeTagBean);
				}
				activity.refreshAdapter();
			}
		}
	}
}
