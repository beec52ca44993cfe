/*
 * Updates a paged list widget's refresh and load-more states after a page request completes,
 * clearing the adapter when the first page arrives. A result shorter than pageSize marks the end
 * of the data.
 */
package logic.util;

import com.lanvadex.andriud.ui.widget.XRefresh;

import java.util.List;

import logic.adapter.IAdapter;

import shared.local.data.CONS;

public class XListViewUtils implements CONS {

    public static void onLoadSuccess(XRefresh lvList, int page, IAdapter<?> adapter, List<?> t,
            int pageSize) {
        lvList.stopLoadMore();
        if (page == 1) {
            adapter.clear();
            lvList.stopRefresh();
        }
        if (t == null) {
            lvList.finishLoadMore();
        }
        else if (page <= 1 && t.size() < pageSize) {
            lvList.finishLoadMoreHideText();
        }
        else if (t.size() < pageSize) {
            lvList.finishLoadMore();
        }
        else if (t.size() < pageSize) {
            lvList.finishLoadMore();
        }
    }

    /**
     * Mirrors onLoadSuccess without touching the adapter, so a failed refresh keeps the current
     * rows.
     */
    public static void onLoadFailed(XRefresh lvList, int page) {
        if (page == 1) {
            lvList.stopRefresh();
        }
        lvList.stopLoadMore();
    }
}
