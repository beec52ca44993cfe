/*
 * Gson TypeToken subclass that fixes the result type as Long so it can be read at runtime, and
 * holds the AddCollectionAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.AddCollectionAction;
import com.google.gson.reflect.TypeToken;

/** {@link AddCollectionAction} */
public final class AddCollectionTypeToken extends TypeToken<Long>
{

  final AddCollectionAction action;

  public AddCollectionTypeToken(AddCollectionAction action)
  {
    this.action = action;
  }

}
