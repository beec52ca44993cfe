/*
 * Adjusts the views that the parser library binds for a group-buy detail, matching each view by a
 * key read from string resources. ignoreView and configViews both read the GroupInfo passed to the
 * constructor. The Context serves only to resolve those keys.
 */
package logic.util;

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

import shared.local.data.CONS;

public class GroupInfoParserCallBack extends SimpleParserCallBack implements
		CONS {

	private Context mContext;
	private GroupInfo mData;

	public GroupInfoParserCallBack(Context context, GroupInfo data) {
		mContext = context;
		mData = data;
	}

	@Override
	public void ignoreView(String key, View v, int position) {
		// The stores section shows only for a non-empty store list, and the store-count view is
		// hidden when there is exactly one store.
		if (key.equals(mContext.getString(R.string.groupStores_isEmpty))) {
			if (mData.getGroupStores() != null
					&& !mData.getGroupStores().isEmpty()) {
				v.setVisibility(View.VISIBLE);
				if (mData.getGroupStores().size() == 1) {
					v.findViewById(R.id.groupon_detail_store_size)
							.setVisibility(View.GONE);
				}
			} else {
				v.setVisibility(View.GONE);
			}
		}
		// The note is rendered as HTML rather than shown as raw markup.
		if (key.equals(mContext.getString(R.string.groupBuyInfo_note))) {
			((TextView) v).setText(Html.fromHtml(mData.getGroupBuyInfo()
					.getNote()));
		}
	}

	@Override
	public void failedInjectView(String key, View v, int position) {

	}

	@Override
	public void configViews(InjectHolder holder, int position) {
		View view = holder.get(mContext
				.getString(R.string.groupon_detail_call_ll));
		if (mData.getGroupStores() != null
				&& mData.getGroupStores().size() > 0 && view != null) {
			StoreBean storeBean = mData.getGroupStores().get(0);
			String bookTel = storeBean.getBookTel();
			// Only the first store's booking phone decides the call row: a null, empty or
			// whitespace-only number hides it.
			if (TextUtils.isEmpty(bookTel)
					|| (!TextUtils.isEmpty(bookTel) && TextUtils.isEmpty(bookTel
							.trim()))) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
		View view1 = holder.get(mContext
				.getString(R.string.groupBuyInfo_retainInfo));
		// With empty retain info, the view keeps whatever text it had.
		if (!TextUtils.isEmpty(mData.getGroupBuyInfo().getRetainInfo())) {
			((TextView) view1).setText(mData.getGroupBuyInfo().getRetainInfo());
		}
	}

}
