/*
 * Gson TypeToken capturing GroupCheckBean as the type to parse into; it stores the
 * GroupCheckAction it is built with.
 */
package unnamed;

import com.food.httpsdk.face.GroupCheckAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.GroupCheckBean;

public final class GroupCheckType extends TypeToken<GroupCheckBean> {
    final GroupCheckAction action;
    public GroupCheckType(GroupCheckAction action)
    {
        this.action = action;
    }

}
