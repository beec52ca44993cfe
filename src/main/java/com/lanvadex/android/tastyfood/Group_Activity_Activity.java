/*
 * Shows a screen built from the shop_activity_intro layout, whose only wired control is the
 * title-bar back image, which closes the screen.
 */
package com.lanvadex.android.tastyfood;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Group_Activity_Activity extends Activity{
	private ImageView iv_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shop_activity_intro);
		
		// Must run after setContentView, because findViewById only finds views in the inflated
		// layout; earlier it would return null.
		findView();
	}
	
	private void findView(){
		iv_back=(ImageView) findViewById(R.id.shop_activity_info_title_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this activity, so the previous one on the back stack shows again.
				finish();
			}
		});
	}
	
}
