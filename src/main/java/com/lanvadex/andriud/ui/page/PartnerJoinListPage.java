/*
 * Shows the users who joined one meal event, identified by eatId, as a paged pull-to-refresh list
 * whose pages getData requests through ActionHelper.taskEatJoinList. The boolean container extra
 * picks the mode. Container mode hides the footer and check-all box and shows or hides the entry
 * button by event status. The other mode builds a confirm dialog for submitting the checked users
 * through save(). The entry button opens this same page class in a new activity with request code
 * 1006, and an OK result refreshes the parent page, restarts the list and takes the returned
 * status.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.List;

import logic.bean.PartnerBean;
import logic.bean.UserBean;

import unnamed.ListLoadCallback;
import unnamed.PageEnterParam;
import unnamed.PartnerJoinAdapter;
import unnamed.PartnerJoinListLoadListener;
import unnamed.PartnerJoinListRefreshListener;
import unnamed.PartnerJoinListSaveDialogListener;
import unnamed.PartnerJoinListSortCallback;
import unnamed.PartnerJoinSubmitCallback;

public class PartnerJoinListPage extends AbstractUIPage<BaseBusinessActivity> implements
		android.view.View.OnClickListener {

	private View partner_join_enter;
	private MessageAlertDialog dialog;

	public PartnerJoinAdapter adapter;
	private XListView lvList;// 列表
	private XLoadingView mXLoadingView;

	public int mClickPosition;

	public boolean isFirstTime = true;
	public long eatId;// 局id
	private int status;
	public boolean container;

	public PartnerJoinListPage(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * The entry button is hidden when status equals FULL, FINISH or CANCEL and shown for any other
	 * value.
	 */
	private void changeFliterVisiable() {
		if (status == PartnerBean.Status.FULL.getStatus() || status == PartnerBean.Status.FINISH.getStatus()
				|| status == PartnerBean.Status.CANCEL.getStatus()) {
			partner_join_enter.setVisibility(View.GONE);
		} else {
			partner_join_enter.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * container is read here, so onInitData has to set it first; it decides which views are hidden
	 * and whether the dialog is built, and in container mode the dialog stays null.
	 */
	private void findViews() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.layout_partner_join, null);
		partner_join_enter = findViewById(R.id.partner_join_enter);
		partner_join_enter.setOnClickListener(this);
		mXLoadingView = (XLoadingView) curMyView.findViewById(R.id.mLoadingView);
		mXLoadingView.setOnLoadListener(new PartnerJoinListLoadListener(this));
		lvList = (XListView) curMyView.findViewById(R.id.partner_join_list);
		lvList.setPullLoadEnable(true);
		lvList.setPullRefreshEnable(true);
		lvList.setXListViewListener(new PartnerJoinListRefreshListener(this));

		if (container) {
			findViewById(R.id.partner_join_footer).setVisibility(View.GONE);
			findViewById(R.id.partner_join_cb_all).setVisibility(View.GONE);
			changeFliterVisiable();
		} else {
			dialog = MessageAlertDialog.createNormalDialog(context);
			dialog.setMessage("选定该伙伴后，无法再撤销，系统将发送选中消息给选中用户。确定选中吗？");
			dialog.setOnOkClickListener(new PartnerJoinListSaveDialogListener(this));
		}
	}

	@Override
	public <E extends Activity> View createView(E activity, int groupId) {
		// The view is inflated once and kept in curMyView; later calls reuse it, so the adapter is
		// created and the first load started only on the first call.
		View view = null;
		if (curMyView != null) {
			view = curMyView;
		} else {
			findViews();
			// 填充适配器
			adapter = new PartnerJoinAdapter(this, null);
			lvList.setAdapter(adapter);

			mXLoadingView.startLoad();
			view = curMyView;
		}
		return view;
	}

	@Override
	public int enter(PageEnterParam<?> params) {
		// Loading restarts on entry only when the loading view reports status -1; any other status
		// leaves the current list as it is.
		if (mXLoadingView.getStatus() == -1)
			mXLoadingView.startLoad();
		return super.enter(params);
	}

	/**
	 * 
	 * 获取在旦伙伴列表
	 * 
	 * @param pageNo
	 */
	public void getData(int pageNo) {
		// The callback gets the list, page number, adapter and loading view, plus the fixed value
		// 1000, and a PartnerJoinListSortCallback on this page is attached as its listener.
		ListLoadCallback<UserBean> callback = new ListLoadCallback<UserBean>(lvList, pageNo, adapter,
				mXLoadingView, 1000);
		callback.setListener(new PartnerJoinListSortCallback(this));
		ActionHelper.taskEatJoinList(context, eatId, pageNo, callback);
	}

	@Override
	protected void onInitData(Bundle data) {
		super.onInitData(data);
		// Missing keys fall back to eatId 0, container false and status 0.
		eatId = data.getLong("eatId", 0);
		container = data.getBoolean("container", false);
		this.status = data.getInt("status", 0);

	}

	@Override
	protected void onRefresh(Bundle data) {
		super.onRefresh(data);
		// A missing status key reads as -1, so only a value of 0 or more replaces the stored
		// status and updates the entry button.
		int status = data.getInt("status", -1);
		if (status >= 0) {
			this.status = status;
			changeFliterVisiable();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1006:
				// A null result is replaced by an empty Intent so the calls on data below have an
				// object to work on.
				if (null == data) {
					data = new Intent();

				}
				if (null != getParent()) {
					/** 刷新上级Activity的PageData */
					getParent().refresh(data.getExtras());
				}
				// The list refreshes on every OK result for 1006, even when no PartnerBean comes
				// back; the status changes only when one does, and the button only in container
				// mode.
				lvList.startRefresh();
				PartnerBean bean = (PartnerBean) data.getSerializableExtra("data");

				if (bean != null) {
					this.status = bean.getStatus().getStatus();
					if (container) {
						changeFliterVisiable();
					}
				}
				break;
			}
		}
	}

	public final void save() {
		// The checked ids are copied into an array for the request, while the list itself goes to
		// PartnerJoinSubmitCallback along with this page.
		List<Long> list = PartnerJoinAdapter.getCheckedIds(adapter);
		Long[] ids = new Long[list.size()];
		list.toArray(ids);

		bActivity.showLoading();
		ActionHelper.taskEatChooseJoin(context, eatId, ids, new PartnerJoinSubmitCallback(this, list));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.partner_join_enter:
			// The launched page receives only eatId, so its container flag defaults to false and
			// it opens in the selection mode with the confirm dialog.
			Intent intent = CommonPageActivity.getIntent(context, PartnerJoinListPage.class);
			Bundle bundle = new Bundle();
			bundle.putLong("eatId", eatId);
			intent.putExtras(bundle);
			bActivity.startActivityForResult(intent, 1006);
			break;
		case R.id.partner_join_btn_enter:
			// When the joined and checked id counts are equal, the activity closes with
			// RESULT_CANCELED and no dialog shows; otherwise the dialog asks first and its OK
			// listener continues from there.
			if (PartnerJoinAdapter.getJoinedIds(adapter).size() == PartnerJoinAdapter.getCheckedIds(adapter).size()) {
				bActivity.setResult(Activity.RESULT_CANCELED);
				bActivity.finish();
				return;
			}
			dialog.show();
			break;
		}
	}
}
