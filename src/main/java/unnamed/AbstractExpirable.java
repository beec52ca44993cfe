/*
 * Keeps a one-way validity flag and answers expiry questions for a scheduled task from its
 * duration in seconds and its start time. Times are compared in milliseconds: for example, seconds
 * 30, startTime 1000 and timeNow 31001 give 30001 ms elapsed, which is expired, with -1 ms
 * remaining.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractExpirable<E extends AbstractScheduledTask> implements TaskNode<E> {

    /**
     * Starts true; invalidate only ever sets it to false.
     */
    protected boolean valid = true;

    @Override
    public final void invalidate() {
        valid = false;
    }

    @Override
    public final boolean isExpired(long timeNow, E scheduledFuture) {
        // The comparison is strict, so elapsed time exactly equal to the duration is not yet
        // expired.
        return TimeUnit.SECONDS.toMillis(scheduledFuture.seconds) < timeNow
                - scheduledFuture.startTime;
    }

    @Override
    public final long getRemaining(long timeNow, E scheduledFuture) {
        // Goes negative once the task has run past its duration.
        return TimeUnit.SECONDS.toMillis(scheduledFuture.seconds) - (timeNow - scheduledFuture.startTime);
    }

    @Override
    public final boolean isValid() {
        return valid;
    }

}
