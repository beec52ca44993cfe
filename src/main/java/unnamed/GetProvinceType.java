/*
 * Gson TypeToken for ArrayList<ProvinceBean>, so JSON can be read into that generic list; it keeps
 * the given GetProvinceAction.
 */
package unnamed;

import com.food.httpsdk.face.GetProvinceAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.ProvinceBean;

public final class GetProvinceType extends TypeToken<ArrayList<ProvinceBean>> {
    final GetProvinceAction action;
    public GetProvinceType(GetProvinceAction action)
    {
        this.action = action;
    }

}
