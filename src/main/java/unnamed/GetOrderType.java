/*
 * Gson TypeToken capturing OrderBean as the parse target, holding the GetOrderAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.GetOrderAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.OrderBean;

public final class GetOrderType extends TypeToken<OrderBean> {
    final GetOrderAction action;
    public GetOrderType(GetOrderAction action)
    {
        this.action = action;
    }

}
