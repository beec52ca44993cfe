/*
 * Flow layout that places child TextViews left to right and wraps to a new row when the next child
 * would pass the measured width. onMeasure counts rows and sets its height to rows times a fixed
 * line height. onLayout repeats the same wrap test to position each child. setStrings replaces all
 * children with one inflated cell per string.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class NewlineLayout extends ViewGroup {
	/**
	 * Pixel values converted from dp at construction; both are static, so every instance shares
	 * the values computed last.
	 */
	private static int heightLine, childMargin;

	public NewlineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float scale = getResources().getDisplayMetrics().density;
		// heightLine, childMargin dp
		heightLine = Math.round(17 * scale);
		childMargin = Math.round(10 * scale);
	}

	public void addString(String str) {
		TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
				R.layout.cell_selected, null);
		tv.setText(str);
		addView(tv);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int maxWidth = getMeasuredWidth();
		int lastRight = 0;
		int lastTop = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// Example at density 2 (heightLine 34, childMargin 20) with width 300: children 120,
			// 120 and 100 wide are placed at 0–120 and 140–260 on row one, lastRight ends at 280,
			// and the third wraps to 0–100 with top 34.
			if (lastRight + childWidth <= maxWidth) {
				// add child
				int childLeft = lastRight;
				int childRight = lastRight + childWidth;
				int childTop = lastTop;
				int childBottom = lastTop + childHeight;
				child.layout(childLeft, childTop, childRight, childBottom);
				// line
				lastRight += childWidth + childMargin;
			} else {
				// new line
				lastRight = 0;
				lastTop += heightLine;
				// add child
				// child cell max is maxWidth
				if (childWidth > maxWidth)
					childWidth = maxWidth;
				int childLeft = lastRight;
				int childRight = lastRight + childWidth;
				int childTop = lastTop;
				int childBottom = lastTop + childHeight;
				child.layout(childLeft, childTop, childRight, childBottom);
				// prepare for next
				lastRight = childWidth + childMargin;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = getChildCount();
		if (count == 0)
			return;
		int maxWidth = getMeasuredWidth();
		int lineNum = 1;
		int lastRight = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// Width is capped at this layout's width with AT_MOST; the raw 0 height spec means
			// UNSPECIFIED, so each child takes its own height.
			child.measure(MeasureSpec.makeMeasureSpec(maxWidth,
					MeasureSpec.AT_MOST), 0);
			int childWidth = child.getMeasuredWidth();
			if (lastRight + childWidth <= maxWidth) {
				lastRight += childWidth + childMargin;
			} else {
				lastRight = childWidth + childMargin;
				lineNum++;
			}
		}
		// Height counts rows, not child heights: the three-child example gives 2 rows, or 68
		// pixels.
		setMeasuredDimension(maxWidth, lineNum * heightLine);
	}

	public void setStrings(List<String> list) {
		removeAllViews();
		for (String str : list) {
			addString(str);
		}
	}
}
