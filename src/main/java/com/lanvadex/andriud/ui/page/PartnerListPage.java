/*
 * Lists partner invitations in a paged pull-to-refresh list, filtered by the three int fields
 * type, limitSex and timeType that getData passes to ActionHelper.taskEatList. The three filter
 * headers open one shared PartnerPopupWindow, which is told the filter index (0, 1 or 2) and the
 * current label, and whose listeners are given this page. The right header button leads to the
 * create page, with request code 1015 when logged in, and a 1015 OK result reloads the list.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.EatListAction;
import com.lanvadex.andriud.ui.widget.PartnerPopupWindow;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.LoginActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.PartnerBean;

import unnamed.ListLoadCallback;
import unnamed.PartnerFilterDismissListener;
import unnamed.PartnerFilterListener;
import unnamed.PartnerListAdapter;
import unnamed.PartnerListLoadListener;
import unnamed.PartnerListRefreshListener;
import unnamed.UserSession;

/**
 * <p>
 * (约伙列表页面<br/>)
 */
public class PartnerListPage extends AbstractUIPage<BaseBusinessActivity> implements android.view.View.OnClickListener {

	private View vRight;

	public PartnerListAdapter adapter;
	private XListView lvList;// 列表
	public XLoadingView mXLoadingView;
	private EatListAction eatListAction;

	/**
	 * Filter values sent with every list request; each starts at -1.
	 */
	public int type = -1; 
	public int limitSex = -1; 
	public int timeType = -1; 

	/**
	 * Each array starts with -1, the same value the filter fields start with.
	 */
	public int arrayType[] = { -1, 3, 1, 2 };
	public int arraySex[] = { -1, 2, 1 };

	public int arrayTime[] = { -1, 0, 1, 2 };


	public int mClickPosition;
	PartnerPopupWindow partnerPopupWindow;
	public View	vType;
	public TextView vTypeName;
	public View	vSex;
	public TextView vSexName;
	public View	vTime;
	public TextView vTimeName;
	
	public PartnerListPage(BaseBusinessActivity activity) {
		super(activity);
	}

	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.layout_partner_list, null);
		mXLoadingView = (XLoadingView) curMyView.findViewById(R.id.mLoadingView);
		mXLoadingView.setOnLoadListener(new PartnerListLoadListener(this));

		vRight = curMyView.findViewById(R.id.partner_right);
		vType = findViewById(R.id.partner_type);
		vTypeName = (TextView) findViewById(R.id.partner_type_name);
		vSex = findViewById(R.id.partner_sex);
		vSexName = (TextView) findViewById(R.id.partner_sex_name);
		vTime = findViewById(R.id.partner_now_time);
		vTimeName = (TextView) findViewById(R.id.partner_now_time_name);
		
		vRight.setOnClickListener(this);
		vType.setOnClickListener(this);
		vSex.setOnClickListener(this);
		vTime.setOnClickListener(this);
		
		lvList = (XListView) curMyView.findViewById(R.id.partner_list);
		lvList.setPullLoadEnable(true);
		lvList.setPullRefreshEnable(true);
		lvList.setXListViewListener(new PartnerListRefreshListener(this));
	}

	/**
	 * The view, adapter and popup are built once on the first call and reused on later calls.
	 */
	@Override
	public <E extends Activity> View createView(E activity, int groupId) {
		View view = null;
		if (curMyView != null) {
			view = curMyView;
		} else {
			findViews();
			// 填充适配器
			adapter = new PartnerListAdapter(context);
			lvList.setAdapter(adapter);
			partnerPopupWindow = new PartnerPopupWindow(context);
			partnerPopupWindow.setListener(new PartnerFilterListener(this));
			partnerPopupWindow.setOnDismissListener(new PartnerFilterDismissListener(this));
			mXLoadingView.startLoad();
			view = curMyView;
		}
		return view;
	}
 
	/**
	 * 
	 * 获取约伙列表
	 * 
	 * @param pageNo
	 */
	public void getData(int pageNo) {
		// Any action still held from an earlier call is cancelled before the new one starts, and
		// the new action replaces it so the next call can cancel it in turn.
		if (null != eatListAction)
			eatListAction.cancel();
		ListLoadCallback<PartnerBean> callback = new ListLoadCallback<PartnerBean>(lvList, pageNo, adapter, mXLoadingView);
		eatListAction = ActionHelper.taskEatList(context, type, limitSex, timeType,  pageNo, callback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1015:
				// When the loading view's status is anything but 1, a full load runs; at status 1
				// the list runs a pull refresh instead.
				if (mXLoadingView.getStatus() != 1)
					mXLoadingView.startLoad();
				else {
					lvList.startRefresh();
				}
				break;
			}
		}
	}
 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.partner_right:
			if (UserSession.isLogin()) {
				Intent intent = CommonPageActivity.getIntent(context, PartnerCreatePage.class);
				bActivity.startActivityForResult(intent, 1015);
			} else {
				// The create-page intent is built only for its extras, which LoginActivity gets
				// along with the target class; this path uses startActivity, so no 1015 result
				// returns to this page.
				Intent intent = new Intent(bActivity, LoginActivity.class);
				intent.putExtra("to", CommonPageActivity.class);
				intent.putExtra("extras", CommonPageActivity.getIntent(context, PartnerCreatePage.class).getExtras());
				bActivity.startActivity(intent);
			}
			break;
		case R.id.partner_type:// 约伙类型0
			// Each filter header passes its index and current label text to the popup, shows the
			// popup below the type header and marks its own header selected.
			partnerPopupWindow.initData(0, vTypeName.getText().toString());
			partnerPopupWindow.showAsDropDown(vType); 
			vType.setSelected(true);
			break;
		case R.id.partner_sex: //约伙的性别1
			partnerPopupWindow.initData(1, vSexName.getText().toString());
			partnerPopupWindow.showAsDropDown(vType); 
			vSex.setSelected(true);
			break;
		case R.id.partner_now_time:// 发起时间2
			partnerPopupWindow.initData(2, vTimeName.getText().toString());
			partnerPopupWindow.showAsDropDown(vType); 
			vTime.setSelected(true);
			break;
		}
	}
}
