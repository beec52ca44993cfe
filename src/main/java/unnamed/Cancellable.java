package unnamed;

/**
 * A wake-up record of a scheduled task: an alarm that can be set, cancelled and checked.
 */
public interface Cancellable extends Disposable {

	void cancelAlarm();

	void scheduleAlarm(long time);

	void setTask(AbstractScheduledTask task);

	void checkTaskReady();
}
