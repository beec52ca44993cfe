/*
 * Subclassing TypeToken fixes VipCardBean as the type that Gson deserializes into.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import logic.bean.VipCardBean;

public final class VipCardParamType extends TypeToken<VipCardBean> {
    final VipCardBean.Param param;
    public VipCardParamType(VipCardBean.Param param) {
        this.param = param;
    }
}
