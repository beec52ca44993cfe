/*
 * Builds a dialog from a given layout and style, then sizes and centres its window using sizes
 * given in density-independent units.
 */
package com.lanvadex.andriud.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {

	// 默认宽度 160 高度 120
	private static int default_width = 160;
	/**
	 * Default size in dp, used by the three-argument constructor and scaled to pixels in the main
	 * constructor.
	 */
	private static int default_height = 120;

	// 利用构造方法传递相关的值
	public CustomDialog(Context context,int layout, int style) {
		this(context, default_width, default_height, layout, style);
	}

	public CustomDialog(Context context, int width, int height, int layout,
			int style) {
		super(context, style);
		// 设置提示框的布局
		setContentView(layout);
		// 获取当前Activity所在的窗体
		Window win = this.getWindow();
		// 获得窗体的属性
		WindowManager.LayoutParams wl = win.getAttributes();
		float density = getDensity(context);
		// Converts dp to pixels by the screen density and truncates. For example, 160 dp at
		// density 1.5 gives 240 px, and 120 dp gives 180 px.
		wl.width = (int) (width * density);
		wl.height = (int) (height * density);
		wl.gravity = Gravity.CENTER;
		win.setAttributes(wl);
	}

	private float getDensity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return metrics.density;
	}
}
