/*
 * Generic entry point for starting a task; all behaviour comes from TaskEngine.
 */
package luki.x;

import luki.x.task.TaskEngine;
import luki.x.task.TaskStatusListener;

/**
 * 启动任务
 */
public class XTask<T> extends TaskEngine<T> {

	public XTask(TaskStatusListener listener) {
		super(listener);
	}
}
