/*
 * Gson TypeToken capturing EtcNumsBean as the parse target, holding the MyEtcNumsAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.MyEtcNumsAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.EtcNumsBean;

public final class MyEtcNumsType extends TypeToken<EtcNumsBean> {
    final MyEtcNumsAction action;
    public MyEtcNumsType(MyEtcNumsAction action)
    {
        this.action = action;
    }

}
