/*
 * On a successful collect, records the returned collection id on the page's collection bean. It
 * shows a success toast and switches to the collected icon.
 */
package unnamed;

import android.widget.Toast;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.android.tastyfood.R;

import logic.bean.CollectionCardBean;

public final class PartnerCollectCallback extends ToastCallback {
	
	final PartnerInfoPage page;
	
	public PartnerCollectCallback(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	private void onCollected(final Long collectionId) {
    	// PartnerCollectionCallback may leave collectionBean null when the lookup returned
    	// nothing, so a fresh bean is created before the flags are set.
    	if (page.collectionBean == null) {
            page.collectionBean = new CollectionCardBean();
        }

        page.collectionBean.setCollection(true);
        page.collectionBean.setCollectionId(collectionId);
        Toast.makeText(page.context, "收藏成功！", Toast.LENGTH_SHORT).show();
        page.vCollect.setImageResource(R.drawable.partner_info_collected);
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	// A null id would fail at setCollectionId if that setter takes a primitive long.
    	onCollected((Long) data);
    }
}
