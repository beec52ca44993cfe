/*
 * Gson TypeToken subclass that fixes the result type as CollectionCardBean for runtime use, and
 * holds the CheckCollectionCardAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.CheckCollectionCardAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.CollectionCardBean;

/** {@link CheckCollectionCardAction} */
public final class CheckCollectionCardTypeToken extends TypeToken<CollectionCardBean>
{

  final CheckCollectionCardAction action;

  public CheckCollectionCardTypeToken(CheckCollectionCardAction action)
  {
    this.action = action;
  }

}
