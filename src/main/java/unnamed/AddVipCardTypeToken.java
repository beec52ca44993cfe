/*
 * Gson TypeToken subclass that fixes the result type as Long, and holds the AddVipCardAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.AddVipCardAction;
import com.google.gson.reflect.TypeToken;

/** {@link AddVipCardAction} */
public final class AddVipCardTypeToken extends TypeToken<Long>
{

  final AddVipCardAction action;

  public AddVipCardTypeToken(AddVipCardAction action)
  {
    this.action = action;
  }

}
