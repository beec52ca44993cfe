/*
 * Feeds a three-column grid of album images to a swipe-enabled adapter base, and opens a
 * full-image screen when a cell is tapped. Each cell view is inflated once and keeps a holder in
 * its tag, so a recycled view only gets a new image URL. A tap puts the hosting activity's store
 * name and the tapped album item into an intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.AlbumDetailActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShowImageActivity;

import logic.bean.AlbumBean;

public final class AlbumDetailAdapter extends SwipeInjectAdapter<AlbumBean>
{
	final AlbumDetailActivity activity;

	private AlbumDetailAdapter(AlbumDetailActivity paramAlbumDetailActivity)
	{
		this.activity = paramAlbumDetailActivity;
	}

	public AlbumDetailAdapter(AlbumDetailActivity paramAlbumDetailActivity, AlbumDetailAccess access)
	{
		this(paramAlbumDetailActivity);
	}

	@Override
	protected final int getColumnCount()
	{
		return 3;
	}

	@Override
	protected final int getItemHeight(int paramInt)
	{
		// The height is returned unchanged, so whatever value the base class passes in is used as
		// the item height.
		return paramInt;
	}

	@Override
	protected final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{

		AlbumItemHolder localAlbumItemHolder = null ;
		// Only a fresh view is inflated and tagged here. A recycled view already has its holder
		// from this branch, so the tag read below finds one.
		if (paramView==null)
		{
			localAlbumItemHolder = new AlbumItemHolder(activity);
			paramView = activity.getLayoutInflater().inflate(R.layout.layout_album_img_item, null);
			localAlbumItemHolder.imageView = (XImageView)paramView.findViewById(R.id.xiv_album_eval);
			paramView.setTag(localAlbumItemHolder);
		}
		
		localAlbumItemHolder = (AlbumItemHolder)paramView.getTag();
		localAlbumItemHolder.imageView.setImageURL(getItem(paramInt).getImgUrl());
		return paramView;
	}

	@Override
	protected final void onItemClick(int paramInt)
	{
		Intent localIntent = new Intent(this.activity, ShowImageActivity.class);
		localIntent.putExtra("storeName", this.activity.storeName);
		// The album item is sent as an intent extra, so it has to be Serializable or Parcelable
		// for putExtra to accept it.
		localIntent.putExtra("AlbumBean", getItem(paramInt));
		this.activity.startActivity(localIntent);
	}
}
