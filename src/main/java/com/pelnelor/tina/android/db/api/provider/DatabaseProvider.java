/*
 * Routes each ContentProvider call to one BaseTable of a single SQLite database. onCreate first
 * lets the subclass fill the DatabaseConfig, then registers every path of every table with the
 * UriMatcher under a code that packs the table's list index and the path's index, and then builds
 * the SQLiteOpenHelper whose create and upgrade callbacks both run upgrade. getType, query,
 * insert, delete and update each split the code back into a table and a path index and hand the
 * call on, with a readable database for queries and a writable one otherwise.
 */
package com.pelnelor.tina.android.db.api.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * A ContentProvider over one SQLite database whose tables are {@link BaseTable}s. Subclasses name
 * the authority and add the tables; a Uri content://authority/path reaches the table that
 * declares the path.
 */
public abstract class DatabaseProvider extends ContentProvider {

	private final DatabaseConfig config = new DatabaseConfig();
	private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
	/** match code -> table index * PATH_RANGE + path index */
	private static final int PATH_RANGE = 1000;
	private SQLiteOpenHelper helper;

	protected abstract String getAuthority();

	/** 把表格加入队列 */
	protected abstract void customsTable(DatabaseConfig config);

	/**
	 * Runs for a new database (oldVersion 0) and on each version change: creates the tables that
	 * are missing, then their indexes and triggers.
	 */
	protected boolean upgrade(SQLiteDatabase db, int oldVersion, int newVersion, DatabaseConfig config) {
		Context context = getContext();
		boolean result = true;
		for (BaseTable table : config.tables) {
			// Every table runs all three steps even after an earlier failure; the &= only records
			// that some step returned false.
			result &= table.createTable(db, context);
			result &= table.addIndex(db, context);
			result &= table.addTrigger(db, context);
		}
		return result;
	}

	@Override
	public boolean onCreate() {
		customsTable(config);
		String authority = getAuthority();
		for (int t = 0; t < config.tables.size(); t++) {
			String[] paths = config.tables.get(t).configPath();
			for (int p = 0; p < paths.length; p++) {
				// Table 2's second path gets code 2 * 1000 + 1 = 2001, which table() and the
				// callers split back into 2 and 1, so each table must declare fewer than 1000
				// paths.
				matcher.addURI(authority, paths[p], t * PATH_RANGE + p);
			}
		}
		// Building the helper opens no database; the file is created or upgraded on the first
		// getReadableDatabase or getWritableDatabase call made by a query or change.
		helper = new SQLiteOpenHelper(getContext(), config.name, null, config.version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				upgrade(db, 0, config.version, config);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				upgrade(db, oldVersion, newVersion, config);
			}
		};
		return true;
	}

	private int match(Uri uri) {
		int code = matcher.match(uri);
		// A Uri that no table declared is rejected here, before any database is opened.
		if (code == UriMatcher.NO_MATCH)
			throw new IllegalArgumentException("Unknown uri " + uri);
		return code;
	}

	private BaseTable table(int code) {
		return config.tables.get(code / PATH_RANGE);
	}

	@Override
	public String getType(Uri uri) {
		int code = match(uri);
		return table(code).getType(code % PATH_RANGE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int code = match(uri);
		return table(code).query(helper.getReadableDatabase(), getContext(), code % PATH_RANGE, uri, projection,
				selection, selectionArgs, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int code = match(uri);
		return table(code).insert(helper.getWritableDatabase(), getContext(), code % PATH_RANGE, uri, values);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int code = match(uri);
		return table(code).delete(helper.getWritableDatabase(), getContext(), code % PATH_RANGE, uri, selection,
				selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int code = match(uri);
		return table(code).update(helper.getWritableDatabase(), getContext(), code % PATH_RANGE, uri, values,
				selection, selectionArgs);
	}
}
