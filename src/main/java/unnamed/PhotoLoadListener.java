/*
 * Receives the result of one asynchronous image load for a photo page and displays it. Only
 * completion does anything: the switcher moves to its next child and the bitmap goes into the
 * zoomable photo view. Start, failure and cancellation leave the page unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lanvadex.android.tastyfood.AlbumShowActivity;

import uk.co.senab.photoview.PhotoView;

public final class PhotoLoadListener  implements ImageLoadingListener
{
	final AlbumShowActivity activity;
	private PhotoView photoView;
	private ViewSwitcher switcher;

	public PhotoLoadListener(AlbumShowActivity paramAlbumShowActivity, ViewSwitcher paramViewSwitcher, PhotoView paramPhotoView)
	{
		this.activity = paramAlbumShowActivity;
		this.switcher = paramViewSwitcher;
		this.photoView = paramPhotoView;
	}

	@Override
	public final void onLoadingCancelled(String paramString, View paramView)
	{
	}

	@Override
	public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
	{
		// A ViewSwitcher holds at most two children, so showNext moves the page from its first
		// child to its second before the bitmap is set.
		this.switcher.showNext();
		this.photoView.setImageBitmap(paramBitmap);
	}

	@Override
	public final void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
	{
	}

	@Override
	public final void onLoadingStarted(String paramString, View paramView)
	{
	}
}
