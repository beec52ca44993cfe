/*
 * Serializable IImage that holds only an image URL; getObj always returns null.
 */
package logic.bean;

import java.io.Serializable;

public class GroupSignBannerBean implements Serializable,IImage{

	private static final long serialVersionUID = 6891916278724710990L;

	/** 图片对象 **/
	private String imgUrl;

	/** 获取图片对象 **/
	@Override
	public String getImgUrl() {
		return imgUrl;
	}

	@Override
	public String getObj() {
		return null;
	}
	/** 设置图片对象 **/
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
