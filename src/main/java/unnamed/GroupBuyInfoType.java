/*
 * Gson TypeToken capturing GroupInfo as the type to parse into; it stores the GroupBuyInfoAction
 * it is built with.
 */
package unnamed;

import com.food.httpsdk.face.GroupBuyInfoAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.GroupInfo;

public final class GroupBuyInfoType extends TypeToken<GroupInfo> {
    final GroupBuyInfoAction action;
    public GroupBuyInfoType(GroupBuyInfoAction action)
    {
        this.action = action;
    }

}
