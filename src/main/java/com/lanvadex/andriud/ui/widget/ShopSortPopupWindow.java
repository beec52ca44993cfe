/*
 * Pops up a full-screen list of sort orders and reports the tapped one through a Listener.
 * initData chooses one of three fixed label sets and the name to highlight, and SortAdapter draws
 * each label, colouring the row whose text equals initName. Tapping a row dismisses the window,
 * logs an analytics event with the label and passes the label to the listener. Tapping the back
 * image or the bottom area only dismisses it. setListener must be called before any row is tapped.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.umeng.analytics.MobclickAgent;

public class ShopSortPopupWindow extends PopupWindow implements
		OnItemClickListener, OnClickListener {
	private Context context;
	/**
	 * Bottom area that dismisses the popup when clicked; initData hides it for type 2 and shows it
	 * for type 1.
	 */
	View vBootom;
	ListView lvSort;
	ImageView ivBack;
	View vTitle;
	private Listener listener;
	SortAdapter mAdapter;
	/**
	 * Text that SortAdapter compares against each row label to pick the one highlighted row.
	 */
	private String initName;
	private long cityId;
	private int position;
	/**
	 * 排序选择监听接口
	 */
	public interface Listener {
		public void onSelect(String name, Integer businessTypeId,
				Integer cid, Integer scale);
	}

	/**
	 * Label sets for initData types 0, 1 and 2 in that order; businessAllData is also what the
	 * list shows before initData is first called.
	 */
	private final static String[] businessAllData = { "默认排序", "距离最近",
			"人气最高", "总体评论", "口味最佳", "环境最佳", "服务最佳", "人均最低", "人均最高" };
	private final static String[] grouponData = { "默认排序", "距离最近", "人气最高",
			"评价最好", "最新发布" };
	private final static String[] highSearchData = { "默认排序", "距离最近", "人气最高",
			"总体评论", "口味最佳", "环境最佳", "服务最佳", "费用从低到高", "费用从高到低" };

	public ShopSortPopupWindow(Context context) {
		// The content view is inflated here, before findViews reads its children through
		// getContentView.
		super(LayoutInflater.from(context).inflate(R.layout.shop_sort, null));
		this.context = context;
		findViews();
		setListeners();
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// Focusable, with a background drawable set, so the popup can respond to Back and to
		// touches outside it.
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
	}

	private void findViews() {
		View view = getContentView();
		vBootom = view.findViewById(R.id.shop_sort_bottom);
		lvSort = (ListView) view.findViewById(R.id.shop_sort_lv);
		vTitle = view.findViewById(R.id.shop_sort_title);
		ivBack = (ImageView) view.findViewById(R.id.shop_sort_title_back);
		mAdapter = new SortAdapter();
		mAdapter.setData(businessAllData);
		lvSort.setAdapter(mAdapter);
		vBootom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * 初始化选择的内容
	 * 
	 * @param type
	 *            全部点评，团购，高级搜索
	 * @param name
	 *            具体的排序内容
	 */
	public void initData(int type, String name) {
		// name must not be null. Except for type 2, the two cost labels are mapped to their
		// per-capita names, and
		// initName is compared with each row's text to pick the highlighted row.
		initName = name;
		if (type != 2 && name.equals("费用从高到低"))
			initName = "人均最高";
		else if (type != 2 && name.equals("费用从低到高"))
			initName = "人均最低";
		// For types other than 0, 1 and 2 the labels stay as they were but initName still changes.
		// Type 0 leaves the bottom area's visibility unchanged.
		if (type == 0) {// 所有点评
			setTitleVisiable(false);
			// setData calls notifyDataSetChanged, so the list is redrawn at once with the new
			// labels and highlight.
			mAdapter.setData(businessAllData);
		} else if (type == 1) {// 团购
			vBootom.setVisibility(View.VISIBLE);
			setTitleVisiable(false);
			mAdapter.setData(grouponData);
		} else if (type == 2) {// 高级搜索
			vBootom.setVisibility(View.GONE);
			setTitleVisiable(true);
			mAdapter.setData(highSearchData);
		}
	}

	/**
	 * 标题是否显示
	 * 
	 * @param visiable
	 */
	void setTitleVisiable(boolean visiable) {
		if (visiable)
			vTitle.setVisibility(View.VISIBLE);
		else
			vTitle.setVisibility(View.GONE);
	}

	private void setListeners() {
		ivBack.setOnClickListener(this);
		lvSort.setOnItemClickListener(this);
	}

	/**
	 * 设置菜单监听类
	 * 
	 * @param listener
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dismiss();
		// Debug mode is switched on for the analytics agent on every tap, before the event named
		// shoplistsort is sent with the row label.
		MobclickAgent.setDebugMode( true );
		MobclickAgent.onEvent(context, "shoplistsort", mAdapter.getItem(position)
				.toString());
		// Only the row text is passed on; the three Integer arguments are always null from this
		// class.
		listener.onSelect(mAdapter.getItem(position).toString(), null, null,
				null);

	}

	@Override
	public void onClick(View v) {
		// Compares by reference with the back image, so clicks from any other view do nothing.
		if (v == ivBack)
			dismiss();
	}

	private class SortAdapter extends BaseAdapter {
		private String[] sortData;

		public void setData(String[] sortData) {
			this.sortData = sortData;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return sortData.length;
		}

		@Override
		public Object getItem(int position) {
			return sortData[position];
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the click handling depends only on the position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String sortName = (String) getItem(position);
			if (convertView == null)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.shop_area_item, null);
			TextView tvName = (TextView) convertView
					.findViewById(R.id.shop_area_item_name);
			View vDivider = convertView
					.findViewById(R.id.shop_area_item_divider);
			// Both branches set both colours because convertView may be a recycled row that was
			// drawn highlighted before. For example, after initData(0, "费用从高到低") initName is 人均最高,
			// so only the last row, index 8, turns orange.
			if (sortName.equals(initName)) {
				tvName.setTextColor(vDivider.getResources().getColor(R.color.orange));
				vDivider.setBackgroundColor(vDivider.getResources().getColor(
						R.color.orange));
			} else {
				tvName.setTextColor(Color.rgb(50, 50, 50));
				vDivider.setBackgroundColor(Color.rgb(217, 217, 217));
			}
			tvName.setText(sortName);
			return convertView;
		}

	}
}
