/*
 * Callback interface that receives one call per detected connectivity state.
 */
package com.food.httpsdk.reveiver;

/**
 * 网络状态监听器
 */
public interface NetWorkListener {
	public void noNetWork();
	public void wifi();
	public void mobile();
}
