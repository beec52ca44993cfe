/*
 * Gson TypeToken capturing UserBean as the parse target, holding the LoginAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.LoginAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.UserBean;

public final class LoginType extends TypeToken<UserBean> {
    final LoginAction action;
    public LoginType(LoginAction action)
    {
        this.action = action;
    }

}
