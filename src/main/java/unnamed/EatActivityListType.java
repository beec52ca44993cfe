/*
 * Gson TypeToken for ArrayList<PartnerBean>, letting a JSON array be read into that generic list;
 * it keeps the given EatActivityAction.
 */
package unnamed;

import com.food.httpsdk.face.EatActivityAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.PartnerBean;

public final class EatActivityListType extends TypeToken<ArrayList<PartnerBean>> {
    final EatActivityAction action;
    public EatActivityListType(EatActivityAction action)
    {
        this.action = action;
    }

}
