/*
 * Receives the business-area response for ChooseBusinessAreaActivity: on success it replaces the
 * activity's businessAreaBeans with the payload and tells adapterArea to redraw. Both error paths
 * do nothing, so the list already shown stays as it is.
 */
package unnamed;

import com.lanvadex.android.tastyfood.ChooseBusinessAreaActivity;

import java.util.List;

import logic.bean.BusinessAreaBean;

public final class AreaLoadCallback implements ResponseCallback {

    private final ChooseBusinessAreaActivity activity;

    public AreaLoadCallback(ChooseBusinessAreaActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(final Object info) {
        // Unchecked cast; the payload is taken to be a list of BusinessAreaBean.
        List<BusinessAreaBean> beans = (List<BusinessAreaBean>) info;
        setAreaList(beans);
    }

    private void setAreaList(List<BusinessAreaBean> list) {
        // Plain reference assignment; the adapter reads this field on every call.
        activity.businessAreaBeans = list;
        activity.adapterArea.notifyDataSetChanged();
    }

    @Override
    public void onError(int kind, String msg) {
    }

    @Override
    public void onError(int kind) {
    }
}
