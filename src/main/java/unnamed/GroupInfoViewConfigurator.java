/*
 * Parser callback that adjusts the views injected for one GroupInfo. configViews hides the phone
 * row when the first store has no booking number and fills the retain-info text. ignoreView,
 * called with each view's annotation text, shows or hides the store list and renders the note from
 * HTML. Views are matched by comparing them with string resources rather than view ids.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

import logic.bean.GroupInfo;
import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;
import luki.x.simple.SimpleParserCallBack;

public final class GroupInfoViewConfigurator extends SimpleParserCallBack implements
		GpsConstants {

	private Context context;
	private GroupInfo groupInfo;

	public GroupInfoViewConfigurator(Context context, GroupInfo groupInfo) {
		super();
		this.context = context;
		this.groupInfo = groupInfo;
	}

	@Override
	public void configViews(final InjectHolder holder, int dataSize) {
		// Both configViews and ignoreView check getGroupStores() for null.
		View viewTel = holder.get(context.getString(R.string.layout_tel));
		if (groupInfo.getGroupStores() != null && groupInfo.getGroupStores().size() > 0) {
			if (viewTel != null) {
				String bookTel = ((StoreBean) groupInfo.getGroupStores().get(0)).getBookTel();
				// Hidden for null, empty or whitespace-only numbers, e.g. "  " trims to empty;
				// only the first store's number is checked.
				if (TextUtils.isEmpty(bookTel)
						|| (!TextUtils.isEmpty(bookTel) && TextUtils.isEmpty(bookTel
								.trim()))) {
					viewTel.setVisibility(View.GONE);
				} else {
					viewTel.setVisibility(View.VISIBLE);
				}

			}
		}

		View viewRetain = holder.get(context.getString(R.string.textView_groupinfo_retainInfo));

		// Set only when the retain info is non-empty; the view is cast and used without a null
		// check, so the holder must contain it.
		if (!TextUtils.isEmpty(groupInfo.getGroupBuyInfo().getRetainInfo())) {
			((TextView) viewRetain).setText(groupInfo.getGroupBuyInfo().getRetainInfo());
		}

	}

	@Override
	public void ignoreView(String annoText, View view, int dataSize) {

		if (annoText.equals(context.getString(R.string.layout_storelist))) {
			if (groupInfo.getGroupStores() == null || groupInfo.getGroupStores().isEmpty()) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				// With exactly one store, the iconLook child is hidden; with more than one, it is
				// left as is.
				if (groupInfo.getGroupStores().size() == 1) {
					view.findViewById(R.id.iconLook).setVisibility(View.GONE);
				}
			}
		}
		if (annoText.equals(context.getString(R.string.textView_groupinfo_note))) {
			((TextView) view).setText(Html.fromHtml(groupInfo.getGroupBuyInfo().getNote()));
		}

	}

	@Override
	public void failedInjectView(String viewId, View view, int dataSize) {

	}
}
