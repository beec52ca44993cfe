/*
 * Runs the startup steps once the splash is up. It hides the splash, then either shows the lead
 * layout or hides it, shows the network notice, possibly checks for updates, and sets a
 * translucent status bar. The city change dialog is requested on both paths. If the splash is
 * already hidden, it does nothing.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.HomePage;

public final class HomeStartThread extends Thread {

    final HomePage page;

    public HomeStartThread(HomePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // 1,隐藏启动页
        if (page.mainPage.vSplash.getVisibility() == View.VISIBLE) {
            // Hiding the splash first means a second run finds it gone and skips every step.
            page.mainPage.vSplash.setVisibility(View.GONE);
            // 2,是否显示引导页
            // 跳转到主页或者是引导页

            if (page.showLead()) {
                // The update check and translucent status bar are not applied on this path.
                page.mainPage.lead_framlayout.setVisibility(View.VISIBLE);
            } else {
                page.mainPage.lead_framlayout.setVisibility(View.GONE);
                // 3，显示网络提示信息
                if (!page.showNetWorkDialog()) {// 未显示无网络对话框
                    // 4,自动更新；只要不显示无网络对话框，就自动更新
                    page.hasCheckedUpdate = true;
                    // hasCheckedUpdate is set before the check runs, and only when no network
                    // dialog appeared.
                    page.bActivity.CheckUpdate(null);
                }
                page.bActivity.setTranslucentStatus(true);
            }

            // Called whether or not the lead screen is shown.
            page.showChangeDialog();
        }

    }
}
