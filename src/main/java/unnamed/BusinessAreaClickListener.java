/*
 * Turns a tap on a hot business-area view into a shop search. It copies the city, district and
 * business-area ids from the view's tag into a new Obj, opens the shop list under the area's name,
 * and logs an analytics event.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.SearchPage;
import com.umeng.analytics.MobclickAgent;

import logic.bean.BusinessAreaBean;
import logic.bean.Obj;

public final class BusinessAreaClickListener implements View.OnClickListener {
    final SearchPage page;

    public BusinessAreaClickListener(SearchPage searchPage) {
        this.page = searchPage;
    }

    @Override
    public final void onClick(View v) {
        Obj obj = new Obj();

        // The tag must be a BusinessAreaBean. Any other tag type throws ClassCastException, and a
        // null tag fails with NullPointerException on the next line.
        BusinessAreaBean businessAreaBean = (BusinessAreaBean) v.getTag();
        obj.setCityId(businessAreaBean.getCityId());
        obj.setDistrictId(businessAreaBean.getDistrictId());
        obj.setBusinessAreaId(businessAreaBean.getBusinessAreaId());
        page.enterShopAcitvity(obj, businessAreaBean.getBusinessAreaName());

        //umeng统计热门商圈点击
        MobclickAgent.setDebugMode(true);
        MobclickAgent.onEvent(page.context, "hotarea", businessAreaBean.getBusinessAreaName());
    }
}
