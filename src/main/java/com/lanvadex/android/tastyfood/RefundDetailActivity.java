/*
 * Shows the refund detail layout; no data is loaded or bound here.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;

public class RefundDetailActivity extends BaseBusinessActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_detail);
	}
}
