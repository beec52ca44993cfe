/*
 * Shows a two-column picker: business types in one list and, for the chosen type, its classifies
 * in the other, each list led by an all-items row at index 0. The constructor starts two
 * asynchronous ActionHelper requests, one for the type list and one for the classifies of the type
 * passed in, and the two action-listener classes put the results into the adapters. Tapping a type
 * row stores its id, redraws the type list and requests that type's classifies. Tapping a classify
 * row dismisses the window and sends its name and ids to the Listener. The adapters and click
 * handlers share businessTypeId, classifyId, position, businessTypePosition and classifyPosition
 * to decide which rows are highlighted.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.food.httpsdk.base.callback.ActionListener;
import com.food.httpsdk.base.callback.SimpleActionListener;
import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessTypeBean;
import logic.bean.ClassifyTypeBean;

/**
 * 商家分类选择器
 */
public class ShopTypePopupWindow extends PopupWindow {

	private Context context;
	private ListView lvType;
	private ListView lvClassify;
	private View vBottom;

	private List<BusinessTypeBean> businessTypeBeans;
	private List<ClassifyTypeBean> classifyTypeBeans;

	private AdapterClassify adapterClassify;
	private AdapterType adapterType;
	private AdapterAll adapterAll;
	private Listener listener;
	/**
	 * Id of the selected type, or -1 after the all-types row is tapped; the constructor replaces
	 * the default 1 with its argument.
	 */
	int businessTypeId = 1;
	/**
	 * -1 means no specific classify is selected; it is set from outside through setClissifyId.
	 */
	int classifyId = -1;
	/**
	 * Row index of the selected type in lvType. AdapterType.getView overwrites it with each row it
	 * draws highlighted.
	 */
	private int position;
	/**
	 * Row in lvType of the type id as it stood when the type list arrived, which is the list index
	 * plus 1.
	 */
	private int businessTypePosition;
	/**
	 * Classify row that may be highlighted while classifyId is -1.
	 */
	private int classifyPosition;

	public interface Listener {
		public void onSelect(String name, int businessTypeId, int classifyId);
	}

	public ShopTypePopupWindow(Context context, int businessTypeId) {
		super(LayoutInflater.from(context).inflate(R.layout.shop_type, null));
		this.context = context;
		this.businessTypeId = businessTypeId;
		businessTypeBeans = new ArrayList<BusinessTypeBean>();
		classifyTypeBeans = new ArrayList<ClassifyTypeBean>();
		findViews();
		setListeners();
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		// The adapters are created after findViews because they are attached to the lists it looks
		// up.
		adapterType = new AdapterType();
		lvType.setAdapter(adapterType);
		adapterAll = new AdapterAll();

		adapterClassify = new AdapterClassify();
		lvClassify.setAdapter(adapterClassify);
		// The requests start only after both list adapters are attached, so the callbacks find
		// them set.
		setData();
	}

