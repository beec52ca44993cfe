/*
 * Adjusts the share text per platform as ShareSDK prepares each share. For Sina Weibo the link is
 * appended to the text, using a fixed default address when url is empty; other platforms get the
 * text unchanged.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.food.httpsdk.util.Util;

// 分享到新浪微博时在文本后附带链接
final class ShareTextCustomizer implements ShareContentCustomizeCallback {
	final PaymentShareActivity activity;

	private ShareTextCustomizer(PaymentShareActivity activity, String text, String url) {
		this.activity = activity;
		this.text = text;
		this.url = url;
	}

	private String text, url;

	public final void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if(platform.getName().equals(SinaWeibo.NAME)) {
			// No separator is added, so text "hi" with an empty url becomes "hi" followed directly
			// by the default address.
			paramsToShare.setText(text + (Util.isNotEmpty(url) ? url : "http://share.example"));
		} else {
			paramsToShare.setText(text);
		}
	}
}
