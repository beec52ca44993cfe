/*
 * A full-screen popup that lists one of three fixed option sets and reports the tapped option.
 * initData picks the set by type and stores type and name. A tap on a row closes the popup and
 * passes the option text, type and row position to the Listener. Taps on the gpour_pop_trans view
 * go to a PartnerPopupDismissListener instead.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanvadex.android.tastyfood.R;

import unnamed.PartnerPopupAdapter;
import unnamed.PartnerPopupDismissListener;

public class PartnerPopupWindow extends PopupWindow implements
		OnItemClickListener {
	public interface Listener {
		public void onSelect(String value, int type, int position);
	}

	/**
	 * These are the option sets for types 0, 1 and 2. A row's position is its index in the chosen
	 * array.
	 */
	private static final String[] arrayType = new String[] { "所有活动", "求请客", "我买单",
			"AA制" };
	private static final String[] arraySex = new String[] { "所有伙伴", "只看妹子",
			"只看帅哥" };
	private static final String[] arrayTime = new String[] { "所有日期", "只看今天",
			"只看明天", "一周之内" };

	ListView vListView;
	PartnerPopupAdapter mAdapter;

	private Listener listener;
	public Context context;

	public String initName;
	
	private int type;

	public PartnerPopupWindow(Context context) {
		super(LayoutInflater.from(context).inflate(R.layout.gpour_pop_window,
				null));

		this.context = context;

		findViews();
		setListeners();

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);

		setFocusable(true);
		// Gives the window a non-null background, even one with a null bitmap, so PopupWindow can
		// handle outside touches and the back key on older platform versions.
		this.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
				(Bitmap) null));
	}

	private void findViews() {
		View v = this.getContentView();
		
		View line = v.findViewById(R.id.gpour_pop_line);
		line.setVisibility(View.GONE);
		View trans  = v.findViewById(R.id.gpour_pop_trans);
		trans.setOnClickListener(new PartnerPopupDismissListener(this));
		
		vListView = (ListView) v.findViewById(R.id.gpour_pop_lv);
		mAdapter = new PartnerPopupAdapter(this, null);
		vListView.setAdapter(mAdapter);
	}

	private void setListeners() {
		vListView.setOnItemClickListener(this);
	}

	public void initData(int type, String name) {
		this.initName = name;
		this.type = type;
		// Any other type leaves the adapter's current items in place, while type and initName
		// still change.
		if (type == 0) {
			mAdapter.setItems(arrayType);
		} else if (type == 1) {
			mAdapter.setItems(arraySex);
		} else if (type == 2) {
			mAdapter.setItems(arrayTime);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dismiss();
		// listener must be set before any row is tapped. For example, type 2 and position 1 report
		// the second entry of arrayTime, with type 2 and position 1.
		listener.onSelect(mAdapter.getItem(position).toString(), type, position);
		
	}

	public void setListener(Listener l) {
		listener = l;
	}

}
