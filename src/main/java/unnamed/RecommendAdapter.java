/*
 * Shows recommendation beans two per row, with special handling when their number is odd. In that
 * case getCount hides one position, and getView shifts indexes: the first bean gets the header
 * layout, position 1 stacks two beans, and each later position shows the bean one past it. Each
 * shown view gets a RecommendClickListener holding the index of the bean it displays.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.RecommendBean;

/**
 * 推荐 adapter
 */
public final class RecommendAdapter extends BaseAdapter implements
		MutableListAdapter<RecommendBean> {
	/**
	 * Adapter内的数据
	 */
	private List<RecommendBean> items = new ArrayList<RecommendBean>();
	/**
	 * Context
	 */
	Context context;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            Context
	 */
	public RecommendAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置点击事件
	 * 
	 * @param view
	 *            view
	 * @param i
	 *            i
	 */
	private void bindClickListener(View view, int i) {
		view.setOnClickListener(new RecommendClickListener(this, i));
	}

	/**
	 * 添加View
	 * 
	 * @param i
	 *            i
	 * @return View
	 */
	private View inflateRow(int i) {
		View v = LayoutInflater.from(context).inflate(R.layout.word_row_header,
				null);
		bindRow(v, i);
		return v;
	}

	/**
	 * 绑定 行
	 * 
	 * @param view
	 *            view
	 * @param i
	 *            i
	 * @return view
	 */
	private View bindRow(View view, int i) {
		// A null view gets a fresh word_row. A non-null view, whether recycled or a header, is
		// refilled in place.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.word_row, null);
		}
		XImageView image = (XImageView) view.findViewById(R.id.image);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView note = (TextView) view.findViewById(R.id.content);
		RecommendBean rbean = getBean(i);
		image.setImageURL(rbean.getImgUrl());
		title.setText(rbean.getName());
		note.setText(rbean.getNote());

		View lineV = view.findViewById(R.id.v_line);
		View lineV2 = view.findViewById(R.id.v_line2);
		lineV.setVisibility(View.INVISIBLE);
		lineV2.setVisibility(View.INVISIBLE);
		// The divider rules assume two columns. With getCount 6, items 4 and 5 get no bottom line,
		// and only even items get the side line.
		if (i < getCount() - 2) {
			lineV.setVisibility(View.VISIBLE);
		}
		if (i % 2 == 0) {
			lineV2.setVisibility(View.VISIBLE);
		}
		return view;
	}

	/**
	 * 获取bean
	 * 
	 * @param i
	 *            i
	 * @return RecommendBean
	 */
	public RecommendBean getBean(int i) {
		return items.get(i);
	}

	@Override
	public void addAll(List<RecommendBean> entities) {
		clear();
		items.addAll(entities);
		notifyDataSetChanged();
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public int getCount() {
		// An odd count loses one position because position 1 shows two beans, so 5 items give 4
		// positions.
		if (items.size() % 2 == 1) {
			return items.size() - 1;
		} else {
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// Equal sizes mean the number of items is even, so each position maps straight to its
		// bean.
		if (items.size() == getCount()) {
			v = bindRow(convertView, position);
			bindClickListener(v, position);
		} else {
			if (position == 0) {// 第1
				v = LayoutInflater.from(context).inflate(
						R.layout.word_row_header, null);
				bindRow(v, position);
				bindClickListener(v, position);
			} else if (position == 1) {
				// This layout is built anew on every call and never recycled. Bean 1 sits on top
				// with its bottom line forced visible and bean 2 sits below, each with its own
				// listener.
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.VERTICAL);
				View convertView2 = LayoutInflater.from(context).inflate(
						R.layout.word_row, null);
				convertView = bindRow(convertView2, position);
				View lineV2 = convertView.findViewById(R.id.v_line);
				lineV2.setVisibility(View.VISIBLE);
				bindClickListener(convertView, position);
				View view = LayoutInflater.from(context).inflate(
						R.layout.word_row, null);
				View v1 = bindRow(view, position + 1);
				bindClickListener(v1, position + 1);
				layout.addView(convertView);
				layout.addView(v1);
				v = layout;
			} else {
				// Tag 1 marks views made by this branch. Untagged convertViews, such as the header
				// or the stacked layout, are not reused. With 5 items, position 3 shows bean 4.
				if (convertView == null || convertView.getTag() == null) {
					v = bindRow(null, position + 1);
					v.setTag(1);
				} else {
					v = bindRow(convertView, position + 1);
					v.setTag(1);
				}
				bindClickListener(v, position + 1);
			}
		}
		return v;
	}
}
