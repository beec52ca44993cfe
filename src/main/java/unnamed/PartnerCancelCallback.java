/*
 * Applies a successful cancellation to the partner-info page. It marks the join button as
 * cancelled and sets the bean's status to CANCEL. When the page has a parent, it passes that
 * status to the parent.
 */
package unnamed;

import android.os.Bundle;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;

import logic.bean.PartnerBean;

public final class PartnerCancelCallback extends ToastCallback {
	
	final PartnerInfoPage page;
	
	public PartnerCancelCallback(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	private void onCancelled(final Boolean data) {
    	page.vPartnerJoin.setText("已取消");
        page.vPartnerJoin.setEnabled(false);
        page.mPartnerBean.setStatus(PartnerBean.Status.CANCEL.getStatus());
        // A page with no parent skips the refresh, and its status change stays local.
        if (page.getParent() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("status", PartnerBean.Status.CANCEL.getStatus());
            page.getParent().refresh(bundle);
        }
    }
    
    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        page.vPartnerJoin.setEnabled(true);
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	onCancelled((Boolean) data);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        page.getData();
    }
}
