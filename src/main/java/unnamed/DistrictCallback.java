/*
 * Puts a successfully loaded district list into the business-area chooser and refreshes its
 * district adapter.
 */
package unnamed;

import com.lanvadex.android.tastyfood.ChooseBusinessAreaActivity;

import java.util.List;

import logic.bean.DistrictBean;

public final class DistrictCallback extends ToastCallback {
	
	final ChooseBusinessAreaActivity activity;
	
	public DistrictCallback(ChooseBusinessAreaActivity activity){
		this.activity = activity;
	}
	
	private void updateDistricts(List<DistrictBean> districts) {
		activity.districtBeans = districts;
		activity.adapterDistrict.notifyDataSetChanged();
	}
	
	@Override
	public void onSuccess(Object obj) {
		List<DistrictBean> districts = (List<DistrictBean>)obj;
		// The activity's list field is replaced, not filled, so anything still holding the old
		// list keeps the old items.
		activity.districtBeans = districts;
		activity.adapterDistrict.notifyDataSetChanged();
	}

}
