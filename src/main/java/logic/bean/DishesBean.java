package logic.bean;

import java.io.Serializable;

/**
 * A dish of the DishsAllBean list the backend returns; no screen reads its fields.
 */
public class DishesBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
