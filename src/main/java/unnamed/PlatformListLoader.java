/*
 * Background thread that loads the ShareSDK platform list into the EditPage. It drops custom
 * platforms and platforms that share through their own client app, then stores the rest back as an
 * array in the original order. It then sends message 1 through UIHandler with a
 * PlatformListReadyCallback. Nothing is sent when ShareSDK returns null.
 */
package unnamed;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.EditPage;
import cn.sharesdk.onekeyshare.ShareCore;

import java.util.ArrayList;

/**
 * 回调线程初始化九宫格
 *
 */
public final class PlatformListLoader extends Thread {

    final EditPage editPage;
    public PlatformListLoader(EditPage editPage) {
        super();
        this.editPage = editPage;
    }

    public void run() {
        editPage.platformList = ShareSDK.getPlatformList();
        if (editPage.platformList != null) {
            ArrayList<Platform> platformList = new ArrayList<Platform>();
            for (Platform plat : editPage.platformList) {
                String platName = plat.getName();
                if (plat instanceof CustomPlatform || ShareCore.isUseClientToShare(platName)) {
                    // 跳过自定义平台和使用客户端分享的平台
                    continue;
                }

                platformList.add(plat);
            }

            // Until this assignment the field still holds the unfiltered list, so it has its final
            // contents only once the ready message is sent.
            editPage.platformList = new Platform[platformList.size()];
            for (int i = 0; i < editPage.platformList.length; i++) {
                editPage.platformList[i] = platformList.get(i);
            }

            UIHandler.sendEmptyMessage(1, new PlatformListReadyCallback(this));
        }
    }
}
