/*
 * Gson TypeToken for ArrayList<DistrictBean>, so JSON can be read into that generic list; it keeps
 * the given GetDistrictAction.
 */
package unnamed;

import com.food.httpsdk.face.GetDistrictAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.DistrictBean;

public final class GetDistrictType extends TypeToken<ArrayList<DistrictBean>> {
    final GetDistrictAction action;
    public GetDistrictType(GetDistrictAction action)
    {
        this.action = action;
    }

}
