/*
 * Subclassing TypeToken gives Gson the VipCardBean type for parsing a single card's info response.
 */
package unnamed;

import com.food.httpsdk.face.VipCardInfoAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.VipCardBean;

public final class VipCardInfoTypeToken extends TypeToken<VipCardBean> {

    VipCardInfoAction vipCardInfoAction;

    public VipCardInfoTypeToken(VipCardInfoAction vipCardInfoAction) {
        this.vipCardInfoAction = vipCardInfoAction;
    }

}
