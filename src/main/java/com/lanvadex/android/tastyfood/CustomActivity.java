/*
 * Shows a layout found at runtime by the resource name "custom_activity" rather than by a compiled
 * R constant.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Handler;

/**
 * 自定义界面
 */
public class CustomActivity extends BaseBusinessActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when the package has no layout with that name.
		setContentView(getResources().getIdentifier("custom_activity", "layout", getPackageName()));
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

}
