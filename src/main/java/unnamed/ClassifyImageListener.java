package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import logic.bean.ClassifyBean;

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
	 * the cell's bean when the load started
	 */
	final ClassifyBean bean;

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            ClassifyAdapter
	 * @param image1
	 *            image
	 * @param bean
	 *            the cell's bean
	 */
	ClassifyImageListener(ClassifyAdapter adapter, SmartImageView image1, ClassifyBean bean) {
		this.adapter = adapter;
		image = image1;
		this.bean = bean;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// Only a completed load is handled, and only while the cell still shows the bean it was
		// started for. On failure or cancel, the view keeps the local drawable set in getView.
		if (image.getTag(R.id.iv_classify) == bean) {
			image.setImageBitmap(loadedImage);
		}
	}
}
