/*
 * Feeds the activity's prebuilt test labels to its GridView: the count is testCount, and each
 * position returns the ready-made TextView, ignoring convertView, with no item objects or ids.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class ApiTestAdapter extends BaseAdapter {

	final ApiTestActivity activity;

	ApiTestAdapter(ApiTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return (activity.testCount);
	}

	@Override
	public final Object getItem(int position) {
		return (null);
	}

	@Override
	public final long getItemId(int position) {
		return (0);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return (activity.testViews[position]);
	}

}
