/*
 * TypeToken telling Gson to parse a user-info response as UserBean.
 */
package unnamed;

import com.food.httpsdk.face.UserInfoAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.UserBean;

public final class UserInfoTypeToken extends TypeToken<UserBean> {

	UserInfoAction userInfoAction;

	public UserInfoTypeToken(UserInfoAction userInfoAction) {
		this.userInfoAction = userInfoAction;
	}

}
