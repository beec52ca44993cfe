/*
 * Keeps ArrayList<StoreBean> as a runtime type, so Gson can read a store list into typed elements.
 */
package unnamed;

import com.food.httpsdk.face.StoreListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.StoreBean;

public final class StoreListTypeToken extends TypeToken<ArrayList<StoreBean>> {

	StoreListAction storeListAction;

	public StoreListTypeToken(StoreListAction storeListAction) {
		this.storeListAction = storeListAction;
	}

}
