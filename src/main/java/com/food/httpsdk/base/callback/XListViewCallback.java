/*
 * Feeds one page of a list request into an adapter, a pull-to-refresh control and an optional
 * loading view. Success and failure go to XListViewUtils with the current page. On page 1, the
 * loading view shows an empty or failed state.
 */
package com.food.httpsdk.base.callback;

import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.andriud.ui.widget.XRefresh;

import java.util.List;

import logic.adapter.IAdapter;
import logic.util.XListViewUtils;

public class XListViewCallback<T> extends SimpleActionListener<List<T>> {

	private XRefresh refresh;
	private int page;
	private IAdapter<T> adapter;
	private XLoadingView xLoadingView;
	private int pageSize;
	private CallbackData<T> callbackData;

	public XListViewCallback(XRefresh refresh, int page, IAdapter<T> adapter, XLoadingView xLoadingView, int pageSize) {
		super();
		this.refresh = refresh;
		this.page = page;
		this.adapter = adapter;
		this.xLoadingView = xLoadingView;
		this.pageSize = pageSize;
	}

	public XListViewCallback(XRefresh refresh, int page, IAdapter<T> adapter, XLoadingView xLoadingView) {
		// Defaults pageSize to 10.
		this(refresh, page, adapter, xLoadingView, 10);
	}

	public XListViewCallback(XRefresh refresh, int page, IAdapter<T> adapter, XLoadingView xLoadingView,
			CallbackData<T> iGetData) {
		this(refresh, page, adapter, xLoadingView, 10);
		this.callbackData = iGetData;
	}

	public void setCallbackData(CallbackData<T> callbackData) {
		this.callbackData = callbackData;
	}

	public interface CallbackData<T> {
		public void getData(List<T> dataList);
	}

	public XListViewCallback(XRefresh refresh, int page, IAdapter<T> adapter) {
		// Builds the callback without a loading view, so every loading-view step is skipped.
		this(refresh, page, adapter, null);
	}

	public void setPage(int page) {
		this.page = page;
	}

	private String mEmptyText;

	@Override
	public void OK(List<T> t) {
		// The hook sees the raw list before the refresh state is updated and the items are added.
		if (callbackData != null) {
			callbackData.getData(t);
		}
		XListViewUtils.onLoadSuccess(refresh, page, adapter, t, pageSize);

		adapter.addAll(t);
		if (xLoadingView != null) {
			// A non-empty list shows content, and an empty first page shows mEmptyText; an empty
			// page 3, for example, leaves the view as it is.
			if (t != null && t.size() > 0) {
				xLoadingView.loadSuccess();
			} else if (page == 1) {
				xLoadingView.loadEmpty(mEmptyText);
			}
		}
	}

	@Override
	public void ERROR(int code, String message) {
		// Code 509 is handled as an empty result: it shows the empty view and marks the load
		// failed, with no toast and no onError.
		if (code == 509) {
			if (xLoadingView != null)
				xLoadingView.loadEmpty(mEmptyText);
			XListViewUtils.onLoadFailed(refresh, page);
		} else {
			super.ERROR(code, message);
		}
	}

	@Override
	public void HTTPERROR(int statusCode) {
		// Status 0 skips the parent's timeout toast; -1 still toasts through super, which then
		// ends here in onError too.
		if (statusCode == 0) {
			onError();
		} else {
			super.HTTPERROR(statusCode);
		}
	}

	@Override
	public void onError() {
		XListViewUtils.onLoadFailed(refresh, page);
		if (page == 1 && xLoadingView != null)
			xLoadingView.loadFailed();
	}

	public void setEmptyText(String text) {
		mEmptyText = text;
	}

}
