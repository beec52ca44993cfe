/*
 * Reports a successful shop error submission by showing a fixed confirmation toast and closing the
 * report screen.
 */
package unnamed;

import com.lanvadex.android.tastyfood.ShopMessageErrorActivity;

public final class ShopMessageErrorCallback extends ToastCallback {
    /**
     * The activity that shows the toast and is finished on success.
     */
    final ShopMessageErrorActivity activity;

    public ShopMessageErrorCallback(ShopMessageErrorActivity shopmessageerroractivity) {
        activity = shopmessageerroractivity;
    }

    private void handleSubmitted(String s) {
        activity.showToast("\u62a5\u9519\u4fe1\u606f\u5df2\u63d0\u4ea4\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988\uff01");
        activity.finish();
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.showToast("\u62a5\u9519\u4fe1\u606f\u5df2\u63d0\u4ea4\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988\uff01");
        activity.finish();
    }
}
