/*
 * Response callback for paged list loads that drives an XRefresh control, a MutableListAdapter and
 * an optional XLoadingView. onSuccess casts the result to a list, and handleData notifies the
 * listener, stops load-more, clears the adapter on page 1, ends load-more by comparing the list
 * size with pageSize, appends the items and updates the loading view.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.andriud.ui.widget.XRefresh;

import java.util.List;

/**
 * 自动处理Refresh与Loading, 但是需要根据服务器的返回结果, 正确设置加载的是第几页与每页加载的数据量
 */
public final class ListLoadCallback<T> extends ToastCallback
{
    private ListCallback<T> listener;
    private XLoadingView loadingView;
    private XRefresh refresh;
    private MutableListAdapter<T> adapter;
    /**
     * Number of items in a full page, 10 unless given; a shorter list marks the last page.
     */
    private int pageSize;
    private int page;
    private String emptyText;

    private ListLoadCallback(XRefresh refresh, int page, MutableListAdapter<T> adapter)
    {
        this(refresh, page, adapter, null);
    }

    public ListLoadCallback(XRefresh refresh, int page, MutableListAdapter<T> adapter, XLoadingView loadingView)
    {
        this(refresh, page, adapter, loadingView, 10);
    }

    public ListLoadCallback(XRefresh refresh, int page, MutableListAdapter<T> adapter, XLoadingView loadingView, int pageSize)
    {
        this.refresh = refresh;
        this.page = page;
        this.adapter = adapter;
        this.loadingView = loadingView;
        this.pageSize = pageSize;
    }

    private ListLoadCallback(XRefresh refresh, int page, MutableListAdapter<T> adapter, XLoadingView loadingView, ListCallback<T> listener)
    {
        this(refresh, page, adapter, loadingView, 10);
        this.listener = listener;
    }

    /**
     * Example with pageSize 10: page 1 returning 4 items clears the adapter and calls
     * finishLoadMoreHideText; page 3 returning 4 calls finishLoadMore; any page returning 10
     * leaves load-more open. A null list also ends load-more.
     */
    private void handleData(List<T> lists)
    {
        if (this.listener != null)
        {
            this.listener.onListLoaded(lists);
        }
        refresh.stopLoadMore();
        if (page == 1)
        {
            adapter.clear();
            refresh.stopRefresh();
        }
        if (lists == null)
        {
            refresh.finishLoadMore();
        }
        else if (page <= 1 && lists.size() < pageSize)
        {
            refresh.finishLoadMoreHideText();
        }
        else if (lists.size() < pageSize)
        {
            refresh.finishLoadMore();
        }
        else if (lists.size() < pageSize)
        {
            refresh.finishLoadMore();
        }
        adapter.addAll(lists);
        if (loadingView != null)
        {
            if (lists != null && lists.size() > 0)
            {
                loadingView.loadSuccess();
            }
            else if (page == 1)
            {
                loadingView.loadEmpty(emptyText);
            }
        }

    }

    /**
     * Code 0 skips the base toast and goes straight to onFinished; other codes take the base
     * handling, which also ends in this class's onFinished.
     */
    @Override
    public final void onError(int errorCode)
    {
        if (errorCode == 0)
        {
            onFinished();
            return;
        }
        super.onError(errorCode);
    }

    /**
     * Code 509 is treated as an empty result: the empty view is shown and refresh ends, with no
     * toast and no onFinished call, so the failed view is not shown.
     */
    @Override
    public final void onError(int code, String message)
    {
        if (code == 509)
        {
            if (loadingView != null)
            {
                loadingView.loadEmpty(emptyText);
            }
            RefreshHelper.finishRefresh(refresh, page);
        }
        else
        {
            super.onError(code, message);
        }
    }

    public final void setListener(ListCallback<T> listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object o)
    {
        handleData((List<T>) o);
    }

    public final void setEmptyText(String emptyText)
    {
        this.emptyText = emptyText;
    }


    /**
     * Reached after errors; on page 1 it switches the loading view to its failed state.
     */
    @Override
    public final void onFinished()
    {
        RefreshHelper.finishRefresh(refresh, page);
        if (page == 1 && loadingView != null)
        {
            loadingView.loadFailed();
        }
    }



    public final void setPage(int page)
    {
        this.page = page;
    }


}
