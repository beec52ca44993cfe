/*
 * Gson TypeToken subclass whose type argument tells Gson to read a response as UserBean; the
 * action is only stored alongside.
 */
package unnamed;

import com.food.httpsdk.face.RegisterByPhoneAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.UserBean;

public final class RegisterByPhoneTypeToken extends TypeToken<UserBean> {

	RegisterByPhoneAction registerByPhoneAction;

	public RegisterByPhoneTypeToken(
			RegisterByPhoneAction registerByPhoneAction) {
		this.registerByPhoneAction = registerByPhoneAction;
	}

}
