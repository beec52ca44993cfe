package com.mellerex.network.model;

/**
 * One run of the app, written when it exits: its network and the traffic it used.
 */
public class BaseRecord {

	/** Row id in StatDatabase, 0 until stored. */
	public long id;

	public String sessionId;

	/** The page shown last. */
	public String pageId;

	/** "wifi", "2G", "3G", "4G", "unknown" or "none". */
	public String networkType;

	/** Wifi or cell the device was on. */
	public String networkId;

	/** Bytes sent and received by the app since the device started. */
	public long totalTxBytes;
	public long totalRxBytes;

	/** Bytes sent and received during this run. */
	public long txBytes;
	public long rxBytes;

	/** Start and end of the run, in NetworkReport.formatDate form. */
	public String runStartTime;
	public String runEndTime;

	public int runFlag;

	public int subNetType;
}
