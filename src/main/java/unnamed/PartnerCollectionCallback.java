/*
 * Loads whether the partner event is already collected and stores the result on the page. It
 * switches the icon when the event is collected. Load failures show no toast, and the collect
 * button is re-enabled whenever loading is dismissed.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.android.tastyfood.R;

import logic.bean.CollectionCardBean;

public final class PartnerCollectionCallback extends ToastCallback {
	
	final PartnerInfoPage page;
	
	public PartnerCollectionCallback(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	private void applyCollection(final CollectionCardBean collection) {
        page.collectionBean = collection;
        if (collection != null) {
            // Only a collected result changes the image, so the conditional always yields the
            // collected icon; an uncollected result keeps the current image.
            if (page.collectionBean.isCollection()) {
                page.vCollect.setImageResource(page.collectionBean.isCollection() ? R.drawable.partner_info_collected : R.drawable.partner_info_collect);
            }
        }
    }

    @Override
    protected final void showLoadFailedToast() {
    }

    @Override
    public final void dismissLoading() {
        page.vCollect.setEnabled(true);
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	applyCollection((CollectionCardBean) data);
    }
}
