/*
 * Keeps one alarm slot for AlarmScheduler. The constructor registers the entry in owner.alarms
 * under its hashCode. That same number is used as the PendingIntent request code and as the extra
 * that the broadcast carries back, which lets the receiver find the entry again. scheduleAlarm
 * sets a wake-up alarm and cancelAlarm removes it; dispose does both cleanup steps, unregistering
 * the entry and dropping its task.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

final class AlarmEntry implements Cancellable {

	volatile boolean alarmSet;
	AbstractScheduledTask task;
	
	final AlarmScheduler owner;
	
	public AlarmEntry(AlarmScheduler owner) {
		this.owner = owner;
		owner.alarms.put(hashCode(), this);
	}
	
	/**
	 * FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this request code, so scheduling
	 * twice leaves only the newest alarm.
	 */
	private final PendingIntent createAlarmIntent() {
		Intent intent = new Intent(owner.alarmAction);
		intent.putExtra(owner.alarmAction, hashCode());
		return PendingIntent.getBroadcast(owner.context, hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}
	
	/**
	 * The lookup omits the extra, because PendingIntent matching ignores extras; FLAG_NO_CREATE
	 * returns null when no alarm is pending.
	 */
	private final PendingIntent findAlarmIntent() {
		Intent intent = new Intent(owner.alarmAction);
		return PendingIntent.getBroadcast(owner.context, hashCode(), intent, PendingIntent.FLAG_NO_CREATE);
	}
	
	@Override
	public final void cancelAlarm() {
		alarmSet = false;
		PendingIntent createAlarmIntent = findAlarmIntent();

		if(createAlarmIntent != null) {
			owner.alarmManager.cancel(createAlarmIntent);
		}
	}
	
	@Override
	public final void scheduleAlarm(long time) {
		// A negative time means "soon": for example, -1 becomes the current wall-clock time plus
		// DEFAULT_DELAY.
		if(time < 0) {
			time = System.currentTimeMillis() + AlarmScheduler.DEFAULT_DELAY;
		}
		
		PendingIntent createAlarmIntent = createAlarmIntent();

		if(createAlarmIntent != null) {
			alarmSet = true;
			owner.alarmManager.set(AlarmManager.RTC_WAKEUP, time, createAlarmIntent);
		}
	}

	@Override
	public final void setTask(AbstractScheduledTask task) {
		this.task = task;
	}
	
	@Override
	public final void checkTaskReady() {
		if(alarmSet && task != null && task.isReady()) {
			AbstractScheduledTask readyTask = task;
		}
	}
	
	@Override
	public final void dispose() {
		cancelAlarm();
		owner.alarms.remove(hashCode());
		task = null;
	}
	
	@Override
	public final boolean isDisposable() {
		return true;
	}
}
