/*
 * A screen of test buttons, each starting a payment flow or opening a share for one social
 * platform. The Alipay and BestPay helpers are built with the activity's handler, and the handler
 * turns each message code into a toast, a payment plugin call or a web page. Sharing goes through
 * showShare, which first makes sure the launcher icon exists as a file so it can be attached by
 * path. Data returned by a started activity arrives in onActivityResult and is shown as a toast.
 */
package test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;

import com.alipay.android.AlipayUtil;
import com.alipay.android.Result;
import com.bestpay.android.BestPayUtil;
import com.bestpay.plugin.Plugin;
import com.food.httpsdk.util.Util;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.WebViewActivity;
import com.renvonix.YJFHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;

import logic.bean.Obj;
import logic.util.UiUtil;

import unnamed.AppConfig2;
import unnamed.ImageUtil;

public class TestActivity extends BaseBusinessActivity implements View.OnClickListener {
	private Button alipayB, bestpayB, sinaB, tencentB, weixinB, weixinMomentB, yixinB, yixinMomentB;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 支付宝返回
				// Code 1 is parsed before it is shown, while code 2 below shows the result without
				// calling parseResult.
				Result resp = new Result((String) msg.obj);
				resp.parseResult();
				UiUtil.ToastShow(context, resp.getResult());
				break;
			case 2:// 支付宝快速支付
				Result fastpayresp = new Result((String) msg.obj);
				UiUtil.ToastShow(context, fastpayresp.getResult());
				break;
			case 3:
				// msg.obj must be a Hashtable of order parameters; any other type fails the cast.
				Plugin.pay(TestActivity.this, (Hashtable) msg.obj);
				break;
			case 4:
				UiUtil.ToastShow(context, "下单失败");
				break;
			case 5:
				// msg.obj supplies the page URL; the base URL is fixed, and both travel to
				// WebViewActivity in the "ObjData" extra.
				Intent intent = new Intent(TestActivity.this, WebViewActivity.class);
				Obj obj = new Obj();
				obj.setUrl(msg.obj.toString());
				obj.setBaseUrl("http://jf.189.cn/preview/WapCashier/");
				intent.putExtra("ObjData", obj);
				startActivity(intent);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is set before any click or handler message can use it.
		context = this;
		setContentView(R.layout.test_activity);

