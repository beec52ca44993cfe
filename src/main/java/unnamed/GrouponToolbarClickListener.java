/*
 * Dispatches clicks on the groupon page toolbar by view id: city, search, area, category, sort and
 * the filter dialog. The area, category and sort buttons each open a popup anchored under
 * page.mTarget and mark their own view as selected. Ids that match no case do nothing.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.android.tastyfood.R;

public final class GrouponToolbarClickListener implements View.OnClickListener {

    final GrouponPage page;

    private GrouponToolbarClickListener(GrouponPage page) {
        this.page = page;
    }

    public GrouponToolbarClickListener(GrouponPage page, GrouponPageAccessMarker marker) {
        this(page);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_city:
                page.clickCity();
                break;

            /*
             * 团购搜索
             */
            case R.id.page_home_map_search:
                page.grouponSearch();
                break;

            /*
             * ▼ 全部区域
             */
            case R.id.mAreaView:
                // A districtId or businessAreaId of 0 is changed to -1 before the area popup
                // opens; nonzero values are kept.
                if (page.districtId == 0) {
                    page.districtId = -1;
                }
                if (page.businessAreaId == 0) {
                    page.businessAreaId = -1;
                }
                page.mShopAreaWindow.showAsDropDown(page.mTarget);
                page.mAreaView.setSelected(true);
                break;

            /*
             * ▼ 所有类别
             */
            case R.id.mtTypeView:
                // A classifyId of 0 is changed to -1 in the same way.
                if (page.classifyId == 0) {
                    page.classifyId = -1;
                }

                // The popup receives the current classifyId, which is -1 if it was 0.
                page.mShopTypeWindow.setClissifyId(page.classifyId);
                page.mShopTypeWindow.showAsDropDown(page.mTarget);
                page.mTypeView.setSelected(true);
                break;

            /*
             * 团购排序
             */
            case R.id.mSortView:
                // The sort popup gets 1 and the label currently shown in tvSort.
                page.shopSortPopupWindow.initData(1, page.tvSort.getText().toString());
                page.shopSortPopupWindow.showAsDropDown(page.mTarget);
                page.vSort.setSelected(true);
                break;

            case R.id.toolbar_right_tv:
                // The right toolbar text opens grouponShopScreenDialog.
                page.grouponShopScreenDialog.show();
                break;

            default:
                break;
        }
    }

}
