/*
 * Gson TypeToken subclass that fixes the result type as BookBean, and holds the
 * BookingDetailAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.BookingDetailAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.BookBean;

/** {@link BookingDetailAction} */
public final class BookingDetailTypeToken extends TypeToken<BookBean>
{

  final BookingDetailAction action;

  public BookingDetailTypeToken(BookingDetailAction action)
  {
    this.action = action;
  }

}
