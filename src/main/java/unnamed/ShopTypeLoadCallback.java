package unnamed;

import com.lanvadex.android.tastyfood.ChooseShopTypeActivity;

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
        List<BusinessTypeBean> beans = (List<BusinessTypeBean>) info;
        setShopTypeList(beans);

    }

    private void setShopTypeList(List<BusinessTypeBean> beans) {
        // Swaps the reference; a null payload makes the adapter show no rows.
        activity.classifyTypeBeans = beans;
        activity.adapterClassify.notifyDataSetChanged();
    }

    @Override
    public void onError(int kind, String msg) {
        // Empties the current list in place, so it must be non-null and mutable; the adapter then
        // shows only the "all" row.
        activity.classifyTypeBeans.clear();
        activity.adapterClassify.notifyDataSetChanged();
    }

    @Override
    public void onError(int kind) {
        // Same handling as the error with a message.
        activity.classifyTypeBeans.clear();
        activity.adapterClassify.notifyDataSetChanged();
    }
}
