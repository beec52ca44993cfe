/*
 * TaskCallBack that logs every result at error level under the tag XT.
 */
package unnamed;

import android.util.Log;

import luki.x.task.AsyncResult;
import luki.x.task.TaskCallBack;

public final class LogTaskCallBack implements TaskCallBack
{


    @SuppressWarnings( "unchecked")
    private static void logResult(AsyncResult.ResultType retval, AsyncResult<String> result, AsyncResult.LoadFrom from)
    {
        Log.e("XT", "onResult" + retval + "  AsyncResult " + result + "  LoadFrom " + from);
    }

    @Override
    public final void onResult(AsyncResult.ResultType retval, Object result, AsyncResult.LoadFrom from)
    {
        // The cast checks only the raw AsyncResult type, so any other non-null object throws
        // ClassCastException here.
        logResult(retval, (AsyncResult<String>) result, from);
    }

}
