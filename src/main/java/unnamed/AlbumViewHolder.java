/*
 * Holds the two image views of one album grid cell so AlbumGridAdapter can rebind a recycled cell
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.RecommendPictureListActivity;

public final class AlbumViewHolder {
	AlbumViewHolder(final RecommendPictureListActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RecommendPictureListActivity activity;
	
	XImageView photo;
	ImageView placeholder;
}
