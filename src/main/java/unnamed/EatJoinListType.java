/*
 * Gson TypeToken for ArrayList<UserBean>, so JSON can be read into that generic list; it keeps the
 * given EatJoinListAction.
 */
package unnamed;

import com.food.httpsdk.face.EatJoinListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.UserBean;

public final class EatJoinListType extends TypeToken<ArrayList<UserBean>> {
    final EatJoinListAction action;
    public EatJoinListType(EatJoinListAction action)
    {
        this.action = action;
    }

}
