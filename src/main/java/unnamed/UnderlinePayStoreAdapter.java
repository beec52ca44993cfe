/*
 * Shows a page's stores in a swipeable list, binds each row through StoreItemBinder, and opens the
 * booking list for the store tapped.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.lanvadex.andriud.ui.page.UnderlinePayBookListPage;
import com.lanvadex.andriud.ui.page.UnderlinePayPage;
import com.lanvadex.android.tastyfood.R;

import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;

public final class UnderlinePayStoreAdapter extends SwipeInjectAdapter<StoreBean> {

	final UnderlinePayPage page;

	private UnderlinePayStoreAdapter(UnderlinePayPage page) {
		this.page = page;
	}

	public UnderlinePayStoreAdapter(UnderlinePayPage page, UnderlinePayLoadListener loadListener) {
		this(page);
	}

	@Override
	protected final int defaultLayoutResId() {
		return R.layout.item_underline_pay_store;
	}

	@Override
	public final void configViews(InjectHolder holder, int position) {
		// The third argument to bind is always null here.
		StoreItemBinder.bind(holder, getItem(position), null);
	}

	@Override
	protected final void onItemClick(int position) {
		// The selected store must be stored on the page before the jump, so the next page can read
		// it.
		page.ser = getItem(position);
		page.jump(UnderlinePayBookListPage.class);
	}

	// 图片加载失败时显示默认图
	@Override
	public final void failedInjectView(String key, View view, int position) {
		// Only image views get the fallback; other views are left as they are.
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(page.context.getResources()
					.getDrawable(R.drawable.res_3));
		}
	}
}
