/*
 * Handles a join request for the partner-info page. On success it resets the bean's d_status to 0,
 * and restyles the join button from the bean's normal status, enabled flag and background. It then
 * toasts and reloads. On error it reloads, and shows the server message only for code 555.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;

public final class PartnerSignUpCallback extends ToastCallback {
	
	final PartnerInfoPage page;
	
	public PartnerSignUpCallback(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	private void onJoinSuccess(final Boolean data) {
		super.onSuccess(data);
    	
        // The status is reset before the button reads normalStatus, normalEnable and normalRes, so
        // they reflect the new status.
        page.mPartnerBean.setD_status(0);
        page.vPartnerJoin.setText(page.mPartnerBean.normalStatus());
        page.vPartnerJoin.setEnabled(page.mPartnerBean.normalEnable());
        page.vPartnerJoin.setBackgroundResource(page.mPartnerBean.normalRes());
        page.showToast("报名成功");
        page.getData();
	}

    @Override
    public final void onError(final int code, final String message) {
        page.getData();
        // only this error code shows the server's message
        if (code == 555) {
            UiUtils.showToast(page.context, message);
        }
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	onJoinSuccess((Boolean) data);
    }
}
