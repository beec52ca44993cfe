/*
 * Gson TypeToken subclass that fixes the result type as Long, and holds the AddCommentAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.AddCommentAction;
import com.google.gson.reflect.TypeToken;

/** {@link AddCommentAction} */
public final class AddCommentTypeToken extends TypeToken<Long>
{

  final AddCommentAction action;

  public AddCommentTypeToken(AddCommentAction action)
  {
    this.action = action;
  }

}
