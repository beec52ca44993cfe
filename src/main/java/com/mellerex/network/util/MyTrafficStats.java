package com.mellerex.network.util;

import android.net.TrafficStats;

/**
 * Traffic of one app (uid) since the device started; 0 where the device does not count it.
 */
public final class MyTrafficStats {

	private MyTrafficStats() {
	}

	public static long getUidTxBytes(int uid) {
		long bytes = TrafficStats.getUidTxBytes(uid);
		return bytes == TrafficStats.UNSUPPORTED ? 0L : bytes;
	}

	public static long getUidRxBytes(int uid) {
		long bytes = TrafficStats.getUidRxBytes(uid);
		return bytes == TrafficStats.UNSUPPORTED ? 0L : bytes;
	}
}
