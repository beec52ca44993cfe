/*
 * Entry point for view injection: hands a handler and its root view to EventListener, first to set
 * up views and then listeners.
 */
package luki.x;

import android.app.Activity;
import android.view.View;

import luki.x.inject.EventListener;

public class XViewInject {

	/**
	 * 开启view注入功能 
	 */
	public static void initViewInject(Activity activity) {
		// An activity uses its window decor view as the root.
		initViewInject(activity, activity.getWindow().getDecorView()); 
	}

	/**
	 * 开启view注入功能
	 */
	public static void initViewInject(Object handler, View contentView) {
		EventListener.initView(handler, contentView);
		EventListener.initListener(handler, contentView);
	}
}
