/*
 * Gson TypeToken for ArrayList<BusinessAreaBean>, which keeps the element type that a plain class
 * literal would lose; it stores the given HotBusinessAreaListAction.
 */
package unnamed;

import com.food.httpsdk.face.HotBusinessAreaListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.BusinessAreaBean;

public final class HotBusinessAreaListType extends TypeToken<ArrayList<BusinessAreaBean>> {
    final HotBusinessAreaListAction action;
    public HotBusinessAreaListType(HotBusinessAreaListAction action)
    {
        this.action = action;
    }

}
