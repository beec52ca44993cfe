/*
 * Carries one recommended list's id, name and partner name as plain get/set properties, on top of
 * what BaseBean holds.
 */
package logic.bean;

import java.io.Serializable;

/**
 * 美食推荐: one recommended list; its entries are ExampleDetailBeans fetched by id.
 */
public class ExampleBean extends BaseBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = -6015339415718924185L;

	private long id;
	private String name;
	private String partnerName;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPartnerName() {
		return partnerName;
	}

	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}
}
