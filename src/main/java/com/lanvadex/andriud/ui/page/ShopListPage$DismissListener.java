package com.lanvadex.andriud.ui.page;

import android.view.View;
import android.widget.PopupWindow;

/**
 * popuwindow消失监听
 */
public class ShopListPage$DismissListener implements PopupWindow.OnDismissListener{

	private View v;
	
	public ShopListPage$DismissListener(View v){
		this.v = v;
	}
	
	@Override
	public void onDismiss() {
		v.setSelected(false);
	}
}
