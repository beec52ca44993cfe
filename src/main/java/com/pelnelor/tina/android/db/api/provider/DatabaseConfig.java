package com.pelnelor.tina.android.db.api.provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Database file name, version and the tables of a {@link DatabaseProvider}, filled in by
 * {@link DatabaseProvider#customsTable(DatabaseConfig)}.
 */
public class DatabaseConfig {
	public String name;
	public int version = 1;

	final List<BaseTable> tables = new ArrayList<BaseTable>();

	/** Adds a table once; adding a class already present leaves the list as it is. */
	public void addTable(Class<? extends BaseTable> tableClass) throws InstantiationException, IllegalAccessException {
		for (BaseTable table : tables) {
			if (table.getClass() == tableClass)
				return;
		}
		tables.add(tableClass.newInstance());
	}
}
