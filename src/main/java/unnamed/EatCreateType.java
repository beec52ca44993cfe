/*
 * Gson TypeToken capturing Long as the parse target; it stores the given EatCreateAction.
 */
package unnamed;

import com.food.httpsdk.face.EatCreateAction;
import com.google.gson.reflect.TypeToken;

public final class EatCreateType extends TypeToken<Long> {
    final EatCreateAction action;
    public EatCreateType(EatCreateAction action)
    {
        this.action = action;
    }

}
