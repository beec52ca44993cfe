/*
 * Holds the run state of a task for a scheduler: volatile flags record whether it is active,
 * running, waiting, finished, cancelled or timed out, and a deadline in epoch milliseconds drives
 * its timing. schedule sets or extends the deadline, markRunning records the worker thread that
 * show() later interrupts, and settle and complete move the flags after a run. reset3 clears the
 * run flags and counts resets in the low four bits of flags. enqueue and bindItem hand
 * ResponseState jobs to the attached TaskScheduler and may interrupt its thread. release disposes
 * the task only once it is active or done and marked disposable.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AbstractScheduledTask extends AbstractCancelableTask
		implements PageView {
	protected volatile boolean active;

	protected volatile boolean wakeable;

	protected volatile boolean retry;

	protected volatile boolean finished;

	protected volatile boolean suspended2;

	protected volatile boolean timedOut;

	protected volatile boolean waiting;

	protected volatile boolean done;

	protected volatile boolean updated;

	protected volatile boolean running;

	protected volatile boolean paused;

	/**
	 * Absolute time in epoch milliseconds; reset3 sets it to 0, after which remainingTime returns
	 * a large negative value.
	 */
	protected volatile long deadline;

	/**
	 * Bits handled by updateFlags, incrementState and resetState; hasState is true for any nonzero
	 * value.
	 */
	volatile int stateBits;

	volatile int mode;

	public volatile int version = 0;
	// low 4 bits: reset counter, high 4 bits: set by setRefHigh
	byte flags;
	public volatile int level;
	public volatile int priority;
	public volatile int seconds;
	long startTime;
	public RecordStore<AbstractScheduledTask> link;
	protected transient TaskScheduler wheel;
	public Cancellable disposable2;
	/**
	 * Set by schedule when state bits exist: how far the new target lies past the current
	 * deadline, in milliseconds.
	 */
	protected volatile long remaining;
	public Object result;

	protected volatile boolean cancelled;
	/**
	 * Worker thread recorded by markRunning; show() interrupts it.
	 */
	protected Thread thread;

	protected PayStateListener body = null;

	protected final transient ReentrantLock lock = new ReentrantLock();

	protected final transient Condition condition = this.lock.newCondition();

	public AbstractScheduledTask(int mode) {
		this(0, null);
	}

	private AbstractScheduledTask(int id, PayStateListener handler) {

	}

	/**
	 * Rejects negative values and accepts zero; the store is cast unchecked to a store of tasks.
	 */
	public final void setSeconds(int seconds, RecordStore<?> link) {
		if (seconds < 0) {
			throw new IllegalArgumentException("second must > 0");
		}
		this.seconds = seconds;
		this.link = (RecordStore<AbstractScheduledTask>) link;
	}

	final boolean isDone() {
		return this.done;
	}

	public final void activate() {
		this.active = true;
	}

	private final boolean isRunning() {
		return this.running;
	}

	private final boolean isPaused() {
		return this.paused;
	}

	@Override
	public final boolean isVisible() {
		return this.updated;
	}

	private final boolean isActive() {
		return this.active;
	}

	private final boolean isFinished() {
		return this.finished;
	}

	private final boolean isTimedOut() {
		return this.timedOut;
	}

	private final boolean isWaiting() {
		return this.waiting;
	}

	/**
	 * Negative once the deadline has passed; convert truncates, so 1500 ms left reads as 1 in
	 * seconds.
	 */
	public final long remainingTime(TimeUnit unit) {
		return unit.convert(this.deadline - System.currentTimeMillis(),
				TimeUnit.MILLISECONDS);
	}

	public final boolean isWakeable() {
		return this.wakeable;
	}

	@Override
	public void dismiss() {
		this.timedOut = true;
	}

	/**
	 * Clears the timing and run flags and adds one to the reset counter in the low four bits,
	 * stopping at 15: flags 0x23 becomes 0x24, while 0x2F stays 0x2F. The high four bits are kept.
	 */
	private final void reset3() {
		this.exception = null;
		this.deadline = 0L;
		this.flags = (byte) (this.flags + ((this.flags & 0xF) < 15 ? 1 : 0));
		this.retry = false;
		this.active = false;
		this.running = false;
		this.timedOut = false;
	}

	private final int getCount() {
		return this.flags & 0xF;
	}

	/**
	 * Compares flags shifted right four bits with the reset counter: flags 0x31 gives 3 > 1, so
	 * true.
	 */
	private final boolean needsRelease() {
		return (this.flags >> 4) > (this.flags & 0xF);
	}

	private final Thread getThread() {
		return this.thread;
	}

	protected final void markRunning() {
		this.thread = Thread.currentThread();
		this.running = true;
	}

	private final long getStartTime() {
		return this.startTime;
	}

	public final void updateRetry() {
		// Once set, retry stays true until settle or reset3 clears it; hasState can only turn it
		// on.
		this.retry = (this.retry | hasState());
	}

	protected final void settle() {
		// A run that ended without finishing, waiting or cancellation goes back to active; a
		// cancelled task, or one waiting without being wakeable, only stops running if it is not
		// already active.
		if (!this.finished && !this.waiting && !this.cancelled) {
			this.active = true;
			this.running = false;
		} else if (!this.active && (this.cancelled || (this.waiting && !this.wakeable))) {
			this.running = false;
		}
		// retry is cleared on every path.
		this.retry = false;
	}

	private final boolean isCancelled() {
		return this.cancelled;
	}

	/**
	 * Non-positive durations change nothing. Without state bits the deadline becomes now plus
	 * duration; with state bits the deadline stays and remaining takes the overshoot: deadline
	 * 10000, now 9000 and 3 s give remaining 2000.
	 */
	protected final void schedule(long duration, TimeUnit unit) {
		if (duration > 0L) {
			if (hasState()) {
				this.remaining = (System.currentTimeMillis()
						+ TimeUnit.MILLISECONDS.convert(duration, unit) - this.deadline);
				updateRetry();
			} else {
				this.deadline = (System.currentTimeMillis()
						+ TimeUnit.MILLISECONDS.convert(duration, unit));
			}
		}
	}

	private final void reschedule(int delay, TimeUnit unit) {
		// reset3 zeroes the deadline first, so with no state bits schedule starts a fresh deadline
		// from now.
		reset3();
		schedule(delay, unit);
	}

	final void copyFrom(AbstractScheduledTask other) {
		this.version = other.version;

		// Only the high four bits are copied, so the copy starts with a reset count of 0.
		this.flags = (byte) (other.flags & 0xF0);

		this.priority = other.priority;
		this.body = other.body;
		this.seconds = other.seconds;
		this.link = other.link;
	}

	private final boolean complete(Object value) {
		boolean result = true;
		// The result is stored only while active; reset3 then clears active, so a second call
		// returns false until the task is activated again.
		if (this.active) {
			this.result = value;
			reset3();
		} else {
			result = false;
		}
		return result;
	}

	protected final void reportError() {
		if (this.body != null) {
			PayStateListener listener = this.body;
			ProgressStyle error = ProgressStyle.error;
		}
	}

	public final void enqueue(ResponseState value, WakeUpType wakeUp) {
		// priority fills the status only for values whose code is still 0.
		int state = this.priority;
		// With no scheduler attached the value is dropped.
		if (this.wheel != null) {
			if (value.getCode() == 0) {
				value.setStatus(state);
			}

			// The scheduler thread is interrupted only when the job was accepted, this task is
			// wakeable and WAKE_UP was asked for.
			if ((this.wheel.enqueueJob(value)) && (this.wakeable)
					&& (WakeUpType.WAKE_UP.equals(wakeUp))) {
				this.wheel.interruptThread();
			}
		}
	}

	public final void enqueueSilently(ResponseState value) {
		enqueue(value, WakeUpType.NOWAKE_UP);
	}

	@Override
	public final void hide() {
	}

	@Override
	public void show() {
		Thread task = this.thread;
		// Skips dead threads and threads already interrupted; any exception from interrupt is
		// swallowed.
		if ((task != null) && (task.isAlive()) && (!task.isInterrupted())) {
			try {
				task.interrupt();
			} catch (Exception e) {
			}
		}
	}

	private final int updateFlags() {
		// Sets a bit while the deadline lies ahead; otherwise the mask clears that bit together
		// with every other bit outside the mask.
		if (remainingTime(TimeUnit.MILLISECONDS) > 0L) {
			this.stateBits |= 134217728;
		} else {
			this.stateBits &= 1090519039;
		}
		return this.stateBits;
	}

	private final void incrementState() {
	// Masking after the increment also clears the bit updateFlags sets when time remains.
	this.stateBits += 1;
		this.stateBits &= 1090519039;
	}

	private final void resetState() {
		this.stateBits = 0;
	}

	private final boolean hasState() {
		return this.stateBits != 0;
	}

	private final long getRemainingMillis() {
		return this.deadline - System.currentTimeMillis();
	}

	@Override
	public final void bindItem(ResponseState value, WakeUpType wakeUp,
				int version) {
		// Works like enqueue, but the status comes from the version argument instead of priority.
		if (this.wheel != null) {
			if (value.getCode() == 0) {
				value.setStatus(version);
			}
			if ((this.wheel.enqueueJob(value)) && (this.wakeable)
					&& (WakeUpType.WAKE_UP.equals(wakeUp))) {
				this.wheel.interruptThread();
			}
		}
	}

	@SuppressWarnings("unused")
	final void markDone() {
		this.done = true;
	}

	@SuppressWarnings("unused")
	private final void setLevel(int level) {
		// Needs wheel attached; a changed level takes this task out of the scheduler's task
		// collection.
		if (level != this.level) {
			this.level = level;
			this.wheel.tasks.remove(this);
		}
	}

	private static void noOp() {
	}

	private static void idle() {
	}

	private final Object getResult() {
		return this.result;
	}

	@SuppressWarnings("unused")
	private final void setResult(Object result2) {
		this.result = result2;
	}

	private final PayStateListener getBody() {
		return this.body;
	}

	private final void setBody(PayStateListener body2) {
		this.body = body2;
	}


	private final void setRefHigh(int id) {
		this.flags = (byte) (this.flags & 0xF);
		this.flags = (byte) (this.flags | (id & 0xF) << 4);
	}

	@SuppressWarnings("unused")
	private final void setStartTime(long start) {
		this.startTime = start;
	}

	@SuppressWarnings("unused")
	private final ReentrantLock getLock() {
		if (this.lock == null)
			throw new NullPointerException();
		return this.lock;
	}

	@Override
	public boolean isDisposable() {
		// disposable is the inherited flag; it counts only once the task is active or done.
		return ((this.active) || (this.done)) && (this.disposable);
	}

	@Override
	public void dispose() {
		if ((this.link != null) && (this.link.isOpen())) {
			RecordStore<?> store = this.link;
		}
		this.link = null;
		this.result = null;
		this.thread = null;
		this.body = null;
		this.thread = null;
		this.wheel = null;
		// disposable2 is disposed only when it reports itself disposable; the reference is dropped
		// either way.
		if ((this.disposable2 != null) && (this.disposable2.isDisposable())) {
			this.disposable2.dispose();
		}
		this.disposable2 = null;
		// The parent's dispose runs last, after every reference here is cleared.
		super.dispose();
	}

	private final void updateWheel(long delay) {
		// Only a dismissed task gets a new record; the previous disposable2 is passed in and
		// replaced, and updated makes isVisible return true.
		if (this.timedOut) {
			this.disposable2 = this.wheel.createRecord(delay, this.disposable2, this);
			this.updated = true;
		}
	}

	private final void touch() {
		this.startTime = System.currentTimeMillis();
	}

	@Override
	public final void release() {
		if (isDisposable())
			dispose();
	}
}
