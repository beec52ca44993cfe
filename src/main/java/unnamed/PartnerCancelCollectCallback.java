/*
 * On a successful un-collect, sets the activity result to OK and marks the page's collection bean
 * as not collected. It then restores the empty collect icon and shows a toast.
 */
package unnamed;

import android.app.Activity;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.android.tastyfood.R;

public final class PartnerCancelCollectCallback extends ToastCallback {
	
	final PartnerInfoPage page;
	
	public PartnerCancelCollectCallback(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	private void onCancelCollect(final Boolean data) {
        page.bActivity.setResult(Activity.RESULT_OK);
        // Assumes page.collectionBean is not null here; a null bean would throw.
        page.collectionBean.setCollection(false);

        page.vCollect.setImageResource(R.drawable.partner_info_collect);
        page.showToast("取消收藏成功");
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	onCancelCollect((Boolean) data);
    }
}
