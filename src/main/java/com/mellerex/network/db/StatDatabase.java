/*
 * SQLite store for statistics that wait to be sent. getInstance hands out one shared helper, and
 * every public method is synchronized on it, so calls from different threads run one after
 * another. The save methods add a row per item, and the get methods read the rows back in _id
 * order. After the server accepts a batch, deleteSent removes rows only up to the last ids that
 * were read, so rows inserted while the send was running survive for the next batch. The session
 * table holds a single row whose _id is fixed at 1.
 */
package com.mellerex.network.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mellerex.network.model.BaseRecord;
import com.mellerex.network.model.EventRecord;
import com.mellerex.network.model.NetworkReport;
import com.mellerex.network.model.SessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics kept on the device until the server has them: the session, events (crash reports
 * among them), runs (BaseRecord) and page visits (NetworkReport).
 */
public final class StatDatabase extends SQLiteOpenHelper {

	private static final String DB_NAME = "net_stat.db";
	private static final int DB_VERSION = 1;

	private static final String T_SESSION = "session";
	private static final String T_EVENT = "event";
	private static final String T_RECORD = "record";
	private static final String T_REPORT = "report";

	/**
	 * Created on the first getInstance call and reused afterwards; every caller shares the same
	 * helper and therefore the same connection.
	 */
	private static StatDatabase instance;

