/*
 * Gson TypeToken fixing StoreBean as the target type when a store-info response is parsed.
 */
package unnamed;

import com.food.httpsdk.face.StoreInfoAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.StoreBean;

public final class StoreInfoTypeToken extends TypeToken<StoreBean> {

	StoreInfoAction storeInfoAction;

	public StoreInfoTypeToken(StoreInfoAction storeInfoAction) {
		this.storeInfoAction = storeInfoAction;
	}

}
