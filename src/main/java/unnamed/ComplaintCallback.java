/*
 * Reports the result of a complaint submission from the card detail screen with short messages:
 * one after a successful reply and another from onFinished.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MyCardDetailActivity;

public final class ComplaintCallback extends ToastCallback<String> {
    final MyCardDetailActivity activity;

    public ComplaintCallback(MyCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        FileUtils2.showShortText(activity.context, "投诉提交成功");
    }

    @Override
    public void onFinished() {
        super.onFinished();
        FileUtils2.showShortText(activity.context, "投诉提交失败");
    }
}
