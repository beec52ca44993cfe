/*
 * Keeps a delay queue of scheduled tasks ordered by deadline, and a queue of response jobs handed
 * to registered callbacks. Tasks enter through enqueue, reached from addTask, delayTask and the
 * other helpers, which accepts only tasks that are neither running nor active and stamps them with
 * this scheduler and a position. Jobs enter through enqueueJob and leave through drainQueue, which
 * tries the callback registered under the job's code, then any checked callback, then the
 * fallback. One ReentrantLock guards the callback map and the keyed worker queues; register and
 * removeById only try it, so they give up instead of waiting.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Serves as the Comparator for its own task queue, so compare must only receive
 * AbstractScheduledTask objects.
 */
public class TaskScheduler implements Disposable, Comparator {
    /**
     * Each constructor call overwrites this, so the most recently built scheduler wins until
     * dispose sets it back to null.
     */
    protected static TaskScheduler instance;
    // Flags keep a 3-bit type in the upper bits and a 29-bit value below it.
    private static final int SLOT_SHIFT = 29;
    /**
     * Low 29 bits, 0x1FFFFFFF, the same mask workerCountOf applies.
     */
    private static final int VALUE_MASK = (1 << SLOT_SHIFT) - 1;
    /**
     * Top three bits, 0xE0000000, the same mask runStateOf applies.
     */
    private static final int TYPE_MASK = 7 << SLOT_SHIFT;
    /**
     * Type codes already shifted into place: TYPE_A is 0x20000000, TYPE_B 0x40000000 and TYPE_C
     * 0x60000000; none sets the sign bit, so isRunning is false for each.
     */
    private static final int TYPE_NONE = 0 << SLOT_SHIFT;
    private static final int TYPE_A = 1 << SLOT_SHIFT;
    private static final int TYPE_B = 2 << SLOT_SHIFT;
    private static final int TYPE_C = 3 << SLOT_SHIFT;
    public final TaskServiceThread thread;
    static final byte STATE_CANCELLED = -1;
    static final byte STATE_NONE = 0;
    static final byte STATE_READY = 1;
    static final byte STATE_RUNNING = 2;
    static final byte PRIORITY_MIN = -128;
    static final byte PRIORITY_MAX = 7;
    /**
     * Last-resort callback drainQueue uses when no registered bucket accepts a job; null skips
     * that step.
     */
    ItemCallback fallbackBucket;
    String tag;
    /**
     * drainQueue blocks on this lock while it works; register and removeById only tryLock it and
     * return without waiting if it is busy.
     */
    final ReentrantLock lock;
    final ReentrantLock secondaryLock;
    /**
     * Callbacks keyed by their nonzero getIndex value.
     */
    final HashMap<Integer, ItemCallback> buckets;
    /**
     * This scheduler is passed for both constructor arguments; as the Comparator it orders tasks
     * through compareByTime.
     */
    protected final DelayQueue<AbstractScheduledTask> tasks;
    /**
     * Filled by enqueueJob from any thread and emptied by drainQueue under the lock.
     */
    final ConcurrentLinkedQueue<ResponseState> jobQueue;
    
    public TaskScheduler() {
        tag = "TS";
        lock = new ReentrantLock();
        secondaryLock = new ReentrantLock();
        buckets = new HashMap<Integer, ItemCallback>(7);
        tasks = new DelayQueue<AbstractScheduledTask>(this, this);
        jobQueue = new ConcurrentLinkedQueue<ResponseState>();
        // The thread receives this instance but stays idle until startThread.
        thread = new TaskServiceThread(this);
        TaskScheduler.instance = this;
    }
    
    /**
     * Subclass hooks; the base class does nothing in them, and the two factory methods below
     * return null unless overridden.
     */
    protected void onInit() {
    }
    
    protected void onStop() {
    }
    
    protected void onTick(final long last) {
    }
    
    protected StatusListener createFactory() {
        return null;
    }
    
    protected Cancellable createRecord(final long deadline, final Cancellable task, final PageView service) {
        return null;
    }
    
