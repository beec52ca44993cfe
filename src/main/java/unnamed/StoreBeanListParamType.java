/*
 * Subclassing TypeToken fixes ArrayList<StoreBean> as the type, so Gson can deserialize a JSON
 * array into store beans.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.StoreBean;

public final class StoreBeanListParamType extends TypeToken<ArrayList<StoreBean>> {
    final StoreBean.Param param;
    public StoreBeanListParamType(StoreBean.Param param) {
        this.param = param;
    }
}
