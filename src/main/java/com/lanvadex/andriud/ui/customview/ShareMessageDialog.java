/*
 * Centered dialog that previews and edits share text, then posts it through the OnekeyShare helper
 * of ShareSDK. init loads the text, short link, platform and optional store header. show() then
 * shares at once for QQ, Wechat, Yixin and their moments variants, and for Sina Weibo when its app
 * is installed; for anything else it opens the editor so the user can confirm. Both paths end in
 * showShare, which picks an image, fills an OnekeyShare and sends silently to the chosen platform.
 * init must come before show, because show and showShare read the platform, text and shortUrl it
 * stores.
 */
package com.lanvadex.andriud.ui.customview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanvadex.android.tastyfood.R;

import java.io.File;
import java.text.DecimalFormat;

import unnamed.AppConfig2;
import unnamed.ImageUtil;
import unnamed.ShareActionListener;
import unnamed.UiUtils;
import unnamed.UserSession;

public class ShareMessageDialog extends CustomAlertDialog implements View.OnClickListener {
	public Context context;
	private View headerView;
	private ImageView imageView;
	private TextView textView_name, textView_avg, textView_other, cancelB, okB;
	private RatingBar ratingBar_star;
	private EditText editText_text;
	/**
	 * imgLocalUrl holds the store image address used to look up a disk-cached copy. text and
	 * shortUrl are what a direct share sends.
	 */
	private String imgLocalUrl, text, shortUrl, platform;
	private boolean show;
	public Handler handler;
	DecimalFormat df = new DecimalFormat("#####0");
	/**
	 * Read only for QQ shares by a logged-in user, to decide whether to request share points.
	 */
	public boolean app_share = false;

	public ShareMessageDialog(Context context) {
		super(context, R.style.my_dialog, Gravity.CENTER);
		this.context = context;
		handler = new Handler();
		initView(this.context);
		initListener();
	}

	void initListener() {
		cancelB.setOnClickListener(this);
		okB.setOnClickListener(this);
	}

	/**
	 * When show is false the header is hidden; otherwise the name, image, stars and average price
	 * fill it. avgPrice must be a String or a Number, since DecimalFormat.format rejects other
	 * objects.
	 */
	public void init(boolean show, String platform, String storeName, double starLevel, Object avgPrice,
			String image, String text, String shortUrl) {
		this.show = show;
		this.platform = platform;
		if (!show)
			headerView.setVisibility(View.GONE);
		else {
			imgLocalUrl = image;
			textView_name.setText(storeName);
			// 加载图片
			ImageUtil.displayImage2(image, imageView);
			float star = (float) starLevel;
			// A zero star level hides the rating bar.
			if (star == 0)
				ratingBar_star.setVisibility(View.GONE);
			// Rounds down to the nearest half star: 3.7 becomes 3.5 and 3.2 becomes 3.0.
			if ((star % 1) >= 0.5)
				star = (int) star + 0.5f;
			else
				star = (int) star;
			ratingBar_star.setRating(star);

			// A numeric zero average hides the price line, as for the VIP, String and fallback
			// messages that pass 0.
			if (avgPrice instanceof Number && ((Number) avgPrice).intValue() == 0)
				textView_avg.setVisibility(View.GONE);
			if (avgPrice instanceof String)
				textView_avg.setText((String) avgPrice);
			else
				textView_avg.setText("人均：￥" + df.format(avgPrice));
		}
		// The editor text and the stored text start out equal. The editor path shares the edited
		// text; the direct path shares the stored one.
		editText_text.setText(text);
		this.text = text;
		this.shortUrl = shortUrl;
	}

