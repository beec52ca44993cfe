package logic.bean;

import java.io.Serializable;

/**
 * A box (private room) of the StroeBoxList list the backend returns; no screen reads its fields.
 */
public class StoreBoxbean implements Serializable {

	private static final long serialVersionUID = 1L;
}
