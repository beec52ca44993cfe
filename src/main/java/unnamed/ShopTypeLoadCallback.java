/*
 * Loads the category list into ChooseShopTypeActivity. On success the payload becomes
 * classifyTypeBeans, and both error overloads swap in a new empty list. Every path ends with
 * adapterClassify.notifyDataSetChanged, so after an error the list shows a count of 1 rather than
 * 0.
 */
package unnamed;

import com.lanvadex.android.tastyfood.ChooseShopTypeActivity;

import java.util.ArrayList;
import java.util.List;

import logic.bean.BusinessTypeBean;

public final class ShopTypeLoadCallback implements ResponseCallback {

    private final ChooseShopTypeActivity activity;

    public ShopTypeLoadCallback(ChooseShopTypeActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(final Object info) {
        // Unchecked cast; a null payload leaves classifyTypeBeans null, which ShopTypeListAdapter
        // counts as zero rows.
        List<BusinessTypeBean> beans = (List<BusinessTypeBean>) info;
        setShopTypeList(beans);

    }

    private void setShopTypeList(List<BusinessTypeBean> beans) {
        activity.classifyTypeBeans = beans;
        activity.adapterClassify.notifyDataSetChanged();
    }

    @Override
    public void onError(int kind, String msg) {
        // Puts an empty list in place, also after a null payload; the adapter then shows only the
        // "all" row.
        activity.classifyTypeBeans = new ArrayList<BusinessTypeBean>();
        activity.adapterClassify.notifyDataSetChanged();
    }

    @Override
    public void onError(int kind) {
        // Same outcome as the two-argument overload; kind isn't read.
        activity.classifyTypeBeans = new ArrayList<BusinessTypeBean>();
        activity.adapterClassify.notifyDataSetChanged();
    }
}