	void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		customView = inflater.inflate(R.layout.dialog_share_edit, null);
		headerView = (View) customView.findViewById(R.id.view_header);
		imageView = (ImageView) customView.findViewById(R.id.imageView);
		textView_name = (TextView) customView.findViewById(R.id.textView_store_name);
		ratingBar_star = (RatingBar) customView.findViewById(R.id.ratingBar_star);
		textView_avg = (TextView) customView.findViewById(R.id.textView_avg_price);
		textView_other = (TextView) customView.findViewById(R.id.textView_other);
		editText_text = (EditText) customView.findViewById(R.id.editText_text);
		cancelB = (TextView) customView.findViewById(R.id.btn_cancel);
		okB = (TextView) customView.findViewById(R.id.btn_ok);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			break;
		case R.id.btn_ok: {
			// Empty text shows a toast and keeps the dialog open, because return skips dismiss.
			if (Util.isEmpty(editText_text.getText().toString())) {
				UiUtils.showToast(context, "分享内容不能为空");
				return;
			}
			showShare(editText_text.getText().toString(), shortUrl);
		}
			break;
		}
		dismiss();
	}

	@Override
	public void show() {
		// NUllToString guards each comparison, so a null platform falls through to the editor.
		if (Util.NUllToString(platform).equals(QQ.NAME) || Util.NUllToString(platform).equals(Wechat.NAME)
				|| Util.NUllToString(platform).equals(WechatMoments.NAME)
				|| Util.NUllToString(platform).equals(Yixin.NAME)
				|| Util.NUllToString(platform).equals(YixinMoments.NAME))// 一键分享直接分享不需编辑，直接分享
		{
			showShare(text, shortUrl);
			// QQ分享积分
			if (Util.NUllToString(platform).equals(QQ.NAME) && UserSession.isLogin()) {
				if (app_share) {
					// 请求服务器分享
					ActionHelper.taskShareScore(context, "4", null);
				}
			}
		} else if (hasSinaWeibo(platform)) {
			showShare(text, shortUrl);
		} else
			super.show();
	}

	private void showShare(String text, String shortUrl) {
		// A copy of the launcher icon in the app image directory, written once if missing, serves
		// as the default share image.
		String iconPath = AppConfig2.getImageDir(context).getPath() + File.separator + "ic_launcher.png";
		boolean existIcon = new File(iconPath).exists();
		if (!existIcon)// 保存图标到本地
		{
			Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
			ImageUtil.saveBitmap(icon, iconPath);
		}
		// If the image loader holds a disk-cached copy of the store image, it replaces the
		// launcher icon.
		if (!TextUtils.isEmpty(imgLocalUrl) && ImageLoader.getInstance().isInited()) {
			File imgCache = ImageLoader.getInstance().getDiskCache().get(imgLocalUrl);
			if (imgCache != null && imgCache.exists()) {
				iconPath = imgCache.toString();
			}
		}
		// 初始化分享SDK
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 授权时禁用SSO
		oks.disableSSOWhenAuthorize();
		// 通知栏图标和标题
		oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
		// 标题
		oks.setTitle(context.getString(R.string.app_name));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(TextUtils.isEmpty(shortUrl) ? "http://www.app.example" : shortUrl);
		oks.setText(text);
		// Yixin and Yixin moments shares are sent without any image.
		if (!YixinMoments.NAME.equals(platform) && !Yixin.NAME.equals(platform)) {
			oks.setImagePath(iconPath);
		}
		oks.setUrl(TextUtils.isEmpty(shortUrl) ? "http://www.app.example" : shortUrl);
		oks.setSilent(true);
		// Uses the platform stored by init, not a parameter, so init must have run for the
		// intended target.
		oks.setPlatform(this.platform);
		oks.setCallback(new ShareActionListener(this, null));
		oks.show(context);
	}

	/**
	 * True only for the Sina Weibo platform with package com.sina.weibo installed. A missing
	 * package throws NameNotFoundException, which is logged and leaves the result false.
	 */
	public final boolean hasSinaWeibo(String platform) {
		boolean has = false;
		if (Util.NUllToString(platform).equals(SinaWeibo.NAME)) {
			PackageInfo info = null;
			try {
				info = context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (info != null) {
				has = true;
			}
		}
		return has;
	}

}
