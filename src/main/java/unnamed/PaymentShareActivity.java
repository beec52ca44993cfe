/*
 * A test screen that starts payments and shares text. onCreate sets context and wires the buttons
 * to onClick, which either starts a payment through AlipayPayer, BestPayTask or PaymentHelper, or
 * calls shareTo for a single platform. Both payers receive payHandler, so their results come back
 * as messages to PayResultHandler, which toasts them using this activity's context. Results
 * delivered through onActivityResult are toasted as well.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.lanvadex.android.tastyfood.R;
import android.widget.Button;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;

import java.io.File;

public final class PaymentShareActivity extends BaseBusinessActivity implements View.OnClickListener {

	private Button btnPay1, btnPay2;

	private Button btnShareOther;

	private Button btnSinaWeibo;
	private Button btnWechat;
	private Button btnWechatMoments;
	private Button btnYixin;
	private Button btnYixinMoments;

	@Override
	public void onClick(View v) {
		// Built on every click; the millisecond timestamp makes each shared text distinct.
		String text = "测试" + System.currentTimeMillis() + " 请访问 " + "http://share.example" + " 网站";
		switch(v.getId()) {
			// The current millisecond time serves as the order number, with a fixed title,
			// description and an amount of 0.01.
			case R.id.btnPay1:
				// 支付宝支付
				new AlipayPayer(PaymentShareActivity.this, payHandler).pay(String.valueOf(System.currentTimeMillis()), "示例餐馆",
						"示例餐馆 团购券 50元 ", 0.01d, "30m");
				break;
			case R.id.btnPay2:
				// 翼支付支付
				new BestPayTask(PaymentShareActivity.this, payHandler).pay(String.valueOf(System.currentTimeMillis()), "示例餐馆",
						"示例餐馆 团购券 50元 ", 0.01d, 3600000L);
				break;
			case R.id.btnPay3:
				// debugMode is a static flag, so setting it here stays in effect for later
				// PaymentHelper calls as well.
				PaymentHelper.debugMode = true;
				PaymentHelper.startPayment(context, 1, null, null, null, null);
				break;
			case R.id.btnSinaWeibo:
				shareTo(context, SinaWeibo.NAME, true, text, null);
				break;
			case R.id.btnWechat:
				shareTo(context, Wechat.NAME, true, text, null);
				break;
			case R.id.btnWechatMoments:
				shareTo(context, WechatMoments.NAME, true, text, null);
				break;
			case R.id.btnYixin:
				shareTo(context, Yixin.NAME, true, text, null);
				break;
			case R.id.btnYixinMoments:
				shareTo(context, YixinMoments.NAME, true, text, null);
				break;
			default:
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context must be set before any click or payHandler message arrives, because both read
		// it.
		context = this;
		setContentView(R.layout.payment_share_activity_layout);
		btnPay1 = (Button) findViewById(R.id.btnPay1);
		btnPay1.setOnClickListener(this);
		btnPay2 = (Button) findViewById(R.id.btnPay2);
		btnPay2.setOnClickListener(this);
		btnSinaWeibo = (Button) findViewById(R.id.btnSinaWeibo);
		btnSinaWeibo.setOnClickListener(this);
		btnShareOther = (Button) findViewById(R.id.btnShareOther);
		btnShareOther.setOnClickListener(this);
		btnWechat = (Button) findViewById(R.id.btnWechat);
		btnWechat.setOnClickListener(this);
		btnWechatMoments = (Button) findViewById(R.id.btnWechatMoments);
		btnWechatMoments.setOnClickListener(this);
		btnYixin = (Button) findViewById(R.id.btnYixin);
		btnYixin.setOnClickListener(this);
		btnYixinMoments = (Button) findViewById(R.id.btnYixinMoments);
		btnYixinMoments.setOnClickListener(this);
	}

	private void shareTo(Context context, String target, boolean quickShare, String text, String[] images) {
		// The launcher icon is written to disk only when the file is missing, because setImagePath
		// takes a file path; later calls reuse the saved file.
		String appLogo = AppConfig.getVoucherSavePath(context).getPath() + File.separator + "ic_launcher.png";
		File f = new File(appLogo);
		if(!f.exists()) {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
			ImageUtil.saveBitmap(bitmap, appLogo);
		}
		String title = null;
		// ShareSDK is initialised on every share, before the OnekeyShare is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();

		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 通知栏通知的图标和应用名称
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
		title = context.getString(R.string.app_name);
		oks.setTitle(title);
		oks.setTitleUrl("http://share.example");
		// 分享文本
		oks.setText(text);
		// 本地图片地址
		oks.setImagePath(appLogo);
		oks.setUrl("http://share.example");
		//是否直接分享
		oks.setSilent(true);
		// 指定要分享的平台名称
		oks.setPlatform(target);
		// ShareCallback's methods are empty, so success, error and cancel produce no feedback
		// here.
		oks.setCallback(new ShareCallback(this));

		// 启动分享界面
		oks.show(context);
	}

	protected void onActivityResult(int arg0, int arg1, Intent data) {
		// A null data Intent is ignored; otherwise the "result" extra is printed and shown as a
		// toast.
		if(data != null) {
			String resMsg = data.getStringExtra("result");
			System.out.println("resMsg=" + resMsg);
			UiUtils.showToast(context, resMsg);
		}
	}

	/**
	 * Created while the activity instance is constructed, so the handler binds to that thread's
	 * Looper, and the toasts in PayResultHandler run there. The lint HandlerLeak warning for this
	 * handler is suppressed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler payHandler = new PayResultHandler(this);
}
