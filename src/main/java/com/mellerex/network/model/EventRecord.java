package com.mellerex.network.model;

/**
 * One event of the statistics: an app event (NetStat.onEvent) or a crash report.
 */
public class EventRecord {

	/** Row id in StatDatabase, 0 until stored. */
	public long id;

	/** Event code, e.g. "0290020001", or "crashReport". */
	public String eventId;

	/** What happened, e.g. the name of the button. */
	public String label;

	/** Further text: the crash log of a crash report. */
	public String content;

	/** When it happened, in NetworkReport.formatDate form. */
	public String time;
}
