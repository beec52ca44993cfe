/*
 * Subclasses Gson's TypeToken so getType() yields MessageBean for deserializing; the receiver is
 * only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanvadex.android.tastyfood.PushMessageReceiver;

import logic.bean.MessageBean;

public final class MessageBeanTypeToken extends TypeToken<MessageBean> {
	public MessageBeanTypeToken(PushMessageReceiver receiver) {
		this.receiver = receiver;
	}
	final PushMessageReceiver receiver;

}