    /**
     * Earlier deadline first. On equal deadlines the higher level comes first, then the lower
     * mode, then the hashCode difference. E.g. deadlines 100 and 200 give -1, and equal deadlines
     * with levels 2 and 1 also give -1.
     */
    private static int compareByTime(final AbstractScheduledTask a, final AbstractScheduledTask b) {
        final long d = a.deadline - b.deadline;
        int result;
        if (d < 0L) {
            result = -1;
        }
        else if (d > 0L) {
            result = 1;
        }
        else {
            result = 0;
        }
        if (result == 0) {
            if (a.level > b.level) {
                result = -1;
            }
            else if (a.level < b.level) {
                result = 1;
            }
            else if (a.mode < b.mode) {
                result = -1;
            }
            else if (a.mode > b.mode) {
                result = 1;
            }
            else {
                result = 0;
            }
            // Distinct tasks with all keys equal compare as 0 only when their hash codes are
            // equal.
            if (result == 0) {
                result = a.hashCode() - b.hashCode();
            }
        }
        return result;
    }
    
    /**
     * Builds the shared scheduler first when none exists and create is true; with create false and
     * no instance it returns null.
     */
    public static TaskScheduler getInstance(final boolean create) {
        if (TaskScheduler.instance == null) {
            if (create) {
                TaskScheduler.instance = new TaskScheduler();
            }
            else {
                new NullPointerException("No create service!");
            }
        }
        return TaskScheduler.instance;
    }
    
    /**
     * Returns true and changes nothing when the thread or its pool is missing. Otherwise it clears
     * the keyed worker queue for a nonzero id under the lock and returns false; an id of 0, or one
     * with no queue, clears nothing.
     */
    private boolean clearSlot(final int id, final int position, final boolean reset) {
        boolean result;
        if (this.thread == null || this.thread.pool == null) {
            result = true;
        }
        else {
            if (id != 0) {
                final ReentrantLock lock = this.lock;
                lock.lock();
                try {
                    final PendingDismissQueue queue = this.thread.pool.keyedWorkers.get(id);
                    if (queue != null) {
                        queue.clear();
                    }
                }
                finally {
                    lock.unlock();
                }
            }
            result = false;
        }
        return result;
    }
    
    private boolean submitTask(final AbstractScheduledTask t, final int position) {
        return this.enqueue(t, false, position);
    }
    
    /**
     * Resets the task's scheduling state, sets its delay in milliseconds and queues it. The -1
     * priority lasts only if enqueue refuses a running or active task; otherwise enqueue replaces
     * it with position.
     */
    boolean delayTask(final AbstractScheduledTask t, final long delay, final int position) {
        if (t == null) {
            throw new NullPointerException();
        }
        t.priority = -1;
        // Keeps only the low four flag bits, e.g. 0x3A becomes 0xA.
        t.flags &= 0xF;
        t.flags |= 0x0;
        t.result = null;
        t.body = null;
        t.schedule(delay, TimeUnit.MILLISECONDS);
        t.setSeconds(0, (RecordStore<?>) null);
        return this.enqueue(t, false, position);
    }
    
    /**
     * Applies the same reset as delayTask with the given delay, but queues at the final int
     * argument rather than position.
     */
    private boolean resetAndEnqueue(final AbstractScheduledTask t, final boolean post, final int position, final long delay, final byte flags, final Object result, final PayStateListener body2, final int group, final RecordStore<?> result2, final int body) {
        if (t == null) {
            throw new NullPointerException();
        }
        t.priority = -1;
        t.flags &= 0xF;
        t.flags |= 0x0;
        t.result = null;
        t.body = null;
        t.schedule(delay, TimeUnit.MILLISECONDS);
        t.setSeconds(0, (RecordStore<?>) null);
        return this.enqueue(t, false, body);
    }
    
    /**
     * Binds the task to this scheduler, stores position as its priority and resets level to 0, the
     * key compareByTime checks after the deadline. Returns false when the task is skipped,
     * otherwise the result of the queue's offer.
     */
    private boolean enqueue(final AbstractScheduledTask t, final boolean critical, final int position) {
        if (t == null) {
            throw new NullPointerException();
        }
        boolean added = false;
        if (!t.running && !t.active) {
            t.wheel = this;
            t.priority = position;
            t.level = 0;
            added = this.tasks.offer(t);
        }
        return added;
    }
    
