/*
 * Gson TypeToken capturing ShopsAdresBean as the type to parse into; it stores the
 * FindStoreGPSAction given at construction.
 */
package unnamed;

import com.food.httpsdk.face.FindStoreGPSAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.ShopsAdresBean;

public final class FindStoreGpsType extends TypeToken<ShopsAdresBean> {
    final FindStoreGPSAction action;
    public FindStoreGpsType(FindStoreGPSAction action)
    {
        this.action = action;
    }

}
