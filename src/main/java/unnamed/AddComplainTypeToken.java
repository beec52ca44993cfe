/*
 * Gson TypeToken subclass that fixes the result type as String, and holds the AddComplainAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.AddComplainAction;
import com.google.gson.reflect.TypeToken;

/** {@link AddComplainAction} */
public final class AddComplainTypeToken extends TypeToken<String>
{

  final AddComplainAction action;

  public AddComplainTypeToken(AddComplainAction action)
  {
    this.action = action;
  }

}
