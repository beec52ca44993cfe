/*
 * Holds a partial wake lock for AlarmScheduler while work runs. onMessage creates the lock, using
 * the message as its tag, so it must run before onStart or onStop. onStart acquires the lock and
 * onStop releases it.
 */
package unnamed;

import android.os.PowerManager;

final class WakeLockHolder implements StatusListener {

	final AlarmScheduler owner;
	private PowerManager.WakeLock wakeLock;
	
	WakeLockHolder(AlarmScheduler owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onStart() {
		wakeLock.acquire();
	}

	@Override
	public final void onMessage(String message) {
		wakeLock = owner.powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, message);
		// With reference counting off, a single release frees the lock however many times onStart
		// acquired it.
		wakeLock.setReferenceCounted(false);
	}
	
	@Override
	public final void onStop() {
		wakeLock.release();
	}
}
