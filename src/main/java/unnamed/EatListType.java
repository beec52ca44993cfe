/*
 * Gson TypeToken for ArrayList<PartnerBean> as a parse target; it stores the EatListAction passed
 * to its constructor.
 */
package unnamed;

import com.food.httpsdk.face.EatListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.PartnerBean;

public final class EatListType extends TypeToken<ArrayList<PartnerBean>> {
    final EatListAction action;
    public EatListType(EatListAction action)
    {
        this.action = action;
    }

}
