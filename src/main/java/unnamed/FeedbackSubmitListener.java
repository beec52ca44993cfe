/*
 * Validates feedback entered in the error feedback dialog and submits it through ActionHelper.
 * Content must be non-empty and at most 500 characters, and an email, if given, must be detected
 * as an email. Any failed check shows a toast and returns with the dialog still open. Only a valid
 * entry shows loading, submits and dismisses the dialog.
 */
package unnamed;

import android.text.TextUtils;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ErrorFeedBackDialog;
import com.lanvadex.android.tastyfood.AboutActivity;

public final class FeedbackSubmitListener implements ErrorFeedBackDialog.Listener {
    final AboutActivity activity;
    final ErrorFeedBackDialog dialog;

    public FeedbackSubmitListener(AboutActivity aboutActivity, ErrorFeedBackDialog feedBackDialog) {
        activity = aboutActivity;
        dialog = feedBackDialog;
    }

    public final void onComplete(String content, String email) {
        if (TextUtils.isEmpty(content)) {
            activity.showToast("请输入反馈的内容");
            return;
        }
        if (content.length() > 500) {
            activity.showToast("字数请不要超过500");
            return;
        }
        if ((!TextUtils.isEmpty(email)) && (StringUtils.detectInputType(email) != InputType.EMAIL)) {
            activity.showToast("请输入正确的邮箱");
            return;
        }
        activity.showLoading("正在提交中...");
        ActionHelper.taskAdvice(activity, email, content, new FeedbackSubmitCallback(this));
        dialog.dismiss();
    }
}
