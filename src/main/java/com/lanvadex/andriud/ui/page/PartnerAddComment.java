/*
 * Lets the user write a comment on one partner event identified by eatId from the page arguments.
 * A click on the add button checks the text and, if it is long enough, shows a loading message and
 * sends it through ActionHelper with a callback that holds this page.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;

import unnamed.PartnerAddCommentCallback;

public class PartnerAddComment extends AbstractUIPage<BaseBusinessActivity>{

	private EditText vComment;
	private long eatId;
	private  String mComment;

	public PartnerAddComment(BaseBusinessActivity bActivity) {
		super(bActivity);
	}
	
	// 查找并获取控件
	private void initView() {
		curMyView = LayoutInflater.from(context).inflate(R.layout.page_partner_add_comment, null);
		vComment = (EditText) findViewById(R.id.et_comment);
	}
	
	@Override
	protected void onInitData(Bundle bundle) {
		super.onInitData(bundle);
		// A missing eatId becomes 0.
		eatId = bundle.getLong("eatId", 0);
	}

	@Override
	public <E extends Activity> View createView(E activity, int inviteclick) {
		if (curMyView != null) {
			return curMyView;
		} else {
			initView();
			return curMyView;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_add_comment:
			mComment = vComment.getText().toString().trim();
			// Length counts after trimming: "  good food  " becomes 9 characters and only shows
			// the toast.
			if (mComment.length() < 10) {
				showToast("请至少输入10个字符");
			} else {
				submit();
			}
		}
	}
	
	/**
	 * 发表评论
	 */
	private void submit() {
		bActivity.showLoading("正在提交留言...");
		// mComment is set by onClick just before, so submit must follow that check.
		ActionHelper.taskAddEatComment(context, eatId, mComment, -1,
				new PartnerAddCommentCallback(this));
	}
}
