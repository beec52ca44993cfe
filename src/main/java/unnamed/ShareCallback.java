/*
 * Receives ShareSDK's share outcome for PaymentShareActivity. The cancel, completion and error
 * callbacks all have empty bodies, so every result is discarded.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareCallback implements PlatformActionListener {
	final PaymentShareActivity activity;

	ShareCallback(PaymentShareActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(Platform platform, int size) {
	}

	public final void onComplete(Platform platform, int i, HashMap<String, Object> tickets) {
	}

	public final void onError(Platform platform, int i, Throwable throwable) {
	}
}
