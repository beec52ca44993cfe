/*
 * Gson TypeToken for ArrayList<BannerBean>, so JSON can be parsed into that generic list; it keeps
 * the given GetBannerAction.
 */
package unnamed;

import com.food.httpsdk.face.GetBannerAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.BannerBean;

public final class GetBannerType extends TypeToken<ArrayList<BannerBean>> {
    final GetBannerAction action;
    public GetBannerType(GetBannerAction action)
    {
        this.action = action;
    }

}
