/*
 * Delayed task posted on page selection that loads the first data page for the selected album page
 * position.
 */
package unnamed;

final class AlbumPageLoadTask implements Runnable {
    final AlbumPageChangeListener listener;
    final int position;
    AlbumPageLoadTask(AlbumPageChangeListener pageChangeListener, int pagePosition) {
        listener = pageChangeListener;
        position = pagePosition;
    }

    public final void run()
    {
        this.listener.activity.getData(this.position, 1);
    }
}
