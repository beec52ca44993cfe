/*
 * After a partner event is created, opens MyPartnerInfoPage for the new event id. It then finishes
 * the create screen with RESULT_OK. onFinished only closes the loading indicator and does not call
 * the parent's onFinished.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanvadex.andriud.ui.page.MyPartnerInfoPage;
import com.lanvadex.andriud.ui.page.PartnerCreatePage;
import com.lanvadex.android.tastyfood.CommonPageActivity;

public final class PartnerCreateCallback extends ToastCallback {
	
	final PartnerCreatePage page;
	
	public PartnerCreateCallback(final PartnerCreatePage page) {
		super();
		this.page = page;
	}

    private void openPartnerInfo(final Long eatId) {
        page.bActivity.closeLoading();
        Intent intent = CommonPageActivity.getIntent(page.context, MyPartnerInfoPage.class);
        // The id is unboxed, so a null result would throw here before the new page is started.
        intent.putExtra("eatId", eatId.longValue());
        page.bActivity.startActivity(intent);
        // The result must be set before finish() for the caller to receive RESULT_OK.
        page.bActivity.setResult(Activity.RESULT_OK);
        page.bActivity.finish();
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	openPartnerInfo((Long) data);
    }

    @Override
    public final void onFinished() {
        page.bActivity.closeLoading();
    }
}
