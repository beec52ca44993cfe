/*
 * Gson TypeToken subclass that fixes the result type as CouponsDetailBean for runtime use, and
 * holds the CouponsDetailAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.CouponsDetailAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.CouponsDetailBean;

/** {@link CouponsDetailAction} */
public final class CouponsDetailTypeToken extends TypeToken<CouponsDetailBean>
{

  final CouponsDetailAction action;

  public CouponsDetailTypeToken(CouponsDetailAction action)
  {
    this.action = action;
  }

}
