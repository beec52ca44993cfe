/*
 * Runs on the dialog's handler after a successful share. It reports the share for points, using a
 * code for the platform, and then shows a success toast for some platforms.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.yixin.moments.YixinMoments;

import com.food.httpsdk.face.ActionHelper;

//分享成功后更新积分信息
final class ShareScoreRunnable implements Runnable {

    final ShareActionListener listener;
    final Platform platform;

    String platformName;

    ShareScoreRunnable(ShareActionListener listener, Platform platform) {
        this.listener = listener;
        this.platform = platform;
        // The name is read once here, so run compares platform names without calling back into the
        // Platform.
        this.platformName = platform.getName();
    }

    @Override
    public void run() {
        // Sends "1" for WeChat Moments, "2" for Yixin Moments, "3" for Sina Weibo and "4" for any
        // other platform; nothing is sent when the user is logged out or app_share is false.
        if (UserSession.isLogin() && listener.dialog.app_share && WechatMoments.NAME.equals(platformName)) {
            // 分享到微信朋友圈
            ActionHelper.taskShareScore(listener.dialog.context, "1", null);
        } else if (UserSession.isLogin() && listener.dialog.app_share && YixinMoments.NAME.equals(platformName)) {
            // 分享到易信朋友圈
            ActionHelper.taskShareScore(listener.dialog.context, "2", null);
        } else if (UserSession.isLogin() && listener.dialog.app_share && SinaWeibo.NAME.equals(platformName)) {
            // 分享到新浪微博
            ActionHelper.taskShareScore(listener.dialog.context, "3", null);
        } else if (UserSession.isLogin() && listener.dialog.app_share) {
            // 其他平台分享
            ActionHelper.taskShareScore(listener.dialog.context, "4", null);
        }
        // The ternary's else branch covers the whole || chain. Sina Weibo toasts only when
        // hasSinaWeibo is false, WeChat, WeChat Moments and QQ always toast, and others, such as
        // Yixin Moments, get no toast.
        if(SinaWeibo.NAME.equals(platformName) ? !listener.dialog.hasSinaWeibo(platformName)
                : Wechat.NAME.equals(platformName)
                    || WechatMoments.NAME.equals(platformName)
                    || QQ.NAME.equals(platformName)) {
            UiUtils.showToast(listener.dialog.context, "分享成功");
        }
    }
}
