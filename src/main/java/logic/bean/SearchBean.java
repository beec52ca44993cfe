package logic.bean;

import java.io.Serializable;

/**
 * 搜索提示: a name the backend suggests for the typed text and how many results it has.
 */
public class SearchBean implements Serializable {

	private static final long serialVersionUID = 3652071823655870713L;

	private String name;
	private int num;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
