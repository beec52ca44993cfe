/*
 * Pool worker whose run hands itself to the pool's runWorker. It also acts as its own
 * non-reentrant lock, built on AbstractQueuedSynchronizer with state 0 free and 1 held. A first
 * task with a nonzero version is parked as pendingTask until flushPendingTask offers it to the
 * given queue; otherwise it is kept as firstTask.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.locks.AbstractQueuedSynchronizer;

final class Worker extends AbstractQueuedSynchronizer implements Runnable {
    private static final long serialVersionUID = 3833487996901286223L;
    final TaskThreadPool pool;
    AbstractScheduledTask firstTask;
    AbstractScheduledTask currentTask;
    AbstractScheduledTask pendingTask;
    Thread thread;
    BlockingQueue<AbstractScheduledTask> queue;
    StatusListener logger;
    volatile int status;
    volatile long lastTime;
    boolean done;

    public Worker(TaskThreadPool threadPool, AbstractScheduledTask firstTask, PendingDismissQueue pendingDismissQueue)
    {
        pool = threadPool;
        logger = this.pool.pool.createFactory();
        thread = this.pool.threadFactory.newThread(this);

        if ((logger != null) && (thread != null)) {
            logger.onMessage("worker#" + thread.getId());
        }
        // The worker registers as the queue's dismiss callback only on the parking path.
        if ((firstTask == null) || (firstTask.version == 0L) || (pendingDismissQueue == null)) {
            this.firstTask = firstTask;
        } else {
            queue = pendingDismissQueue;
            pendingDismissQueue.dismissCallback = this;
            pendingTask = firstTask;
            this.firstTask = null;
        }
    }

    private void clearState()
    {
        // Empties any tasks still queued and drops the references to tasks, thread and logger.
        if (queue != null) {
            queue.clear();
        }
        firstTask = null;
        pendingTask = null;
        currentTask = null;
        thread = null;
        logger = null;
    }

    private boolean holdsLock()
    {
        return isHeldExclusively();
    }

    public final void lock() {
        acquire(1);
    }

    public final boolean tryLock() {
        return tryAcquire(1);
    }

    public final void unlock() {
        release(1);
    }

    public final void flushPendingTask() {
        // A refused offer throws IllegalStateException and leaves pendingTask set; with no pending
        // task or no queue it only clears pendingTask.
        if ((pendingTask != null) && (queue != null) && (!queue.offer(pendingTask)))
            throw new IllegalStateException();
        pendingTask = null;
    }

    @Override
    protected final boolean isHeldExclusively() {
        return getState() == 1;
    }

    @Override
    public final void run() {
        pool.runWorker(this);
    }

    @Override
    protected final boolean tryAcquire(int unused) {
        // This is a plain compare-and-set from 0, so a thread already holding the lock cannot take
        // it again.
        if (compareAndSetState(0, 1)) {
            setExclusiveOwnerThread(Thread.currentThread());
            return true;
        }

        return false;
    }

    @Override
    protected final boolean tryRelease(int unused) {
        setExclusiveOwnerThread(null);
        setState(0);
        return true;
    }
}
