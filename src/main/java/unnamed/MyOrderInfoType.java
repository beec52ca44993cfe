/*
 * Gson TypeToken capturing GroupDetailInfo as the type to parse into; it stores the
 * MyOrderInfoAction it is built with.
 */
package unnamed;

import com.food.httpsdk.face.MyOrderInfoAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.GroupDetailInfo;

public final class MyOrderInfoType extends TypeToken<GroupDetailInfo> {
    final MyOrderInfoAction action;
    public MyOrderInfoType(MyOrderInfoAction action)
    {
        this.action = action;
    }

}
