/*
 * Fills a vertical LinearLayout with one child view per adapter item, all built at once, with an
 * optional divider layout inflated after each item.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {
	private int dividerLayoutId;
	private Adapter mAdapter;

	public LinearLayoutForListView(Context context) {
		this(context, null);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	private void addNewViews() {
		for (int idx = 0; idx < mAdapter.getCount(); ++idx) {
			// No view is recycled: convertView is always null, and every item is rebuilt each time
			// setAdapter runs.
			View itemView = mAdapter.getView(idx, null, this);
			if ((itemView != null) && (itemView.getLayoutParams() == null)) {
				itemView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} 
			
			addView(itemView);
			// A value of zero means no divider; when a divider is set, one also follows the last
			// item.
			if(dividerLayoutId > 0){
				LayoutInflater.from(getContext()).inflate(dividerLayoutId, this, true);
			}
		}

	}

	public void setAdapter(Adapter adapter) {
		if (adapter == null) {
			throw new IllegalArgumentException(
					"LinearLayoutForListView.setAdapter'paramater adapter can't be null.");
		}

		mAdapter = adapter;
		// Old children are removed first so a repeated setAdapter replaces the list rather than
		// appending to it. setDivider only takes effect on the next setAdapter.
		removeAllViews();
		addNewViews();
	}
	
	public void setDivider(int resId){
		dividerLayoutId = resId;
	}
}
