/*
 * Reads a TaskResult from each message: code 1 finishes the task with the first data item, code 2
 * hands all the data to onProgressUpdate, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class InternalHandler extends Handler {
    @Override
    public final void handleMessage(Message result) {
        TaskResult obj = (TaskResult) result.obj;
        switch (result.what) {
            case 1:
                AsyncTaskBase.finishTask(obj.task, obj.data[0]);
                break;
            case 2:
                {
                    AsyncTaskBase task = obj.task;
                    task.onProgressUpdate(obj.data);
                    break;
                }
            default:
                break;
        }
    }
}
