/*
 * Keeps the full type ArrayList<VipCardBean> at runtime, so Gson fills the card list with
 * VipCardBean objects rather than maps.
 */
package unnamed;

import com.food.httpsdk.face.VipCardListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.VipCardBean;

public final class VipCardListTypeToken extends TypeToken<ArrayList<VipCardBean>> {

    VipCardListAction vipCardListAction;

    public VipCardListTypeToken(VipCardListAction vipCardListAction) {
        this.vipCardListAction = vipCardListAction;
    }

}
