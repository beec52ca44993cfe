/*
 * Gson TypeToken for ArrayList<OrderBean>, so JSON can be read into that generic list; it keeps
 * the given OrderListAction.
 */
package unnamed;

import com.food.httpsdk.face.OrderListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.OrderBean;

public final class OrderListType extends TypeToken<ArrayList<OrderBean>> {
    final OrderListAction action;
    public OrderListType(OrderListAction action)
    {
        this.action = action;
    }

}
