/*
 * Gson TypeToken capturing OrderBean as the parse target, holding the OrderAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.OrderAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.OrderBean;

public final class OrderType extends TypeToken<OrderBean> {
    final OrderAction action;
    public OrderType(OrderAction action)
    {
        this.action = action;
    }

}
