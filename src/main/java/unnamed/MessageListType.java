/*
 * Gson TypeToken for ArrayList<MessageBean>, so JSON can be read into that generic list; it keeps
 * the given MessageAction.
 */
package unnamed;

import com.food.httpsdk.face.MessageAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.MessageBean;

public final class MessageListType extends TypeToken<ArrayList<MessageBean>> {
    final MessageAction action;
    public MessageListType(MessageAction action)
    {
        this.action = action;
    }

}
