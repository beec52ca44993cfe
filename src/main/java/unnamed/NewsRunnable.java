/*
 * Deferred task that makes sure one news page has data. If the page's list adapter is not built
 * yet, it calls postLoad for that page. If the adapter is built but empty, it fetches page index
 * 1.
 */
package unnamed;

import com.lanvadex.android.tastyfood.NewsActivity;

public final class NewsRunnable implements Runnable {
    final int position;
    final NewsActivity activity;

    public NewsRunnable(NewsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity.listAdapters[position] == null) {
            activity.postLoad(position);
        } else if (activity.listAdapters[position].getCount() == 0) {
            activity.getData(position, 1);
        }
    }

}
