/*
 * Gson TypeToken subclass that fixes the result type as String, and holds the DelVipCardAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.DelVipCardAction;
import com.google.gson.reflect.TypeToken;

/** {@link DelVipCardAction} */
public final class DelVipCardTypeToken extends TypeToken<String>
{

  final DelVipCardAction action;

  public DelVipCardTypeToken(DelVipCardAction action)
  {
    this.action = action;
  }

}
