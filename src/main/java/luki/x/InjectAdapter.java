/*
 * Keeps a growing item list and a page count for paged loading, and turns the list into ListView
 * rows: with one column each row is one item view, with more columns each row is a horizontal
 * LinearLayout whose cells are item views or invisible placeholders. Recycled views are reset by
 * restoreItem before they are bound again, and in the multi-column case clicks reach onItemClick
 * per cell.
 */
package luki.x;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import luki.x.parser.InjectHolder;
import luki.x.parser.ParserCallBack;
import luki.x.util.WidgetUtils;

/**
 * 注入式Adapter：每一项的view由布局inflate后，用XParser把该项数据绑定到带contentDescription的子view上，
 * 本Adapter作为点击方法的所在对象和ParserCallBack。
 * 布局依次取构造方法给的id、defaultLayoutResId()、nameGenerator()给出的布局名。
 * getColumnCount()大于1时，每行放多项，行数为向上取整。
 */
public class InjectAdapter<T> extends BaseAdapter implements ParserCallBack {

	protected final String TAG = getClass().getSimpleName();

	protected List<T> mData = new ArrayList<T>();

	private int mLayoutResId;

	/** Pages added since the last clear; the next page to load is one past them. */
	private int mPages;

	public InjectAdapter() {
	}

	public InjectAdapter(int layoutResId) {
		mLayoutResId = layoutResId;
	}

	public InjectAdapter(List<T> list) {
		addAll(list);
	}

	/**
	 * 追加到列表末尾，null不添加
	 */
	public void addAll(List<T> list) {
		if (list != null) {
			mData.addAll(list);
			if (!list.isEmpty()) {
				// Only a non-empty page counts, so an empty page leaves getPageIndex where it was.
				mPages++;
			}
		}
		notifyDataSetChanged();
	}

	public void clear() {
		mData.clear();
		mPages = 0;
		notifyDataSetChanged();
	}

	/**
	 * 下一页的页码：从1开始，每追加一页非空数据加1，clear后回到1
	 */
	public int getPageIndex() {
		return mPages + 1;
	}

	/**
	 * 用新数据替换position处的条目
	 */
	public void refresh(int position, T item) {
		mData.set(position, item);
		notifyDataSetChanged();
	}

	public T remove(int position) {
		T item = mData.remove(position);
		notifyDataSetChanged();
		return item;
	}

	@Override
	public int getCount() {
		int columns = getColumnCount();
		// Rows are rounded up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, the last holding
		// one item.
		return columns > 1 ? (mData.size() + columns - 1) / columns : mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int columns = getColumnCount();
		if (columns <= 1) {
			if (convertView != null) {
				// Only recycled views are reset; a freshly inflated view has no offset to undo.
				restoreItem(position, convertView);
			}
			return getItemView(position, convertView, parent);
		}
		ColumnRow row = convertView instanceof ColumnRow ? (ColumnRow) convertView : new ColumnRow(parent.getContext());
		// Before the parent is laid out its width is 0, so the screen width from Config is used
		// instead; a 1080-pixel parent with 3 columns gives 360 as the width passed to
		// getItemHeight.
		int width = (parent.getWidth() > 0 ? parent.getWidth() : Config.SCREEN_WIDTH) / columns;
		for (int i = 0; i < columns; i++) {
			// Row 2 with 3 columns covers items 6, 7 and 8; with 7 items, the cells for 7 and 8
			// become placeholders.
			int index = position * columns + i;
			View old = i < row.getChildCount() ? row.getChildAt(i) : null;
			View cell;
			if (index < mData.size()) {
				if (old instanceof EmptyCell) {
					// A recycled placeholder is dropped so that getItemView inflates a real item
					// view for this cell.
					old = null;
				} else if (old != null) {
					restoreItem(index, old);
				}
				cell = getItemView(index, old, row);
				cell.setVisibility(View.VISIBLE);
				// Each cell gets its own listener carrying its item index, because the list's own
				// item click would only report the row.
				cell.setOnClickListener(new CellClick(index));
				Drawable selector = getSelector();
				if (selector != null) {
					cell.setBackgroundDrawable(selector);
				}
			} else {
				// Cells past the last item keep their place in the row but show nothing.
				cell = old != null ? old : new EmptyCell(parent.getContext());
				cell.setVisibility(View.INVISIBLE);
				cell.setOnClickListener(null);
			}
			// Zero width with weight 1 splits the row equally among the cells.
			cell.setLayoutParams(new LinearLayout.LayoutParams(0, getItemHeight(width), 1));
			// Only a new view replaces the child at i; a reused one is already in place.
			if (cell != old) {
				if (i < row.getChildCount()) {
					row.removeViewAt(i);
				}
				row.addView(cell, i);
			}
		}
		return row;
	}

	/**
	 * 生成一项的view：convertView为null时inflate布局，然后把第position项数据绑定上去
	 */
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(parent.getContext()),
					parent, false);
		}
		XParser.parsed(position, this, getItem(position), convertView, this);
		return convertView;
	}

	private int getLayoutResId(Context context) {
		if (mLayoutResId > 0) {
			return mLayoutResId;
		}
		int resId = defaultLayoutResId();
		if (resId <= 0 && nameGenerator() != null) {
			resId = WidgetUtils.getRes(context, nameGenerator(), WidgetUtils.ResType.LAYOUT);
		}
		return resId;
	}

	/**
	 * 项的布局id，0表示由nameGenerator()给出
	 */
	protected int defaultLayoutResId() {
		return 0;
	}

	/**
	 * 项的布局名
	 */
	protected String nameGenerator() {
		return null;
	}

	/**
	 * 每行的项数
	 */
	protected int getColumnCount() {
		return 1;
	}

	/**
	 * 多列时一项的高度，参数为一项的宽度
	 */
	protected int getItemHeight(int width) {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * 多列时每项的背景，按下时变暗；null表示不设背景
	 */
	protected Drawable getSelector() {
		// getView calls this once per filled cell and sets the result as that cell's background,
		// so each call builds a new drawable rather than one shared among cells.
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(0x20000000));
		selector.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
		return selector;
	}

	/**
	 * 复用的view在重新绑定之前恢复原状：滑开或滑删后的位移与透明度归位
	 */
	protected void restoreItem(int position, View swipeView) {
		swipeView.setTranslationX(0);
		swipeView.setAlpha(1);
	}

	/**
	 * 点击第position项；多列时由每项的点击调用
	 */
	protected void onItemClick(int position) {
	}

	@Override
	public void configViews(InjectHolder holder, int position) {
	}

	@Override
	public void failedInjectView(String key, View view, int position) {
	}

	private class CellClick implements View.OnClickListener {
		private final int index;

		CellClick(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			onItemClick(index);
		}
	}

	private static class ColumnRow extends LinearLayout {
		ColumnRow(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
		}
	}

	private static class EmptyCell extends View {
		EmptyCell(Context context) {
			super(context);
		}
	}
}
