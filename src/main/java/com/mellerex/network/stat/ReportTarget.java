package com.mellerex.network.stat;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Handler of uncaught exceptions: writes the crash as a crash report (CrashReportTask), which is
 * stored until the next start sends it to url, then hands the crash on to the handler before it.
 */
final class ReportTarget implements Thread.UncaughtExceptionHandler {

	final Context context;
	final String url;
	private final Thread.UncaughtExceptionHandler previous;

	ReportTarget(Context context, String url, Thread.UncaughtExceptionHandler previous) {
		this.context = context;
		this.url = url;
		this.previous = previous;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter log = new StringWriter();
		ex.printStackTrace(new PrintWriter(log));
		// Runs on the dying thread, so the report is stored before the process ends.
		new CrashReportTask(this, log.toString()).run();
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
