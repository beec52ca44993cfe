package com.pelnelor.tina.android.ipc.framework;

import android.app.Activity;
import android.os.Bundle;

import unnamed.TaskScheduler;

/**
 * Activity whose actions (AsyncUIAction) register with the task service, mAService, and get the
 * results of their tasks from it.
 */
public abstract class BaseActivity extends Activity {

	/** The app's task service; its thread starts with the first activity. */
	public TaskScheduler mAService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAService = TaskScheduler.getInstance(true);
		if (mAService.thread.getState() == Thread.State.NEW) {
			mAService.startThread();
		}
	}
}
