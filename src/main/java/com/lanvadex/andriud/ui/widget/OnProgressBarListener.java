package com.lanvadex.andriud.ui.widget;

/**
 * 进度监听器
 *
 */
public interface OnProgressBarListener {
	/**
	 * 值发生变化时调用
	 * 
	 * @param rating
	 *            进度值
	 * @param index 索引
	 */
	void onProgressChange(double rating, int index);
}
