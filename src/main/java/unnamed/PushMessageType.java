/*
 * Gson TypeToken capturing a single MessageBean as the parse target, holding the given
 * PushListAction.
 */
package unnamed;

import com.food.httpsdk.face.PushListAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.MessageBean;

public final class PushMessageType extends TypeToken<MessageBean> {
    final PushListAction action;
    public PushMessageType(PushListAction action)
    {
        this.action = action;
    }

}
