/*
 * Runs submitted commands one at a time, in submission order, on AsyncTaskBase.EXECUTOR: each is
 * wrapped in a SerialRunnable that schedules the next when it ends, and active is null only while
 * idle.
 */
package unnamed;

import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {
    final CircularDeque<Runnable> tasks = new CircularDeque<>();
    Runnable active;

    protected final synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            AsyncTaskBase.EXECUTOR.execute(this.active);
        }
    }

    @Override
    public final synchronized void execute(Runnable command) {
        this.tasks.offer(new SerialRunnable(this, command));
        if (this.active == null) {
            scheduleNext();
        }
    }
}
