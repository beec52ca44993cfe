/*
 * Receives a task's outcome together with whether it succeeded and whether it came from the
 * network or the cache.
 */
package luki.x.task;

/**
 * 任务结果回调，result为AsyncResult
 */
public interface TaskCallBack<T> {

	void onResult(AsyncResult.ResultType retval, T result, AsyncResult.LoadFrom from);
}
