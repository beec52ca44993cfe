/*
 * Caches a grid cell's photo and check mark views, stored as the cell's tag by
 * PhotoGridAdapter.getView.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 图片列表项的View Holder
 */
final class ViewHolder {

    final PhotoGridAdapter adapter;
    /** 图片  */
    ImageView photo;
    /** 选中标示  */
    ImageView checkMark;

    ViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
