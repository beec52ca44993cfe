/*
 * Receives share results from the sharing SDK and moves the follow-up work onto the dialog's
 * handler. A completed share posts ShareScoreRunnable; a failed Sina Weibo share posts
 * ShareFailRunnable when hasSinaWeibo is false; a cancelled share does nothing.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.food.httpsdk.util.Util;
import com.lanvadex.andriud.ui.customview.ShareMessageDialog;

import java.util.HashMap;

final public class ShareActionListener implements PlatformActionListener {

    final ShareMessageDialog dialog;

    /**
     * 分享结果监听
     *
     * @param dialog 分享对话框，结果通过其handler回到主线程处理
     * @param marker unused; callers pass null
     */
    public ShareActionListener(ShareMessageDialog dialog, Object marker) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Platform platform, int action,HashMap<String, Object> hashMap) {
        // Posting through the handler runs the score request and toast on the handler's thread,
        // not on the thread the SDK calls back on.
        dialog.handler.post(new ShareScoreRunnable(this, platform));

    }

    @Override
    public void onError(Platform platform, int action, Throwable arg2) {

        //新浪微博分享失败时提示
        String platformName = Util.NUllToString(platform.getName());

        if(platformName.equals(SinaWeibo.NAME) && !dialog.hasSinaWeibo(platformName)){
            dialog.handler.post(new ShareFailRunnable(this));
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

}
