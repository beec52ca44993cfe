/*
 * Builds and drives the user's profile tab: a lazily inflated view whose header shows either a
 * sign-in prompt or the signed-in user's name, city, avatar and comment, picture and draft counts,
 * with one shared click listener on every entry. Navigation goes through jumpActivity or jumpPage,
 * which open the target only when a session exists and otherwise open the login screen with
 * request code 106 and remember the target. When the page hears of a login (enter, or notifyView
 * with 106), onLoginOk redraws the header, requests further counts and replays the remembered
 * target.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.LoginActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.Obj;
import logic.bean.UserBean;

import unnamed.DebugLog;
import unnamed.MinePageClickListener;
import unnamed.MinePageCountsCallback;
import unnamed.PageEnterParam;
import unnamed.UserSession;

public class MinePage extends AbstractUIPage<BaseBusinessActivity> implements MainPage.PageDataListener {
	/**
	 * Single shared page, created on the first getInstance call and reused after that.
	 */
	private static MinePage instance;

	private View vLogin;
	private View vComment;
	private View vCard;
	private LinearLayout vSet;
	private View mPartner;
	private View vShare;
	private View vLoginedBottom;

	private XImageView vUserHead;
	private TextView vUserName;
	private TextView vUserAddre;
	public TextView vCommentNum;
	private TextView vBalanceNum;
	public TextView vPictureNum;
	public TextView vDraftNum;

	private View vBalance;
	private View vScore;
	private View vPicture;
	private View vOrder;
	private View vBook;
	private View vGroupon;
	private View vCollect;
	private View vDraft;
	private View vVoucher;

	public TextView vScoreNum;

	/**
	 * Target saved while the user is sent to log in; cleared once it is opened, so onLoginOk
	 * reopens it only once.
	 */
	private Class<? extends AbstractUIPage<BaseBusinessActivity>> mJumpPageClass;
	private Class<? extends Activity> mJumpClass;

	public MinePage(BaseBusinessActivity bActivity, MainPage mainPage) {
		super(bActivity);
	}

	// 查找并获取控件
	private void findViews() {
		// Inflated with no parent, so curMyView is a detached tree that createView hands to the
		// caller.
		curMyView = bActivity.getLayoutInflater().inflate(
				R.layout.mine_btn_uesr, null);

		vUserHead = (XImageView) curMyView
				.findViewById(R.id.user_circle_imageview);
		vUserName = (TextView) curMyView.findViewById(R.id.user_name_textview);
		vUserAddre = (TextView) curMyView.findViewById(R.id.user_addre_textview);
		vLoginedBottom = (View) curMyView.findViewById(R.id.login_bottom_layout);
		vLogin = (View) curMyView.findViewById(R.id.btn_login);
		vComment = (View) curMyView.findViewById(R.id.btn_comment);
		vCommentNum = (TextView) curMyView.findViewById(R.id.tv_comment_num);
		vBalanceNum = (TextView) curMyView.findViewById(R.id.tv_balance_num);
		vBalance = (View) curMyView.findViewById(R.id.btn_balance);
		vScore = (View) curMyView.findViewById(R.id.btn_score);
		vScoreNum = (TextView) curMyView.findViewById(R.id.tv_score_num);
		vPicture = (View) curMyView.findViewById(R.id.btn_picture);
		vPictureNum = (TextView) curMyView.findViewById(R.id.tv_picture_num);
		vOrder = (View) curMyView.findViewById(R.id.btn_order);
		vBook = (View) curMyView.findViewById(R.id.btn_book);
		vGroupon = (View) curMyView.findViewById(R.id.btn_groupon);
		vCard = (View) curMyView.findViewById(R.id.btn_card);
		vCollect = (View) curMyView.findViewById(R.id.btn_collect);
		vSet = (LinearLayout) curMyView.findViewById(R.id.btn_set);
		vShare = (View) curMyView.findViewById(R.id.btn_share);
		vDraft = curMyView.findViewById(R.id.btn_draft);
		vVoucher = curMyView.findViewById(R.id.btn_voucher);
		vDraftNum = (TextView) curMyView.findViewById(R.id.tv_draft_num);
		mPartner = curMyView.findViewById(R.id.btn_partner);
	}

	/**
	 * Arguments are used only on the first call; every later call returns the first instance
	 * whatever is passed.
	 */
	public static MinePage getInstance(BaseBusinessActivity bActivity,
			MainPage mainPage) {
		if (instance == null) {
			instance = new MinePage(bActivity, mainPage);
		}

		return instance;
	}

	@Override
	public <E extends Activity> View createView(E activity, int inviteclick) {
		// Views and listeners are built once; later calls return the same tree, so state set on it
		// survives page switches.
		if (curMyView != null) {
			return curMyView;
		} else {
			findViews();
			setListeners();
			return curMyView;
		}
	}

	private void setListeners() {
		// One listener instance receives this page and serves all fifteen entries below.
		MinePageClickListener click = new MinePageClickListener(this); // 添加事件监听器
		vLogin.setOnClickListener(click);
		vComment.setOnClickListener(click);
		vBalance.setOnClickListener(click);
		vScore.setOnClickListener(click);
		vPicture.setOnClickListener(click);
		vOrder.setOnClickListener(click);
		vBook.setOnClickListener(click);
		vGroupon.setOnClickListener(click);
		vCard.setOnClickListener(click);
		vCollect.setOnClickListener(click);
		vSet.setOnClickListener(click);
		vShare.setOnClickListener(click);
		vDraft.setOnClickListener(click);
		vVoucher.setOnClickListener(click);
		mPartner.setOnClickListener(click);
	}

	/**
	 * When logged in, starts cls directly and drops any pending target; otherwise stores cls and
	 * opens the login screen for result 106, so onLoginOk can open cls after a successful login.
	 */
	public final void jumpActivity(Class<? extends Activity> cls) {
		if (UserSession.isLogin()) {
			Intent intent = new Intent(bActivity, cls);
			bActivity.startActivity(intent);
			mJumpClass = null;
		} else {
			Intent intent = new Intent(bActivity, LoginActivity.class);
			mJumpClass = cls;
			bActivity.startActivityForResult(intent, 106);
		}
	}

	/**
	 * Same login gate as jumpActivity, but the target is a page hosted through
	 * CommonPageActivity.getIntent, and the pending target goes to mJumpPageClass.
	 */
	public final void jumpPage(
			Class<? extends AbstractUIPage<BaseBusinessActivity>> page) {
		if (UserSession.isLogin()) {
			Intent intent = CommonPageActivity.getIntent(context, page);
			bActivity.startActivity(intent);
			mJumpPageClass = null;
		} else {
			Intent intent = new Intent(bActivity, LoginActivity.class);
			mJumpPageClass = page;
			bActivity.startActivityForResult(intent, 106);
		}
	}

	@Override
	public int enter(PageEnterParam<?> pageParam) {
		DebugLog.debug("QY", "MinePage enter start!");
		// The header is redrawn from the session on every entry, so a login or logout made
		// elsewhere shows here.
		if (UserSession.isLogin()) { // 判断是否已登录
			onLoginOk();
		} else {
			notLogin();
		}
		return 0;
	}

	@Override
	public void notifyView(int msgID, Bundle data) {
		switch (msgID) {
		// 106 is the same number used as the login request code above; after either case the
		// message still goes on to the base class.
		case 106:
			onLoginOk();
			break;
		case 105:
			notLogin();
			break;
		}

		super.notifyView(msgID, data);
	}

	@Override
	public int leave(PageEnterParam<?> pageParam) {
		DebugLog.debug("QY", "MinePage leave start!");
		return 0;
	}

	private void notLogin() {
		// vLoginedBottom is set only by findViews, so before the view is built this does nothing.
		if (vLoginedBottom != null) {
			vLoginedBottom.setVisibility(View.GONE);

			vUserAddre.setVisibility(View.GONE);
			vUserHead.setImageResource(R.drawable.user);
			vUserName.setText("点击登录");
		}
	}

	private void onLoginOk() {
		// A login may be reported before createView has run, so the views are built here if
		// needed.
		if (vLoginedBottom == null) {
			findViews();
			setListeners();
		}

		// With a null user nothing is drawn and any pending target stays stored.
		if (UserSession.getUser() != null) {
			vLoginedBottom.setVisibility(View.VISIBLE);
			UserBean user = UserSession.getUser();

			String name = user.getUsername();
			// Empty or null names show as blank text.
			vUserName.setText(TextUtils.isEmpty(name) ? "" : name);
			String addres = user.getAddressCity();
			String imgUrl = user.getImgUrl();
			vUserHead.setLoadingDrawableRes(R.drawable.omg);
			vUserHead.setImageURL(imgUrl);

			vUserAddre.setVisibility(View.VISIBLE);
			vUserAddre.setText(addres);
			vCommentNum.setText(String.valueOf(user.getCommentNum()));
			vPictureNum.setText(String.valueOf(user.getImgsNum()));
			vDraftNum.setText(String.valueOf(user.getDraftNum()));
			// Counts from the session are drawn first; the callback is handed this page, whose
			// count views are public.
			ActionHelper.taskMyEtcNums(context,
					new MinePageCountsCallback(this));

			// Replays the target saved by jumpActivity; the session now exists, so the call starts
			// it directly instead of reopening login.
			if (mJumpClass != null) {
				jumpActivity(mJumpClass);
				mJumpClass = null;
			}

			if (mJumpPageClass != null) {
				jumpPage(mJumpPageClass);
				mJumpPageClass = null;
			}
		}
	}

	@Override
	public void setData(Obj data) {
	}
}
