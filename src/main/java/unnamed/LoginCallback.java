/*
 * Closes the login screen after a login request. On success it either opens the screen named by
 * the activity's target class, passing its saved extras, or returns the user bean to the caller as
 * RESULT_OK data. An error with resource id 0 gets a fixed toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.android.tastyfood.LoginActivity;

import logic.bean.UserBean;

public final class LoginCallback extends ToastCallback {
    final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    private void handleLogin(UserBean userbean) {

        activity.closeLoading();

        //构建需要传递的Intent
        Intent intent = new Intent();

        if (activity.to != null) {
            intent.setClass(activity.context, activity.to);
            intent.putExtras(activity.extras);
            activity.startActivity(intent);
        } else {
            intent.putExtra("user bean", userbean);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    @Override
    public final void onError(int resId) {
        // Id 0 carries no message resource, so a fixed retry toast replaces the default handling
        // and the loading dialog is closed here.
        if (resId == 0) {
            activity.showToast("登录失败，请重试");
            activity.closeLoading();
        }else {
            super.onError(resId);
        }
    }

    @Override
    public final void onSuccess(Object userbean) {
        //关闭提示的动画
        activity.closeLoading();

        //构建需要传递的Intent
        Intent intent = new Intent();

        // A non-null target class means login was opened on the way to another screen. Otherwise
        // the caller receives the user under the "user bean" key.
        if (activity.to != null) {
            intent.setClass(activity.context, activity.to);
            intent.putExtras(activity.extras);
            activity.startActivity(intent);
        } else {
            intent.putExtra("user bean", (UserBean) userbean);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    @Override
    public final void onFinished() {
        activity.closeLoading();
    }
}