	private void findViews() {
		View view = getContentView();
		lvType = (ListView) view.findViewById(R.id.shop_type_type);
		vBottom = view.findViewById(R.id.shop_type_bottom);
		lvClassify = (ListView) view.findViewById(R.id.shop_type_classify);
		vBottom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void setListeners() {
		ItemClickListener listener = new ItemClickListener();
		lvType.setOnItemClickListener(listener);
		lvClassify.setOnItemClickListener(listener);
	}

	private void setData() {
		ActionHelper.taskBusinessTypeList(context,
				new BusinessTypeActionListener());
		ActionHelper.taskClassfityTypeList(context, businessTypeId,
				new ClassifyActionListener());
	}

	public void setClissifyId(int classifyId) {
		this.classifyId = classifyId;
	}

	void itemClickType(int itemPosition) {
		position = itemPosition;
		// Row 0 is the all-types row and has no bean, so the id becomes -1 instead of coming from
		// a bean.
		if (itemPosition == 0)
			businessTypeId = -1;
		else {
			BusinessTypeBean bean = (BusinessTypeBean) adapterType
					.getItem(itemPosition);
			businessTypeId = bean.getBusinessTypeId();
		}
		adapterType.notifyDataSetChanged();
		// A new ClassifyActionListener is created here, so it captures the id that was just
		// chosen.
		ActionHelper.taskClassfityTypeList(context, businessTypeId,
				new ClassifyActionListener());
	}

	public void setPosition(int position) {
		// Sets classifyPosition, not position; it is the classify row that can be highlighted
		// while classifyId is -1.
		this.classifyPosition = position;
	}

	void itemClickClassify(int itemPosition) {
		// The window is dismissed before the listener call, and the listener must already be set.
		dismiss();
		classifyPosition = itemPosition;
		if (itemPosition == 0)
			listener.onSelect("全部分类", businessTypeId, -1);
		else {
			ClassifyTypeBean classifyTypeBean = (ClassifyTypeBean) adapterClassify
					.getItem(itemPosition);
			listener.onSelect(classifyTypeBean.getClassifyName(), businessTypeId,
					classifyTypeBean.getClassifyId());
		}
	}

	/**
	 * 设置分类选择监听类
	 * 
	 * @param listener
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	private class BusinessTypeActionListener extends
			SimpleActionListener<List<BusinessTypeBean>> {

		@Override
		public void OK(List<BusinessTypeBean> businessTypeBeans) {
			ShopTypePopupWindow.this.businessTypeBeans = businessTypeBeans;
			// The stored value is the adapter row of the match. The last match wins, and
			// AdapterClassify uses the result to decide when to highlight its leading row.
			for (int i = 0; i < ShopTypePopupWindow.this.businessTypeBeans.size(); i++) {
				if (businessTypeId == ShopTypePopupWindow.this.businessTypeBeans
						.get(i).getBusinessTypeId()) {
					businessTypePosition = i + 1;
				}
			}
			// The redraw lets AdapterType.getView match rows against the new beans and update
			// position.
			adapterType.notifyDataSetChanged();
		}

		@Override
		public void onError() {
			super.onError();
			// 加载失败时重新请求
			ActionHelper.taskBusinessTypeList(context,
					new BusinessTypeActionListener());
		}
	}

	private class ClassifyActionListener extends
			SimpleActionListener<List<ClassifyTypeBean>> {
		/**
		 * The field initialiser runs when the listener is created, so this holds the id of its own
		 * request. For example, tap type 3 and then type 5 before the first reply arrives: the
		 * reply for 3 sees 3 != 5 and is dropped.
		 */
		private final int requestedTypeId = businessTypeId;

		@Override
		public void OK(List<ClassifyTypeBean> classifyTypeBeans) {
			if (requestedTypeId != businessTypeId)
				return;
			adapterClassify.clearData();
			adapterClassify.initData(classifyTypeBeans);
		}

		@Override
		public void ERROR(int errorCode, String errorMessage) {
			// On any failure the classify list is emptied rather than left showing another type's
			// entries.
			adapterClassify.clearData();
		}

		@Override
		public void HTTPERROR(int statusCode) {
			adapterClassify.clearData();
		}
	}

