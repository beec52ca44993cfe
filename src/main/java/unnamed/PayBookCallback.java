/*
 * Callback for a booking request on the pay screen. On success, the returned BookBean replaces the
 * clicked row, found by mClickPosition in the current page's adapter. The loading overlay is
 * closed both on success and on finish.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MyUnderlinePayActivity;

import logic.bean.BookBean;

public final class PayBookCallback extends ToastCallback {
    final MyUnderlinePayActivity activity32;
    public PayBookCallback(MyUnderlinePayActivity activity) {
        activity32 = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast directly to BookBean, so the request has to deliver one.
        refreshItem((BookBean) result);
    }

    private void refreshItem(BookBean bookBean) {
        activity32.listAdapters[activity32.pageSelected].refresh(activity32.mClickPosition, bookBean);
        activity32.closeLoading();
    }

    @Override
    public void onFinished() {
        activity32.closeLoading();
    }
}
