/*
 * Gson TypeToken that captures PartnerBean as the target type for parsing, and stores the
 * EatChooseJoinAction it is built with.
 */
package unnamed;

import com.food.httpsdk.face.EatChooseJoinAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.PartnerBean;

public final class EatChooseJoinType extends TypeToken<PartnerBean> {
    final EatChooseJoinAction action;
    public EatChooseJoinType(EatChooseJoinAction action)
    {
        this.action = action;
    }

}
