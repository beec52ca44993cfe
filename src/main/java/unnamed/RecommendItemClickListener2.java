/*
 * Opens the next screen for a tapped recommend row. It chooses the target activity from whether
 * the row's bean has an image URL and passes the restaurant id, store name and the bean itself as
 * extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.android.tastyfood.RecommendActivity;
import com.lanvadex.android.tastyfood.RecommendDetailActivity;
import com.lanvadex.android.tastyfood.RecommendPictureListActivity;

import logic.bean.RecommendTypeBean;

import luki.x.util.WidgetUtils;

public final class RecommendItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
	public RecommendItemClickListener2(final RecommendActivity activity) {
		super();
		
		this.activity = activity;
	}

	final RecommendActivity activity;
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The raw list position goes through WidgetUtils.getDataPosition before it is used as an
		// index into the adapter's items; a row with no data item (-1) opens nothing.
		final int index = WidgetUtils.getDataPosition(parent, position);
		if (index == -1) {
			return;
		}
		final RecommendTypeBean bean = activity.adapter.getBean(index);
		
		// The flag is set on the activity before the launch. An empty or null image URL opens
		// RecommendDetailActivity; otherwise RecommendPictureListActivity is opened.
		activity.isRefresh = TextUtils.isEmpty(bean.getImgUrl());
		
		final Class<? extends Activity> ac = activity.isRefresh ? RecommendDetailActivity.class : RecommendPictureListActivity.class;
		
		final Intent i = new Intent(activity, ac);
		
		i.putExtra("restaurantId", activity.restaurantId);
		i.putExtra("storeName", activity.storeName);
		// Passing the bean as an extra requires RecommendTypeBean to be Serializable or
		// Parcelable.
		i.putExtra("recommendTypeBean", bean);
		
		// Launching with request code 0 means the result comes back to the activity's
		// onActivityResult.
		activity.startActivityForResult(i, 0);
	}
}
