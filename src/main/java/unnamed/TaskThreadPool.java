/*
 * Runs AbstractScheduledTask objects on worker threads coordinated through one atomic control
 * word, ctl, which carries a run state and a worker count read through TaskScheduler helpers. A
 * task with a non-zero version is tied to a per-version PendingDismissQueue: the first worker that
 * runs such a task becomes that version's dedicated worker, and later tasks of that version queue
 * privately for it. Other tasks pass through a SynchronousQueue straight to waiting workers.
 * Workers loop in runWorker, pulling work from getTask, and leave through processWorkerExit, which
 * may replace them. Tasks that cannot be placed go to rejectHandler.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

final class TaskThreadPool {
    /**
     * Gates the per-version handling. When false, every task goes through the shared queue and
     * keyedCount is never consulted.
     */
    static final boolean enabled = true;

    final TaskScheduler pool;
    /**
     * All changes go through compare-and-set, so threads that race on the state or count retry
     * instead of overwriting each other.
     */
    final AtomicInteger ctl;
    /**
     * Counts the versions currently registered in keyedWorkers. submitTask compares it with the
     * worker count so that some worker exists beyond those tied to versions.
     */
    final AtomicInteger keyedCount;
    final Condition termination;
    final ReentrantLock mainLock;
    /**
     * Maps each version to its private queue; guarded by mainLock. An entry is removed when its
     * dedicated worker finds the queue empty.
     */
    final HashMap<Integer, PendingDismissQueue> keyedWorkers;
    /**
     * Live workers, guarded by mainLock; its size feeds largestPoolSize.
     */
    final HashSet<Worker> workers;
    volatile ThreadFactory threadFactory;
    volatile int corePoolSize;
    volatile boolean allowCoreTimeout;
    volatile int maximumPoolSize;
    volatile long keepAliveNanos;
    final BlockingQueue<AbstractScheduledTask> taskQueue;
    /**
     * Sum of the per-worker pass counts, added under mainLock when each worker exits.
     */
    long completedTasks;
    int largestPoolSize;
    /**
     * Receives tasks that cannot be run or placed, and cancelled tasks that runWorker hands back.
     */
    final DelayQueue<AbstractScheduledTask> rejectHandler;

    /**
     * Starts with zero core threads, core timeout allowed, a 1024-thread cap and a 10-second
     * keep-alive, so any worker idle for 10 seconds ends. The SynchronousQueue stores nothing: an
     * offer succeeds only when a worker is already blocked in poll or take, and otherwise
     * submitTask starts a new worker.
     */
    public TaskThreadPool(TaskScheduler pool, DelayQueue rejectHandler) {
        this.pool = pool;
        // Starts from a run state below zero, which addWorker treats as accepting new workers,
        // with a worker count of zero.
        this.ctl = new AtomicInteger(TaskScheduler.ctlOf(-536870912, 0));
        this.keyedCount = new AtomicInteger(0);
        this.mainLock = new ReentrantLock();
        this.termination = mainLock.newCondition();
        this.workers = new HashSet();
        this.keyedWorkers = new HashMap();
        this.threadFactory = new NamedThreadFactory(this);
        this.corePoolSize = 0;
        this.allowCoreTimeout = true;
        this.maximumPoolSize = 1024;
        this.keepAliveNanos = TimeUnit.SECONDS.toNanos(10);
        this.taskQueue = new SynchronousQueue();
        this.rejectHandler = rejectHandler;
    }

    private void interruptIdleWorkers() {
        interruptIdleWorkers(false);
    }

    /**
     * Spins until the worker count in ctl has been lowered by one, rereading ctl after each failed
     * compare-and-set.
     */
    private void retryDecrement() {
        while (!compareAndDecrement(ctl.get()))
            ;
    }

    /**
     * Interrupts only workers that are not running a task: tryLock fails on a worker that holds
     * its own lock, and runWorker holds that lock for the whole task run. With baseIgnor true,
     * only the first worker in iteration order is tried; tryTerminate uses this, and each worker
     * that exits calls tryTerminate again.
     */
    private void interruptIdleWorkers(boolean baseIgnor) {
        ReentrantLock lock = mainLock;

        lock.lock();
        try {
            Iterator iter = workers.iterator();

            while (iter.hasNext()) {
                Worker w = (Worker) iter.next();
                Thread t = w.thread;

                if (!t.isInterrupted() && w.tryLock())
                    try {
                        t.interrupt();
                    } catch (SecurityException se) {} finally {
                        w.unlock();
                    }
                if (baseIgnor) {
                    break;
                }
            }

        } finally {
            lock.unlock();
        }
    }

    private boolean compareAndIncrement(int expected) {
        return ctl.compareAndSet(expected, expected + 1);
    }

    @SuppressWarnings({"WeakerAccess"})
    private boolean compareAndDecrement(int expected) {
        return ctl.compareAndSet(expected, expected - 1);
    }

    /**
     * Moves ctl to targetState while keeping the worker count, and does nothing if the state is
     * already at or past it. The loop retries when another thread changed ctl between the read and
     * the set.
     */
    private void advanceRunState(int targetState) {
        int c;
        do {
            c = ctl.get();
        } while (!TaskScheduler.runStateAtLeast(c, targetState)
                && !ctl.compareAndSet(c, TaskScheduler.ctlOf(targetState, TaskScheduler.workerCountOf(c))));
    }

    /**
     * 禁止添加新任务
     */
    private void shutdown() {
        ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            // SHUTDOWN
            advanceRunState(0);
            // Wakes idle workers so that getTask sees the new state and they can leave.
            interruptIdleWorkers(false);
        } finally {
            mainLock.unlock();
        }
        tryTerminate();
    }

    /**
     * @param timeout 超时时间
     * @param unit    超时时间的单位
     * @return 是否终止
     */
    private boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Waits on termination, which tryTerminate signals, until the run state reaches the
        // terminated value or the time runs out. awaitNanos returns the time left, so an early
        // wakeup only shortens the remaining wait. Returns false once no time is left.
        long nanos = unit.toNanos(timeout);
        ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            // TERMINATED
            while (!TaskScheduler.runStateAtLeast(ctl.get(), 1610612736)) {
                if (nanos <= 0L) {
                    return false;
                }
                nanos = termination.awaitNanos(nanos);
            }
            return true;
        } finally {
            mainLock.unlock();
        }
    }

    /**
     * @param firstTask 添加的worker执行的第一个任务
     * @param core      是否按照核心线程数来限定总的最大线程数
     * @return true为提交成功、false为失败
     */
    private boolean addWorker(AbstractScheduledTask firstTask, PendingDismissQueue privateQueue, boolean core) {
        // Reserves a slot first, by raising the worker count with compare-and-set. It then builds
        // and registers the worker under mainLock, and only after that starts its thread. The
        // outer loop restarts when the run state has changed; the inner loop retries only the
        // count. For example, with corePoolSize 0 a call with core true always fails the limit
        // check, so submitTask falls through to the maximumPoolSize path.
        retry:
        for (; ; ) {
            int c = ctl.get();
            int rs = TaskScheduler.runStateOf(c);
            // 已关闭时只允许为队列中剩余的任务补充不带首个任务的worker
            if (rs >= 0 && (rs != 0 || firstTask != null || taskQueue.isEmpty()))
                return false;

            for (; ; ) {
                int wc = TaskScheduler.workerCountOf(c);
                // 536870911 is a fixed ceiling on the count, checked in addition to the configured
                // limit.
                if (wc >= 536870911 || wc >= (core ? corePoolSize : maximumPoolSize))
                    return false;
                if (compareAndIncrement(c))
                    break retry;
                c = ctl.get();
                if (TaskScheduler.runStateOf(c) != rs)
                    continue retry;
            }
        }
        Worker w = null;
        boolean workerStarted = false;
        try {
            ReentrantLock mainLock = this.mainLock;

            w = new Worker(this, firstTask, privateQueue);
            Thread t = w.thread;
            if (t != null) {


                mainLock.lock();
                try {
                    int rs = TaskScheduler.runStateOf(ctl.get());

                    // The worker is registered while the state is below zero, or at zero (shut
                    // down) when it brings no first task and exists only to drain queued work.
                    if (rs < 0 || (rs == 0 && firstTask == null)) {
                        // The thread must not have been started yet; a factory that returns a
                        // running thread is refused.
                        if (t.isAlive()) {
                            throw new IllegalThreadStateException();
                        }

                        if (enabled) {
                            // Called under mainLock, before the worker becomes visible in workers.
                            w.flushPendingTask();
                        }
                        workers.add(w);

                        int s = workers.size();
                        if (s > largestPoolSize) {
                            largestPoolSize = s;
                        }
                        workerStarted = true;
                    }
                } finally {
                    mainLock.unlock();
                }
                if (workerStarted) {
                    // Started only after mainLock is released.
                    t.start();
                }
            }
        } catch (Throwable t) {
            // On any failure, including failure to start the thread, the reservation and
            // registration are undone before the error is rethrown.
            addWorkerFailed(w);
            throw t;
        }
        // A worker refused because of the run state also gives back the count it reserved.
        if (!workerStarted) {
            addWorkerFailed(w);
        }
        return workerStarted;
    }

    /**
     * Finishes termination only when the pool is not running, not already at or past the tidying
     * value, and not shut down with tasks still queued. While workers remain, it interrupts one
     * idle worker and returns. Once the count is zero, it sets the tidying value, then the
     * terminated value, and wakes awaitTermination. A failed compare-and-set loops back to
     * recheck.
     */
    private void tryTerminate() {
        for (; ; ) {
            int c = ctl.get();
            // TIDYING
            if (TaskScheduler.isRunning(c)
                    || TaskScheduler.runStateAtLeast(c, 1073741824)
                    || (TaskScheduler.runStateOf(c) == 0 && !taskQueue.isEmpty())) {
                return;
            }
            if (TaskScheduler.workerCountOf(c) != 0) {
                if (enabled) {
                    interruptIdleWorkers(true);
                }
                return;
            }

            ReentrantLock mainLock = this.mainLock;
            mainLock.lock();
            try {
                if (ctl.compareAndSet(c, TaskScheduler.ctlOf(1073741824, 0))) {
                    ctl.set(TaskScheduler.ctlOf(1610612736, 0));
                    termination.signalAll();
                    return;
                }
            } finally {
                mainLock.unlock();
            }

        }
    }

    /**
     *
     * @param task 新提交的任务
     */
    private void execute(AbstractScheduledTask task) {

        // Versioned tasks are routed under mainLock, so that looking up, creating and checking the
        // version's queue happen as one step. All other tasks go straight to submitTask without a
        // private queue.
        if (task == null)
            throw new NullPointerException();
        if (enabled && task.version != 0) {
            // 需要保证一致性
            ReentrantLock mainLock = this.mainLock;
            mainLock.lock();
            try {
                PendingDismissQueue queue = keyedWorkers.get(task.version);
                // The first task of a version registers a new queue and counts it in keyedCount.
                if (queue == null) {
                    queue = new PendingDismissQueue(this);
                    keyedWorkers.put(task.version, queue);
                    keyedCount.incrementAndGet();
                }
                // When the version already has a dedicated worker, the task joins that worker's
                // private queue and its thread is interrupted. The interrupt ends a blocking poll
                // in getTask, which loops and polls the private queue first. If the queue refuses
                // the task, it is rejected.
                if (queue.dismissCallback != null) {
                    // 已经存在worker，执行中
                    // 变更为放到队列中，等待执行
                    if (queue.offer(task)) {
                        // 触发worker中断
                        queue.dismissCallback.thread.interrupt();
                    } else {
                        reject(task);
                    }
                } else {
                    // 还没有专用worker，按普通方式提交
                    submitTask(task, queue);
                }
            } finally {
                mainLock.unlock();
            }
        } else {
            submitTask(task, null);
        }
    }

    /**
     * Undoes addWorker's reservation: removes the worker if it was registered, lowers the count,
     * and rechecks termination, since the failed start may leave the pool with no workers.
     */
    private void addWorkerFailed(Worker w) {
        ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            if (w != null) {
                workers.remove(w);
            }
            retryDecrement();
            tryTerminate();
        } finally {
            mainLock.unlock();
        }
    }

    /**
     *
     * @param r 要移除的任务
     * @return true为移除成功，false为移除失败
     */
    @SuppressWarnings({"WeakerAccess"})
    private boolean removeQueued(AbstractScheduledTask r) {
        // The removal may leave a shut-down pool with nothing queued, so termination is rechecked.
        boolean removed = taskQueue.remove(r);
        tryTerminate();
        return removed;
    }

    /**
     *
     * @param firstTask  worker第一个要执行的任务
     * @param privateQueue 专用任务队列，可为null
     */
    @SuppressWarnings({"ConstantConditions"})
    final void submitTask(AbstractScheduledTask firstTask, PendingDismissQueue privateQueue) {
        // Tries, in order: a new core worker while below corePoolSize; a hand-off to a waiting
        // worker through the shared queue; a new non-core worker up to maximumPoolSize; and
        // finally rejection. The private queue reaches the new worker only on the first and third
        // paths.
        int c = ctl.get();
        if (TaskScheduler.workerCountOf(c) < corePoolSize) {
            if (addWorker(firstTask, privateQueue, true))
                return;
            c = ctl.get();
        }
        if (TaskScheduler.isRunning(c) && taskQueue.offer(firstTask)) {
            // The state is read again after the hand-off. If the pool stopped running and the task
            // can still be removed, it is rejected. Otherwise a spare worker with no first task is
            // added when there are no workers, or when the count does not exceed keyedCount. For
            // example, two workers with two registered versions trigger a spare.
            int recheck = ctl.get();
            if (!TaskScheduler.isRunning(recheck) && removeQueued(firstTask)) {
                reject(firstTask);
            } else if (TaskScheduler.workerCountOf(recheck) == 0 || TaskScheduler.workerCountOf(recheck) <= (enabled ? keyedCount.get() : 0)) {
                addWorker(null, null, false);
            }
        } else if (!addWorker(firstTask, privateQueue, false))
            reject(firstTask);
    }

    @SuppressWarnings({"WeakerAccess"})
    final void runWorker(Worker w) {
        // Main loop of a worker thread: run the first task, then keep taking work from getTask.
        // completedAbruptly stays true unless the loop ends through break, so processWorkerExit
        // knows whether getTask has already lowered the count.
        Thread wt = Thread.currentThread();
        AbstractScheduledTask task = w.firstTask;
        w.firstTask = null;
        w.unlock(); // allow interrupts
        boolean completedAbruptly = true;
        try {
            while (true) {
                if (task == null) {
                    task = getTask(w);
                    if (task == null) {
                        // A worker with status 0 is not bound to a version and exits when getTask
                        // returns null.
                        if (w.status == 0) {
                            break;
                        }
                        // 专用worker的私有队列为空时解除绑定
                        ReentrantLock mainLock = this.mainLock;
                        mainLock.lock();
                        boolean empty;
                        try {
                            // A bound worker unbinds only when its private queue is empty. It
                            // drops the version's map entry, clears its status and queue, unlinks
                            // itself as dedicated worker and lowers keyedCount. If tasks remain,
                            // it stays bound.
                            empty = w.queue.isEmpty();
                            if (empty) {
                                PendingDismissQueue queue = keyedWorkers.remove(Integer.valueOf(w.status));
                                w.status = 0;
                                w.queue = null;
                                if (queue != null) {
                                    queue.dismissCallback = null;
                                    keyedCount.decrementAndGet();
                                }
                            }
                        } finally {
                            mainLock.unlock();
                        }
                        // getTask返回null前已减少worker计数，继续运行需要加回
                        retry:
                        for (; ; ) {
                            // The count is raised by exactly one; the outer loop restarts if the
                            // run state changes between reads.
                            int c = ctl.get();
                            int rs = TaskScheduler.runStateOf(c);
                            while (!compareAndIncrement(c)) {
                                c = ctl.get();
                                if (TaskScheduler.runStateOf(c) != rs)
                                    continue retry;
                            }
                            break;
                        }
                        // The worker polls again; it stays bound only while private tasks are left.
                        continue;
                    }
                }

                // Held until the finally below, so interruptIdleWorkers cannot tryLock this worker
                // while the task runs.
                w.lock();
                // If pool is stopping, ensure thread is interrupted;
                // if not, ensure thread is not interrupted.  This
                // requires a recheck in second case to deal with
                // shutdownNow race while clearing interrupt
                if ((TaskScheduler.runStateAtLeast(ctl.get(), 536870912) ||
                        (Thread.interrupted() &&
                                TaskScheduler.runStateAtLeast(ctl.get(), 536870912))) && !wt.isInterrupted()) {
                    wt.interrupt();

                }

                // The labelled block lets a task handed to another worker's private queue skip the
                // run and go straight to the bookkeeping in finally.
                try {
                    run:
                    if (!task.done && !task.active) {
                        if (enabled) {
                            // A worker binds to the first keyed task it runs. That version's
                            // queue is registered again if a worker unbinding meanwhile removed it.
                            if (w.status == 0 && task.version != 0) {
                                ReentrantLock mainLock = this.mainLock;
                                mainLock.lock();
                                try {
                                    w.status = task.version;
                                    PendingDismissQueue queue = keyedWorkers.get(w.status);
                                    if (queue == null) {
                                        queue = new PendingDismissQueue(this);
                                        keyedWorkers.put(w.status, queue);
                                        keyedCount.incrementAndGet();
                                    }
                                    if (queue.dismissCallback != null) {
                                        // 该版本已有专用worker，转交到其私有队列
                                        w.status = 0;
                                        if (queue.offer(task)) {
                                            queue.dismissCallback.thread.interrupt();
                                        } else {
                                            reject(task);
                                        }
                                        break run;
                                    }

                                    // This worker becomes the version's dedicated worker; from now
                                    // on getTask polls its private queue before the shared one.
                                    queue.dismissCallback = w;
                                    w.queue = queue;

                                } finally {
                                    mainLock.unlock();
                                }
                            }
                        }
                        // The logger is notified only for tasks with suspended2 set; onStop in
                        // finally pairs with this onStart.
                        if (task.suspended2 && w.logger != null) {
                            w.logger.onStart();
                        }
                        try {
                            task.markRunning();
                            // Repeats reset2 and settle while the task is inactive and still
                            // waiting. The loop then ends if the task is active or not cancelled.
                            // A cancelled task goes back on the private queue if that queue still
                            // holds items, or runs again if it belongs to this worker's bound
                            // version. Otherwise it is offered to rejectHandler.
                            while (true) {
                                task.reset2();
                                task.settle();
                                if (!task.active && task.waiting) {
                                    continue;
                                }
                                if (task.active || !task.cancelled) {
                                    break;
                                }
                                if (w.queue != null && !w.queue.isEmpty()) {
                                    w.queue.offer(task);
                                    break;
                                }
                                if (w.status != 0 && w.status == task.version) {
                                    continue;
                                }
                                rejectHandler.offer(task);
                                break;
                            }
                        } catch (Exception e) {
                            // A task that throws keeps the exception, reports it, is activated and
                            // is enqueued with WAKE_UP. The release in finally is skipped when
                            // isFailed returns true.
                            task.exception = e;
                            task.reportError();
                            task.activate();
                            task.enqueue(task, WakeUpType.WAKE_UP);
                        } finally {
                            if (task.suspended2 && w.logger != null) {
                                w.logger.onStop();
                            }

                            if (!task.isFailed()) {
                                task.release();
                            }
                        }
                    }
                } finally {
                    // Counts every pass that reaches here, including tasks skipped because they
                    // were done or active, and tasks handed off.
                    w.lastTime ++;
                    w.unlock();
                }
                // Cleared so that the next pass asks getTask for work.
                task = null;
            }
            completedAbruptly = false;
        } finally {
            processWorkerExit(w, completedAbruptly);
        }
    }

    /**
     *
     * @param w worker
     * @return 阻塞获取一个任务；超时或线程池关闭时返回null
     */
    @SuppressWarnings("StatementWithEmptyBody")
    private AbstractScheduledTask getTask(Worker w) {
        // Returns null, with the worker count already lowered, in these cases: the pool is at or
        // past the stop value; the pool is shut down and both queues are empty for a bound worker;
        // or the worker is over maximumPoolSize, or has timed out while timeouts apply. An
        // interrupt, used to announce new private tasks, clears timedOut and loops.
        boolean timedOut = false;

        retry:
        for (; ; ) {
            int c = ctl.get();

            int rs = TaskScheduler.runStateOf(c);
            // rs >= SHUTDOWN && (rs >= STOP || ...)
            if (rs >= 0 && (rs >= 536870912 || taskQueue.isEmpty() && w.queue != null && w.queue.isEmpty())) {
                retryDecrement();
                return null;
            }

            boolean timed;
            for (; ; ) {
                int wc = TaskScheduler.workerCountOf(c);
                // The constructor enables core timeout, so every worker waits with a timeout. A
                // worker that receives nothing within 10 seconds has timedOut and timed both true
                // on its next pass, and gives back its slot.
                timed = allowCoreTimeout || wc > corePoolSize;
                if (wc <= maximumPoolSize && !(timedOut && timed)) {
                    timedOut = false;
                    break;
                }
                if (compareAndDecrement(c))
                    return null;
                c = ctl.get();
                if (TaskScheduler.runStateOf(c) != rs)
                    continue retry;
            }

            try {
                AbstractScheduledTask t = null;
                if (w.queue != null) {
                    // A bound worker may wait up to keepAliveNanos on each of the two queues in
                    // one pass before it counts as timed out.
                    t = w.queue.poll(keepAliveNanos, TimeUnit.NANOSECONDS);
                }
                if (t == null) {
                    t = timed ?
                            taskQueue.poll(keepAliveNanos, TimeUnit.NANOSECONDS) :
                            taskQueue.take();
                }
                if (t != null) {
                    return t;
                }
                timedOut = true;
            } catch (InterruptedException retry) {
                timedOut = false;
            }
        }
    }

    @SuppressWarnings({"WeakerAccess"})
    private void processWorkerExit(Worker w, boolean completedAbruptly) {
        // An abrupt exit bypassed getTask's decrement, so the count is lowered here.
        if (completedAbruptly) {
            retryDecrement();
        }
        ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            // Folds this worker's pass count into the pool total before the worker is removed from
            // workers.
            completedTasks += w.lastTime;
            workers.remove(w);
        } finally {
            mainLock.unlock();
        }
        tryTerminate();
        int c = ctl.get();
        // STOP
        if (TaskScheduler.runStateLessThan(c, 536870912)) {
            if (!completedAbruptly) {
                int min = allowCoreTimeout ? 0 : corePoolSize;
                if (min == 0 && !taskQueue.isEmpty())
                    min = 1;
                if ((TaskScheduler.workerCountOf(c)) >= min) {
                    return;

                }
            }
            addWorker(null, null, false);
        }
    }

    /**
     * Hands the task to rejectHandler; if that offer fails, the task is only reported on standard
     * error.
     */
    final void reject(AbstractScheduledTask command) {
        if (!rejectHandler.offer(command)) {
            System.err.println("reject task failed! " + command + " | " + rejectHandler);
        }
    }
}
