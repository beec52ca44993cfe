/*
 * Drives AlarmScheduler from system broadcasts. Screen-off schedules alarms or resets them
 * according to the stored delay, screen-on resumes them, and a time tick resets and restarts them.
 * An alarm broadcast looks up its AlarmEntry by the id carried in the intent, checks that entry's
 * task, and then asks the scheduler for a follow-up run 200 ms later.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

final class ScreenStateReceiver extends BroadcastReceiver {

	final AlarmScheduler owner;
	
	ScreenStateReceiver(AlarmScheduler owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			owner.screenOn = false;

			// A positive delay schedules alarms that many units ahead. Exactly -1 resets them.
			// Zero and any other negative value leave the alarms untouched.
			long delta = owner.settings.delay.get();
			if(delta > 0) {
				owner.scheduleAlarms(delta);
			} else if(delta == -1L) {
				owner.resetAlarms();
			}
		} else if(Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			owner.screenOn = true;
			owner.resumeAlarms();
		} else if(owner.timeTickAction.equals(intent.getAction())) {
			Calendar.getInstance();
			owner.resetAlarms();
			owner.startAlarms();
		} else if(owner.alarmAction.equals(intent.getAction())) {
			// The id is the hashCode that AlarmEntry put in its intent. A missing extra yields 0,
			// which normally matches no entry.
			int currentAlarm = intent.getIntExtra(owner.alarmAction, 0);

			Calendar.getInstance();
			AlarmEntry entry = owner.alarms.get(currentAlarm);
			if(entry != null) {
				entry.checkTaskReady();
			}
			
			owner.scheduleDelayed(200L);
		}
	}
}
