/*
 * Runs a batch of TaskParams requests one after another on an AsyncTask background thread. Each
 * result is delivered to that request's own callback on the main thread. The optional
 * TaskStatusListener gets onStart before the batch, then onEnd after all callbacks, or onCancel if
 * the batch was cancelled. The params array is stored in doInBackground so that onPostExecute can
 * pair results[i] with params[i].
 */
package luki.x.task;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import luki.x.base.XLog;
import luki.x.util.NetUtils;

/**
 * 在后台线程执行网络任务，在主线程回调结果
 */
public class TaskEngine<T> extends AsyncTask<TaskParams<T>, Void, AsyncResult<T>[]> {

	private static final String TAG = TaskEngine.class.getSimpleName();
	private static final Gson GSON = new Gson();

	private final TaskStatusListener listener;
	private TaskParams<T>[] params;

	public TaskEngine(TaskStatusListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onStart();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected AsyncResult<T>[] doInBackground(TaskParams<T>... params) {
		this.params = params;
		AsyncResult<T>[] results = new AsyncResult[params.length];
		for (int i = 0; i < params.length; i++) {
			TaskParams<T> p = params[i];
			AsyncResult<T> result = new AsyncResult<T>();
			try {
				Map<String, String> map = p.map;
				if (TaskParams.requestExtras != null) {
					// Extras are merged into a copy, so the caller's map is left unchanged. When
					// extras exist, map is non-null, which sends the request down the POST branch
					// even if p.map was null.
					map = map == null ? new HashMap<String, String>() : new HashMap<String, String>(map);
					map.putAll(TaskParams.requestExtras);
				}
				// A null map selects GET; any non-null map, even an empty one, selects POST.
				result.data = map == null ? NetUtils.INTANCE.requestFromGet(p.url, p.method)
						: NetUtils.INTANCE.requestFromPost(p.url, p.method, map);
				// With parse off or no clazz, the raw string is cast to T without a check.
				result.t = p.parse && p.clazz != null ? GSON.fromJson(result.data, p.clazz) : (T) result.data;
			} catch (Exception e) {
				// A failure in one request, including a Gson parse error, is stored in result.e
				// and does not stop the remaining requests.
				XLog.w(TAG, e);
				result.e = e;
			}
			results[i] = result;
		}
		return results;
	}

	@Override
	protected void onPostExecute(AsyncResult<T>[] results) {
		for (int i = 0; i < results.length; i++) {
			if (params[i].listener != null) {
				// Success depends only on whether an exception was recorded, and LoadFrom is NET
				// on every path here.
				params[i].listener.onResult(results[i].e == null ? AsyncResult.ResultType.SUCCESS
						: AsyncResult.ResultType.FAILED, results[i], AsyncResult.LoadFrom.NET);
			}
		}
		if (listener != null) {
			listener.onEnd();
		}
	}

	@Override
	protected void onCancelled() {
		if (listener != null) {
			listener.onCancel();
		}
	}
}
