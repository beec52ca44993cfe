/*
 * Ends an XRefresh refresh or load-more cycle for a paged list: load-more always stops, and page 1
 * also stops the refresh. handleLoadResult additionally clears the adapter on page 1 and, for a
 * null result or fewer than pageSize rows, calls finishLoadMore, or finishLoadMoreHideText for a
 * short first page.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XRefresh;

import java.util.List;

public final class RefreshHelper implements GpsConstants {

    public static void finishRefresh(XRefresh xRefresh, int pageNumber) {
        if (pageNumber == 1) xRefresh.stopRefresh();
        xRefresh.stopLoadMore();
    }

    private static void handleLoadResult(XRefresh xRefresh, int pageNumber,
                              MutableListAdapter<?> adapter, List<?> data_result, int pageSize) {
        xRefresh.stopLoadMore();
        if (pageNumber == 1) {
            adapter.clear();
            xRefresh.stopRefresh();
        }

        if (data_result == null) {
            xRefresh.finishLoadMore();
        } else if (pageNumber <= 1) {
            if (data_result.size() < pageSize) {
                xRefresh.finishLoadMoreHideText();
            }
        } else {
            if (data_result.size() < pageSize) {
                xRefresh.finishLoadMore();
            }
        }
    }
}
