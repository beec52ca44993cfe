/*
 * Handles clicks for the recommend screen by view id: the title back button goes through
 * onBackPressed and the recommend view calls clickRecommend.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.RecommendActivity;

public final class RecommendClickListener3 implements View.OnClickListener {
	public RecommendClickListener3(final RecommendActivity activity) {
		super();
		
		this.activity = activity;
	}

	final RecommendActivity activity;
	
	@Override
	public final void onClick(final View view) {
		// Any other view id falls through the switch, and the click is ignored.
		switch (view.getId()) {
			case R.id.recommend_title_back:
				
				activity.onBackPressed();
				break;
			
			case R.id.recommend_recommend:
				
				activity.clickRecommend();
				break;
		}
	}
}
