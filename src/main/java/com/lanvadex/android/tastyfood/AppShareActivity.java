/*
 * Offers sharing of an app invitation text. onClick records a share type code for the tapped
 * platform and calls MakeText, which either opens the SMS composer with the text or sets up and
 * shows a ShareMessageDialog for that ShareSDK platform. When a user is logged in, the type code
 * is then reported through ActionHelper.taskShareScore. The screen also shows the app label and
 * version name.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ShareMessageDialog;

import logic.util.logutil.LogUtil;

import unnamed.UserSession;

/**
 * 应用分享
 */
public class AppShareActivity extends BaseBusinessActivity implements
		View.OnClickListener {

	private View vSina;
	private View vTencent;
	private View vYinxin;
	private View vYxPengyou;
	private View vWeixin;
	private View vWxPengyou;
	private View vMessage;

	private TextView tvVersion;

	private ShareMessageDialog shareMessageDialog;
	private String messageText;
	private String type;

	/**
	 * Must run after setContentView, since it looks up views in that layout.
	 */
	private void findViews() {
		tvVersion = (TextView) findViewById(R.id.app_share_version_tv);
		tvVersion.setText(getVersionName());

		vSina = findViewById(R.id.ibt_app_sina);
		vTencent = findViewById(R.id.ibt_app_tencent);
		vYinxin = findViewById(R.id.ibt_app_yinxin);
		vYxPengyou = findViewById(R.id.ibt_app_yx_pengyou);
		vWeixin = findViewById(R.id.ibt_app_weixin);
		vWxPengyou = findViewById(R.id.ibt_app_wx_pengyou);
		vMessage = findViewById(R.id.ibt_app_message);
	}

	/**
	 * Produces "<app label> V<versionName>" such as "Food V1.0", or an empty string if
	 * getPackageInfo throws, since nothing has been appended by then.
	 */
	private String getVersionName() {
		// 得到包管理器。
		PackageManager pm = getPackageManager();
		StringBuffer sb = new StringBuffer();
		try {
			// 得到包信息
			PackageInfo pi = pm.getPackageInfo(getApplication()
					.getPackageName(), 0);

			// 得到应用名称
			CharSequence csDialogMessage = pi.applicationInfo.loadLabel(pm);
			sb.append(csDialogMessage.toString());
			sb.append(" V");
			// 得到版本信息。
			String strVersion = pi.versionName;

			sb.append(strVersion);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		LogUtil.debug("QY", sb.toString());
		return sb.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v_activity_app_share_ui);
		// Created once and reused for every platform tap.
		shareMessageDialog = new ShareMessageDialog(this);
		findViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_share_back:
			finish();
			break;
		case R.id.ibt_app_sina:
			// type is the code later sent with the share report: 3 for SinaWeibo, 1 for
			// WechatMoments, 2 for YixinMoments and 4 for the rest.
			type = "3";
			MakeText(SinaWeibo.NAME);
			break;
		case R.id.ibt_app_tencent:
			type = "4";
			MakeText(QQ.NAME);
			break;
		case R.id.ibt_app_yinxin:
			type = "4";
			MakeText(Yixin.NAME);
			break;
		case R.id.ibt_app_yx_pengyou:
			type = "2";
			MakeText(YixinMoments.NAME);
			break;
		case R.id.ibt_app_weixin:
			type = "4";
			MakeText(Wechat.NAME);
			break;
		case R.id.ibt_app_wx_pengyou:
			type = "1";
			MakeText(WechatMoments.NAME);
			break;
		case R.id.ibt_app_message:
			type = "4";
			MakeText("MESSAGE");
			break;
		default:
			break;
		}
	}

	private void MakeText(String platformName) {
		messageText = "安装114订餐客户端乐享超值美食，特价优惠惊喜不断，快试试吧。"
				+ "下载地址：" + "http://food.example";
		// "MESSAGE" is a local marker for SMS, not a ShareSDK platform name.
		if (platformName.equals("MESSAGE")) {
			shareMessage(messageText);
		} else {
			// The dialog has app_share set to true before init with the platform and message text.
			shareMessageDialog.app_share = true;
			shareMessageDialog.init(true, platformName, null, 0.00, 0, null,
					messageText, null);
			shareMessageDialog.show();
		}
		// The report is sent as soon as the dialog or composer opens, whether or not the user
		// finishes sharing.
		if (UserSession.isLogin()) {
			ActionHelper.taskShareScore(context, type, null);
		}

	}

	/**
	 * The parameter named context holds the message text and hides the inherited context field;
	 * the mms-sms type opens the SMS composer with sms_body prefilled.
	 */
	private void shareMessage(String context) {
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.putExtra("sms_body", context);
		sendIntent.setType("vnd.android-dir/mms-sms");
		startActivity(sendIntent);
	}
}
