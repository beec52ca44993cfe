/*
 * Gson TypeToken fixing VipCardBean as the target type for a vip-card response.
 */
package unnamed;

import com.food.httpsdk.face.VipCardAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.VipCardBean;

public final class VipCardTypeToken extends TypeToken<VipCardBean> {

    VipCardAction vipCardAction;

    public VipCardTypeToken(VipCardAction vipCardAction) {
        this.vipCardAction = vipCardAction;
    }

}
