package com.food.httpsdk.base.callback;

public interface ActionListener<T> {

	/**
	 * 处理业务成功之后的返回数据
	 * 
	 * @param t
	 *            业务返回对象
	 */
	void OK(T t);

	/**
	 * 处理错误编码
	 * 
	 * @param code
	 *            错误编码
	 * @param message
	 *            错误信息
	 */
	void ERROR(int code, String message);

	/**
	 * 处理HTTP错误编码
	 * 
	 */
	void HTTPERROR(int statusCode);
}