    /**
     * Sets the task's seconds while keeping its current link, then requeues it at its existing
     * priority.
     */
    private boolean rescheduleTask(final AbstractScheduledTask t, final int seconds) {
        if (t == null) {
            throw new NullPointerException();
        }
        t.setSeconds(seconds, t.link);
        return this.enqueue(t, false, t.priority);
    }
    
    /**
     * Plain signed comparison, so values with the sign bit set, the type codes 4 to 7, compare
     * below every non-negative value.
     */
    static boolean runStateAtLeast(final int flags, final int mask) {
        return flags >= mask;
    }
    
    /**
     * True exactly when the sign bit, the highest of the three type bits, is set, e.g. 0x80000000
     * or 0xE0000001.
     */
    static boolean isRunning(final int flags) {
        return flags < 0;
    }
    
    /**
     * Extracts the type bits, e.g. 0x20000005 gives 0x20000000, which is TYPE_A.
     */
    static int runStateOf(final int flags) {
        return flags & 0xE0000000;
    }
    
    /**
     * Extracts the 29-bit value, e.g. 0x20000005 gives 5.
     */
    static int workerCountOf(final int flags) {
        return flags & 0x1FFFFFFF;
    }
    
    static boolean runStateLessThan(final int a, final int b) {
        return a < b;
    }
    
    /**
     * ORs a type and a value, so they must not share bits, e.g. ctlOf(TYPE_B, 3) gives 0x40000003.
     */
    static int ctlOf(final int base, final int extra) {
        return base | extra;
    }
    
    /**
     * A null job, or one whose isOk is already true, is refused with false. Otherwise the job is
     * loaded, then queued, and reset again if the queue refuses it.
     */
    final boolean enqueueJob(final ResponseState job) {
        boolean success = false;
        if (job != null && !job.isOk()) {
            job.load();
            success = this.jobQueue.offer(job);
            if (!success) {
                job.reset();
            }
        }
        return success;
    }
    
    /**
     * A Thread can start only once, so a second call throws IllegalThreadStateException. The yield
     * gives the new thread a chance to run before the caller continues.
     */
    public void startThread() {
        this.thread.start();
        Thread.yield();
    }
    
    /**
     * running is cleared before the interrupt so the flag is already false when the thread wakes.
     */
    public void stopThread() {
        this.thread.running = false;
        this.thread.interrupt();
    }
    
    private void wakeUp() {
        this.interruptThread();
    }
    
