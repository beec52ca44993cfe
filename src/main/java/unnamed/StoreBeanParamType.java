/*
 * Subclassing TypeToken fixes StoreBean as the type that Gson deserializes into.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import logic.bean.StoreBean;

public final class StoreBeanParamType extends TypeToken<StoreBean> {
    final StoreBean.Param param;
    public StoreBeanParamType(StoreBean.Param param) {
        this.param = param;
    }
}
