/*
 * Subclassing TypeToken gives Gson the StoreInfoBean type for parsing a store-detail response.
 */
package unnamed;

import com.food.httpsdk.face.StoreDetailAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.StoreInfoBean;

public final class StoreDetailTypeToken extends TypeToken<StoreInfoBean> {

    StoreDetailAction storeDetailAction;

    public StoreDetailTypeToken(StoreDetailAction storeDetailAction) {
        this.storeDetailAction = storeDetailAction;
    }

}
