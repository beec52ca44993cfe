package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Task scheduler that keeps its timed tasks going while the screen is off: each timed task gets an
 * AlarmEntry whose RTC_WAKEUP alarm wakes the device at the task's deadline, and pool workers hold
 * a partial wake lock (WakeLockHolder) while they run a task.
 */
public class AlarmScheduler extends TaskScheduler {

	/** Delay of an alarm asked for without a time. */
	static final long DEFAULT_DELAY = 60000L;

	final Context context;
	final AlarmManager alarmManager;
	final PowerManager powerManager;
	final String alarmAction;
	final String timeTickAction = Intent.ACTION_TIME_TICK;
	final HashMap<Integer, AlarmEntry> alarms = new HashMap<Integer, AlarmEntry>();
	final Settings settings = new Settings();
	volatile boolean screenOn = true;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** Settings of the scheduler. */
	static final class Settings {
		/**
		 * How long after the screen goes off the alarms are set; -1 cancels them while the screen
		 * is off, 0 leaves them as they are.
		 */
		final AtomicLong delay = new AtomicLong(0L);
	}

	public AlarmScheduler(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
		powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
		alarmAction = this.context.getPackageName() + ".TASK_ALARM";
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(timeTickAction);
		filter.addAction(alarmAction);
		this.context.registerReceiver(new ScreenStateReceiver(this), filter);
	}

	@Override
	protected StatusListener createFactory() {
		return new WakeLockHolder(this);
	}

	@Override
	protected Cancellable createRecord(long deadline, Cancellable record, PageView service) {
		Cancellable entry = record != null ? record : new AlarmEntry(this);
		entry.setTask((AbstractScheduledTask) service);
		if (!screenOn) {
			entry.scheduleAlarm(deadline);
		}
		return entry;
	}

	/** Sets every entry's alarm at its task's deadline, and not sooner than delta from now. */
	final synchronized void scheduleAlarms(long delta) {
		long earliest = System.currentTimeMillis() + delta;
		for (AlarmEntry entry : alarms.values().toArray(new AlarmEntry[0])) {
			if (entry.task != null) {
				entry.scheduleAlarm(Math.max(entry.task.deadline, earliest));
			}
		}
	}

	/** Sets every entry's alarm at its task's deadline while the screen is off. */
	final synchronized void startAlarms() {
		if (!screenOn) {
			scheduleAlarms(0L);
		}
	}

	final synchronized void resetAlarms() {
		for (AlarmEntry entry : alarms.values().toArray(new AlarmEntry[0])) {
			entry.cancelAlarm();
		}
	}

	/** Screen on: the service thread keeps time itself again, so the alarms go and it is woken. */
	final void resumeAlarms() {
		resetAlarms();
		interruptThread();
	}

	/** Wakes the service thread after the given milliseconds, so it takes what has come due. */
	final void scheduleDelayed(long delayMillis) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				interruptThread();
			}
		}, delayMillis);
	}
}
