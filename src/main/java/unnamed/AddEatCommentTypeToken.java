/*
 * Gson TypeToken subclass that fixes the result type as Long, and holds the AddEatCommentAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.AddEatCommentAction;
import com.google.gson.reflect.TypeToken;

/** {@link AddEatCommentAction} */
public final class AddEatCommentTypeToken extends TypeToken<Long>
{

  final AddEatCommentAction action;

  public AddEatCommentTypeToken(AddEatCommentAction action)
  {
    this.action = action;
  }

}
