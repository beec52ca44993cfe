/*
 * Gson TypeToken for the interface type List<PushBean>; it stores the PushListAction passed to its
 * constructor.
 */
package unnamed;

import com.food.httpsdk.face.PushListAction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import logic.bean.PushBean;

public final class PushListType extends TypeToken<List<PushBean>> {
    final PushListAction action;
    public PushListType(PushListAction action)
    {
        this.action = action;
    }

}
