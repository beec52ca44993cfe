/*
 * Gson TypeToken for ArrayList<CityBean> as a parse target; it stores the GetCityAction passed to
 * its constructor.
 */
package unnamed;

import com.food.httpsdk.face.GetCityAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.CityBean;

public final class GetCityType extends TypeToken<ArrayList<CityBean>> {
    final GetCityAction action;
    public GetCityType(GetCityAction action)
    {
        this.action = action;
    }

}
