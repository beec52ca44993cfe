package com.mellerex.network.model;

/**
 * What the statistics know of this install: app, channel, device and how often to report.
 */
public class SessionInfo {

	public String appKey;

	public String channel;

	public String networkType;

	public String deviceModel;

	public String osVersion;

	public String deviceId;

	public String appVersion;

	/** Storage the statistics leave free, in bytes. */
	public long minRemainRom;

	/** Interval between reports, in seconds. */
	public int interval;

	/** When the session began, in milliseconds. */
	public long startTime;
}
