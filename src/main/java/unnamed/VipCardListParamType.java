/*
 * Subclassing TypeToken fixes ArrayList<VipCardBean> as the type, so Gson can deserialize a JSON
 * array into card beans.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.VipCardBean;

public final class VipCardListParamType extends TypeToken<ArrayList<VipCardBean>> {
    final VipCardBean.Param param;
    public VipCardListParamType(VipCardBean.Param param) {
        this.param = param;
    }
}
