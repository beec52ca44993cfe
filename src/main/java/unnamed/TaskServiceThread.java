/*
 * Single worker thread that takes scheduled tasks from the scheduler's delay queue and either
 * hands them to a lazily built pool or runs them itself. Tasks left neither active nor running
 * after a run are put back on the queue. The loop ends when running is cleared; it then clears the
 * queue and calls the scheduler's onStop. dispose drops the pool, so the next wakeable task builds
 * a new one.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class TaskServiceThread extends Thread implements Disposable {
    TaskThreadPool pool;
    final TaskScheduler service;
    /**
     * Volatile so that a stop request from another thread is seen at the next loop check.
     */
    public volatile boolean running = true;

    public TaskServiceThread(TaskScheduler service) {
        this.service = service;
        setName("taskService-processor");
    }

    @Override
    public final void dispose() {
        pool = null;
    }

    @Override
    public final boolean isDisposable() {
        return true;
    }

    @Override
    public final void run() {
        DelayQueue<AbstractScheduledTask> tasks = this.service.tasks;
        // State 1 means fetch the next task; -1 means a task was just taken and must be
        // dispatched.
        int state = 1;
        AbstractScheduledTask task = null;

        while (this.running) {
            switch (state) {
                case -1:
                    task.dismiss();
                    if (task.isWakeable()) {
                        // The pool is created on first use, and again after dispose has cleared
                        // it.
                        if (pool == null)
                            pool = new TaskThreadPool(service, tasks);

                        dismissTaskSubmit(task);
                        state = 1;
                        task = null;
                        continue;
                    }
                    // not handed to the pool: run it on this thread
                case 0:
                    try {
                        // A thrown Exception is stored on the task and reported, and the task is
                        // reactivated; the finally block runs either way.
                        task.markRunning();
                        task.reset2();
                        task.settle();
                    } catch (Exception e) {
                        task.exception = e;
                        task.reportError();
                        task.activate();
                        task.copyFrom(task);
                    } finally {
                        service.drainQueue();
                        if (!task.isDone())
                            task.release();
                        // A task left neither active nor running is reset to level 0 and offered
                        // back, so it can be taken again.
                        if (!task.active && !task.running) {
                            task.level = 0;
                            tasks.offer(task);
                        }
                    }
                    state = 1;
                    task = null;
                    break;
                case 1:
                    break;
                case 2:
                    service.drainQueue();
                    state = 1;
                    continue;
                default:
                    continue;
            }

            try {
                task = tasks.take();
            } catch (InterruptedException e) {
                // woken up: the loop checks running again
            } catch (Exception e) {
            }
            if (task != null) {
                // Tasks that are already active or done are dropped, and the loop fetches again.
                if (!task.active && !task.done) {
                    state = -1;
                } else {
                    task = null;
                }
                continue;
            }
            // Reached when take returned nothing, e.g. after an interrupt; pending work is drained
            // before the next wait.
            service.drainQueue();
            state = 1;
        }

        tasks.clear();
        service.onStop();
    }

    // Tasks with a version go to the queue kept for that version; the others go straight to the pool.
    private void dismissTaskSubmit(AbstractScheduledTask task) {
        TaskThreadPool pool = this.pool;
        if (task == null) throw new NullPointerException();
        if (task.version != 0) {
            ReentrantLock mainLock = pool.mainLock;
            mainLock.lock();

            try {
                PendingDismissQueue wq = pool.keyedWorkers.get(task.version);

                // Under mainLock, the first task of a version creates that version's queue and
                // increments keyedCount.
                if (wq == null) {
                    wq = new PendingDismissQueue(pool);
                    pool.keyedWorkers.put(task.version, wq);
                    pool.keyedCount.incrementAndGet();
                }

                // If the queue already has a dismissCallback, the task is offered to it and that
                // callback's thread is interrupted, and a refused offer is rejected. Otherwise the
                // task is submitted together with this queue.
                if (wq.dismissCallback != null) {
                    if (wq.offer(task))
                        wq.dismissCallback.thread.interrupt();
                    else
                        pool.reject(task);
                } else {
                    pool.submitTask(task, wq);
                }

            } finally {
                mainLock.unlock();
            }

        } else
            pool.submitTask(task, null);
    }
}
