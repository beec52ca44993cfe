/*
 * Holds the image and four text views of one recommend list row so RecommendTypeAdapter can rebind
 * recycled rows.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.RecommendActivity;

/**
 * 推荐列表项的ViewHolder类
 */
public final class RecommendViewHolder2 {
	RecommendViewHolder2(final RecommendActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RecommendActivity activity;
	
	SmartImageView image;
	TextView hint, name, price, count;
}
