/*
 * Shows the about screen: findViews inflates the layout, makes this activity the click handler for
 * the customer-service, feedback and about-us rows and the version icon, and fills the version
 * label from package info. onClick dispatches on the view id to dial a number, show a feedback
 * dialog, open MyScoreDesActivity or count taps on the version icon. The tap counter in times and
 * the delayed Runnable in action work together, so the tenth tap shows a long text of service
 * addresses and AppConstants.selectedIndex.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvadex.andriud.ui.customview.ErrorFeedBackDialog;

import logic.util.logutil.LogUtil;

import unnamed.AboutTimesResetTask;
import unnamed.AppConstants;
import unnamed.FeedbackSubmitListener;
import unnamed.FileUtils2;

public class AboutActivity extends BaseBusinessActivity implements
		View.OnClickListener {

	/**
	 * Posted on the version icon 300 ms after each tap below the tenth, and removed again by the
	 * next tap before it can run.
	 */
	private Runnable action = new AboutTimesResetTask(this);

	private ImageView ivVersion;
	private TextView tvVersion;

	private LinearLayout aboutusLayout;
	private LinearLayout serviceLayout;
	private LinearLayout opinionLayout;
	private int flag;
	/**
	 * Count of version-icon taps; public, and set back to 0 when it reaches 10.
	 */
	public int times;

	private void findViews() {
		setContentView(R.layout.v_activity_about);
		tvVersion = (TextView) findViewById(R.id.about_version);
		ivVersion = (ImageView) findViewById(R.id.iv_about);

		serviceLayout = (LinearLayout) findViewById(R.id.about_customer_service);
		opinionLayout = (LinearLayout) findViewById(R.id.user_opinion);
		aboutusLayout = (LinearLayout) findViewById(R.id.about_us);
		serviceLayout.setOnClickListener(this);
		opinionLayout.setOnClickListener(this);
		aboutusLayout.setOnClickListener(this);
		ivVersion.setOnClickListener(this);

		tvVersion.setText(getVersionName());

	}

	private void initData() {
	}

	/**
	 * Builds "<app label> V<versionName>", e.g. label Food and version 1.0 give "Food V1.0"; if
	 * getPackageInfo throws, nothing has been appended yet and an empty string is returned.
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
		findViews();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_title_back:
			finish();
			break;
		case R.id.about_customer_service:
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")));
			break;
		case R.id.user_opinion:

			ErrorFeedBackDialog dialog = new ErrorFeedBackDialog(this);
			dialog.setDialogTitle("意见反馈");
			dialog.setDialogMessage("欢迎您提出宝贵的意见和建议，您留下的每个字都将用来改善我们的软件。");
			dialog.setDialogHint("请输入您的反馈意见（字数500以内）");

			// The listener receives both the activity and the dialog it is attached to.
			dialog.setListener(new FeedbackSubmitListener(this, dialog));

			dialog.show();
			break;
		case R.id.about_us:
			// The value is kept in the field and sent to MyScoreDesActivity as the "flag" extra, 1
			// here.
			flag = 1;
			Intent intent = new Intent(getApplicationContext(),
					MyScoreDesActivity.class);
			intent.putExtra("flag", flag);
			startActivity(intent);
			break;
		case R.id.iv_about:
			// 连续点击版本图标10次后显示服务地址
			v.removeCallbacks(action);
			times++;
			// Taps one to nine each re-post action; the tenth restarts the count at 0, posts
			// nothing and shows the text instead.
			if (times >= 10) {
				times = 0;
				String local = "http://food.example";
				String path = "http://203.0.113.33:8090/fileSystem/upload";
				String messsage = "http://food.example/HbServer/http\n" + local
						+ "\n" + path + "\n" + AppConstants.selectedIndex
						+ "   hb";
				FileUtils2.showLongText(this, messsage);
			} else {
				v.postDelayed(action, 300);
			}
			break;
		default:
			break;
		}
	}
}
