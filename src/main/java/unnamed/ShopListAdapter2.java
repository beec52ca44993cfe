/*
 * Binds shop cards, filling each through StoreItemBinder with the page's albumBean; a failed image
 * injection falls back to a default drawable. What a tap does depends on page state. In select
 * mode it forwards booking data to page.toWhere, returns the choice to the caller, or both.
 * Outside select mode it opens the shop's detail page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.Obj;
import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;

public final class ShopListAdapter2 extends
		SwipeInjectAdapter<StoreBean> {

	final ShopListPage page;

	private ShopListAdapter2(ShopListPage shopListPage) {
		this.page = shopListPage;
	}

	public ShopListAdapter2(ShopListPage shopListPage,
			ShopListRefreshListener shopListRefreshListener) {
		this(shopListPage);
	}

	@Override
	public final void configViews(InjectHolder injectHolder, int pos) {
		StoreBean data = getItem(pos);
		StoreItemBinder.bind(injectHolder, data, page.albumBean);
	}

	@Override
	protected final int defaultLayoutResId() {
		return R.layout.item_shop_list_card;
	}

	@Override
	public final void failedInjectView(String viewId, View view, int datum) {
		// Only ImageViews get the fallback drawable; any other view that fails injection is left
		// as it was.
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(page.bActivity.getResources()
					.getDrawable(R.drawable.iv_default));
		}
	}

	@Override
	protected final void onItemClick(int pos) {
		// The item is read through page.adapter, so this matches the tapped row only while
		// page.adapter is this adapter.
		StoreBean restaurantBean = page.adapter.getItem(pos);
		if (page.isSelect) {
			if (page.toWhere != null) {
				if (page.eatId > 0) {

					// Only opFlag 1 launches toWhere. Either way, the restaurant id, hours and
					// name are then returned as RESULT_OK and the activity finishes. Example: with
					// opFlag 0, nothing is launched and only the result is returned.
					if (restaurantBean.getOpFlag() == 1) {
						Intent intent = new Intent(page.bActivity,
								page.toWhere);
						intent.putExtra(
								"restaurantId",
								restaurantBean
										.getRestaurantId());

						intent.putExtra("data",
								page.bookBean);
						intent.putExtra("BusinessTime",
								restaurantBean.getBusinessTime());
						intent.putExtra("restaurantName",
								restaurantBean.getName());
						intent.putExtra("IS_UNDERLINE_PAY", true);
						intent.putExtra("eatId", page.eatId);
						Intent iii=page.bActivity.getIntent();
						// The rebate is copied from the intent that started this activity and
						// defaults to 0 when absent.
						intent.putExtra("rebate", iii.getDoubleExtra("rebate", 0));
						page.bActivity.startActivity(intent);
					}

					Intent data = new Intent();
					data.putExtra(
							"restaurantId",
							restaurantBean
									.getRestaurantId());
					data.putExtra("BusinessTime",
							restaurantBean.getBusinessTime());
					data.putExtra(
							"restaurantName",
							restaurantBean.getName());
					page.bActivity
							.setResult(Activity.RESULT_OK, data);
					page.bActivity.finish();
				} else {

					// With eatId of 0 or less, toWhere is launched with the booking data, while
					// this activity stays open and sets no result.
					Intent intent = new Intent(page.bActivity,
							page.toWhere);
					intent.putExtra(
							"restaurantId",
							restaurantBean.getRestaurantId());
					intent.putExtra("data",
							page.bookBean);
					intent.putExtra("BusinessTime",
							restaurantBean.getBusinessTime());
					intent.putExtra(
							"restaurantName",
							restaurantBean.getName());
					intent.putExtra("IS_UNDERLINE_PAY", true);
					page.bActivity.startActivity(intent);
				}
			} else {
				// With no toWhere set, the whole StoreBean is returned to the caller and the
				// activity closes.
				Intent intent = new Intent();
				intent.putExtra("data", restaurantBean);
				page.bActivity.setResult(Activity.RESULT_OK, intent);
				page.bActivity.finish();
			}

		} else {
			Intent intent = new Intent(page.bActivity,
					ShopDetailActivity.class);

			// The detail page receives the restaurant id together with the page's current business
			// type id.
			Obj obj = new Obj();
			obj.setRestaurantId(restaurantBean.getRestaurantId());
			obj.setBusinessTypeId(page.businessTypeId);
			intent.putExtra("ObjData", obj);
			page.bActivity.startActivity(intent);
		}
	}
}
