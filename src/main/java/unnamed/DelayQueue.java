/*
 * Keeps scheduled tasks in a TreeSet sorted by the supplied comparator, with every access guarded
 * by one reentrant lock. offer inserts a task, stamps it with a sequence number and wakes waiting
 * threads when the task becomes the new head. take blocks until the head's remaining time reaches
 * zero, or until the head is flagged active, done or retry, and then removes it. While it waits,
 * take reports to the TaskScheduler: onInit when the queue is empty, onTick with the head's
 * deadline otherwise. leaderDeadline and waiting let other threads see the waiting state.
 */
package unnamed;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class DelayQueue<E extends AbstractScheduledTask> {

  public static final long ZERO_LONG = 0L;
  public static final long NEG_ONE_LONG = -1L;

  /**
   * Incremented by each offer and reset to 0 when take finds the queue empty. It is read and
   * written only under lock.
   */
  int sequence;
  final transient ReentrantLock lock = new ReentrantLock();
  final transient Condition available = lock.newCondition();

  /**
   * Set to 1 each time take is about to wait; this class never sets it to anything else.
   */
  final AtomicInteger waiting = new AtomicInteger(0);
  /**
   * Holds -1 after take removes a head, 0 while waiting on an empty queue, and the head's deadline
   * during a timed wait.
   */
  public final AtomicLong leaderDeadline = new AtomicLong(-1);

  /**
   * The comparator decides both order and identity: two tasks that compare as equal count as one,
   * so add rejects the second.
   */
  final TreeSet<E> queue;

  TaskScheduler listener;

  public DelayQueue(Comparator<? super E> com, TaskScheduler scheduler) {
    queue = new TreeSet<>(com);
    listener = scheduler;
  }

  /**
   * Does no locking of its own, so the caller must hold lock. An empty set makes first() throw,
   * which is turned into a null return.
   */
  private E peek() {
    E e = null;
    try {
      e = queue.first();
    } catch (NoSuchElementException e1) {
    }
    return e;
  }

  /**
   * Returns null if the queue is empty or if remove cannot find the head through the comparator. A
   * removed task has its stateBits zeroed.
   */
  private E poll() {
    E first = null;
    E f = peek();
    if (f != null && queue.remove(f)) {
      f.stateBits = 0;
      first = f;
    }
    return first;
  }

  private E pollIfReady() {
    E f = null;
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      f = peek();
      if (f == null) {
        return null;
      }

      if (f.remainingTime(TimeUnit.MILLISECONDS) > 0) {
        f.stateBits |= 0x8000000;
      } else {
        f.stateBits &= 0x40ffffff;
      }

      // a negative state means the head is not ready to be taken
      if (f.stateBits >= 0) {
        final E polled = poll();
        assert polled != null;
        f = polled;
      } else {
        return null;
      }
      if (!isEmpty()) {
        available.signalAll();
      }
    } finally {
      lock.unlock();
    }

    return f;
  }

  /**
   * The lock is reentrant, so callers that already hold it, such as take, can call this without
   * deadlocking.
   */
  private boolean isEmpty() {
    boolean b = true;
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      b = queue.isEmpty();
    } finally {
      lock.unlock();
    }
    return b;
  }

  private int size() {
    return queue.size();
  }

  public final void clear() {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      queue.clear();
    } finally {
      lock.unlock();
    }
  }

  /**
   * A null task is rejected with false. If add fails because the comparator finds a duplicate,
   * mode is put back to its old value, but sequence stays advanced.
   */
  public final boolean offer(E t) {
    if (t == null) {
      return false;
    }
    boolean b = false;
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      E peek = peek();
      t.retry = false;
      t.mode = ++sequence;
      if (queue.add(t)) {
        t.stateBits++;
        t.stateBits &= 0x40ffffff;
        b = true;
        // Signals only when the new task sorts before the old head. Example: the head is due in
        // 100 ms and the new task in 20 ms, so the compare is below 0 and a blocked take wakes to
        // wait 20 ms instead.
        if (peek == null || queue.comparator().compare(t, peek) < 0) {
          available.signalAll();
        }
      } else {
        t.mode--;
      }
    } finally {
      lock.unlock();
    }
    return b;
  }

  public final E take() throws InterruptedException {
    final ReentrantLock lock = this.lock;
    lock.lockInterruptibly();
    try {
      for (;;) {
        E f = peek();
        // On an empty queue, the numbering restarts and the listener is told, then the thread
        // waits with no timeout until an offer signals.
        if (f == null) {
          waiting.set(1);
          sequence = 0;
          listener.onInit();
          leaderDeadline.set(0);
          available.await();
        } else {
          long delay = f.remainingTime(TimeUnit.NANOSECONDS);
          // A task flagged active, done or retry is handed out at once, whatever its remaining
          // delay.
          final boolean occupy = (f.active || f.done || f.retry);
          if (delay <= 0 || occupy) {
            //poll
            final E polled = poll();
            assert polled != null;
            f = polled;
            if (f == null) throw new NullPointerException("Check TreeSet.remove -> Compare(t1,t2)!");
            // Wakes the other waiters so they recompute their delay against the new head.
            if (!isEmpty()) available.signalAll();
            leaderDeadline.set(NEG_ONE_LONG);
            // a task with time left is pushed back by that time and queued again
            if (f != null && f.remaining > 0) {
              // Example: deadline 1000 with remaining 300 becomes deadline 1300 with remaining 0.
              // The task is offered again (the reentrant lock allows this), and the loop re-reads
              // the head.
              f.deadline += f.remaining;
              f.remaining = 0;
              offer(f);
              continue;
            }
            return f;
          } else {
            // This is a timed wait for the head's delay. An earlier head added meanwhile signals
            // and ends the wait sooner, and the loop then rechecks.
            waiting.set(1);
            leaderDeadline.set(f.deadline);
            listener.onTick(f.deadline);
            available.awaitNanos(delay);
          }
        }
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Takes t out and at once offers it again, so it is re-sorted with a new sequence number and
   * fresh state bits. Returns false if t was not queued.
   */
  public final boolean remove(final E t) {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      if (queue.contains(t) && queue.remove(t)) {
        t.stateBits = 0;
        return offer(t);
      }
      return false;
    } finally {
      lock.unlock();
    }
  }

}
