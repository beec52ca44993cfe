/*
 * Opens the sub-album screen for a tapped album. The row position picks an entry of the activity's
 * list, and that entry's images go along as the "data" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.android.tastyfood.PhotoAlbumActivity;
import com.lanvadex.android.tastyfood.SubPhotoAlbumActivity;

import java.io.Serializable;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent=new Intent(activity, SubPhotoAlbumActivity.class);
		// The images value must be Serializable at runtime, or the cast throws ClassCastException.
		// arg2 must be a valid index into activity.list.
		intent.putExtra("data", (Serializable)(activity.list.get(arg2)).images);
		// Request code 1 identifies this result when it comes back to PhotoAlbumActivity's
		// onActivityResult.
		activity.startActivityForResult(intent,1);
	}

	final PhotoAlbumActivity activity;
	public AlbumItemClickListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

}