	private class ItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int itemPosition, long id) {
			// Both lists share one listener, so the list's own id decides which handler runs.
			switch (parent.getId()) {
			case R.id.shop_type_type:
				itemClickType(itemPosition);
				break;
			case R.id.shop_type_classify:
				itemClickClassify(itemPosition);
				break;
			}
		}

	}

	/**
	 * Single-row adapter that draws the all-classifies label, coloured red while classifyId is -1.
	 */
	private class AdapterAll extends BaseAdapter {

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.shop_area_item, null);
			TextView tvName = (TextView) convertView
					.findViewById(R.id.shop_area_item_name);
			View vDivider = convertView
					.findViewById(R.id.shop_area_item_divider);
			if (classifyId == -1) {
				tvName.setTextColor(Color.rgb(235, 65, 62));
				vDivider.setBackgroundColor(Color.rgb(235, 65, 62));
			} else {
				tvName.setTextColor(Color.rgb(50, 50, 50));
				vDivider.setBackgroundColor(Color.rgb(217, 217, 217));
			}
			tvName.setText("全部分类");
			return convertView;
		}

	}

	private class AdapterType extends BaseAdapter {

		@Override
		public int getCount() {
			// The extra 1 is the all-types row at index 0.
			return businessTypeBeans.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// Row 0 maps to null and row n maps to bean n-1.
			return position < 1 ? null : businessTypeBeans.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.shop_area_item, null);
			BusinessTypeBean bean = null;
			if (position > 0) {
				bean = (BusinessTypeBean) getItem(position);
			}
			TextView tvName = (TextView) convertView
					.findViewById(R.id.shop_area_item_name);
			View vDivider = convertView
					.findViewById(R.id.shop_area_item_divider);
			// 设置选中状态
			if ((businessTypeId == -1 && position == ShopTypePopupWindow.this.position)
					|| (position > 0 && bean != null && businessTypeId == bean
							.getBusinessTypeId())) {
				// The drawn row becomes the shared position, which AdapterClassify reads for its
				// leading row's label and highlight.
				ShopTypePopupWindow.this.position = position;
				tvName.setTextColor(vDivider.getResources().getColor(R.color.orange));
				vDivider.setBackgroundColor(vDivider.getResources().getColor(
						R.color.orange));
			} else {
				tvName.setTextColor(Color.rgb(50, 50, 50));
				vDivider.setBackgroundColor(Color.rgb(217, 217, 217));
			}
			if (position == 0)
				tvName.setText("全部分类");
			else
				tvName.setText(bean.getBusinessTypeName());
			return convertView;
		}

	}

	private class AdapterClassify extends BaseAdapter {
		private List<ClassifyTypeBean> typeBeans;

		public void initData(List<ClassifyTypeBean> beans) {
			// Keeps the reference to the list it is given, so clearData later empties that same
			// list.
			typeBeans = beans;
			notifyDataSetChanged();
		}

		public void clearData() {
			// The list is emptied in place rather than nulled, so getCount then returns 1 and only
			// the leading row is shown.
			if (typeBeans != null)
				typeBeans.clear();
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Before the first reply the list is null and nothing is shown; otherwise there is one
			// extra leading row.
			return typeBeans == null ? 0 : typeBeans.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			// Row 0 has no bean and get(-1) would throw, so every caller checks for position 0
			// before calling this.
			return typeBeans.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.shop_area_item, null);
			TextView tvName = (TextView) convertView
					.findViewById(R.id.shop_area_item_name);
			View vDivider = convertView
					.findViewById(R.id.shop_area_item_divider);
			// The leading row is highlighted when classifyId is -1, this is the stored classify
			// row, and the selected type row is still the one found at load. Otherwise a row is
			// highlighted when its id equals classifyId. For example, with type rows 2 and 2 the
			// leading row is orange; after tapping type row 4 it is not.
			if((classifyId == -1 && position == classifyPosition && ShopTypePopupWindow.this.position==businessTypePosition)||(position > 0 && (classifyId == ((ClassifyTypeBean)getItem(position)).getClassifyId())	)
					){
				tvName.setTextColor(vDivider.getResources().getColor(R.color.orange));
				vDivider.setBackgroundColor(vDivider.getResources().getColor(
						R.color.orange));
			}else{
				tvName.setTextColor(Color.rgb(50,50,50));
				vDivider.setBackgroundColor(Color.rgb(217,217,217));
			}
			if (position == 0) {
				// The leading row is labelled with the selected type's name; when position is 0
				// there is no bean, so the generic all-classifies text is shown.
				BusinessTypeBean bean = (BusinessTypeBean) adapterType
						.getItem(ShopTypePopupWindow.this.position);
				if (bean != null)
					tvName.setText("全部" + bean.getBusinessTypeName());
				else
					tvName.setText("全部分类");
			} else {
				ClassifyTypeBean bean = (ClassifyTypeBean) getItem(position);
				tvName.setText(bean.getClassifyName());
			}
			return convertView;
		}

	}

}