		alipayB = (Button) findViewById(R.id.test_alipay);
		alipayB.setOnClickListener(this);
		bestpayB = (Button) findViewById(R.id.test_bestpay);
		bestpayB.setOnClickListener(this);
		sinaB = (Button) findViewById(R.id.test_sina);
		sinaB.setOnClickListener(this);
		tencentB = (Button) findViewById(R.id.test_tencent);
		tencentB.setOnClickListener(this);
		weixinB = (Button) findViewById(R.id.test_weixin);
		weixinB.setOnClickListener(this);
		weixinMomentB = (Button) findViewById(R.id.test_weixinmoment);
		weixinMomentB.setOnClickListener(this);
		yixinB = (Button) findViewById(R.id.test_yixin);
		yixinB.setOnClickListener(this);
		yixinMomentB = (Button) findViewById(R.id.test_yixinmoment);
		yixinMomentB.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The timestamp makes the share text different on every click.
		String shareText="测试" + System.currentTimeMillis() + " 请访问 http://share.example 网站";
		switch (v.getId()) {
		case R.id.test_alipay:
			// 支付宝客户端支付
			AlipayUtil alipay = new AlipayUtil(TestActivity.this, handler);
			// Each click uses the current time in milliseconds as the order number and charges
			// 0.01.
			alipay.pay(String.valueOf(System.currentTimeMillis()), "测试商户", "测试商户 团购券 50元 ", 0.01, "30m");
			break;
		case R.id.test_bestpay:
			// 翼支付客户端支付
			BestPayUtil bestpay = new BestPayUtil(TestActivity.this, handler);
			// The last argument is 60 * 60 * 1000 = 3,600,000 ms, one hour, passed as a long.
			bestpay.pay(String.valueOf(System.currentTimeMillis()), "测试商户", "测试商户 团购券 50元 ", 0.01, 60 * 60 * 1000L);
			break;
		// 翼积分支付
		case R.id.test_yjf:
			// The helper's static test flag is set before paying and stays set for later calls in
			// the same process.
			YJFHelper.test=true;
			YJFHelper.pay(context, 1, null, null, null, null);
			break;
		
		case R.id.test_sina:
			// Every share button passes silent=true with no custom link, so each share goes
			// straight to the named platform.
			showShare(context, SinaWeibo.NAME,true, shareText,null);
			break;
		case R.id.test_weixin:
			showShare(context, Wechat.NAME,true, shareText,null);
			break;
		case R.id.test_weixinmoment:
			showShare(context, WechatMoments.NAME,true, shareText,null);
			break;
		case R.id.test_yixin:
			showShare(context, Yixin.NAME,true, shareText,null);
			break;
		case R.id.test_yixinmoment:
			showShare(context,YixinMoments.NAME,true,shareText,null);
			break;
		}

	}
	
	//支付结果返回
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
	   if(data != null){
		   // Only the "result" extra is read; requestCode and resultCode are ignored, and a null
		   // Intent shows nothing.
		   String resMsg = data.getStringExtra("result"); //得到新Activity 关闭后返回的数据
		   System.out.println("resMsg="+resMsg);
		   UiUtil.ToastShow(context, resMsg);
	   }
	}
	
	 private void showShare(Context context, String platform,boolean silent,String shareText,String shareUrl) {
			// The share needs a local image path, so the launcher icon is decoded and saved into
			// the app image directory once, and later calls reuse that file.
			String ImagePath = AppConfig2.getImageDir(context).getPath() + File.separator + "ic_launcher.png";
			File f = new File(ImagePath);
			if (!f.exists()) {
				Bitmap bd = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				ImageUtil.saveBitmap(bd, ImagePath);
			}
			// The SDK is initialised on every share, before the OnekeyShare is built.
			ShareSDK.initSDK(this);
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			// 分享时Notification的图标和文字
			oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
			// title标题
			oks.setTitle(context.getString(R.string.app_name));
			// titleUrl 标题跳转链接
			oks.setTitleUrl("http://share.example");
			// text是分享文本
			
			oks.setText(shareText);
			// imagePath是图片的本地路径
			
			oks.setImagePath(ImagePath);
			// 分享链接
			oks.setUrl("http://share.example");
			// 是否直接分享（true则直接分享）
			oks.setSilent(silent);
			// 指定分享平台
			oks.setPlatform(platform);
			// 平台设置的回调
			oks.setCallback(new SharePlatformActionListener());
			// 执行分享
			oks.show(context);
		}

	// 各个平台分享的结果回调
	private class SharePlatformActionListener implements PlatformActionListener {
		/**
		 * Completion, error and cancel events from the share flow arrive in these methods, and
		 * none of them changes state or tells the user.
		 */
		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> map) {

		}

		@Override
		public void onError(Platform platform, int action, Throwable e) {

		}

		@Override
		public void onCancel(Platform platform, int action) {

		}
	}

	// shareContent回调的类，根据不同的平台来设置不同的分享内容
	private class ShareShareContentCustomizeCallback implements ShareContentCustomizeCallback {
		/**
		 * Text and link are captured at construction, for use when content is adjusted per
		 * platform.
		 */
		private String text;
		private String url;

		public ShareShareContentCustomizeCallback(String text, String url) {
			this.text = text;
			this.url = url;
		}

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// Only Sina Weibo gets a link appended to its text: the given url if it is not empty,
			// otherwise the default site link. Other platforms receive the text alone.
			if (platform.getName().equals(SinaWeibo.NAME)) {
				paramsToShare.setText(text + (Util.isNotEmpty(url) ? url : "http://share.example"));
			} else {
				paramsToShare.setText(text);
			}
		}
	}

}
