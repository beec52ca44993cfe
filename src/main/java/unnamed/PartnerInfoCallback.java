/*
 * Applies a loaded PartnerBean to the partner-info page. The bean is stored with the page's
 * container, its fields are bound into curMyView through XParser, the view is initialised, and the
 * loading view is marked successful. onFinished marks the loading view failed.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerInfoPage;

import logic.bean.PartnerBean;

import luki.x.XParser;

public final class PartnerInfoCallback extends ToastCallback {
	
	final PartnerInfoPage page;
	
	public PartnerInfoCallback(final PartnerInfoPage page) {
		super();
		this.page = page;
	}

	private void applyPartner(final PartnerBean data) {
        page.mPartnerBean = data;
        // The container is attached before binding and initView, so both see it on the bean.
        page.mPartnerBean.setContainer(page.container);
        XParser.parsed(page, data, page.curMyView, null);
        page.initView();
        page.mXLoadingView.loadSuccess();
    }
    
    @Override
    public final void onSuccess(final Object data) {
    	applyPartner((PartnerBean) data);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        page.mXLoadingView.loadFailed();
    }
}
