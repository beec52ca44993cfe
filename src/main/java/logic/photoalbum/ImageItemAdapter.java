/*
 * Grid adapter that shows image thumbnails and toggles a selection mark when one is tapped. A tap
 * first loads the full image and rejects it when both sides are under 600 px. Otherwise the tap
 * toggles selection while the combined count with PhotoAlbumHelper is under 9. At the cap, only
 * deselection works, and trying to select another item sends message 0 to the Handler. Callers
 * read the chosen paths through getMap.
 */
package logic.photoalbum;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvadex.android.tastyfood.R;

import java.util.LinkedHashMap;
import java.util.List;

import logic.util.logutil.LogUtil;

import unnamed.ImageItem;
import unnamed.ImageUtil;
import unnamed.PhotoAlbumHelper;
import unnamed.UiUtils;

/**
 * Selection is capped at 9 across this adapter plus PhotoAlbumHelper.getSelectedCount(). map holds the
 * selected thumbnail paths mapped to full image paths.
 */
public class ImageItemAdapter extends BaseAdapter {

	private Context context;

	private List<ImageItem> dataList;

	/**
	 * Insertion-ordered, so getMap yields selections in tap order; keyed by thumbnail path, so one
	 * entry per thumbnail.
	 */
	private LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

	/**
	 * Items selected through this adapter; it is added to PhotoAlbumHelper.getSelectedCount() when
	 * checking the cap.
	 */
	private int selectTotal = 0;

	private Handler mHandler;

	public ImageItemAdapter(Context ctx, List<ImageItem> dataList, Handler mHandler) {
		this.context = ctx;
		this.dataList = dataList;
		this.mHandler = mHandler;
	}

	@Override
	public int getCount() {
		// Returns 0 when no list was given, so an empty grid shows instead of failing.
		int count = 0;
		if (dataList != null) {
			count = dataList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.sub_photoalbum_item, null);
			holder.iv = (ImageView) view.findViewById(R.id.sub_photoalbum_itme_image);
			holder.selected = (ImageView) view.findViewById(R.id.sub_photoalbum_itme_selected);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final ImageItem imageItem = dataList.get(position);
		ImageUtil.displayLocalImage(imageItem.thumbnailPath, holder.iv);
		// Visibility comes from the item's own flag, so a recycled view shows the state of the
		// item now bound to it.
		holder.selected.setVisibility(imageItem.selected ? View.VISIBLE : View.GONE);

		final ViewHolder viewHolder = holder;

		// Each bind sets a new listener, so the captured position and item belong to the current
		// binding.
		holder.iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String thumbnailPath = dataList.get(position).thumbnailPath;
				String imagePath = dataList.get(position).imagePath;

				Bitmap bitmap = null;
				try {
					// The bitmap is loaded only to read its size: 500x800 passes because the
					// height is not under 600, while 500x500 is rejected. An OutOfMemoryError
					// skips the check and selection goes ahead.
					bitmap = ImageUtil.loadBitmap(imagePath);
					if (bitmap.getWidth() < 600 && bitmap.getHeight() < 600) {
						UiUtils.showToast(context, "图片尺寸太小，请重新选择");
						return;
					}
				} catch (OutOfMemoryError e) {
					LogUtil.e("QY", "查看图片宽高内存溢出");
					e.printStackTrace();
				} finally {
					// The finally block frees the pixels on every path, including the early return
					// for a small image.
					if (null != bitmap) {
						bitmap.recycle();
						System.gc();
					}
				}

				// With a helper count of 5 and selectTotal 3, 8 < 9, so the tap toggles; at 5 + 4
				// = 9 the branch below applies.
				if (PhotoAlbumHelper.getSelectedCount() + selectTotal < 9) {
					imageItem.selected = !imageItem.selected;
					if (imageItem.selected) {
						viewHolder.selected.setVisibility(View.VISIBLE);
						selectTotal++;
						map.put(thumbnailPath, imagePath);
					} else if (!imageItem.selected) {
						viewHolder.selected.setVisibility(View.GONE);
						selectTotal--;
						map.remove(thumbnailPath);
					}
				} else if ((PhotoAlbumHelper.getSelectedCount() + selectTotal) >= 9) {
					if (imageItem.selected) {
						// selected is true in this branch, so this sets it to false.
						imageItem.selected = !imageItem.selected ? true : false;
						viewHolder.selected.setVisibility(View.GONE);
						selectTotal--;
						map.remove(thumbnailPath);
					} else {
						// At the cap, selecting a new item is refused and the Handler is told with
						// what = 0.
						Message message = Message.obtain(mHandler, 0);
						message.sendToTarget();
					}
				}
			}
		});

		return view;
	}

	/**
	 * Returns the field itself, so later taps change the map the caller holds.
	 */
	public LinkedHashMap<String, String> getMap() {
		return map;
	}

	class ViewHolder {
		private ImageView iv;
		private ImageView selected;
	}
}
