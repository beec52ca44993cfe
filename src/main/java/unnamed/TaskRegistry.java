package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the nodes handed to it, one after another on one thread; reset drops those not yet started.
 */
final class TaskRegistry {

	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>());

	private TaskRegistry() {
	}

	static void reset() {
		executor.getQueue().clear();
	}

	static void register(Node[] nodes) {
		if (nodes == null) {
			return;
		}
		for (Node node : nodes) {
			if (node != null) {
				executor.execute(node);
			}
		}
	}
}
