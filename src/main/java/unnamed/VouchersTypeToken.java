/*
 * Captures ArrayList<VoucherBean> as a runtime type, so Gson can read a voucher list into typed
 * elements.
 */
package unnamed;

import com.food.httpsdk.face.VouchersAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.VoucherBean;

public final class VouchersTypeToken extends TypeToken<ArrayList<VoucherBean>> {

    VouchersAction vouchersAction;

    public VouchersTypeToken(VouchersAction vouchersAction) {
        this.vouchersAction = vouchersAction;
    }

}
