/*
 * Gson TypeToken for the interface type List<OrderBean>; it stores the MyOrdersAction passed to
 * its constructor.
 */
package unnamed;

import com.food.httpsdk.face.MyOrdersAction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import logic.bean.OrderBean;

public final class MyOrdersType extends TypeToken<List<OrderBean>> {
    final MyOrdersAction action;
    public MyOrdersType(MyOrdersAction action)
    {
        this.action = action;
    }

}
