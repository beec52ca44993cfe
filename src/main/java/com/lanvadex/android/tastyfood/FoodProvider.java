/*
 * Serves a SQLite database named "food.db" at version 3 through the DatabaseProvider base class.
 * customsTable registers seventeen table classes on the config. upgrade registers two of them
 * again for existing databases and then delegates to the base class.
 */
package com.lanvadex.android.tastyfood;

import android.database.sqlite.SQLiteDatabase;

import com.pelnelor.tina.android.db.api.provider.DatabaseConfig;
import com.pelnelor.tina.android.db.api.provider.DatabaseProvider;

import logic.table.Banner_Table;
import logic.table.BusinessArea_Table;
import logic.table.BusinessType_Table;
import logic.table.City_Table;
import logic.table.ClassifyType_Table;
import logic.table.Classify_Table;
import logic.table.Collection_Table;
import logic.table.Config_Table;
import logic.table.District_Table;
import logic.table.IndexBean_Table;
import logic.table.Location_Table;
import logic.table.Message_Table;
import logic.table.Partner_Table;
import logic.table.Province_Table;
import logic.table.Recommend_Table;
import logic.table.SearchResult_Table;
import logic.table.User_Table;

/**
 * 数据库提供者
 */
public class FoodProvider extends DatabaseProvider {

	@Override
	protected String getAuthority() {
		// Authority string that identifies this provider; content URIs addressed to it use this
		// value.
		return "com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY";
	}

	// 把表格加入队列
	@Override
	protected void customsTable(DatabaseConfig config) {
		config.name = "food.db";
		// This is the value passed as newVersion to upgrade, compared there with the installed
		// oldVersion.
		config.version = 3;
		// One try covers every registration, so if one addTable throws, the tables after it are
		// not registered and the error is only printed.
		try {
			config.addTable(Config_Table.class);
			config.addTable(User_Table.class);
			config.addTable(Province_Table.class);
			config.addTable(City_Table.class);
			config.addTable(District_Table.class);
			config.addTable(Banner_Table.class);
			config.addTable(Classify_Table.class);
			config.addTable(Location_Table.class);
			config.addTable(BusinessType_Table.class);
			config.addTable(ClassifyType_Table.class);
			config.addTable(Recommend_Table.class);
			config.addTable(Collection_Table.class);
			config.addTable(Message_Table.class);
			config.addTable(SearchResult_Table.class);
			config.addTable(BusinessArea_Table.class);
			config.addTable(Partner_Table.class);
			config.addTable(IndexBean_Table.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean upgrade(SQLiteDatabase db, int oldVersion, int newVersion, DatabaseConfig config) {
		// Any existing database re-registers Partner_Table and IndexBean_Table, the last two
		// tables in customsTable, before the base upgrade runs.
		if (oldVersion > 0) {
			try {
				config.addTable(Partner_Table.class);
				config.addTable(IndexBean_Table.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Whatever the base upgrade returns is passed back unchanged.
		return super.upgrade(db, oldVersion, newVersion, config);
	}
}
