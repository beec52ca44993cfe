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
        // Mobile sends 112, no network 110, wifi 111. Nothing is sent if no page is current.
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    112, null);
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
