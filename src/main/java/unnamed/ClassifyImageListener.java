package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

/**
 * 分类 图标 ImageListener
 */
final class ClassifyImageListener extends SimpleImageLoadingListener {
	/**
	 * ClassifyAdapter
	 */
	final ClassifyAdapter adapter;
	/**
	 * image
	 */
	final SmartImageView image;

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            ClassifyAdapter
	 * @param image1
	 *            image
	 */
	ClassifyImageListener(ClassifyAdapter adapter, SmartImageView image1) {
		this.adapter = adapter;
		image = image1;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// Only a completed load is handled. On failure or cancel, the view keeps the local
		// drawable set in getView.
		image.setImageBitmap(loadedImage);
	}
}
