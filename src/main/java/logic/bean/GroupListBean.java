/*
 * Serializable wrapper that carries a list of GroupBean objects through a plain getter and setter.
 */
package logic.bean;

import java.io.Serializable;
import java.util.List;

public class GroupListBean implements Serializable {

	private static final long serialVersionUID = -3519544530609253773L;

	/**
	 * Null until setGbs is called, and stored without copying.
	 */
	private List<GroupBean> gbs;

	public List<GroupBean> getGbs() {
		return gbs;
	}

	public void setGbs(List<GroupBean> gbs) {
		this.gbs = gbs;
	}

	public static long getSerialversionuid() {

		return serialVersionUID;
	}

}
