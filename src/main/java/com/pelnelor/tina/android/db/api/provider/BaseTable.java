package com.pelnelor.tina.android.db.api.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * One table of a {@link DatabaseProvider}. The provider creates it with its schema and hands it the
 * calls whose Uri path is one of {@link #configPath()}; mPathIndex is the index of that path.
 */
public abstract class BaseTable {

	/** 表名 */
	protected abstract String configTableName();

	/** Uri paths (after the authority) that reach this table, e.g. "food.user". */
	protected abstract String[] configPath();

	public abstract boolean createTable(SQLiteDatabase db, Context context);

	public abstract boolean addIndex(SQLiteDatabase db, Context context);

	public abstract boolean addTrigger(SQLiteDatabase db, Context context);

	public abstract String getType(int mPathIndex);

	public abstract int delete(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, String selection,
			String[] selectionArgs);

	public abstract Uri insert(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, ContentValues values);

	public abstract Cursor query(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder);

	public abstract int update(SQLiteDatabase db, Context context, int mPathIndex, Uri uri, ContentValues values,
			String selection, String[] selectionArgs);
}
