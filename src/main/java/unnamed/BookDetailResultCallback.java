package unnamed;

import com.lanvadex.android.tastyfood.MyBookActivity;

import logic.bean.BookBean;

/**
 * The booking fetched again after its detail screen closed replaces the tapped row.
 */
public final class BookDetailResultCallback extends ToastCallback<BookBean> {
    final MyBookActivity activity;

    public BookDetailResultCallback(MyBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BookBean bookBean) {
        activity.listAdapters[activity.pageSelected].refresh(activity.mClickPosition, bookBean);
        activity.closeLoading();
    }

    @Override
    public void onFinished() {
        activity.closeLoading();
    }
}
