/*
 * Gson TypeToken subclass that fixes the result type as OnlineBookingSuccessBean for runtime use,
 * and holds the CreateBookingAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.CreateBookingAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.OnlineBookingSuccessBean;

/** {@link CreateBookingAction} */
public final class CreateBookingTypeToken extends TypeToken<OnlineBookingSuccessBean>
{

  final CreateBookingAction action;

  public CreateBookingTypeToken(CreateBookingAction action)
  {
    this.action = action;
  }

}
