package unnamed;

import com.lanvadex.android.tastyfood.MainActivity;

/**
 * Passes page lifecycle events on to the current page as codes.
 */
public final class PageNotifyListener implements PageEventListener {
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
    public final void onPageResume() {
        // Resume sends 112, pause 110, destroy 111. Nothing is sent if no page is current.
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    112, null);
    }

    @Override
    public final void onPagePause() {
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    110, null);
    }

    @Override
    public final void onPageDestroy() {
        if (activity.curPage != null)
            activity.curPage.notifyView(
                    111, null);
    }
}
