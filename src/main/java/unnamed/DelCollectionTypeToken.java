/*
 * Gson TypeToken subclass that fixes the result type as Boolean, and holds the DelCollectionAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.DelCollectionAction;
import com.google.gson.reflect.TypeToken;

/** {@link DelCollectionAction} */
public final class DelCollectionTypeToken extends TypeToken<Boolean>
{

  final DelCollectionAction action;

  public DelCollectionTypeToken(DelCollectionAction action)
  {
    this.action = action;
  }

}
