/*
 * Routes bottom tab clicks to MainPage: home, booking (op), search and mine. Each tab except home
 * logs a NetStat event first. Booking and search also log an analytics event with debug mode
 * switched on. Other ids do nothing.
 */
package unnamed;

import android.view.View;

import com.mellerex.network.stat.NetStat;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.android.tastyfood.R;
import com.umeng.analytics.MobclickAgent;

final public class MainTabClickListener implements View.OnClickListener {

    final MainPage page;

    private MainTabClickListener(MainPage page) {
        this.page = page;
    }

    public MainTabClickListener(MainPage page, MainPageAccessMarker marker) {
        this(page);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_home: {
                page.clickHome(null);
            }
                break;
            case R.id.main_op: {
                NetStat.onEvent("0290020001", "首页订座", null);
                MobclickAgent.setDebugMode(true);
                MobclickAgent.onEvent(view.getContext(), "sybook", "首页底部订座");
                // Only the booking tab passes page.obj; the other tabs pass null.
                page.clickOp(page.obj);
            }
                break;
            case R.id.main_search: {
                NetStat.onEvent("0290020001", "首页搜索", null);
                MobclickAgent.setDebugMode(true);
                MobclickAgent.onEvent(view.getContext(), "sysearch", "首页底部搜索");
                page.clickSearch(null);
            }
                break;
            case R.id.main_mine: {
                NetStat.onEvent("0290020001", "首页我的", null);
                page.clickMine(null);
            }
                break;
        }
    }
}
