/*
 * TaskListener that only writes each callback to DebugLog, at info level except onFailed at warn,
 * prefixed by label.
 */
package unnamed;

/**
 * <br>Class Name   : {@code LogTaskListener}
 */
public final class LogTaskListener<T> implements TaskListener<T>
{

    /**
     * Both default to this class's simple name; only the private constructor replaces them.
     */
    private String tag = getClass().getSimpleName();
    private String label = getClass().getSimpleName();

    private LogTaskListener(String tag, String label)
    {
        this.tag = tag;
        this.label = label;
    }

    public LogTaskListener()
    {
    }

    @Override
    public final void onStart()
    {
        DebugLog.info(tag, label + " onStart!");
    }

    @Override
    public final void onFailed(ErrorType retval, String msg)
    {
        DebugLog.warn(tag, label + " onFailed! -> reason: " + retval.toString() + retval.getText() + " msg: " + msg);
    }

    @Override
    public final void onSuccess(T t)
    {
        // t must not be null, since toString is called on it.
        DebugLog.info(tag, label + " onSuccess! ->" + t.toString());
    }

    @Override
    public final void onResult(String result)
    {
        DebugLog.info(tag, label + " onResult! -> result:" + result);
    }

    @Override
    public final void onCancel()
    {
        DebugLog.info(tag, label + " onCanceld!");
    }


}
