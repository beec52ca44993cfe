/*
 * Gson TypeToken subclass that fixes the result type as String, and holds the ApplyRefundAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.ApplyRefundAction;
import com.google.gson.reflect.TypeToken;

/** {@link ApplyRefundAction} */
public final class ApplyRefundTypeToken extends TypeToken<String>
{

  final ApplyRefundAction action;

  public ApplyRefundTypeToken(ApplyRefundAction action)
  {
    this.action = action;
  }

}
