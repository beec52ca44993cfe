/*
 * Default ResponseCallback that logs each outcome, reports errors as toasts through the
 * application context and then calls the onFinished hook, which subclasses override to end their
 * own loading state. The activity passed in is used only by dismissLoading.
 */
package unnamed;

import android.content.Context;

import com.food.httpsdk.util.ResultCode;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.FoodApp;

/**
 * 回调处理
 */
public class ToastCallback<T> implements ResponseCallback<T>
{
    private static final String TAG = ToastCallback.class.getSimpleName();
    /**
     * Static application context read once when the class loads and used for every toast.
     */
    private static Context context = FoodApp.sContext;
    private String prefix = "";
    private BaseBusinessActivity activity;

    public ToastCallback()
    {
    }

    public ToastCallback(String prefix)
    {
        this.prefix = prefix;
    }

    public ToastCallback(BaseBusinessActivity activity)
    {
        this.activity = activity;
    }

    public void dismissLoading()
    {
        if (activity != null)
        {
            activity.closeLoading();
        }
    }

    @Override
    public void onError(int errorCode)
    {
        DebugLog.warn(TAG, prefix + " HTTPERROR! -> " + errorCode);

        // -1 shows a no-network toast and 0 a load-failed toast; other codes are only logged.
        if (errorCode == -1)
        {
            UiUtils.showToast(context, "当前无网络");
        }
        else if (errorCode == 0)
        {
            showLoadFailedToast();
        }
        onFinished();
    }

    @Override
    public void onError(int code, String message)
    {
        DebugLog.warn(TAG, prefix + " ERROR! -> code: " + code + " message: " + message);
        // 555 shows the server's message, 501 shows nothing, and any other code shows the text
        // ResultCode maps it to.
        if (code == 555)
        {
            UiUtils.showToast(context, message);
        }
        else if (code != 501)
        {
            showResultToast(code);
        }

        onFinished();
    }

    protected void showLoadFailedToast()
    {
        UiUtils.showToast(context, "数据加载失败");
    }

    public void showResultToast(int code)
    {
        UiUtils.showToast(context, ResultCode.getResultText(code));
    }


    public void onFinished()
    {
    }


    @Override
    public void onSuccess(T data)
    {
        DebugLog.info(TAG, prefix + " OK! ->" + data);

    }

}
