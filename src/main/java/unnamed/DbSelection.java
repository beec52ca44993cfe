/*
 * Holds a where clause with ? placeholders and the matching argument array, in the form the
 * resolver's selection parameters take; both fields are public and mutable.
 */
package unnamed;

import java.util.Arrays;

/**
 * 数据库条件设置
 */
public final class DbSelection {
	/** 查询语句*/
	public String selection;
	/** 查询参数*/
	public String[] selectionArgs;
	
	public DbSelection(String selection, String[] args) {
		this.selection = selection;
		this.selectionArgs = args;
	}
	
	@Override
	public final String toString() {
		return "DBSelection [selection=" + selection + ", selectionArgs="
				+ Arrays.toString(selectionArgs) + "]";
	}
}
