/*
 * Caches the thumbnail and name views of one album grid cell; PhotoGroupAdapter sets the
 * package-private fields directly and keeps the holder as the cell view's tag so recycled cells
 * skip the lookups.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.XImageView;

final class GroupViewHolder2 {
	XImageView thumbnail;
	TextView nameText;
	final PhotoGroupAdapter adapter;
	
	private TextView getNameText() {
		return nameText;
	}

	private void setNameText(TextView nameText) {
		this.nameText = nameText;
	}

	private void setThumbnail(XImageView thumbnail) {
		this.thumbnail = thumbnail;
	}

	private XImageView getThumbnail() {
		return thumbnail;
	}

	GroupViewHolder2(PhotoGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
