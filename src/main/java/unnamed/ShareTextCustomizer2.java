/*
 * Adjusts the share text per platform: Sina Weibo gets the text with a link appended, and every
 * other platform gets the text unchanged.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.customview.ShareMessageDialog;

/**
 * 分享文本
 */
public final class ShareTextCustomizer2 implements ShareContentCustomizeCallback {

	final ShareMessageDialog dialog;

	private String text;
	private String url;

	/**
	 * 分享
	 * 
	 * @param text
	 *            文本
	 * @param url
	 *            weibo url
	 */
	private ShareTextCustomizer2(ShareMessageDialog dialog, String text,
			String url) {
		this.dialog = dialog;
		this.text = text;
		this.url = url;
	}

	@Override
	public final void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		// 编辑分享内容
		if (platform.getName().equals(SinaWeibo.NAME)) {
			// A fixed default link used when url is empty; the link is joined right after the text
			// with no separator.
			String tagUrl = "http://food.example";

			if (Util.isNotEmpty(url)) {
				tagUrl = url;
			}

			paramsToShare.setText(text + tagUrl);

		} else {
			paramsToShare.setText(text);
		}
	}

}
