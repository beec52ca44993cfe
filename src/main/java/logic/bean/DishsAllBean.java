/*
 * Serializable bean pairing a list of dishes with one ChefObject; fields start null until their
 * setters run.
 */
package logic.bean;

import java.io.Serializable;
import java.util.List;

public class DishsAllBean implements Serializable {

	private static final long serialVersionUID = -2047854348091038764L;

	private List<DishesBean> dishList;

	private ChefObject chefObject;

	public List<DishesBean> getDishList() {
		return dishList;
	}

	/**
	 * Stores the caller's list reference directly, so later changes to that list show through
	 * getDishList.
	 */
	public void setDishList(List<DishesBean> dishList) {
		this.dishList = dishList;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public ChefObject getChefObject() {
		return chefObject;
	}

	public void setChefObject(ChefObject chefObject) {
		this.chefObject = chefObject;
	}

}
