/*
 * Holds a search keyword with its type and time, mapped to storage columns through ColumnInfo
 * annotations.
 */
package logic.bean;

import java.io.Serializable;

import unnamed.ColumnInfo;

public class SearchResultBean implements Serializable {

	private static final long serialVersionUID = 1756128499061424540L;

	/**
	 * Both _id and key are marked primaryKey, and _id is also notNull; there is no setter for _id.
	 */
	@ColumnInfo(primaryKey = true, notNull = true)
	private int _id;

	@ColumnInfo(primaryKey = true)
	private String key;
	private long time;
	private int type;

	public SearchResultBean() {

	}

	/**
	 * Leaves time and _id at 0.
	 */
	public SearchResultBean(String key, int type) {
		this.key = key;
		this.type = type;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getId() {
		return _id;
	}

	public String getKey() {
		return key;
	}

	public long getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "SearchResultBean [_id=" + _id + ", key=" + key + ", time="
				+ time + "]";
	}
}
