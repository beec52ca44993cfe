/*
 * Grid adapter that reads the activity's album list directly and shows one extra placeholder cell
 * at position 0 ahead of the albums. Views are recycled through AlbumViewHolder stored as each
 * cell's tag. Because no copy of the list is kept, replacing activity.list changes what the grid
 * reports.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.RecommendPictureListActivity;

import logic.bean.AlbumBean;

public final class AlbumGridAdapter extends BaseAdapter {
	AlbumGridAdapter(final RecommendPictureListActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	final RecommendPictureListActivity activity;
	
	/**
	 * Takes an index into activity.list, not a grid position, so callers holding a grid position
	 * must subtract one first.
	 */
	public final AlbumBean getAlbum(final int position) {
		return activity.list.get(position);
	}
	
	@Override
	public final int getCount() {
		// The extra cell is the placeholder, so 3 albums give 4 cells and an empty list still
		// gives 1.
		return activity.list.size() + 1;
	}
	
	@Override
	public final Object getItem(final int position) {
		// Cell 0 is the placeholder and has no album; cell n maps to album n-1.
		return position == 0 ? null : getAlbum(position - 1);
	}
	
	@Override
	public final long getItemId(final int position) {
		return position;
	}
	
	/**
	 * Shared field, reassigned on every getView call, so it only holds the holder of the most
	 * recently bound cell.
	 */
	AlbumViewHolder holder;
	
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		
		if (convertView == null) {
			holder = new AlbumViewHolder(activity);
			convertView = activity.getLayoutInflater().inflate(R.layout.grid_album, null);
			
			holder.photo = (XImageView) convertView.findViewById(R.id.albumimg);
			holder.placeholder = (ImageView) convertView.findViewById(R.id.albumholder);
			
			// The tag lets a recycled convertView hand back its holder without repeating the
			// findViewById lookups.
			convertView.setTag(holder);
		} else
			holder = (AlbumViewHolder) convertView.getTag();
		
		// 第0项显示占位图，其余项显示相册图片
		if (position == 0) {
			holder.photo.setVisibility(View.GONE);
			holder.placeholder.setVisibility(View.VISIBLE);
		} else {
			// Both visibilities are set on every bind because a recycled view may last have been
			// the placeholder cell.
			holder.photo.setVisibility(View.VISIBLE);
			holder.placeholder.setVisibility(View.GONE);
			
			// Grid position n shows album n-1; for example, cell 1 loads the image URL of the
			// first album.
			holder.photo.setImageURL(activity.list.get(position - 1).getImgUrl());
		}
		
		return convertView;
	}
}
