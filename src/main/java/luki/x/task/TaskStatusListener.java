/*
 * Lifecycle hooks for a TaskEngine batch: onStart before it runs, then either onEnd after the
 * results are delivered or onCancel.
 */
package luki.x.task;

/**
 * 任务状态监听
 */
public interface TaskStatusListener {

	void onStart();

	void onCancel();

	void onEnd();
}
