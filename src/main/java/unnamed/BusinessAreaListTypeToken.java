/*
 * Gson TypeToken subclass that keeps the full generic type ArrayList<BusinessAreaBean> for runtime
 * use, and holds the BusinessAreaListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.BusinessAreaListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.BusinessAreaBean;

/**
 * {@link BusinessAreaListAction}
 */
public final class BusinessAreaListTypeToken extends TypeToken<ArrayList<BusinessAreaBean>>
{

    final BusinessAreaListAction action;

    public BusinessAreaListTypeToken(BusinessAreaListAction action)
    {
        this.action = action;
    }

}
