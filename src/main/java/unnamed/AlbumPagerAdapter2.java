/*
 * Supplies a view pager with one page per album item in the showing activity's data list. Each
 * page is inflated from a photo layout, added to the container and returned as its own key. That
 * is why isViewFromObject compares by identity and destroyItem can remove the key as a view. The
 * image is fetched asynchronously and handed to a listener, which flips the page's switcher and
 * sets the bitmap once loading completes.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanvadex.android.tastyfood.AlbumShowActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.AlbumBean;

import uk.co.senab.photoview.PhotoView;

public final class AlbumPagerAdapter2 extends PagerAdapter
{
	final AlbumShowActivity activity;

	public AlbumPagerAdapter2(AlbumShowActivity paramAlbumShowActivity)
	{
		this.activity = paramAlbumShowActivity;
	}

	private View createPage(ViewGroup paramViewGroup, int paramInt)
	{
		View pageView = LayoutInflater.from(this.activity).inflate(R.layout.layout_photo_item, paramViewGroup, false);
		PhotoView localPhotoView = (PhotoView)pageView.findViewById(R.id.image);
		ViewSwitcher viewSwitcher = (ViewSwitcher)pageView.findViewById(R.id.switch_item);
		ImageLoader.getInstance().loadImage(((AlbumBean)this.activity.mData.get(paramInt)).getImgUrl(), new PhotoLoadListener(this.activity, viewSwitcher, localPhotoView));

		paramViewGroup.addView(pageView, -1, -1);
		return pageView;
	}

	@Override
	public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
	{
		paramViewGroup.removeView((View)paramObject);
	}

	@Override
	public final int getCount()
	{
		// The count is read from the activity's list on each call, so the pager has to be told of
		// any change to that list, as PagerAdapter requires.
		return this.activity.mData.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
	{
		final View pageView = LayoutInflater.from(this.activity).inflate(R.layout.layout_photo_item, paramViewGroup, false);
		PhotoView localPhotoView = (PhotoView)pageView.findViewById(R.id.image);
		ViewSwitcher viewSwitcher = (ViewSwitcher)pageView.findViewById(R.id.switch_item);
		ImageLoader.getInstance().loadImage(((AlbumBean)this.activity.mData.get(paramInt)).getImgUrl(), new PhotoLoadListener(this.activity, viewSwitcher, localPhotoView));

		// Passing -1 for both width and height is MATCH_PARENT, so each page fills the pager.
		paramViewGroup.addView(pageView, -1, -1);
		return pageView;
	}

	@Override
	public final boolean isViewFromObject(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}
}
