/*
 * Dispatches clicks on the shop list page's title, tab, filter, refresh and header views to the
 * matching page actions.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.android.tastyfood.R;

public final class ShopListPageClickListener implements View.OnClickListener {

	final ShopListPage page;

	private ShopListPageClickListener(ShopListPage page) {
		this.page = page;
	}

	public ShopListPageClickListener(ShopListPage page, ShopListPageCallback callback) {
		this(page);
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.v_title_back:
			// Back closes the whole hosting activity.
			page.bActivity.finish();
			break;
		case R.id.sl_ll_all_tab:// 全部
			page.clickAll();
			break;
		case R.id.v_area:// 商圈
			page.clickArea();
			break;
		case R.id.v_type://分类
			page.clickType();
			break;
		case R.id.v_sort: // 人均
			page.clickSort();
			break;
		case R.id.tv_screen:
			page.clickScreen();
			break;
		case R.id.v_refresh:
			page.clickRefresh(true);
			break;
		case R.id.v_header_click:// 时间
			try {
				// Opens the time dialog at the date shown in tvDate; if parsing fails or anything
				// else throws, the dialog opens without a date.
				page.bookTimeDialog.show(ShopListPage.SIMPLE_DATE_FORMAT
						.parse(page.tvDate.getText().toString()));
			} catch (Exception e) {
				page.bookTimeDialog.show();
			}
			break;

		default:
			break;
		}

	}


}
