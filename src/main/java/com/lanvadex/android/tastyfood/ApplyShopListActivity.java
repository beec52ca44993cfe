/*
 * Lists the shops passed as a serialized List in the "data" extra, adding them to a
 * ShopListAdapter3 that backs the list_store ListView.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import unnamed.ShopListAdapter3;

public class ApplyShopListActivity extends BaseBusinessActivity {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_shop_list);
		ListView list = (ListView) findViewById(R.id.list_store);
		ShopListAdapter3 adapter = new ShopListAdapter3(this, null);
		adapter.addAll((List) getIntent().getSerializableExtra(
				"data"));
		list.setAdapter(adapter);
	}
}
