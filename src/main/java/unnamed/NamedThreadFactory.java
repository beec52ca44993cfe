/*
 * Names each new thread with a fixed prefix and a counter, which restarts at zero once it reaches
 * the pool's maximum size.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 为每个Thread任务添加命名前缀，计数达到线程池最大值时归零
 *
 */
final class NamedThreadFactory implements ThreadFactory {
	final TaskThreadPool pool;
	final AtomicInteger threadCount;

	public NamedThreadFactory(TaskThreadPool paramTaskThreadPool){
		this.pool = paramTaskThreadPool;
		this.threadCount = new AtomicInteger(0);
	}

	@Override
	public final Thread newThread(Runnable paramRunnable){
		// With a maximum of 4, threads are numbered 0, 1, 2 and 3, then 0 again.
		if (this.threadCount.get() == this.pool.maximumPoolSize)
			this.threadCount.set(0);
		return new Thread(paramRunnable, "Executor-TGX-pool-" + this.threadCount.getAndIncrement());
	}
}
