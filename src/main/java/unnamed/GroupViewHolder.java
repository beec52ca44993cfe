/*
 * Caches the views of one shop row in the groupon list, so ShopGrouponAdapter.getGroupView looks
 * them up once per inflated row and then reuses them through the view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

/**
 * 父类的配置
 * 业务：配置视图
 */
final class GroupViewHolder {
	final ShopGrouponAdapter adapter;
	SmartImageView imageView;
	TextView nameView;
	TextView distanceView;
	RatingBar ratingBar;
	
	View firstGrouponView;
	View secondGrouponView;

	View itemView;
	TextView expandHintView;
	View dividerView;

	GroupViewHolder(ShopGrouponAdapter adapter) {
		this.adapter = adapter;
	}
}
