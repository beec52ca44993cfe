/*
 * Holds the image view of one album grid cell, so a recycled cell can be rebound without looking
 * the view up again.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.AlbumDetailActivity;

public final class AlbumItemHolder
{
	final AlbumDetailActivity activity;

	AlbumItemHolder(AlbumDetailActivity paramAlbumDetailActivity)
	{
		this.activity = paramAlbumDetailActivity;
	}

	XImageView imageView;
}
