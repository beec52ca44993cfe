/*
 * Pairs an int action code with the UserBean it applies to; both are set in the constructor and
 * can be replaced through the setters.
 */
package logic.bean;

import java.io.Serializable;

public class ServiceData implements Serializable {
	private static final long serialVersionUID = -1877714682977973864L;
	private int action;
	private UserBean user;

	public ServiceData(int action, UserBean user) {
		this.action = action;
		this.user = user;
	}

	public int getAction() {
		return action;
	}

	public UserBean getUser() {
		return user;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}
}
