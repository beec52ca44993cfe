package unnamed;

/**
 * Expiry check of a scheduled task: valid until invalidated, expired once its seconds have passed.
 */
public interface TaskNode<E extends AbstractScheduledTask> {

	void invalidate();

	boolean isExpired(long timeNow, E task);

	long getRemaining(long timeNow, E task);

	boolean isValid();
}
