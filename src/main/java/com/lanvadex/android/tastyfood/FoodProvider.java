package com.lanvadex.android.tastyfood;

import android.database.sqlite.SQLiteDatabase;

import unnamed.ConfigProvider;
import unnamed.CollectionTable;
import unnamed.DatabaseConfig;
import unnamed.DatabaseProvider;
import unnamed.BannerTable;
import unnamed.BusinessAreaTable;
import unnamed.BusinessTypeTable;
import unnamed.CityTable;
import unnamed.ClassifyTypeTable;
import unnamed.ClassifyTable;
import unnamed.DistrictProvider;
import unnamed.IndexBeanTable;
import unnamed.LocationProvider;
import unnamed.MessageProvider;
import unnamed.PartnerBeanTable;
import unnamed.ProvinceProvider;
import unnamed.RecommendProvider;
import unnamed.FoodDbTable16;
import unnamed.UserProvider;

/**
 * 数据库提供者
 */
public class FoodProvider extends DatabaseProvider {

	@Override
	protected String getAuthority() {
		// This must match the authority the provider is registered under.
		return "com.lanvadex.android.tastyfood.PROVIDER_AUTHORITY";
	}

	// 把表格加入队列
	@Override
	protected void customsTable(DatabaseConfig config) {
		config.name = "food.db";
		// Raise the version whenever tables change, so that upgrade runs on existing databases.
		config.version = 3;
		// An exception stops the remaining tables from being added and is only printed.
		try {
			config.addTable(ConfigProvider.class);
			config.addTable(UserProvider.class);
			config.addTable(ProvinceProvider.class);
			config.addTable(CityTable.class);
			config.addTable(DistrictProvider.class);
			config.addTable(BannerTable.class);
			config.addTable(ClassifyTable.class);
			config.addTable(LocationProvider.class);
			config.addTable(BusinessTypeTable.class);
			config.addTable(ClassifyTypeTable.class);
			config.addTable(RecommendProvider.class);
			config.addTable(CollectionTable.class);
			config.addTable(MessageProvider.class);
			config.addTable(FoodDbTable16.class);
			config.addTable(BusinessAreaTable.class);
			config.addTable(PartnerBeanTable.class);
			config.addTable(IndexBeanTable.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean upgrade(SQLiteDatabase db, int oldVersion, int newVersion, DatabaseConfig config) {
		// Any existing database re-registers PartnerBeanTable and IndexBeanTable, the last two
		// tables in customsTable, before the base upgrade runs.
		if (oldVersion > 0) {
			try {
				config.addTable(PartnerBeanTable.class);
				config.addTable(IndexBeanTable.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.upgrade(db, oldVersion, newVersion, config);
	}
}
