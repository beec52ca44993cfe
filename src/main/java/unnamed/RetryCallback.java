/*
 * ResponseCallback that counts failures and calls onRetry until three have occurred, then logs and
 * calls onGiveUp; subclasses override these hooks.
 */
package unnamed;

public class RetryCallback<T> implements ResponseCallback<T>
{
    protected int retryCount;

    /**
     * 失败次数3的情况处理
     */
    private void handleFailure()
    {
        if (shouldRetry())
        {
            onRetry();
        }
        else
        {
            DebugLog.error("HomeListener", "Failed to get data");
            onGiveUp();
        }
    }

    protected void onRetry()
    {
    }

    /**
     * retryCount is incremented before this check, so failures one and two retry and the third
     * gives up; reset restarts the count.
     */
    private boolean shouldRetry()
    {
        return retryCount < 3;
    }

    protected void onGiveUp()
    {

    }

    public final void onError(int errorCode)
    {
        retryCount++;
        handleFailure();
    }

    public final void onError(int code, String message)
    {
        retryCount++;
        handleFailure();
    }

    public void onSuccess(T data)
    {
    }

    public final void reset()
    {
        retryCount = 0;
    }


}
