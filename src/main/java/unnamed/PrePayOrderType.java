/*
 * Gson TypeToken capturing PayOrderResultBean as the type to parse into; it stores the
 * PrePayOrderAction it is built with.
 */
package unnamed;

import com.food.httpsdk.face.PrePayOrderAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.PayOrderResultBean;

public final class PrePayOrderType extends TypeToken<PayOrderResultBean> {
    final PrePayOrderAction action;
    public PrePayOrderType(PrePayOrderAction action)
    {
        this.action = action;
    }

}
