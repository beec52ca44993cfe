/*
 * Shows a store's location on a map. It reads the StoreBean passed under INTENT_STORE_BEAN, places
 * a marker and centres the camera at the store's coordinates, and feeds the user's last known
 * location to the map's location layer. Each activity lifecycle call is forwarded to the MapView,
 * which the map needs in order to work.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import logic.bean.StoreBean;

import unnamed.AddressLocationSource;
import unnamed.DebugLog;
import unnamed.UserSession;

public class ShopDetailAddressActivity extends BaseBusinessActivity {
	private MapView mapView;
	private AMap aMap;
	private StoreBean storeBean;
	public static final String INTENT_STORE_BEAN = "store bean";
	private TextView title;
	private String titleText;
	/**
	 * Zoom level used when the camera first centres on the store.
	 */
	private static final int ZOOM = 18;
	private LatLng latLng; 
	/**
	 * Set after the first location fix, so later fixes update the user's dot without moving the
	 * camera.
	 */
	private boolean hasSee;
	public LocationSource.OnLocationChangedListener onLocationChangedListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the store bean there are no coordinates to show, so the activity closes at once.
		if(getIntent().hasExtra(INTENT_STORE_BEAN)) {
			storeBean = (StoreBean) getIntent().getSerializableExtra(INTENT_STORE_BEAN);
		} else {
			finish();
			return;
		}
		// Computed before findViews, which writes it into the title; a null or empty name shows as
		// blank.
		titleText = TextUtils.isEmpty(storeBean.getName()) ? "" : storeBean.getName();
		findViews();
		// MapView.onCreate must run after the layout is set and before getMap, which returns the
		// map this MapView holds.
		mapView.onCreate(savedInstanceState);
		if(aMap==null){
			aMap = mapView.getMap();
		}
		aMap.setLocationSource(new AddressLocationSource(this, null));
		aMap.setMyLocationEnabled(true);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    mapView.onSaveInstanceState(outState);
	}

	private void init() {
		DebugLog.debug("QY", "纬度：" + storeBean.getGpsY());
		DebugLog.debug("QY", "经度：" + storeBean.getGpsX());
		// GpsY is passed as the latitude and GpsX as the longitude.
		latLng = new LatLng(storeBean.getGpsY(), storeBean.getGpsX());
		// Runs on every resume, so the camera moves back to the store at zoom 18 and the marker is
		// placed again each time.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
		MarkerOptions options = new MarkerOptions();
		options.position(latLng);
		aMap.addMarker(options);
	}

	@Override
	public void locationFinish(AMapLocation location) {
		// Passes on the session's last location rather than the location argument. The listener
		// must already have been set, or this call throws.
		onLocationChangedListener.onLocationChanged(UserSession
				.getLastLocation());
		if (!hasSee) {
			// changeLatLng keeps the current zoom and only pans back to the store.
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
			hasSee = true;
		}
	}
	
	private void findViews() {
		setContentView(R.layout.activity_shopaddress);
		mapView = (MapView) findViewById(R.id.map);
		title = (TextView) findViewById(R.id.title_name);
		title.setText(titleText);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_title_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();

		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}
}
