/*
 * Gson TypeToken for the interface type List<MessageBean>; like PushListType, it stores a
 * PushListAction given at construction.
 */
package unnamed;

import com.food.httpsdk.face.PushListAction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import logic.bean.MessageBean;

public final class PushMessageListType extends TypeToken<List<MessageBean>> {
    final PushListAction action;
    public PushMessageListType(PushListAction action)
    {
        this.action = action;
    }

}
