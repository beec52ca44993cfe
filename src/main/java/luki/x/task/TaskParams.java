/*
 * Holds the settings of one request for TaskEngine, built through the fluent Builder, plus static
 * settings shared by every request. Builder changes a single TaskParams and build returns that
 * same instance, so calling build twice yields one object.
 */
package luki.x.task;

import java.lang.reflect.Type;
import java.util.Map;

import luki.x.util.NetUtils;

import org.apache.http.Header;

/**
 * 任务参数，通过Builder创建
 */
public class TaskParams<T> {

	/** Config.configTask设置，对之后的所有任务生效 */
	public static Type errorType;
	/**
	 * Read by XNetEngine.open and added to every connection; null adds none.
	 */
	public static Header[] requestHeaders;
	/**
	 * TaskEngine merges these into every request's parameters, which makes every request a POST
	 * while this is non-null.
	 */
	public static Map<String, String> requestExtras;

	public final String url;
	public NetUtils.Method method = NetUtils.Method.GET;
	public Map<String, String> map;
	/** false时不解析，结果为原始字符串 */
	public boolean parse = true;
	public boolean loadCache = true;
	public Class<T> clazz;
	/**
	 * Receives the whole AsyncResult, not only the parsed value.
	 */
	public TaskCallBack<AsyncResult<T>> listener;

	private TaskParams(String url) {
		this.url = url;
	}

	public static class Builder<T> {
		private final TaskParams<T> params;

		public Builder(String url) {
			params = new TaskParams<T>(url);
		}

		public Builder<T> method(NetUtils.Method method) {
			params.method = method;
			return this;
		}

		public Builder<T> parse(boolean parse) {
			params.parse = parse;
			return this;
		}

		public Builder<T> map(Map<String, String> map) {
			params.map = map;
			return this;
		}

		public Builder<T> disAllowLoadCache() {
			params.loadCache = false;
			return this;
		}

		public Builder<T> clazz(Class<T> clazz) {
			params.clazz = clazz;
			return this;
		}

		public Builder<T> listener(TaskCallBack<AsyncResult<T>> listener) {
			params.listener = listener;
			return this;
		}

		public TaskParams<T> build() {
			return params;
		}
	}
}
