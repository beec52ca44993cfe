/*
 * Gson TypeToken subclass that keeps the full generic type ArrayList<BookBean> for runtime use,
 * and holds the BookingListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.BookingListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.BookBean;

/**
 * {@link BookingListAction}
 */
public final class BookingListTypeToken extends TypeToken<ArrayList<BookBean>>
{

    final BookingListAction action;

    public BookingListTypeToken(BookingListAction action)
    {
        this.action = action;
    }

}
