/*
 * Contract for anything that supplies an image URL to load.
 */
package logic.bean;

public interface IImage {

	String getImgUrl();

	/**
	 * 返回的是当前图片归属的业务模块，作为在图片Cache做唯一区分
	 */
	String getObj();
}
