/*
 * Gson TypeToken subclass that fixes the result type as AppBean, and holds the CheckUpdateAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.CheckUpdateAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.AppBean;

/** {@link CheckUpdateAction} */
public final class CheckUpdateTypeToken extends TypeToken<AppBean>
{

  final CheckUpdateAction action;

  public CheckUpdateTypeToken(CheckUpdateAction action)
  {
    this.action = action;
  }

}
