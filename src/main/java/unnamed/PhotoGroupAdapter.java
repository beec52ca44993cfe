/*
 * Adapts a list of PhotoGroup albums to a grid, one cell per album showing its name, its count and
 * the first image's thumbnail.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.List;

/**
 * 相册适配
 */
public final class PhotoGroupAdapter extends BaseAdapter {
	Activity activity;
	List<PhotoGroup> groups;
	
	public PhotoGroupAdapter(Activity activity, List<PhotoGroup> groups) {
		this.activity = activity;
		this.groups = groups;
	}
	
	@Override
	public final int getCount() {
		// A null list shows an empty grid.
		return groups != null ? groups.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder2 holder2 = null;
		// A new cell is inflated and its views looked up once; recycled cells get the same holder
		// back from the tag.
		if (convertView == null) {
			holder2 = new GroupViewHolder2(this);
			convertView = View.inflate(activity, R.layout.gridview_item2, null);
			holder2.thumbnail = (XImageView) convertView.findViewById(R.id.thumbnail);
			holder2.nameText = (TextView) convertView.findViewById(R.id.name_text);
			convertView.setTag(holder2);
		} else {
			holder2 = (GroupViewHolder2) convertView.getTag();
		}
		
		PhotoGroup group = groups.get(position);
		// E.g. an album named Camera with count 12 shows Camera(12).
		holder2.nameText.setText(group.name + "(" + group.count + ")");
		DebugLog.debug("QY", "photoalbum groupname:" + group.name + ",count:" + group.count);
		// Only the first image's thumbnail is loaded; for an album with no images an error is
		// logged and a recycled cell keeps its previous thumbnail.
		if (group.images != null && group.images.size() > 0) {
			String thumbPath = group.images.get(0).thumbnailPath;
			String sourcePath = group.images.get(0).imagePath;
			DebugLog.debug("QY", "photoalbum thumbPath:" + thumbPath);
			DebugLog.debug("QY", "photoalbum sourcePath:" + sourcePath);
			ImageUtil.displayLocalImage(thumbPath, holder2.thumbnail);
		} else {
			DebugLog.error("QY", "no images in photoalbum " + group.name);
		}
		
		return convertView;
	}
}
