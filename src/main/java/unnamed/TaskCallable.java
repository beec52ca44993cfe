/*
 * Marks the task invoked, lowers the thread to background priority, runs doInBackground on the
 * stored params and passes the result to postResult.
 */
package unnamed;

import android.os.Process;

final class TaskCallable extends WorkerRunnable {
    final AsyncTaskBase owner;

    TaskCallable(AsyncTaskBase task) {
        owner = task;
    }

    @Override
    public final Object call() {
        owner.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return AsyncTaskBase.postResult(owner, owner.doInBackground(params));
    }
}
