/*
 * Handles the reply to a card delete request: on success it shows a confirmation, hides loading
 * and closes the card detail screen; onFinished also hides loading.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MyCardDetailActivity;

public final class DeleteCardCallback extends ToastCallback<String> {
    final MyCardDetailActivity activity;

    public DeleteCardCallback(MyCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        FileUtils2.showShortText(activity.context, "删除会员卡成功");
        super.onSuccess(result);
        activity.closeLoading();
        activity.finish();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        activity.closeLoading();
    }
}
