/*
 * Form for reporting wrong shop details. It fills its fields from a StoreBean passed in the
 * launching intent, lets the user pick a business area and a cuisine type in separate screens, and
 * submits the edited values as a complaint request. The pickers hand their choice back through
 * UserSession, not through an activity result. onResume copies the session's area and type into
 * the labels, clickCommit reads the same session values into the payload, and onDestroy clears
 * them. ClassifyTypeDao is a shared static instance, created here only when absent, and is used to
 * look up the shop's first cuisine type.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;

import logic.bean.ClassifyTypeBean;
import logic.bean.StoreBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClassifyTypeDao;
import unnamed.FileUtils2;
import unnamed.ShopMessageErrorCallback;
import unnamed.UserSession;

public class ShopMessageErrorActivity extends BaseBusinessActivity implements OnClickListener{
	private TextView tvCommit,tvArea,tvType,tvTitleName;
	private ImageView ivBack;
	private EditText etStoreName,etAddress,etPhone,etEmail;
	private StoreBean mStoreBean;
	private int businessTypeId;
	private ClassifyTypeDao dao;
	
	private ClassifyTypeBean typeBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopmessageerror_activity);
		if (ClassifyTypeDao.instance == null) {
			ClassifyTypeDao.instance = new ClassifyTypeDao(this);
		}
		dao = ClassifyTypeDao.instance;
		findViews();
		setListener();
		
		// getExtras() must be non-null, since businessTypeId is read unconditionally. StoreData is
		// optional here, but clickCommit reads mStoreBean, so committing relies on it having been
		// supplied.
		businessTypeId = getIntent().getExtras().getInt("businessTypeId");
		if (getIntent().getExtras().getSerializable("StoreData") != null) {
			mStoreBean = (StoreBean)getIntent().getExtras().getSerializable("StoreData");
			initData(mStoreBean);
		}
	}
	
	/**
	 * The shop name goes into both the title and the name field. The area and type labels fall
	 * back to fixed catch-all labels when the store has no area name, or when its first cuisine id
	 * has no classify entry with a name.
	 */
	void initData(StoreBean bean){
		// Kept as a field because clickType passes its name on to the type picker.
		typeBean = dao.findClassifyType(bean.getCuisineFirstId());
		tvTitleName.setText(bean.getName());
		etStoreName.setText(bean.getName());
		if (!FileUtils2.isBlank(bean.getBusinessAreaName())) {
			tvArea.setText(bean.getBusinessAreaName());
		}else{
			tvArea.setText("全部商区");
		}
		
		if (typeBean !=null && !FileUtils2.isBlank(typeBean.getClassifyName())) {
			tvType.setText(typeBean.getClassifyName());
		}else{
			tvType.setText("全部分类");
		}
		
		if (bean.getAddress() != null || !FileUtils2.isBlank(bean.getAddress())) {
			etAddress.setText(bean.getAddress());	
		}
		if (bean.getBookTel() != null || FileUtils2.isBlank(bean.getBookTel())) {
			etPhone.setText(bean.getBookTel());
		}
		
	}
	
	void findViews(){
		tvTitleName = (TextView)findViewById(R.id.tv_title_name);
		ivBack = (ImageView)findViewById(R.id.iv_back);
		etStoreName = (EditText)findViewById(R.id.et_storename);
		tvArea = (TextView)findViewById(R.id.tv_area);
		tvType = (TextView)findViewById(R.id.tv_type);
		tvCommit = (TextView)findViewById(R.id.bt_commit);
		etAddress = (EditText)findViewById(R.id.et_address);
		etPhone = (EditText)findViewById(R.id.et_phone);
		etEmail = (EditText)findViewById(R.id.et_email);
	}
	
	void setListener(){
		ivBack.setOnClickListener(this);
		tvArea.setOnClickListener(this);
		tvType.setOnClickListener(this);
		tvCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case	R.id.tv_area:
			clickArea();
			break;
		case R.id.tv_type:
			clickType();
			break;
			
		case R.id.bt_commit:
			clickCommit();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * The static highSearch flag is set before launch so the area picker opens in that mode. The
	 * city comes from the session, with the fixed id 90 used when no city is selected.
	 */
	void clickArea(){
		ChooseBusinessAreaActivity.highSearch = true;
		Intent intent = new Intent(this,ChooseBusinessAreaActivity.class);
		long cityId = UserSession.getSelectedCity() == null ? 90
				:UserSession.getSelectedCity().getCityId();
		intent.putExtra("cityid", cityId);
		startActivity(intent);
	}
	
	/**
	 * Passes businessTypeId and the current classify name, or an empty string when there is none.
	 */
	void clickType(){
		ChooseShopTypeActivity.highSearch = true;
		Intent intent = new Intent(this, ChooseShopTypeActivity.class);
		intent.putExtra("businessTypeId", businessTypeId);
		if (typeBean !=null && !FileUtils2.isBlank(typeBean.getClassifyName())) {
			intent.putExtra("classifyName", typeBean.getClassifyName());
		}else{
			intent.putExtra("classifyName", "");
		}
		startActivity(intent);
	}
	
	/**
	 * The restaurant id and name come from the original store bean. districtId and classifyId are
	 * added only when the user picked them on this screen. Address, phone and email come from the
	 * edit fields.
	 */
	void clickCommit(){
		JSONObject object = new JSONObject();
		try {
			object.put("restaurantId", mStoreBean.getRestaurantId());
			object.put("name", mStoreBean.getName());
			if (UserSession.getBusinessArea() != null) {
				object.put("districtId", UserSession.getBusinessArea().getDistrictId());
			}
			if (UserSession.getBusinessType() != null) {
				object.put("classifyId", UserSession.getBusinessType().getBusinessTypeId());
			}
			object.put("address", etAddress.getText().toString());
			object.put("bookTel", etPhone.getText().toString());
			object.put("Email", etEmail.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
// The request is sent even if a JSONException stopped the payload partway, with whatever keys were
// added. The email goes both inside the payload and as its own argument.
ActionHelper.taskAddComplain(this, mStoreBean.getRestaurantId(), 3, 2, object.toString(), etEmail.getText().toString(), new ShopMessageErrorCallback(this));
	}
	
	/**
	 * Runs again after returning from either picker, so the labels show the latest session choice.
	 * When nothing was picked, the labels keep what initData set.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (UserSession.getBusinessArea() != null) {
			tvArea.setText(UserSession.getBusinessArea().getBusinessAreaName());
		}
		
		if (UserSession.getBusinessType() != null) {
			tvType.setText(UserSession.getBusinessType().getBusinessTypeName());
		}
	}
	
	/**
	 * Clearing the session selections keeps them from reaching the next screen that reads
	 * UserSession's area and type.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		UserSession.setBusinessArea(null);
		UserSession.setBusinessType(null);
	}
	
}
