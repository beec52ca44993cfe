/*
 * Leaves the lead screen. It stores "0" under CacheKey.checkVersion, hides the lead layout, asks
 * the home page for its network notice and city dialog, then starts an update check.
 */
package unnamed;

import android.view.View;

final class LeadSkipClickListener implements View.OnClickListener {

    final LeadPagerAdapter adapter;

    LeadSkipClickListener(LeadPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ConfigStore.getInstance(adapter.page.context).setValue(CacheKey.checkVersion, "0");

        adapter.page.lead_framlayout.setVisibility(View.GONE);
        adapter.page.homePage.showNetWorkDialog();

        // 显示已选择本地或者切换城市
        adapter.page.homePage.showChangeDialog();

        // The return value of showNetWorkDialog is ignored, so the update check runs even when the
        // network dialog was shown.
        adapter.page.bActivity.CheckUpdate(null);

    }
}
