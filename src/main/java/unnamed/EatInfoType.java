/*
 * Gson TypeToken capturing PartnerBean as the parse target, holding the EatInfoAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.EatInfoAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.PartnerBean;

public final class EatInfoType extends TypeToken<PartnerBean> {
    final EatInfoAction action;
    public EatInfoType(EatInfoAction action)
    {
        this.action = action;
    }

}
