/*
 * Receives a shop's address for the partner-create page and stores its coordinates and full
 * address text on the page. It also prefills the meeting-address field when the user has left it
 * empty. The loading indicator is closed both at the end of a success and in onFinished.
 */
package unnamed;

import android.text.TextUtils;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;

import logic.bean.ShopsAdresBean;

public final class PartnerAddressCallback extends ToastCallback {
	
	final PartnerCreatePage page;
	
	public PartnerAddressCallback(final PartnerCreatePage page) {
		super();
		this.page = page;
	}

	private void fillAddress(final ShopsAdresBean address) {
		super.onSuccess(address);
		page.gpsX = address.getGpsX();
        page.gpsY = address.getGpsY();
        // Reads the typed address before any prefill, so activityAddress stays empty when the
        // field was empty.
        page.activityAddress = page.vMeetAresEdit.getText().toString().trim();
        // Province, city, district and street are joined with no separators; the create button
        // clears gpsX and gpsY when the edited meeting address does not start with this text.
        page.RtAdress = address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getAddress();

        // only prefill the meeting address when the user has not typed one
        if (TextUtils.isEmpty(page.activityAddress)) {
            page.vMeetAresEdit.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getAddress());
        }

        page.bActivity.closeLoading();
	}
	
	@Override
	public final void onSuccess(final Object data) {
		fillAddress((ShopsAdresBean) data);
	}

    @Override
    public final void onFinished() {
        super.onFinished();
        page.bActivity.closeLoading();
    }
}