    /**
     * Under the lock, empties jobQueue one job at a time and resets each job. Each goes first to
     * the checked bucket registered under its code, then to every checked bucket in turn until one
     * accepts, then to fallbackBucket. Exceptions from callbacks are swallowed, and a disposable
     * job is disposed once accepted.
     */
    final void drainQueue() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            while (!this.jobQueue.isEmpty()) {
                final ResponseState job = this.jobQueue.poll();
                job.reset();
                boolean accepted = false;
                if (!this.buckets.isEmpty()) {
                    final int code = job.getCode();
                    boolean anyway = false;
                    // A normal return from the code's own bucket, or a throw on a disposable job,
                    // breaks out with that result kept; every other path reaches accepted = false.
                    // E.g. code 5 whose bucket returns false still falls through to the scan
                    // below.
                    lookup: {
                        if (code != 0) {
                            final ItemCallback bucket = this.buckets.get(code);
                            if (bucket != null) {
                                if (bucket.isChecked()) {
                                    anyway = true;
                                    try {
                                        accepted = this.dispatch(job, bucket);
                                    }
                                    catch (Exception suppress) {
                                        if (job.isDisposable()) {
                                            accepted = false;
                                        }
                                        else {
                                            // After a throw on a non-disposable job, the scan
                                            // below retries it on every checked bucket, including
                                            // this one.
                                            anyway = false;
                                        }
                                    }
                                    finally {
                                        if (job.isDisposable() && accepted) {
                                            job.dispose();
                                        }
                                    }
                                    if (anyway) {
                                        break lookup;
                                    }
                                }
                            }
                        }
                        accepted = false;
                    }
                    if (!accepted) {
                        // HashMap iteration order is unspecified, so with several checked buckets
                        // the one tried first is not fixed.
                        for (final ItemCallback bucket : this.buckets.values()) {
                            if (bucket.isChecked()) {
                                try {
                                    accepted = this.dispatch(job, bucket);
                                }
                                catch (Exception suppress2) {}
                                finally {
                                    if (job.isDisposable() && accepted) {
                                        job.dispose();
                                    }
                                }
                                if (accepted) {
                                    break;
                                }
                                continue;
                            }
                        }
                    }
                }
                if (!accepted && this.fallbackBucket != null) {
                    boolean handled = false;
                    try {
                        handled = this.dispatch(job, this.fallbackBucket);
                    }
                    catch (Exception suppress3) {}
                    finally {
                        // The fallback disposes the job when it is disposable or when it was not
                        // handled, which includes a throw.
                        if (job.isDisposable() || !handled) {
                            job.dispose();
                        }
                    }
                }
            }
        }
        finally {
            lock.unlock();
        }
    }
    
    /**
     * A job whose size is Integer.MIN_VALUE or Integer.MAX_VALUE is refused. A failed job goes to
     * check and any other to accept, and the callback's return value becomes the result.
     */
    private final boolean dispatch(final ResponseState job, final ItemCallback listener) {
        final int size = job.getSize();
        if (size == Integer.MIN_VALUE || size == Integer.MAX_VALUE) {
            return false;
        }
        if (job.isFailed()) {
            return listener.check(job, this);
        }
        return listener.accept(job, this);
    }
    
    /**
     * Returns null when id is 0, when no bucket matches, or when the lock is busy, because tryLock
     * does not wait.
     */
    public final ItemCallback removeById(final int id) {
        ItemCallback listener = null;
        if (id != 0) {
            final ReentrantLock lock = this.lock;
            if (lock.tryLock()) {
                try {
                    listener = this.buckets.remove(id);
                }
                finally {
                    lock.unlock();
                }
            }
        }
        return listener;
    }
    
    /**
     * Returns false without waiting when the lock is busy, when the index is 0, or when that index
     * is already taken, so the first registration for an index wins. A null listener throws
     * NullPointerException.
     */
    public final boolean register(final ItemCallback listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        boolean registered = false;
        final ReentrantLock lock = this.lock;
        if (lock.tryLock()) {
            try {
                final Set<Integer> ids = this.buckets.keySet();
                if (listener.getIndex() != 0) {
                    if (!ids.contains(listener.getIndex())) {
                        this.buckets.put(listener.getIndex(), listener);
                        registered = true;
                    }
                }
            }
            finally {
                lock.unlock();
            }
        }
        return registered;
    }
    
    /**
     * Replaces any earlier fallback; null turns the fallback step off.
     */
    private void setFallback(final ItemCallback listener) {
        this.fallbackBucket = listener;
    }
    
    /**
     * Always queues at position 0 through the same enqueue path.
     */
    public final boolean addTask(final AbstractScheduledTask task, final boolean onFront) {
        return this.enqueue(task, false, 0);
    }
    
    /**
     * Interrupts only a thread that exists and is not already interrupted; any exception from
     * interrupt, such as a SecurityException, is dropped.
     */
    protected final void interruptThread() {
        if (this.thread != null) {
            if (!this.thread.isInterrupted()) {
                try {
                    this.thread.interrupt();
                }
                catch (Exception ex) {}
            }
        }
    }
    
    @Override
    public boolean isDisposable() {
        return true;
    }
    
    /**
     * Only clears the shared instance, so a later getInstance(true) builds a new scheduler; the
     * thread keeps running until stopThread is called.
     */
    @Override
    public void dispose() {
        TaskScheduler.instance = null;
    }
    
    /**
     * Both arguments must be AbstractScheduledTask, or the casts throw ClassCastException.
     */
    @Override
    public int compare(final Object lhs, final Object rhs) {
        return compareByTime((AbstractScheduledTask)lhs, (AbstractScheduledTask)rhs);
    }
}
