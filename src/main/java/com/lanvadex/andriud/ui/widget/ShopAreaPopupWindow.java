/*
 * A full-screen popup for filtering shops by place. The left list holds districts: row 0 is
 * "nearby", and row 1 covers the whole city. The right list shows either the distance choices or
 * the business areas of the chosen left row. setCityId loads districts from DistrictStore, or
 * requests them, and requests the city's business areas. A left tap swaps the right list's adapter
 * and fetches areas again. A right tap closes the popup, reports the choice through
 * Listener.onSelect and logs an analytics event. The public index fields hold which rows are
 * selected.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessAreaBean;
import logic.bean.DistrictBean;

import unnamed.AllAreaAdapter;
import unnamed.BusinessAreaAdapter;
import unnamed.BusinessAreaDataCallback;
import unnamed.DistrictAdapter;
import unnamed.DistrictDataCallback;
import unnamed.DismissClickListener3;
import unnamed.DistrictStore;
import unnamed.FileUtils2;
import unnamed.ListItemClickListener;
import unnamed.NearbyDistanceAdapter;

public class ShopAreaPopupWindow extends PopupWindow {
	/**
	 * Arguments are a display label, the distance in metres, the district id and the business area
	 * id; a value that does not apply is -1.
	 */
	public interface Listener {

		public void onSelect(String toastContent, int nearby, int areaId,
				int businessAreaId);

	}


	public Context context;
	private ShopAreaPopupWindow.Listener listener;
	private View vBottom;// 下面背景,设置监听,关闭
	private ListView lvDistrict;// 为中间的第一个listview
	private ListView lvArea;// 为中间的第二个listview,商圈

	public List<DistrictBean> districtBeans;// 为所有的区域集合
	public List<BusinessAreaBean> businessAreaBeans;// 为商圈集合

	public DistrictAdapter adapterDistrict;
	public BusinessAreaAdapter adapterArea;
	private AllAreaAdapter adapterHot;
	private NearbyDistanceAdapter adapterNearby;
	private int HotPosition;
	/**
	 * Selected row of the left list; 0 means the right list holds distances.
	 */
	public int position = 0;
	public int nearByPosition = 1;// 为默认第一个选中的
	public int AreaPosition = -1;// 为第二个adapterArea中的商圈发生变化时的选中的位置
	public int districtId = -1;
	public int areaId = -1;
	/**
	 * Left row under which the last choice was confirmed.
	 */
	public int initAreaPosition = 1;
	private long cityId;
	public static final int[] nearby = { 500, 1000, 2000, 5000 };

	public ShopAreaPopupWindow(Context context) {
		super(LayoutInflater.from(context).inflate(
				R.layout.shop_area_fragment_group2, null),
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		this.context = context;
		districtBeans = new ArrayList<DistrictBean>();
		businessAreaBeans = new ArrayList<BusinessAreaBean>();
		findViews();
		setListeners();
		this.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.color_navchoose_bg));
		adapterDistrict = new DistrictAdapter(this, null);
		lvDistrict.setAdapter(adapterDistrict);
		adapterArea = new BusinessAreaAdapter(this, null);
		adapterHot = new AllAreaAdapter(this, null);
		adapterNearby = new NearbyDistanceAdapter(this, null);
		// The right list starts on distances, matching position 0 and nearByPosition 1.
		lvArea.setAdapter(adapterNearby);
	}

	private void findViews() {
		View content = this.getContentView();
		vBottom = content.findViewById(R.id.vBottom);
		lvDistrict = (ListView) content.findViewById(R.id.lvDistrict);
		lvArea = (ListView) content.findViewById(R.id.lvArea);
		vBottom.setOnClickListener(new DismissClickListener3(this));
	}

	private void setListeners() {
		ListItemClickListener listener = new ListItemClickListener(this, null);
		lvDistrict.setOnItemClickListener(listener);
		lvArea.setOnItemClickListener(listener);
	}

	// 第二个adapterArea的item点击事件
	public void itemClickArea(int i) {
		this.dismiss();
		areaId = -1;
		// Records which left row this choice was made under.
		initAreaPosition = position;
		String log = "";
		// Row 0 on the left means item i is a distance. An item of 1000 reports "1000米" with
		// nearby 1000 and no district or area id.
		if (position == 0) {
			nearByPosition = i;
			adapterNearby.notifyDataSetChanged();
			int a = (Integer) adapterNearby.getItem(i);
			listener.onSelect(a + "米", a, -1, -1);
			log = a + "米";
		} else {
			// Choosing an area clears the distance highlight.
			nearByPosition = -1;
			DistrictBean districtBean = (DistrictBean) adapterDistrict
					.getItem(position);
			AreaPosition = i;
			adapterArea.notifyDataSetChanged();
			// Item 0 of the area list is the "all" entry. Under row 1 it means every business area
			// in the city; otherwise it means all of the chosen district and sends that district's
			// id.
			if (i == 0) {
				if (position == 1) {
					listener.onSelect("全部商区", -1, -1, -1);
					log = "全部商区";
				} else {
					listener.onSelect("全部" + districtBean.getDistrictName(), -1,
							(int) districtBean.getDistrictId(), -1);
					log = "全部" + districtBean.getDistrictName();
				}
			} else {
				BusinessAreaBean areaBean = (BusinessAreaBean) adapterArea
						.getItem(i);
				listener.onSelect(areaBean.getBusinessAreaName(), -1,
						position == 1 ? -1 : (int) districtBean
								.getDistrictId(), areaBean.getBusinessAreaId());
				log = areaBean.getBusinessAreaName();
			}
		}
		MobclickAgent.setDebugMode(true);
		// Logs the chosen label as the "shoplistarea" analytics event.
		MobclickAgent.onEvent(context, "shoplistarea", log);
	}

	// 第一个lv的点击事件,点击之后的效果,影响的主要是第二个ListView
	public void itemClickDistrict(int position) {
		// Clears any district carried over from setId before the new row is applied.
		this.districtId = -1;
		this.position = position;
		adapterDistrict.notifyDataSetChanged();
		if (position == 0) {
			lvArea.setAdapter(adapterNearby);
		} else {
			// Any row other than 0 shows business areas, requested for that district; a null
			// district bean sends -1.
			lvArea.setAdapter(adapterArea);
			DistrictBean district = (DistrictBean) adapterDistrict
					.getItem(position);
			int districtId = -1;
			if (district != null) {
				districtId = (int) district.getDistrictId();
			}
			ActionHelper.taskBusinessAreaList(context, (int) cityId,
					districtId, new BusinessAreaDataCallback(this, null));
		}
	}

	/**
	 * 请求城市数据接口,去请求数据
	 * 
	 * @param cityId
	 */
	public void setCityId(long cityId) {
		this.cityId = cityId;
		// Each call requests the business areas of the whole city, using district -1.
		ActionHelper.taskBusinessAreaList(context, (int) cityId, -1,
				new BusinessAreaDataCallback(this, null));
		// 判断是从数据库取值......
		districtBeans = DistrictStore.getInstance(context).listByCity(cityId);
		// Districts stored for the city are shown at once; a null or empty result sends a network
		// request instead, and its callback receives the data.
		if (districtBeans == null || districtBeans.isEmpty()) {
			ActionHelper.taskGetDistrict(context, cityId,
					new DistrictDataCallback(this));
		} else {
			adapterDistrict.notifyDataSetChanged();
		}
	}

	/**
	 * Restores an earlier filter. A null or 0 district becomes -1, and a non-null area id
	 * overwrites areaId. A non-blank areaName selects left row startPosition+1 with area row 0.
	 * Otherwise the right list follows the current position: distances when it is 0, areas
	 * otherwise. Areas for the resulting district are then requested.
	 */
	public void setId(Integer aimdistrictId, int startPosition,
			Integer aimAreaId, String areaName) {

		if (aimdistrictId != null && aimdistrictId != 0) {
			districtId = aimdistrictId;
		} else {
			districtId = -1;
		}

		if (aimAreaId != null) {
			areaId = aimAreaId;
		}
		// 判断是否有商圈值,若有,将nearby校对
		if (!FileUtils2.isBlank(areaName)) {
			lvArea.setAdapter(adapterArea);
			this.nearByPosition = -1;
			this.AreaPosition = 0;
			this.position = startPosition + 1;
			this.initAreaPosition = startPosition + 1;
		} else {
			if (position == 0) {
				this.AreaPosition = -1;
				this.nearByPosition = 1;
				this.initAreaPosition = 0;
				lvArea.setAdapter(adapterNearby);
			} else {
				this.AreaPosition = 0;
				this.initAreaPosition = 1;
				this.nearByPosition = -1;
				lvArea.setAdapter(adapterArea);
			}
		}

		ActionHelper.taskBusinessAreaList(context, (int) cityId, districtId,
				new BusinessAreaDataCallback(this, null));
	}

	public void setListener(ShopAreaPopupWindow.Listener listener) {
		this.listener = listener;
	}

}
