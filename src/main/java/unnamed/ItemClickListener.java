/*
 * Handles a tap on one photo grid cell. It rejects images under 600 pixels on both sides, then
 * toggles selection against a limit of 9 shared between PhotoAlbumHelper and the adapter. It keeps
 * the check mark, adapter.selectedCount and adapter.selected in step. At the limit, a tap on an
 * unselected item only sends message 0 to the adapter's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import logic.util.logutil.LogUtil;

/**
 * Item点击事件监听器
 */
final class ItemClickListener implements android.view.View.OnClickListener {
	
	final PhotoGridAdapter adapter;
	final int position;
	final ImageItem item;
	final ViewHolder holder;
	
	/**
	 * 构造函数
	 * @param adapter 所属Adapter
	 * @param position Item Position
	 * @param item ImageItem
	 * @param holder Item的View Holder
	 */
	ItemClickListener(PhotoGridAdapter adapter, int position, ImageItem item, ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		
		final String thumbnailPath = adapter.items.get(position).thumbnailPath;
		final String imagePath = adapter.items.get(position).imagePath;
		//判断图片是否符合要求（宽和高都小于600时不允许选择）
		Bitmap bitmap = null;
		try {
			bitmap = ImageUtil.loadBitmap(imagePath);
			// Both sides must be under 600 to reject: 500x800 passes, 500x500 is refused.
			if(bitmap.getWidth()<600 && bitmap.getHeight()<600){
				FileUtils2.showShortText(adapter.context, "图片尺寸太小，请重新选择");
				return;
			}
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError the size check is skipped and selection continues.
			LogUtil.error("QY", "查看图片宽高内存溢出");
			e.printStackTrace();
		} finally {
			if(bitmap != null) {
				bitmap.recycle();
				// The bitmap is needed only for its size, so it is recycled on every path,
				// including the early return.
				System.gc();
			}
		}
		//判断已选中的图片数目（最多9张）
		if ((PhotoAlbumHelper.getSelectedCount() + adapter.selectedCount) < 9) {
			//反选图片标记
			item.selected = !item.selected;
			// Reached only when the sum was below 9; for example, 3 elsewhere plus 5 here allows a
			// ninth selection.
			if (item.selected) {
				holder.checkMark.setVisibility(View.VISIBLE);
				adapter.selectedCount++;
				adapter.selected.put(thumbnailPath, imagePath);
			} else if (!item.selected) {
				holder.checkMark.setVisibility(View.GONE);
				adapter.selectedCount--;
				adapter.selected.remove(thumbnailPath);
			}
		} else if ((PhotoAlbumHelper.getSelectedCount() + adapter.selectedCount) >= 9) {
			//防止只是取消选中而非法进行通知
			if (item.selected) {
				// Since the flag was true here, this clears it, so deselecting still works at the
				// limit.
				item.selected = !item.selected ? true : false;
				holder.checkMark.setVisibility(View.GONE);
				adapter.selectedCount--;
				adapter.selected.remove(thumbnailPath);
			} else {
				Message.obtain(adapter.handler, 0).sendToTarget();
			}
		}
	}
}
