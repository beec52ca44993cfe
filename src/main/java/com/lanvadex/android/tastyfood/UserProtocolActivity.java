/*
 * Shows the user agreement layout, and its back button closes the screen.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.view.View;

public class UserProtocolActivity extends BaseBusinessActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userprotocol_activity);
		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.execute_back:
			finish();
			break;

		}
	}
	
}
