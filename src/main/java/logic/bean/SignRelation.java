/*
 * Holds a sign id with its int type and price as a plain serializable value with getters and
 * setters.
 */
package logic.bean;

import java.io.Serializable;

public class SignRelation implements Serializable {
	private static final long serialVersionUID = 2911108231324514174L;
	private int signId;
	private int type;
	private double price;

	public double getPrice() {
		return price;
	}

	public int getSignId() {
		return signId;
	}

	public int getType() {
		return type;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setSignId(int signId) {
		this.signId = signId;
	}

	public void setType(int type) {
		this.type = type;
	}

}
