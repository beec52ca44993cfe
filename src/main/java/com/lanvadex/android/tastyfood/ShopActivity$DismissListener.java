package com.lanvadex.android.tastyfood;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Clears a condition button's selected state when its popup closes.
 */
public class ShopActivity$DismissListener implements PopupWindow.OnDismissListener {
		private View view;

		public ShopActivity$DismissListener(View view) {
			this.view = view;
		}

		@Override
		public void onDismiss() {
			view.setSelected(false);
		}
	}
