/*
 * Describes one recommendation entry with an image URL, a name, a note, an obj and objex pair, a
 * sort value and a city id, with accessors and a toString. There are three constructors: an empty
 * one, one taking four fields and one setting all eight.
 */
package logic.bean;

import java.io.Serializable;

public class RecommendBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = -1872715151422298311L;
	private int recommendId;
	private String imgUrl;
	private String obj;
	private String name;
	private String note;
	private int sort;
	private long cityId;
	private String objex;

	/**
	 * Parameter order differs from the full constructor: here obj comes last, while there it is
	 * third. recommendId, sort and cityId stay 0 and objex stays null.
	 */
	public RecommendBean(String imgUrl, String name, String note, String obj) {
		super();
		this.imgUrl = imgUrl;
		this.name = name;
		this.note = note;
		this.obj = obj;
	}

	public RecommendBean() {
		super();
	}

	public RecommendBean(int recommendId, String imgUrl, String obj,
                         String name, String note, int sort, long cityId, String objex) {
		super();
		this.recommendId = recommendId;
		this.imgUrl = imgUrl;
		this.obj = obj;
		this.name = name;
		this.note = note;
		this.sort = sort;
		this.cityId = cityId;
		this.objex = objex;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public long getCityId() {
		return cityId;
	}

	@Override
	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public String getObj() {
		return obj;
	}

	public String getObjex() {
		return objex;
	}

	public int getRecommendId() {
		return recommendId;
	}

	public int getSort() {
		return sort;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setObj(String obj) {
		this.obj = obj;
	}

	public void setRecommendId(int recommendId) {
		this.recommendId = recommendId;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		return "RecommendBean [recommendId=" + recommendId + ", imgUrl="
				+ imgUrl + ", obj=" + obj + ", name=" + name + ", note=" + note
				+ ", sort=" + sort + ", cityId=" + cityId + "]";
	}

}
