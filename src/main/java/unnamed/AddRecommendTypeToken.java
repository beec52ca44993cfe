/*
 * Gson TypeToken subclass that fixes the result type as Long, and holds the AddRecommendTypeAction
 * passed in.
 */
package unnamed;

import com.food.httpsdk.face.AddRecommendTypeAction;
import com.google.gson.reflect.TypeToken;

/** {@link AddRecommendTypeAction} */
public final class AddRecommendTypeToken extends TypeToken<Long>
{

  final AddRecommendTypeAction action;

  public AddRecommendTypeToken(AddRecommendTypeAction action)
  {
    this.action = action;
  }

}
