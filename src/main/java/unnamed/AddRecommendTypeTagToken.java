/*
 * Gson TypeToken subclass that fixes the result type as Long, and holds the
 * AddRecommendTypeTagAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.AddRecommendTypeTagAction;
import com.google.gson.reflect.TypeToken;

/** {@link AddRecommendTypeTagAction} */
public final class AddRecommendTypeTagToken extends TypeToken<Long>
{

  final AddRecommendTypeTagAction action;

  public AddRecommendTypeTagToken(AddRecommendTypeTagAction action)
  {
    this.action = action;
  }

}
