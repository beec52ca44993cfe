package logic.bean;

import java.io.Serializable;

/**
 * 版本更新信息 from checkUpdate. type 0: already the latest version, 1: the update is required,
 * otherwise optional. code is the package's check code handed to the download.
 */
public class AppBean implements Serializable {

	private static final long serialVersionUID = -1320874516378932452L;

	private long id;
	private int osType;
	private int type;
	private String url;
	private String code;
	private String note;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getOsType() {
		return osType;
	}

	public void setOsType(int osType) {
		this.osType = osType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
