package unnamed;

import com.food.httpsdk.reveiver.NetWorkListener;
import com.lanvadex.android.tastyfood.MainActivity;

/**
 * Passes network changes on to the current page as codes.
 */
public final class PageNotifyListener implements NetWorkListener {
    final MainActivity activity;

    private PageNotifyListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * waZuanReceiver is ignored.
     */
    public PageNotifyListener(MainActivity activity, WaZuanReceiver waZuanReceiver) {
        this(activity);
    }

    @Override
    public final void mobile() {
        // Mobile and wifi send 111, no network 110. Nothing is sent if no page is current.
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    111, null);
    }

    @Override
    public final void noNetWork() {
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    110, null);
    }

    @Override
    public final void wifi() {
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    111, null);
    }
}
