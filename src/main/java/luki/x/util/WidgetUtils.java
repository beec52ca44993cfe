/*
 * Android view helpers that look up resource ids by name and turn an AdapterView click position
 * into an index into the adapter's data.
 */
package luki.x.util;

import android.content.Context;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

/**
 * 控件工具类
 */
public class WidgetUtils {

	/**
	 * 资源类型，名称即getIdentifier的type
	 */
	public enum ResType {
		ID("id"), STRING("string"), DRAWABLE("drawable"), LAYOUT("layout");

		private final String type;

		ResType(String type) {
			this.type = type;
		}
	}

	/**
	 * 按名称取应用的资源id，没有该资源时返回0
	 */
	public static int getRes(Context context, String name, ResType type) {
		// type.type is the lowercase resource type, so STRING looks up a string resource with the
		// given name.
		return context.getResources().getIdentifier(name, type.type, context.getPackageName());
	}

	/**
	 * 列表位置转为数据位置：减去ListView的header数；header、footer或越界时返回-1
	 */
	public static int getDataPosition(AdapterView<?> parent, int position) {
		Adapter adapter = parent.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			// The count is taken from the wrapped adapter, so header and footer rows are left out
			// of it.
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (parent instanceof ListView) {
			// Example: with 2 headers, position 2 becomes data index 0, while positions 0 and 1 go
			// negative and return -1.
			position -= ((ListView) parent).getHeaderViewsCount();
		}
		// A position past the data, such as a footer row, also returns -1.
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return -1;
		}
		return position;
	}
}
