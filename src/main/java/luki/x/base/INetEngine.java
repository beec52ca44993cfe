package luki.x.base;

import java.util.Map;

/**
 * 网络请求引擎，可通过Config.netEngine替换
 */
public interface INetEngine {

	/**
	 * GET请求，url为整体编码后的地址
	 */
	String get(String url) throws Exception;

	/**
	 * POST请求，参数值需已编码
	 */
	String post(String url, Map<String, String> params) throws Exception;
}
