/*
 * Base for tasks bound to an activity of type T. The constructor links the task to the activity's
 * mAService and registers it there. release removes that registration, clears keepAlive and drops
 * the activity reference, and isDisposable reports whether the task may be discarded. Subclasses
 * supply execute and run.
 */
package unnamed;

import com.pelnelor.tina.android.ipc.framework.BaseActivity;

import java.util.HashMap;

public abstract class AbstractTask<T extends BaseActivity> extends AbstractIdentity implements Disposable
{
	private static final HashMap<String,AbstractTask<? extends BaseActivity>> taskRegistry = new HashMap<String,AbstractTask<? extends BaseActivity>>();

	protected boolean keepAlive = true;
	protected T task;

	@SuppressWarnings("unused")
	private AbstractTask(T task ) {
		this(task, false);
	}

	/**
	 * Throws NullPointerException when the activity has no mAService. A refused registration is
	 * only logged to standard error, and the task is still built.
	 */
	private AbstractTask(T task, boolean keepAlive) 
	{
		this.task = task;
		this.keepAlive = keepAlive;
		if (task.mAService == null) {
			throw new NullPointerException();
		}
		if (task.mAService.register(this) == false){
			System.err.println("add ITaskListener :"+this +" failed");
		}
	}

	@SuppressWarnings("unused")
	private static AbstractTask<?> findTaskByClass(Class<? extends AbstractTask<?>> cla)
	{
		return taskRegistry.get(cla.getName());
	}

	@SuppressWarnings("unused")
	private static AbstractTask<?> findTaskByName(String name)
	{
		return taskRegistry.get(name);
	}

	@SuppressWarnings("unused")
	private <E> void setTask(E listener, T task )
	{
		this.task = task;
	}

	@SuppressWarnings("unused")
	private void release() 
	{
		task.mAService.removeById(id);
		keepAlive = false;
		dispose();
	}

	public abstract <E> void execute(E listener);
	public abstract void run();

	@Override
	public void dispose() {
		task = null;
	}

	@Override
	public boolean isDisposable() {
		return !keepAlive;
	}
}
