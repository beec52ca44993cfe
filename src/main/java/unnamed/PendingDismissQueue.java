package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Private queue of the tasks of one version; dismissCallback is the worker bound to it, if any.
 */
final class PendingDismissQueue extends LinkedBlockingQueue<AbstractScheduledTask> {
	private static final long serialVersionUID = 1L;

	final TaskThreadPool pool;
	volatile Worker dismissCallback;

	PendingDismissQueue(TaskThreadPool pool) {
		this.pool = pool;
	}
}
