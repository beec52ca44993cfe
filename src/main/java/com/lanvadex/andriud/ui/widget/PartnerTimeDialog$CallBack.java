package com.lanvadex.andriud.ui.widget;

import java.util.Date;

public interface PartnerTimeDialog$CallBack {
	/**
	 * Called only from clickOk, after dismiss, with seconds set to 0.
	 */
	public void callBack(Date aim);
}
