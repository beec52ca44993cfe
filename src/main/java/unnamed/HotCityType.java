/*
 * Gson TypeToken for ArrayList<CityBean> as a parse target; it stores the HotCityAction passed to
 * its constructor.
 */
package unnamed;

import com.food.httpsdk.face.HotCityAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.CityBean;

public final class HotCityType extends TypeToken<ArrayList<CityBean>> {
    final HotCityAction action;
    public HotCityType(HotCityAction action)
    {
        this.action = action;
    }

}
