package unnamed;

import android.os.Message;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A background job with its result handed back on the main thread: doInBackground runs on
 * EXECUTOR (one job at a time through SERIAL_EXECUTOR, the default), then onPostExecute, or
 * onCancelled if it was cancelled, runs on the thread of InternalHandler.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> {

	private static final int MESSAGE_POST_RESULT = 1;
	private static final int MESSAGE_POST_PROGRESS = 2;

	/** Runs the jobs; up to 128 at once, threads from TaskThreadFactory. */
	public static final Executor EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(10), new TaskThreadFactory());

	/** Runs the jobs one after another, in the order they were started. */
	public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

	/** Made with the class, on the main thread where the jobs are started. */
	private static final InternalHandler handler = new InternalHandler();

	private final TaskCallable worker;
	private final FutureTask<Object> future;
	private volatile TaskStatus status = TaskStatus.PENDING;
	private final AtomicBoolean cancelled = new AtomicBoolean();
	final AtomicBoolean taskInvoked = new AtomicBoolean();

	public AsyncTaskBase() {
		worker = new TaskCallable(this);
		future = new FutureTask<Object>(worker) {
			@Override
			protected void done() {
				// A job cancelled before it started still posts a (null) result.
				try {
					postResultIfNotInvoked(get());
				} catch (InterruptedException e) {
				} catch (ExecutionException e) {
					throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
				} catch (CancellationException e) {
					postResultIfNotInvoked(null);
				}
			}
		};
	}

	private static InternalHandler getHandler() {
		return handler;
	}

	private void postResultIfNotInvoked(Object result) {
		if (!taskInvoked.get()) {
			postResult(this, result);
		}
	}

	static Object postResult(AsyncTaskBase task, Object result) {
		Message message = getHandler().obtainMessage(MESSAGE_POST_RESULT, new TaskResult<Object>(task, result));
		message.sendToTarget();
		return result;
	}

	@SuppressWarnings("unchecked")
	static void finishTask(AsyncTaskBase task, Object result) {
		if (task.isCancelled()) {
			task.onCancelled();
		} else {
			task.onPostExecute(result);
		}
		task.status = TaskStatus.FINISHED;
	}

	public final TaskStatus getStatus() {
		return status;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onCancelled() {
	}

	public final boolean isCancelled() {
		return cancelled.get();
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		cancelled.set(true);
		return future.cancel(mayInterruptIfRunning);
	}

	public final AsyncTaskBase<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(SERIAL_EXECUTOR, params);
	}

	public final AsyncTaskBase<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		if (status != TaskStatus.PENDING) {
			throw new IllegalStateException("Cannot execute task: the task is " + status);
		}
		status = TaskStatus.RUNNING;
		onPreExecute();
		worker.params = params;
		exec.execute(future);
		return this;
	}

	protected final void publishProgress(Progress... values) {
		if (!isCancelled()) {
			getHandler().obtainMessage(MESSAGE_POST_PROGRESS, new TaskResult<Progress>(this, values)).sendToTarget();
		}
	}
}