	private StatDatabase(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public static synchronized StatDatabase getInstance(Context context) {
		if (instance == null) {
			// The application context is preferred so the shared instance does not hold on to an
			// activity; the given context is used only when no application context is available.
			instance = new StatDatabase(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The session key has no AUTOINCREMENT because saveSession always writes _id 1.
		db.execSQL("CREATE TABLE " + T_SESSION + " (_id INTEGER PRIMARY KEY, app_key TEXT, channel TEXT, network_type TEXT,"
				+ " device_model TEXT, os_version TEXT, device_id TEXT, app_version TEXT, min_remain_rom INTEGER,"
				+ " interval INTEGER, start_time INTEGER)");
		// AUTOINCREMENT means ids always grow and are never reused after deletes. deleteSent
		// relies on this: "_id <= max" cannot catch a newer row that reused an old id.
		db.execSQL("CREATE TABLE " + T_EVENT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id TEXT, label TEXT,"
				+ " content TEXT, time TEXT)");
		db.execSQL("CREATE TABLE " + T_RECORD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT, page_id TEXT,"
				+ " network_type TEXT, network_id TEXT, total_tx INTEGER, total_rx INTEGER, tx INTEGER, rx INTEGER,"
				+ " run_start TEXT, run_end TEXT, run_flag INTEGER, sub_net_type INTEGER)");
		db.execSQL("CREATE TABLE " + T_REPORT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value TEXT, extra TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The stored session, or null before the first one is saved. */
	public synchronized SessionInfo getSession() {
		// The limit "1" reads at most one row; only the _id 1 row is ever written.
		Cursor c = getReadableDatabase().query(T_SESSION, null, null, null, null, null, null, "1");
		try {
			// An empty table means no session has been saved yet.
			if (!c.moveToFirst()) {
				return null;
			}
			SessionInfo s = new SessionInfo();
			s.appKey = c.getString(c.getColumnIndexOrThrow("app_key"));
			s.channel = c.getString(c.getColumnIndexOrThrow("channel"));
			s.networkType = c.getString(c.getColumnIndexOrThrow("network_type"));
			s.deviceModel = c.getString(c.getColumnIndexOrThrow("device_model"));
			s.osVersion = c.getString(c.getColumnIndexOrThrow("os_version"));
			s.deviceId = c.getString(c.getColumnIndexOrThrow("device_id"));
			s.appVersion = c.getString(c.getColumnIndexOrThrow("app_version"));
			s.minRemainRom = c.getLong(c.getColumnIndexOrThrow("min_remain_rom"));
			s.interval = c.getInt(c.getColumnIndexOrThrow("interval"));
			s.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
			return s;
		} finally {
			// The cursor is closed even when getColumnIndexOrThrow throws because a column is
			// missing.
			c.close();
		}
	}

	/** Keeps one session: a save replaces the one stored. */
	public synchronized void saveSession(SessionInfo s) {
		ContentValues v = new ContentValues();
		// The fixed _id combined with CONFLICT_REPLACE turns every save into an overwrite. Saving
		// twice still leaves one row, holding the second session's values.
		v.put("_id", 1);
		v.put("app_key", s.appKey);
		v.put("channel", s.channel);
		v.put("network_type", s.networkType);
		v.put("device_model", s.deviceModel);
		v.put("os_version", s.osVersion);
		v.put("device_id", s.deviceId);
		v.put("app_version", s.appVersion);
		v.put("min_remain_rom", s.minRemainRom);
		v.put("interval", s.interval);
		v.put("start_time", s.startTime);
		getWritableDatabase().insertWithOnConflict(T_SESSION, null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public synchronized void saveEvent(EventRecord e) {
		ContentValues v = new ContentValues();
		v.put("event_id", e.eventId);
		v.put("label", e.label);
		v.put("content", e.content);
		v.put("time", e.time);
		// insert returns the new row id, or -1 when it fails, and that value is written back into
		// the record.
		e.id = getWritableDatabase().insert(T_EVENT, null, v);
	}

	public synchronized void saveRecord(BaseRecord r) {
		ContentValues v = new ContentValues();
		v.put("session_id", r.sessionId);
		v.put("page_id", r.pageId);
		v.put("network_type", r.networkType);
		v.put("network_id", r.networkId);
		v.put("total_tx", r.totalTxBytes);
		v.put("total_rx", r.totalRxBytes);
		v.put("tx", r.txBytes);
		v.put("rx", r.rxBytes);
		v.put("run_start", r.runStartTime);
		v.put("run_end", r.runEndTime);
		v.put("run_flag", r.runFlag);
		v.put("sub_net_type", r.subNetType);
		r.id = getWritableDatabase().insert(T_RECORD, null, v);
	}

	public synchronized void saveReport(NetworkReport p) {
		ContentValues v = new ContentValues();
		v.put("name", p.name);
		v.put("value", p.value);
		v.put("extra", p.extra);
		getWritableDatabase().insert(T_REPORT, null, v);
	}

	public synchronized List<EventRecord> getEvents() {
		List<EventRecord> list = new ArrayList<EventRecord>();
		// Ascending _id order makes the last list entry the newest row. onSessionStarted passes
		// that entry's id to deleteSent.
		Cursor c = getReadableDatabase().query(T_EVENT, null, null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				EventRecord e = new EventRecord();
				e.id = c.getLong(c.getColumnIndexOrThrow("_id"));
				e.eventId = c.getString(c.getColumnIndexOrThrow("event_id"));
				e.label = c.getString(c.getColumnIndexOrThrow("label"));
				e.content = c.getString(c.getColumnIndexOrThrow("content"));
				e.time = c.getString(c.getColumnIndexOrThrow("time"));
				list.add(e);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public synchronized List<BaseRecord> getRecords() {
		List<BaseRecord> list = new ArrayList<BaseRecord>();
		// Ordered by _id for the same reason as getEvents: the last record carries the highest id.
		Cursor c = getReadableDatabase().query(T_RECORD, null, null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				BaseRecord r = new BaseRecord();
				r.id = c.getLong(c.getColumnIndexOrThrow("_id"));
				r.sessionId = c.getString(c.getColumnIndexOrThrow("session_id"));
				r.pageId = c.getString(c.getColumnIndexOrThrow("page_id"));
				r.networkType = c.getString(c.getColumnIndexOrThrow("network_type"));
				r.networkId = c.getString(c.getColumnIndexOrThrow("network_id"));
				r.totalTxBytes = c.getLong(c.getColumnIndexOrThrow("total_tx"));
				r.totalRxBytes = c.getLong(c.getColumnIndexOrThrow("total_rx"));
				r.txBytes = c.getLong(c.getColumnIndexOrThrow("tx"));
				r.rxBytes = c.getLong(c.getColumnIndexOrThrow("rx"));
				r.runStartTime = c.getString(c.getColumnIndexOrThrow("run_start"));
				r.runEndTime = c.getString(c.getColumnIndexOrThrow("run_end"));
				r.runFlag = c.getInt(c.getColumnIndexOrThrow("run_flag"));
				r.subNetType = c.getInt(c.getColumnIndexOrThrow("sub_net_type"));
				list.add(r);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Stored page visits; their row ids go to maxReportId. */
	public synchronized List<NetworkReport> getReports(long[] maxReportId) {
		List<NetworkReport> list = new ArrayList<NetworkReport>();
		Cursor c = getReadableDatabase().query(T_REPORT, null, null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				NetworkReport p = new NetworkReport();
				p.name = c.getString(c.getColumnIndexOrThrow("name"));
				p.value = c.getString(c.getColumnIndexOrThrow("value"));
				p.extra = c.getString(c.getColumnIndexOrThrow("extra"));
				// This is overwritten on every row, and the rows come in ascending order, so it
				// ends as the largest id read. For rows 3, 4 and 7 it ends at 7.
				maxReportId[0] = c.getLong(c.getColumnIndexOrThrow("_id"));
				list.add(p);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Drops what the server has: rows up to the given ids (0 or less: none of that table). */
	public synchronized void deleteSent(long maxEventId, long maxRecordId, long maxReportId) {
		// The three deletes run outside a transaction, so each one commits on its own.
		SQLiteDatabase db = getWritableDatabase();
		// With maxEventId 5, rows 1 to 5 go and a row 6 added during the send stays. With 0, no
		// row matches because ids start at 1.
		db.delete(T_EVENT, "_id <= ?", new String[] { String.valueOf(maxEventId) });
		db.delete(T_RECORD, "_id <= ?", new String[] { String.valueOf(maxRecordId) });
		db.delete(T_REPORT, "_id <= ?", new String[] { String.valueOf(maxReportId) });
	}

	/** Drops the statistics kept for another app key, channel or device; the session stays. */
	public synchronized void deleteOldData() {
		SQLiteDatabase db = getWritableDatabase();
		// A null where clause removes every row. The session table is not touched here.
		db.delete(T_EVENT, null, null);
		db.delete(T_RECORD, null, null);
		db.delete(T_REPORT, null, null);
	}
}
