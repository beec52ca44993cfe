/*
 * Gson TypeToken for ArrayList<RushToBuyBean>, so JSON can be read into that generic list; it
 * keeps the given GroupActiveAction.
 */
package unnamed;

import com.food.httpsdk.face.GroupActiveAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.RushToBuyBean;

public final class GroupActiveType extends TypeToken<ArrayList<RushToBuyBean>> {
    final GroupActiveAction action;
    public GroupActiveType(GroupActiveAction action)
    {
        this.action = action;
    }

}
