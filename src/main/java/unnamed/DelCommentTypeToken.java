/*
 * Gson TypeToken subclass that fixes the result type as Boolean, and holds the DelCommentAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.DelCommentAction;
import com.google.gson.reflect.TypeToken;

/** {@link DelCommentAction} */
public final class DelCommentTypeToken extends TypeToken<Boolean>
{

  final DelCommentAction action;

  public DelCommentTypeToken(DelCommentAction action)
  {
    this.action = action;
  }

}
