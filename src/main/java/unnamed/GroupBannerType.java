/*
 * Gson TypeToken capturing BannerInfo as the parse target, holding the GroupBannerAction given at
 * construction.
 */
package unnamed;

import com.food.httpsdk.face.GroupBannerAction;
import com.google.gson.reflect.TypeToken;

import logic.bean.BannerInfo;

public final class GroupBannerType extends TypeToken<BannerInfo> {
    final GroupBannerAction action;
    public GroupBannerType(GroupBannerAction action)
    {
        this.action = action;
    }

}
