/*
 * Gson TypeToken capturing UserBean as the parse target, holding the ModifyUserAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.ModifyUserAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.UserBean;

public final class ModifyUserType extends TypeToken<UserBean> {
    final ModifyUserAction action;
    public ModifyUserType(ModifyUserAction action)
    {
        this.action = action;
    }

}
