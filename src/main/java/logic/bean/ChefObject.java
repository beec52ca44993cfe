/*
 * Serializable holder for a chef's name, image, title and note, each a plain string kept in its
 * field by a getter and setter pair with no checks, so any may be null.
 */
package logic.bean;

import java.io.Serializable;

public class ChefObject implements Serializable {

	/**
	 * Same value as in DishsAllBean; changing it makes earlier serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -2047854348091038764L;

	private String chef; // 厨师

	private String chefImg;// 厨师图

	private String chefTitle;// 厨师title

	private String chefNote;// 评语

	public String getChef() {
		return chef;
	}

	public void setChef(String chef) {
		this.chef = chef;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getChefImg() {
		return chefImg;
	}

	public void setChefImg(String chefImg) {
		this.chefImg = chefImg;
	}

	public String getChefTitle() {
		return chefTitle;
	}

	public void setChefTitle(String chefTitle) {
		this.chefTitle = chefTitle;
	}

	public String getChefNote() {
		return chefNote;
	}

	public void setChefNote(String chefNote) {
		this.chefNote = chefNote;
	}

}
