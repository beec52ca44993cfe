/*
 * Refreshes the album grid on any item click by telling the activity's adapter that its data
 * changed. The clicked position, view and id are not used, so the refresh only shows whatever
 * state the adapter already holds.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.android.tastyfood.SubPhotoAlbumActivity;

public final class PhotoAlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SubPhotoAlbumActivity activity;

    public PhotoAlbumItemClickListener(SubPhotoAlbumActivity subphotoalbumactivity) {
        activity = subphotoalbumactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.adapter.notifyDataSetChanged();
    }
}
