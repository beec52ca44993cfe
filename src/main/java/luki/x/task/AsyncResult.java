/*
 * Carries one task's outcome: the parsed value, the raw response and any exception. TaskEngine
 * treats the task as successful only when e is null.
 */
package luki.x.task;

/**
 * 任务结果
 */
public class AsyncResult<T> {

	public enum ResultType {
		SUCCESS, FAILED
	}

	public enum LoadFrom {
		NET, CACHE
	}

	/** 解析后的数据（不解析时为原始字符串） */
	public T t;
	/** 原始返回数据 */
	public String data;
	/** 失败原因 */
	public Exception e;

	@Override
	public String toString() {
		return "AsyncResult [t=" + t + ", data=" + data + ", e=" + e + "]";
	}
}
