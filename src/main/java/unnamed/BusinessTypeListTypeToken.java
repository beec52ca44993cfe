/*
 * Gson TypeToken subclass that keeps the full generic type ArrayList<BusinessTypeBean> for runtime
 * use, and holds the BusinessTypeListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.BusinessTypeListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.BusinessTypeBean;

/**
 * {@link BusinessTypeListAction}
 */
public final class BusinessTypeListTypeToken extends TypeToken<ArrayList<BusinessTypeBean>>
{

    final BusinessTypeListAction action;

    public BusinessTypeListTypeToken(BusinessTypeListAction action)
    {
        this.action = action;
    }

}
