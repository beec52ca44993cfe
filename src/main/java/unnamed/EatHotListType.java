/*
 * Gson TypeToken for ArrayList<PartnerBean>, giving Gson the full generic list type; it keeps the
 * EatHotListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.EatHotListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.PartnerBean;

public final class EatHotListType extends TypeToken<ArrayList<PartnerBean>> {
    final EatHotListAction action;
    public EatHotListType(EatHotListAction action)
    {
        this.action = action;
    }

}
