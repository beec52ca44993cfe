package com.lanvadex.andriud.ui.widget;

public interface ShopAreaPopupWindow$Listener {

	/**
	 * Each id is -1 when unused; nearby carries a distance only for left row 0.
	 */
	public void onSelect(String toastContent, int nearby, int areaId,
			int businessAreaId);

}
